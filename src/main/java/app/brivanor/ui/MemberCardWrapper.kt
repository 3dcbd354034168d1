/*
 * Holds one member card's display data; isSelected is the only mutable field.
 */
package app.brivanor.ui

data class MemberCardWrapper(
    val title: String,
    val code: String,
    val imageUrl: String,
    val isDefault: Boolean,
    val isOnlineCard: Boolean,
    var isSelected: Boolean,
)
