package staffboarddata

/** One staff board card: a staff member's post. */
class StaffBoardCardData(val id: Int = 0, val title: String = "", val staffName: String = "", val imageUrl: String? = null)

/** The card sizes the staff board draws. */
enum class StaffBoardCardSize { S }

/** The staff board list: the cards that match the filters, and each filter's values by its key. */
class StaffBoardListReply(val cards: List<StaffBoardCardData> = emptyList(), val filters: Map<String, List<String>> = emptyMap())
