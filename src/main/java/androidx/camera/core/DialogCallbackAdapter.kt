/*
 * Handles three UI callbacks by casting target to the screen each one belongs to: a picked date on
 * the member settings fragment, a closed map info window on the map fragment, and a fragment
 * result on the wallet payment fragment. A date pick either updates the field directly or stops at
 * a dialog; that dialog's click listener receives the fragment and picker so it can finish later.
 * Payment results either warn that payment was interrupted or, for a transaction popup, fetch the
 * named transaction in the view model's coroutine scope.
 */
package androidx.camera.core

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import wallet.ui.StringIds
import wallet.ui.WalletTransactionIdType
import wallet.ui.showAlertDialog

import app.res.StringRes

import app.callbacks.SearchStrings

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.nineyi.base.views.dialog.ErrorDialogFragment
import com.nineyi.data.model.brivanor.VipMemberItemCommon
import com.nineyi.event.BrivaNorSettingDatePicker
import com.nineyi.brivanor.membersetting.BrivaNorSettingFragment
import com.nineyi.o2oshop.dotNet.CustomMapFragment
import com.payments91app.sdk.wallet.WalletPaymentFragment

import memberform.DatePickerListener
import memberform.ProfileMode

import memberzonesetting.BirthdayChangeClickListener
import memberzonesetting.BirthdayWarningClickListener

import util.Integration

class DialogCallbackAdapter(val target: Any) :
    DatePickerListener,
    GoogleMap.OnInfoWindowCloseListener,
    FragmentResultListener {

    override fun onDatePicked(datePicker: BrivaNorSettingDatePicker) {


        (target as BrivaNorSettingFragment).run {
            // Kept because inside activity!!.run below, this refers to the activity, while the
            // change listener needs the fragment.
            val fragment = this
            // Check if Birthday Picker For Modify Profile or Registration.
            if (datePicker.isBirthday) {
                // In Normal mode a birthday may be edited, subject to the required-column check.
                // In any other mode the edit is not applied here; a change confirmation dialog is
                // shown instead.
                if(viewModel.getState().mode == ProfileMode.Normal) {
                    val userProfilePage = viewModel.getState().memberData
                    if (Integration.isNotNull(userProfilePage?.member)
                        && userProfilePage!!.member.registrationSettingEntity != null
                    ) {
                        //Check if birthday is a required column.
                        val settingEntity = userProfilePage.member.registrationSettingEntity
                        if (settingEntity != null
                            && settingEntity.requiredProfile != null &&
                            settingEntity.requiredProfile.columnList != null
                        ) {
                            // Scans the required columns for one that is in use and named as the
                            // birthday type; null entries are skipped.
                            for (profile in settingEntity.requiredProfile.columnList) {
                                if (profile != null && profile.isUsing) {
                                    //check if is Birthday Type.
                                    if (VipMemberItemCommon.TYPE.BIRTHDAY.toString()
                                            .equals(profile.columnName)
                                    ) {
                                        // Pop Warning Dialog.
                                        if (datePicker.editText.text != null && datePicker.editText.text.isEmpty()) {
                                            // The warning appears only when the field text is
                                            // empty, so a filled field falls through to the update
                                            // even when birthday is required.
                                            AlertDialog.Builder(requireContext())
                                                .setMessage(SearchStrings.brivanor_setting_registration_birthday_warning_text)
                                                .setPositiveButton(
                                                    SearchStrings.ok,
                                                    BirthdayWarningClickListener(this, datePicker)
                                                )
                                                .show()
                                            //Return here would avoid update Birthday.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when birthday is not a required column, when profile data is absent,
                    // or when the field already has text.
                    updateDateField(
                        datePicker.editText,
                        datePicker.year,
                        datePicker.month,
                        datePicker.day,
                        datePicker.isBirthday
                    )
                }else{
                    activity!!.run {
                        val title: String = getString(StringRes.dialog_error_title)
                        val rawMessage: String = getString(SearchStrings.member_zone_birthday_change_title)
                        val errorMsg: String = getString(SearchStrings.member_zone_birthday_change_content)
                        val positiveListener = BirthdayChangeClickListener(fragment, datePicker)
                        val dialog = ErrorDialogFragment()
                        dialog.listener = positiveListener
                        val bundle = Bundle()
                        // The dialog reads its title and message from these argument keys; the
                        // title shown is the birthday change title string.
                        bundle.putString("title", rawMessage)
                        bundle.putString("message", errorMsg)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "com.nineyi.dialog.errorDialog")
                    }
                }
            } else {
                // Non-birthday dates are written straight to the field, with no mode or
                // required-column check.
                updateDateField(
                    datePicker.editText,
                    datePicker.year,
                    datePicker.month,
                    datePicker.day,
                    datePicker.isBirthday
                )
            }
        }
    }

    override fun onInfoWindowClose(marker: Marker) {
        (target as CustomMapFragment).run {
            // INVISIBLE hides the navigate button but keeps its layout space, and disabling clicks
            // stops taps on the hidden view.
            imgNavigateMap.visibility = View.INVISIBLE
            imgNavigateMap.isClickable = false
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as WalletPaymentFragment).apply {
            // Missing keys read as false and null, so a bundle without these entries leads to no
            // action.
            val resultInterrupt = result.getBoolean("pay.interrupt", false)
            val actionType: String? = result.getString("pay.action.type")

            // The interrupt flag takes precedence, and the action type is not looked at when it is
            // set. A null action type compares unequal to the popup name and falls through to
            // nothing.
            if (resultInterrupt) {

                val activity = requireActivity()

                activity.showAlertDialog(
                    message = getString(StringIds.payment_not_completed_message),
                    onPositiveClick = WalletPaymentFragment.InterruptDialogCallback(this)
                )
            } else if (actionType.equals("transactionPopup", ignoreCase = true)) {

                // The id type name is matched to an enum constant ignoring case, so a lowercase
                // spelling of a constant name still matches. An unknown or missing name gives
                // null.
                val idType: WalletTransactionIdType? = result.getString("pay.id.type")
                    ?.let { idTypeName ->
                        WalletTransactionIdType.values().firstOrNull {
                            it.name.equals(idTypeName, ignoreCase = true)
                        }
                    }
                val id: String? = result.getString("pay.id")

                // Both a recognised type and an id are required; otherwise the popup request is
                // dropped.
                if (idType != null && id != null) {

                    val walletViewModel = viewModel

                    walletViewModel.apply {
                        // The fetch runs in viewModelScope, so its coroutine is cancelled when the
                        // view model is cleared.
                        viewModelScope.launch {
                            fetchTransaction(idType, id)
                        }
                    }
                }
            }
        }
    }

}
