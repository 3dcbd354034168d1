/*
 * Lets sorttype code use sorting.SortOrder under the name SortType.
 */
package sorttype

typealias SortType = sorting.SortOrder
