package s0

/** A wallet's web payment result: the page to return to (a) and the result code (b). */
class a_2(val a: String?, val b: String?)
