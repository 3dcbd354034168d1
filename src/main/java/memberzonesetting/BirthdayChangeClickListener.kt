/*
 * Writes the confirmed date into the fragment's date field; as a () -> Unit it fits any plain
 * callback.
 */
package memberzonesetting

import com.nineyi.brivanor.membersetting.BrivaNorSettingFragment
import com.nineyi.event.BrivaNorSettingDatePicker

/** Confirming the birthday change writes the picked birthday. */
class BirthdayChangeClickListener(
    private val fragment: BrivaNorSettingFragment,
    private val datePicker: BrivaNorSettingDatePicker,
) : () -> Unit {
    override fun invoke() {
        // Passes the picker's values through unchanged.
        fragment.updateDateField(datePicker.editText, datePicker.year, datePicker.month, datePicker.day, datePicker.isBirthday)
    }
}
