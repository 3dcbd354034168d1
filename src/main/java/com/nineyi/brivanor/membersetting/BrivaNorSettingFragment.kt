/*
 * Shows one read-only birthday field; a tap on it opens a date picker that starts on today's date.
 * The picked date and the field go into a BrivaNorSettingDatePicker event, which is handed to
 * DialogCallbackAdapter along with this fragment. updateDateField writes a date into a field as
 * year/month/day with zero padding.
 */
package com.nineyi.brivanor.membersetting

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.camera.core.DialogCallbackAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nineyi.R
import com.nineyi.event.BrivaNorSettingDatePicker
import java.util.Calendar
import java.util.Locale

/** The member settings: the birthday field, whose date picker hands the date to DialogCallbackAdapter. */
class BrivaNorSettingFragment : Fragment() {
    /**
     * Created on first use and scoped to this fragment.
     */
    val viewModel: BrivaNorSettingViewModel by lazy { ViewModelProvider(this)[BrivaNorSettingViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val birthday = EditText(inflater.context).apply {
            id = R.id.brivanor_setting_birthday
            setHint(R.string.brivanor_setting_birthday)
            // Not focusable, so a tap opens the picker instead of the keyboard.
            isFocusable = false
        }
        birthday.setOnClickListener {
            val today = Calendar.getInstance()
            // DatePickerDialog numbers months 0 to 11, so the event gets month + 1: picking March
            // arrives here as 2 and goes on as 3. The picker opens on today's year, month and day.
            DatePickerDialog(requireContext(), { _, year, month, day ->
                DialogCallbackAdapter(this).onDatePicked(BrivaNorSettingDatePicker(birthday, year, month + 1, day, true))
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(birthday)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume rather than once, so the activity shows this screen's title whenever
        // it comes back to the front.
        requireActivity().setTitle(R.string.member_setting_title)
    }

    fun updateDateField(editText: EditText, year: Int, month: Int, day: Int, isBirthday: Boolean) {
        // Locale.US keeps ASCII digits whatever the device locale. Year, month and day are padded
        // to 4, 2 and 2 digits, so a one-digit month or day gets a leading 0.
        editText.setText(String.format(Locale.US, "%04d/%02d/%02d", year, month, day))
    }
}
