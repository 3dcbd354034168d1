package com.google.android.gms.internal.measurement

import app.repo.FieldType
import app.repo.MigrationItem

/** Adds one migrated preference key to the list. */
object c_2 {
    @JvmStatic
    fun c(key: String, type: FieldType, items: MutableList<MigrationItem>) {
        items.add(MigrationItem(key, type))
    }
}
