/*
 * Binds one applicable activity to a list row. The row shows the title with its currency amounts
 * rewritten through CurrencyStripper and the tag text. Gift activities also show either a sold-out
 * label or the gift thumbnail. Each bind sets every view it touches, including the hidden ones,
 * because a row can be reused for another item.
 */
package product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineyi.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.nineyi.product.ui.ProductSmallTagView;

import app.ui.extras.ImageLoader;
import price.CurrencyStripper;
import productres.ProductIds;
import recycler.ItemViewHolder;
import regex.RegexReplacer;

public final class ActivityViewHolder  extends ItemViewHolder<ProductApplicableActivityDetailModel> {

    public final ProductSmallTagView eventTag;
    public final TextView eventName;
    public final ImageView giftThumbnail;
    public final TextView giftSoldout;

    public ActivityViewHolder(View itemView) {
        super(itemView);
        this.eventTag = itemView.findViewById(ProductIds.tv_product_activity_viewholder_event_tag);
        this.eventName = itemView.findViewById(ProductIds.tv_product_activity_viewholder_event_name);
        this.giftThumbnail = itemView.findViewById(ProductIds.iv_product_activity_viewholder_gift_thumbnail);
        this.giftSoldout = itemView.findViewById(ProductIds.tv_product_activity_viewholder_gift_soldout);
    }

    @Override
    public void bind(ProductApplicableActivityDetailModel model) {

        // Stays empty when the title is null or empty, or when the rewrite throws, so the row then
        // shows a blank name rather than the raw title.
        String eventName = "";
        if (model.title != null && model.title.length() != 0) {
            try {
                // Rewrite the currency amounts (NT$, RM, HK$) found in the title
                RegexReplacer replacer = new RegexReplacer("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])");
                eventName = replacer.replace(model.title, CurrencyStripper.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.eventName.setText(eventName);
        this.eventTag.setText(model.tag);

        if (model.type == ProductApplicableActivityDetailModel.ActivityType.Gift) {
            boolean giftThumbnailExist = model.giftImageUrl != null && model.giftImageUrl.length() > 0;
            // A quantity of zero takes priority over the image: the sold-out label shows and the
            // thumbnail becomes INVISIBLE, which keeps its space, unlike GONE in the other
            // branches.
            if (model.giftQty == 0) {
                this.giftSoldout.setVisibility(View.VISIBLE);
                this.giftThumbnail.setVisibility(View.INVISIBLE);
            } else if (giftThumbnailExist) {
                this.giftSoldout.setVisibility(View.GONE);
                this.giftThumbnail.setVisibility(View.VISIBLE);
                ImageLoader.with(this.itemView.getContext()).loadThumbnail(this.giftThumbnail, model.giftImageUrl);
            } else {
                // In stock with no image: neither gift view, as a reused row may still show one.
                this.giftSoldout.setVisibility(View.GONE);
                this.giftThumbnail.setVisibility(View.GONE);
            }
        } else {
            this.giftSoldout.setVisibility(View.GONE);
            this.giftThumbnail.setVisibility(View.GONE);
        }
    }
}
