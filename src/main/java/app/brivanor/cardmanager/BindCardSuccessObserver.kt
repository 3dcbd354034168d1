/*
 * Shows the bind-success message on the given fragment whenever a BindCardSuccessEvent arrives;
 * the event's own contents are ignored.
 */
package app.brivanor.cardmanager

import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerFragment
import app.callbacks.SearchStrings

class BindCardSuccessObserver(private val fragment: MemberCardManagerFragment) : (BindCardSuccessEvent) -> Unit {
    override fun invoke(event: BindCardSuccessEvent) {
        fragment.showMessage(SearchStrings.member_card_manager_bind_card_success_message)
    }
}
