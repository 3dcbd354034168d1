package brivanor.viewholder

import android.view.View
import app.brivanor.PhotoSource
import com.squareup.picasso.Callback
import memberitem.MemberCardItem

/** A tap on the member photo: asks the holder's listener to show it. */
class PhotoClickListener(private val holder: MemberCardViewHolder, private val url: String) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onItemClickListener?.invoke(PhotoSource.Photo(url))
    }
}

/** A long press on the member photo, set only when the member may upload one: asks for the photo edit. */
class PhotoLongClickListener(private val holder: MemberCardViewHolder, private val item: MemberCardItem) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        holder.onItemClickListener?.invoke(PhotoSource.EditPhoto)
        return true
    }
}

/** The small card picture's load: nothing more to do either way. */
class PhotoLoadCallback(private val holder: MemberCardViewHolder) : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception?) {}
}

/** A tap on the small member card (type 0): asks for the barcode. */
class BarcodeClickListener(private val holder: MemberCardViewHolder, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onItemClickListener?.invoke(PhotoSource.Barcode)
    }
}
