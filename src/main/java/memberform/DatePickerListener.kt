package memberform

import com.nineyi.event.BrivaNorSettingDatePicker

/** Told the date picked in a member form's date field. */
interface DatePickerListener {
    fun onDatePicked(datePicker: BrivaNorSettingDatePicker)
}
