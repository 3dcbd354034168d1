package app.repo

/** One preference key to copy, with its value type. */
class MigrationItem(val key: String, val type: FieldType)
