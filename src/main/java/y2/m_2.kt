package y2

import com.linecorp.linesdk.Scope

/** LINE login scopes. */
object m_2 {
    /** The member's profile. */
    @JvmField val c = Scope("profile")
}
