/*
 * A dialog button handler that hides the welcome page's offline layout when clicked.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.nineyi.WelcomePageActivity;
import com.nineyi.main.WelcomeOfflineView;

public final class WelcomeOfflineDismissListener implements DialogInterface.OnClickListener {
    public final WelcomePageActivity activity;

    public WelcomeOfflineDismissListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WelcomeOfflineView offlineView = this.activity.offlineView;
        // If offlineView is null, the click does nothing beyond the dialog's own closing. GONE
        // also releases the space the layout took up.
        if (offlineView != null) {
            offlineView.offlineLayout.setVisibility(View.GONE);
        }
    }
}
