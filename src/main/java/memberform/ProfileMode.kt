package memberform

/** Whether the member form edits a profile (Normal) or fills a registration. */
enum class ProfileMode { Normal, Registration }
