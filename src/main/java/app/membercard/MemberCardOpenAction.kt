package app.membercard

import com.nineyi.brivanor.v3.BrivaNorFragmentV3

/** After the open-card notice (type 1): the member's details, where the card is opened. */
class MemberCardOpenAction(private val fragment: BrivaNorFragmentV3, private val type: Int) : () -> Unit {
    override fun invoke() {
        fragment.openBrivaNorDetail()
    }
}
