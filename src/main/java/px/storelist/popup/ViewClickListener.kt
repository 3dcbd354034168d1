/*
 * The new value for all five flags comes from isAllChecked alone. A group with isAllChecked false
 * and some options checked therefore becomes fully checked, and a group with isAllChecked true
 * becomes fully unchecked.
 */
package px.storelist.popup

import android.view.View
import com.nineyi.px.selectstore.storelistpopup.RetailStoreListPopup
import com.nineyi.views.OptionsCheckGroup

/**
 * type 為 0 時關閉 [RetailStoreListPopup]；其餘則切換 [OptionsCheckGroup] 的全選狀態並更新畫面。
 */
internal class ViewClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // target must match type, since a mismatch throws ClassCastException on click.
        return when (this.type) {
            0 -> (this.target as RetailStoreListPopup).dismiss()
            else -> {
                val group = this.target as OptionsCheckGroup
                val state = group.checkState
                val checked = !state.isAllChecked
                state.isAllChecked = checked
                state.isFirstChecked = checked
                state.isSecondChecked = checked
                state.isThirdChecked = checked
                state.isFourthChecked = checked
                group.refresh()
            }
        }
    }
}
