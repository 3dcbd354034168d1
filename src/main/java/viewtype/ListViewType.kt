package viewtype

/** The layout the search list shows. */
enum class ListViewType { LARGE, GRID, LIST }
