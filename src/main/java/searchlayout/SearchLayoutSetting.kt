package searchlayout

/** The search list's layout setting. */
class SearchLayoutSetting {
    enum class Mode { LARGE, GRID, LIST }
}
