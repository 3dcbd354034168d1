/*
 * Holds a null check: isNotNull is true for any non-null value.
 */
package util

object Integration {
    fun isNotNull(value: Any?) = value != null
}
