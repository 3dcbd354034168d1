/*
 * Binds a promotion image item by loading its URL into the row's ImageView through ImageLoader.
 */
package promotion.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.ui.extras.ImageLoader;
import promotionitem.PromotionImageItem;
import app.promotion.bridge.IdResources;

public final class ImageViewHolder extends BaseViewHolder<PromotionImageItem> {

    public final ImageView promotionImage;

    public ImageViewHolder(View itemView) {
        super(itemView);
        promotionImage = itemView.findViewById(IdResources.promote_img);
    }

    @Override
    public final void bind(int position, Object item) {
        PromotionImageItem promotionImageItem = (PromotionImageItem) item;
        String imageUrl = promotionImageItem.imageUrl.startsWith("//") ? "https:" + promotionImageItem.imageUrl : promotionImageItem.imageUrl;
        ImageLoader.with(itemView.getContext()).load(promotionImage, imageUrl);
    }
}
