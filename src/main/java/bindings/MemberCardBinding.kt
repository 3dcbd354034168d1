package bindings

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.imageview.ShapeableImageView
import com.nineyi.base.views.custom.IconTextView

/** The member card header's views. */
class MemberCardBinding(
    val root: ConstraintLayout,
    val accumulativeConsumptionAmount: TextView,
    val accumulativeConsumptionAmountArrow: IconTextView,
    val accumulativeConsumptionArea: ConstraintLayout,
    val accumulativeConsumptionDescription: TextView,
    val accumulativeConsumptionDescription1: TextView,
    val accumulativeConsumptionDescriptionLayout: LinearLayout,
    val accumulativeConsumptionDescriptionLayoutStartPaddingView: View,
    val accumulativeConsumptionDescriptionWebview: WebView,
    val accumulativeConsumptionProgress: ProgressBar,
    val accumulativeConsumptionTitle: TextView,
    val barcodeGroup: Group,
    val decorateBg: View,
    val memberCardLayout: CardView,
    val memberLevelExpireDate: TextView,
    val memberLevelTitle: TextView,
    val memberName: TextView,
    val memberNameDefault: IconTextView,
    val memberNameFirst: TextView,
    val memberPhoto: ShapeableImageView,
    val memberPhotoEditArea: View,
    val memberPhotoEditBg: IconTextView,
    val memberSmallCard: ImageView,
    val renewSuccessfullyIcon: ImageView,
)
