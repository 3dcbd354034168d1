// Stand-in for Play services' Task (com.google.android.gms:play-services-tasks): a finished
// result that calls its listeners at once.
package com.google.android.gms.tasks

class Task<T> private constructor(private val result: T?, private val error: Exception?) {
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        if (error == null) listener.onSuccess(result as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        if (error != null) listener.onFailure(error)
        return this
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)
        fun <T> forException(error: Exception): Task<T> = Task(null, error)
    }
}
