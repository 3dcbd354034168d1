package staffboardfilter

/** One choice in a staff board filter: its label and the value sent (null: no filter). */
class StaffBoardFilterItem(val title: String, val value: String?)

/** The choices of the three staff board filters. */
class StaffBoardFilterOptions(
    val firstOptions: List<StaffBoardFilterItem>,
    val secondOptions: List<StaffBoardFilterItem>,
    val thirdOptions: List<StaffBoardFilterItem>,
)

/** The chosen item of each filter (null: its first item). */
class StaffBoardFilterSelection(
    val firstSelected: StaffBoardFilterItem?,
    val secondSelected: StaffBoardFilterItem?,
    val thirdSelected: StaffBoardFilterItem?,
)

class StaffBoardFilterState(val options: StaffBoardFilterOptions, val selection: StaffBoardFilterSelection)
