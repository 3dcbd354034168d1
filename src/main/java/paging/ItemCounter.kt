package paging

/** Something that counts its real items. */
interface ItemCounter {
    fun itemCount(): Int
}
