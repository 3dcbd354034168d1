package com.nineyi.brivanor.membersetting

import androidx.lifecycle.ViewModel
import memberform.ProfileMode

/** A profile column the shop's registration settings list, and whether it is in use. */
class RequiredColumn(val columnName: String?, val isUsing: Boolean)

class RequiredProfile(val columnList: List<RequiredColumn?>?)

class RegistrationSetting(val requiredProfile: RequiredProfile?)

class ProfileMember(val registrationSettingEntity: RegistrationSetting?)

class UserProfilePage(val member: ProfileMember)

/** The member-setting form's mode and the member's profile page. */
class BrivaNorSettingViewModel : ViewModel() {
    class State(val mode: ProfileMode, val memberData: UserProfilePage?)

    private var state = State(ProfileMode.Normal, null)

    fun getState() = state

    fun setState(state: State) {
        this.state = state
    }
}
