/*
 * Checks that the up arrow of ActivityDetailActivity first offers the press to the content
 * fragment, and finishes the activity only after that fragment declines it. The nested Screen
 * fragment's consumes flag is flipped between two clicks, so one test covers both outcomes.
 */
package handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.ui.extras.ContentFragment;
import com.nineyi.R;
import com.nineyi.activity.ActivityDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailBackTest {
    public static class Screen extends Fragment implements ContentFragment {
        /**
         * While true, handleBackPressed reports the press as handled; the test sets it to false
         * before the second click.
         */
        boolean consumes = true;

        @Override
        public boolean handleBackPressed() {
            return consumes;
        }
    }

    @Test
    public void theBackArrowGoesToTheScreenFirstThenLeaves() throws Exception {
        AppDriver driver = new AppDriver();
        driver.start(driver.intentFor(ActivityDetailActivity.class.getName()));
        ActivityDetailActivity detail = (ActivityDetailActivity) driver.activity();
        Screen screen = new Screen();
        // commitNow attaches the fragment to content_frame at once, so it is in place before the
        // first click.
        detail.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, screen).commitNow();
        driver.settle();

        driver.click("Navigate up");
        // The fragment consumed this press, so the activity must still be open.
        assertFalse(detail.isFinishing());

        screen.consumes = false;
        driver.click("Navigate up");
        assertTrue(detail.isFinishing());
    }
}
