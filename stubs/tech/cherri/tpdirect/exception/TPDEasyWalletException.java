// Stand-in for the card-payment SDK's Easy Wallet exception (an outside SDK no registry serves):
// only the type that the JS bridge's methods declare.
package tech.cherri.tpdirect.exception;

public class TPDEasyWalletException extends Exception {
    public TPDEasyWalletException(String message) {
        super(message);
    }
}
