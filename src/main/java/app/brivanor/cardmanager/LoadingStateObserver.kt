/*
 * Passes each LoadingState's isLoading flag to the activity's showLoading, keeping its loading
 * display in step.
 */
package app.brivanor.cardmanager

import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerActivity

class LoadingStateObserver(private val activity: MemberCardManagerActivity) : (LoadingState) -> Unit {
    override fun invoke(state: LoadingState) {
        activity.showLoading(state.isLoading)
    }
}
