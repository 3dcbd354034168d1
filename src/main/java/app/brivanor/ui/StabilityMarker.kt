/*
 * Declares an empty internal class with no members, state or behavior.
 */
package app.brivanor.ui

internal class StabilityMarker
