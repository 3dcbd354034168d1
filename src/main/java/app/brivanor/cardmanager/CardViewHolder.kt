/*
 * Base RecyclerView holder for member card rows; bind does nothing unless a subclass overrides it.
 */
package app.brivanor.cardmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem

abstract class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(data: MemberCardItem) {
    }
}
