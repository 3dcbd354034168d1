package ids

import facebook.FbComponent

/** The member's ids with the sign-in services. */
class IdManager(private val fbComponent: FbComponent) {
    /** The Facebook id: known once Facebook has signed the member in. */
    fun getFbId(): String? = fbComponent.accessToken?.let { "" + it.hashCode().toUInt() }
}
