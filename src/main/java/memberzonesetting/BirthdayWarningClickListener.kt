/*
 * A dialog click listener that writes the date held in the picker into the fragment's date field.
 */
package memberzonesetting

import android.content.DialogInterface
import com.nineyi.brivanor.membersetting.BrivaNorSettingFragment
import com.nineyi.event.BrivaNorSettingDatePicker

/** OK on the required-birthday warning writes the picked birthday. */
class BirthdayWarningClickListener(
    private val fragment: BrivaNorSettingFragment,
    private val datePicker: BrivaNorSettingDatePicker,
) : DialogInterface.OnClickListener {
    /**
     * which is ignored, so any button wired to this listener writes the date.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.updateDateField(datePicker.editText, datePicker.year, datePicker.month, datePicker.day, datePicker.isBirthday)
    }
}
