package permission

/** What the notification permission dialog is for. */
enum class PostNotificationMode { REQUEST }
