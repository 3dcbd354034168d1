package json

/** The fallback JSON factory added last to the wallet's JSON setup. */
class FallbackAdapterFactory
