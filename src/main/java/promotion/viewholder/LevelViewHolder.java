/*
 * Binds a member level item to a header row. The row gets a fixed background drawable, and the
 * level name is shown inside a localized format string. The item arrives as Object and is cast, so
 * binding any other type throws ClassCastException.
 */
package promotion.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.CouponResources;
import promotionitem.MemberLevelItem;
import app.promotion.bridge.IdResources;
import app.promotion.bridge.StringResources;

public final class LevelViewHolder extends BaseViewHolder<MemberLevelItem> {

    public final LinearLayout layout;

    public final TextView memberLevelText;

    public LevelViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(IdResources.layout);
        memberLevelText = itemView.findViewById(IdResources.member_level);
    }

    @Override
    public final void bind(int position, Object item) {
        MemberLevelItem memberLevelItem = (MemberLevelItem) item;
        this.layout.setBackgroundResource(CouponResources.bg_coupononly_title);

        Context context = this.itemView.getContext();
        // The level name fills the format argument of the promotion_member_level string.
        String levelName = context.getString(StringResources.promotion_member_level, memberLevelItem.levelName);
        memberLevelText.setText(levelName);
    }
}
