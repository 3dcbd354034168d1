package app.cms.board

/** A staff board module's item is a staff board card. */
typealias BoardItem = staffboarddata.StaffBoardCardData
