package sorting

/** An item of the list the search result's resume callbacks pass along; nothing reads its members. */
class SortItem
