package com.nineyi.brivanor.v3.cardmanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brivanor.cardmanager.ApiErrorAction
import app.brivanor.cardmanager.CardCodeSelected
import app.brivanor.cardmanager.ErrorViewState
import app.brivanor.cardmanager.LoadingState
import app.brivanor.cardmanager.MembershipCardClickEvent
import app.brivanor.cardmanager.PointTransferEvent
import app.brivanor.cardmanager.UnbindAndTransferPointJob
import app.brivanor.cardmanager.UnbindSuccessEvent
import app.brivanor.cardmanager.bindMemberCard
import app.brivanor.cardmanager.getMemberCardData
import app.brivanor.cardmanager.setDefaultCard
import com.nineyi.data.model.brivanor.MembershipCardMetaData
import com.nineyi.data.model.brivanor.MembershipCardOperationSettings
import config.AppConfig
import kotlinx.coroutines.launch

/** The member's cards and what the card manager does with them. */
class MemberCardManagerViewModel : ViewModel() {
    /** What the loads found. */
    class State {
        var memberCardCode: String? = null
        var operationSettings: MembershipCardOperationSettings? = null
        var cardMeta: MembershipCardMetaData? = null
        var canPay: Boolean = false
    }

    val state = State()
    val loadingState = MutableLiveData<LoadingState>()
    val messageEvent = MutableLiveData<ErrorViewState>()
    val cardItemsLiveData = MutableLiveData<List<MemberCardItem>>()
    val cardCodeSelectedEvent = MutableLiveData<CardCodeSelected>()
    val noCodeEvent = MutableLiveData<Unit>()
    val bindSuccessEvent = MutableLiveData<Unit>()
    val bindFailEvent = MutableLiveData<ApiErrorAction>()
    val unbindSuccessEvent = MutableLiveData<UnbindSuccessEvent>()
    val unbindDoneEvent = MutableLiveData<Unit>()
    val unbindFailEvent = MutableLiveData<Unit>()
    val transferSuccessEvent = MutableLiveData<PointTransferEvent>()
    val transferUnbindDoneEvent = MutableLiveData<Unit>()
    val membershipCardClickEvent = MutableLiveData<MembershipCardClickEvent>()

    /** The card chosen to take the points of the card being unbound. */
    var card: MemberCardItem? = null

    private val onCardCodeSelected = Observer<CardCodeSelected> { selected ->
        viewModelScope.launch { bindMemberCard(true, selected.cardCode) }
    }

    init {
        cardCodeSelectedEvent.observeForever(onCardCodeSelected)
    }

    /** The list is new: a card chosen from the old one no longer holds. */
    fun refresh() {
        card = null
    }

    /** Moves the card's points to the chosen card; both cards stay bound. */
    fun transferPoints(cardItem: MemberCardItem) {
        viewModelScope.launch { UnbindAndTransferPointJob(false, this@MemberCardManagerViewModel, cardItem, unbind = false).run() }
    }

    fun reloadMemberCards() {
        viewModelScope.launch { getMemberCardData(true) }
    }

    /** The card's barcode was tapped: in default card mode the card becomes the default, whose code the barcode shows. */
    fun onBarcodeClick(card: MemberCardItem) {
        if (AppConfig.isDefaultCardMode()) viewModelScope.launch { setDefaultCard(card) }
    }

    override fun onCleared() {
        cardCodeSelectedEvent.removeObserver(onCardCodeSelected)
    }
}
