package com.nineyi.base.retrofit

/** A reply that could not be parsed, with its request url and body. */
class NyJsonSyntaxException(val url: String, val body: String, cause: Throwable) : RuntimeException(cause)
