// Stand-in for Play services' OnSuccessListener (com.google.android.gms:play-services-tasks).
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
