package listitem

/** One row of the member zone list. */
interface MemberItem
