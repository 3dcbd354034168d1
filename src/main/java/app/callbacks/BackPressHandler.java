/*
 * Decides what a back press does in the main activity, which receives it as a lifecycle event that
 * can proceed or finish. A non-empty back stack comes first. Next is the first content fragment
 * that can handle back itself. On three root screens a press must be repeated to leave the app. On
 * any other screen the shop main screen replaces the current one.
 */
package app.callbacks;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.nineyi.MainActivity;
import com.nineyi.brivanor.v3.BrivaNorFragmentV3;
import com.nineyi.shopapp.ShopMainFragmentV2;
import com.nineyi.trace.pager.TraceListTabFragment;

import java.util.Optional;

import app.ui.extras.ContentFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lifecycle.LifecycleEvent;
import navigation.FragmentTransactionBuilder;
import util.Logger;

public final class BackPressHandler implements Function1 {
    public final MainActivity activity;

    public BackPressHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object event) {
        LifecycleEvent ev = (LifecycleEvent) event;
        MainActivity mainActivity = this.activity;
        // The fragment in the content frame is used only to tell the root screens apart.
        Fragment current = mainActivity.getSupportFragmentManager().findFragmentById(IdRes2.content_frame);
        int count = mainActivity.getSupportFragmentManager().getBackStackEntryCount();

        // First attached fragment that may handle the back press itself
        Optional<ContentFragment> backHandler = mainActivity
            .getSupportFragmentManager()
            .getFragments()
            .stream()
            .filter(new ContentFragmentFilter())
            .map(fragment -> (ContentFragment) fragment)
            .findFirst();

        // When the back stack has entries, the event simply proceeds and no fragment is asked.
        if (count > 0) {
            ev.proceed();
            return null;
        } else if (backHandler.isPresent()) {
            ContentFragment fragment = backHandler.get();
            // A fragment that returns false has not used the press, so default handling continues.
            if (!fragment.handleBackPressed()) {
                ev.proceed();
            }
        } else if (current instanceof ShopMainFragmentV2 || current instanceof TraceListTabFragment || current instanceof BrivaNorFragmentV3) {
            FlagHolder flagHolder = mainActivity.exitFlag;
            // The first press only sets the flag and shows a toast, and a press while the flag is
            // still set finishes. The runnable posted after 2000 ms gets the same holder.
            if (flagHolder.enabled) {
                ev.finish();
            } else {
                flagHolder.enabled = true;
                Logger.showToast(mainActivity, mainActivity.getString(SearchStrings.leaving_app));
                new Handler().postDelayed(new ResetFlagRunnable(flagHolder), 2000);
            }
        } else {
            // Any other screen with an empty back stack is replaced by the shop main screen
            // instead of leaving the app.
            FragmentTransactionBuilder transactionBuilder = new FragmentTransactionBuilder();
            transactionBuilder.fragment = new ShopMainFragmentV2();
            transactionBuilder.containerId = IdRes2.content_frame;
            transactionBuilder.commit(mainActivity);
        }
        return Unit.INSTANCE;
    }
}
