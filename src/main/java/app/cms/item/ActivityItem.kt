package app.cms.item

/** An activity of the ActivityB module. */
class ActivityItem(val activityId: Int = 0, val title: String = "")
