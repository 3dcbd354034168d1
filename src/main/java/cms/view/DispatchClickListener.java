/*
 * View click handler that routes on an int type. Type 0 passes a CmsPickItem payload to
 * CmsPickerView.onPickItemClicked for the target view. Any other type treats the target as a side
 * bar MenuItemHolder and the payload as its item view: it sends a tracking click and then reports
 * the item's navigate name and bundle to the holder's listener.
 */
package cms.view;

import android.view.View;

import app.res.StringRes;

import com.nineyi.cms.views.CmsPickerView;
import com.nineyi.data.model.cms.model.data.CmsPickItem;

import java.util.List;

import sidebar.SideBarMenu;
import sidebarmodel.SideBarItem;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast in onClick to CmsPickerView for type 0 and to SideBarMenu.MenuItemHolder otherwise, so
     * pairing it with the wrong type throws ClassCastException.
     */
    public final Object target;
    /**
     * A CmsPickItem for type 0 and the clicked View otherwise; the View only supplies the Context
     * used to load the tracking string.
     */
    public final Object payload;

    public DispatchClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // type 0: picker item click; any other type: side bar menu item click
        switch (this.type) {
            case 0:
                CmsPickerView.onPickItemClicked((CmsPickerView) this.target, (CmsPickItem) this.payload);
                return;
            default:
                SideBarMenu.MenuItemHolder holder = (SideBarMenu.MenuItemHolder) this.target;
                View itemView = (View) this.payload;
                int stability = SideBarMenu.MenuItemHolder.STABILITY;
                // Tracking runs before navigation, using the title of the item at the holder's
                // current position as its label.
                holder.listener.trackClick(itemView.getContext().getString(StringRes.fa_side_bar_nav_menu), null, holder.items.get(holder.position).getSideBarTitle(), null);
                SideBarMenu.OnItemClickListener listener = holder.listener;
                int position = holder.position;
                List<SideBarItem> list = holder.items;
                // The position indexes holder.items and must be below its size, or get throws
                // IndexOutOfBoundsException.
                listener.onItemClick(position, list.get(position).getNavigateName(), list.get(holder.position).getBundle());
                return;
        }
    }
}
