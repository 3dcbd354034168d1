/*
 * Singleton object with no members or behavior of its own.
 */
package app.callbacks

object StabilityMarker
