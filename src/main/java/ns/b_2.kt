package ns

/** The fallback JSON factory added last to the wallet's JSON setup. */
class b_2
