/*
 * Shorthand for LayoutInflater.from on any Context receiver.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater

fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)
