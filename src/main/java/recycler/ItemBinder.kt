package recycler

/** Takes a list's item at its position. */
interface ItemBinder<T> {
    fun bind(position: Int, item: T)
}
