package com.nineyi.brivanor.v3.cardmanager

import com.nineyi.data.model.brivanor.MembershipCardOperationSettings
import com.nineyi.data.model.brivanor.MembershipCardOperationType

/** Starts a card operation when the shop offers it; otherwise nothing happens. */
object MemberCardOperationRouter {
    fun startOperation(
        viewModel: MemberCardManagerViewModel,
        type: MembershipCardOperationType,
        start: (MembershipCardOperationSettings.OperationSetting) -> Unit,
    ) {
        viewModel.state.operationSettings?.data?.firstOrNull { it.type == type && it.isEnabled }?.let(start)
    }
}
