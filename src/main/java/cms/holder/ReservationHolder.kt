/*
 * Shows a reservation block only when data is present, its service list is non-empty and the app
 * config enables reservations. Otherwise it hides the reservation view, the background image and
 * the title. The three views are looked up lazily, once, on first use. When shown, the block sets
 * up its reservation view, picks an image or colour background, then places the view through its
 * ConstraintLayout margins, which depend on the title's flags and the spacing setting.
 */
package cms.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import appconfig.ConfigManager
import cmsdata.CateringReservationData
import cmsres.R
import com.nineyi.cms.views.CmsReservationView
import com.nineyi.cms.views.CmsTitleView
import app.ui.extras.ImageLoader
import uiutil.DisplayUtils
import uiutil.lazyFindViewById
import baseres.R as BaseR

class ReservationHolder(
    itemView: View
) : CmsBaseHolder(itemView) {
    private val reservationView: Lazy<CmsReservationView> =
        lazyFindViewById(R.id.cms_reservation_view, itemView)

    private val backgroundImageView: Lazy<ImageView> =
        lazyFindViewById(R.id.cms_item_image_background, itemView)

    private val titleView: Lazy<CmsTitleView> = lazyFindViewById(R.id.cms_build_in_title, itemView)

    override fun bind(any: Any?) {
        // A null item is allowed and leads to the hidden branch.
        val data = any as CateringReservationData?
        if (data != null &&
            data.cateringReservation.reservationServiceList.isNotEmpty() &&
            ConfigManager.getConfig().isReservationEnabled
        ) {
            reservationView.value.isVisible = true
            backgroundImageView.value.isVisible = true
            titleView.value.isVisible = true
            reservationView.value.setup(data.cateringReservation)
            data.cateringReservation.cmsSpaceInfo.run {
                // Only the exact value "image" loads the image and makes the row transparent; any
                // other type parses backgroundColor.
                if (backgroundType == "image") {
                    ImageLoader.getInstance(itemView.context).loadImage(
                        backgroundImageView.value,
                        backgroundImage?.imageUrl
                    )
                    backgroundImageView.value.isVisible = true
                    itemView.setBackgroundColor(
                        itemView.context.getColor(
                            BaseR.color.transparent
                        )
                    )
                } else {
                    // Invisible, not gone, so the image view keeps its place in the layout.
                    backgroundImageView.value.isInvisible = true
                    itemView.setBackgroundColor(
                        Color.parseColor(
                            backgroundColor
                        )
                    )
                }
            }
            // Unlike the other holders, this one uses the space info's top and bottom whatever the
            // spacing setting is.
            var paddingBottom: Int = DisplayUtils.dpToPx(5F, itemView.resources.displayMetrics)
            var paddingTop: Int = DisplayUtils.dpToPx(5F, itemView.resources.displayMetrics)
            var paddingLeft = DisplayUtils.dpToPx(5F, itemView.resources.displayMetrics)
            var paddingRight = DisplayUtils.dpToPx(10F, itemView.resources.displayMetrics)
            val dm = itemView.resources.displayMetrics
            val heightPixels = dm.heightPixels

            // Vertical spacing is given in percent of the screen height
            data.cateringReservation.cmsSpaceInfo.paddingBottom?.let {
                // For example, 4 with a 1500-pixel screen height gives 60 px.
                paddingBottom = it.times(heightPixels).div(100)
            }
            data.cateringReservation.cmsSpaceInfo.paddingTop?.let {
                paddingTop = it.times(heightPixels).div(100)
            }

            val layoutParams =
                reservationView.value.layoutParams as ConstraintLayout.LayoutParams
            if (data.cateringReservation.title.isBuildIn && data.cateringReservation.title.isTurnOn) {
                titleView.value.isVisible = true
                titleView.value.setupCmsTitle(data.cateringReservation.title)
                // With a built-in, turned-on title, the top margin takes paddingLeft's 5 dp
                // instead of the custom top, and paddingRight's 10 dp serves as both side margins.
                layoutParams.setMargins(paddingRight, paddingLeft, paddingRight, paddingBottom)
            } else {
                titleView.value.isVisible = false
                layoutParams.setMargins(paddingRight, paddingTop, paddingRight, paddingBottom)
            }
            if (data.cateringReservation.cmsSpaceInfo.spacingSetting == "default") {
                // An exact "default" setting replaces all four margins with 10 dp at the sides and
                // 5 dp top and bottom.
                layoutParams.setMargins(paddingRight, paddingLeft, paddingRight, paddingLeft)
            }
            // Assigning the params back makes the view apply the new margins.
            reservationView.value.layoutParams = layoutParams
        } else {
            reservationView.value.isVisible = false
            backgroundImageView.value.isVisible = false
            titleView.value.isVisible = false
        }
    }
}
