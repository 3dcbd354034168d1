/*
 * The search modes; the filter query sends the chosen one by its name.
 */
package com.nineyi.graphql.api.type

enum class SearchType { NORMAL, PARTNUMBER }
