package itemstyle

/** How a Compose product list lays out its products; [columns] products a row. */
enum class ItemStyle(val columns: Int) {
    Grid(2),
}
