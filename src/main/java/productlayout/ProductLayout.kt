package productlayout

/** The product list's layouts: large cards, a two-column grid, or rows. */
enum class ProductLayout { LARGE, GRID, LIST }
