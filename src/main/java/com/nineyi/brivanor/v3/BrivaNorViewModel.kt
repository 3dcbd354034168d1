package com.nineyi.brivanor.v3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.suspend.getCmsMemberCardMemberInfo
import api.suspend.startUploadMemberPhoto
import app.navevent.BrivaNorNavigation
import config.AppConfig
import kotlinx.coroutines.launch
import memberitem.MemberCardItem

/** The member zone's data: the header card, loaded from the shop's web API, and where to go next. */
class BrivaNorViewModel : ViewModel() {
    val memberCard = MutableLiveData<MemberCardItem>()
    val repo = BrivaNorRepo()
    val navigationEvent = MutableLiveData<BrivaNorNavigation>()
    val unsupportedSourceEvent = MutableLiveData<Unit>()

    fun load() {
        viewModelScope.launch {
            getCmsMemberCardMemberInfo(AppConfig.getShopId()).getOrNull()?.Data?.let { memberCard.value = it }
        }
    }

    /** Uploads the picked photo as the member's; the header card shows it once stored. */
    fun uploadPhoto(memberId: Int, photoPath: String) {
        viewModelScope.launch {
            startUploadMemberPhoto(memberId, photoPath).onSuccess { load() }
        }
    }
}

/** The member zone's presents and member status. */
class BrivaNorRepo {
    val data = BrivaNorData()
}

class BrivaNorData {
    var openCardPresent = Present()
    var birthdayPresent = Present()
    var vipMemberInfo = VipMemberInfoReply()
}

/** A present the member gets: the coupon it is and its id. */
class Present(val Data: PresentData = PresentData())

class PresentData(val SourceId: String = "", val SourceType: String = "")

class VipMemberInfoReply(val datum: VipMemberDatum? = null)

class VipMemberDatum(val vipMember: VipMember? = null)

class VipMember(val statusTypeDef: String? = null)
