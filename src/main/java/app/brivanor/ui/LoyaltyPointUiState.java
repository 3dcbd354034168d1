/*
 * Holds one snapshot of the point page: balance data, transaction rows with their count, and card
 * groups.
 */
package app.brivanor.ui;

import com.nineyi.data.model.brivanor.TotalBalancePointData;

import java.util.List;

public final class LoyaltyPointUiState {
    public List<MemberCardWrapper> groups;

    public List<TransactionInfoWrapper> items;

    /**
     * Stored as given; nothing here ties it to the size of items.
     */
    public int itemCount;

    public TotalBalancePointData balanceData;

    // Not meant to be called; always throws
    public LoyaltyPointUiState() {
        throw null;
    }

    /**
     * Leaves every field null and itemCount zero; mask is not read.
     */
    public LoyaltyPointUiState(int mask) {
    }

    public LoyaltyPointUiState(TotalBalancePointData balanceData, List<TransactionInfoWrapper> items, int itemCount, List<MemberCardWrapper> groups) {
        this.balanceData = balanceData;
        this.items = items;
        this.itemCount = itemCount;
        this.groups = groups;
    }
}
