package app.brivanor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listitem.MemberItem

/** A row of the member zone list that binds one member item. */
abstract class BaseMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(data: MemberItem)
}
