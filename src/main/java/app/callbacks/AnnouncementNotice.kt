package app.callbacks

/** The shop's announcement: its code picks the dialog. */
class AnnouncementNotice(val code: Int, val message: String)
