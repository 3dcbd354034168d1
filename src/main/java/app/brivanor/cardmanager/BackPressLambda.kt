/*
 * Turns a BackPressEvent from the bind-card fragment into a system back press through the hosting
 * activity's dispatcher.
 */
package app.brivanor.cardmanager

import com.nineyi.brivanor.v3.cardmanager.MemberBindCardFragment

internal class BackPressLambda(private val fragment: MemberBindCardFragment) :
    Function1<BackPressEvent, Unit> {
    override fun invoke(event: BackPressEvent) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
