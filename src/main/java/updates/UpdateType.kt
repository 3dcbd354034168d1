package updates

/** Why data is fetched again. */
enum class UpdateType { Refresh }
