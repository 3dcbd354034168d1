package y2

/** A LINE login's response code. */
enum class d_2 { SUCCESS, CANCEL, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR }
