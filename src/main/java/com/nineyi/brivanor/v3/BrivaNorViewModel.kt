package com.nineyi.brivanor.v3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.suspend.getCmsMemberCardMemberInfo
import config.AppConfig
import kotlinx.coroutines.launch
import memberitem.MemberCardItem

/** The member zone's data: the header card, loaded from the shop's web API. */
class BrivaNorViewModel : ViewModel() {
    val memberCard = MutableLiveData<MemberCardItem>()

    fun load() {
        viewModelScope.launch {
            getCmsMemberCardMemberInfo(AppConfig.getShopId()).getOrNull()?.Data?.let { memberCard.value = it }
        }
    }
}
