package wallet.ui;

/** How a wallet screen change treats the back stack. */
public enum NavigationType {
    AddStack,
    PopStack,
    PopStackAndAdd,
    Replace
}
