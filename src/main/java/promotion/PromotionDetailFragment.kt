/*
 * Shows one promotion. When the view is created it reads the promotion id from its arguments and
 * fetches the promotion's detail from the shop's API. It then fills the title and a list of up to
 * two rows, a picture and a member level. The list's adapter is built anew each time show runs and
 * picks the holder by the row's class.
 */
package promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.suspend.WebApiClient
import apiresponse.unwrapBody
import com.nineyi.R
import com.nineyi.data.model.promotion.PromotionDetail
import com.nineyi.product.ProductPageActivity
import config.AppConfig
import kotlinx.coroutines.launch
import promotion.result.PromotionDetailResult
import promotion.viewholder.BaseViewHolder
import promotion.viewholder.ImageViewHolder
import promotion.viewholder.LevelViewHolder
import promotionitem.MemberLevelItem
import promotionitem.PromotionImageItem

/** A promotion: its title, picture and member level, from the shop. */
class PromotionDetailFragment : Fragment() {
    private lateinit var titleView: TextView
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titleView = TextView(requireContext()).apply { setPadding(32, 32, 32, 16) }
        list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments or without the key, the id is 0.
        val promotionId = arguments?.getInt(ProductPageActivity.PROMOTION_ID) ?: 0
        // The view's lifecycle scope cancels the request once the view is destroyed; a failure
        // leaves the screen empty.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { WebApiClient.webApiService.getPromotionDetail(AppConfig.getShopId(), promotionId).unwrapBody() }
                .onSuccess { show(PromotionDetailResult().apply { detail = it }) }
        }
    }

    private fun show(result: PromotionDetailResult) {
        // The cast assumes the result holds a PromotionDetail, as set just above.
        val detail = result.getResult() as PromotionDetail
        titleView.text = detail.title
        activity?.title = detail.title
        // Each row exists only when its field is non-null, picture first, so the list has zero to
        // two rows.
        val rows = listOfNotNull(detail.imageUrl?.let(::PromotionImageItem), detail.memberLevel?.let(::MemberLevelItem))
        list.adapter = object : RecyclerView.Adapter<BaseViewHolder<*>>() {
            override fun getItemCount() = rows.size
            // 0 is a picture row and 1 a level row; onCreateViewHolder inflates the matching
            // layout.
            override fun getItemViewType(position: Int) = if (rows[position] is PromotionImageItem) 0 else 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
                val inflater = LayoutInflater.from(parent.context)
                return if (viewType == 0) ImageViewHolder(inflater.inflate(R.layout.promotion_image_item, parent, false))
                else LevelViewHolder(inflater.inflate(R.layout.promotion_level_item, parent, false))
            }
            override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) = holder.bind(position, rows[position])
        }
    }
}
