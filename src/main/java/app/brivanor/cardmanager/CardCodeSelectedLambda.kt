/*
 * Forwards a card code chosen in the card manager fragment to its view model as a posted
 * CardCodeSelected event.
 */
package app.brivanor.cardmanager

import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerFragment

internal class CardCodeSelectedLambda(private val fragment: MemberCardManagerFragment) : (String) -> Unit {
    override fun invoke(cardCode: String) {
        val viewModel = fragment.viewModel
        viewModel.cardCodeSelectedEvent.postValue(CardCodeSelected(cardCode))
    }
}
