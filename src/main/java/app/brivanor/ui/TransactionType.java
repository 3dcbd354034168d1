/*
 * Kinds of point record; TransactionClickListener forwards order clicks only for Transaction.
 */
package app.brivanor.ui;

public enum TransactionType {
    Transaction,
    CustomerService,
    Promotion,
    OthersTransaction,
    ECouponExchange,
    SystemSchedule,
    /**
     * 沒有交易細節資訊的 'Transaction'
     */
    TransactionNoDetail,
}
