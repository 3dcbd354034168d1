package staffboarddata

/** One staff board card: a staff member's post. */
class StaffBoardCardData(val id: Int = 0, val title: String = "", val staffName: String = "", val imageUrl: String? = null)

/** The card sizes the staff board draws. */
enum class StaffBoardCardSize { S }
