package app.repo

/** The value type of a preference key that is migrated. */
enum class FieldType { String, Long }
