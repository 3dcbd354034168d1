/*
 * Tests three small view helpers on a bare, visible Activity: the hide animation of BottomPanel,
 * the scroll to the content bottom in ScrollHost, and the ellipsis check in ExpandableItemImpl.
 * show() sets a view as the content at a fixed size and measures and lays it out at once, so sizes
 * are known before a helper runs. The main looper is then advanced by hand to play posted work and
 * animations.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import expandable.ExpandableItemImpl;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import panel.BottomPanel;
import scroll.ScrollHost;

@RunWith(RobolectricTestRunner.class)
public class SmallRunnablesTest {
    /**
     * JUnit creates a new instance for each test, so this field initializer gives each test a
     * fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();

    /**
     * EXACTLY measure specs pin the view to width by height, so later size reads do not wait on a
     * layout pass.
     */
    private void show(View view, int width, int height) {
        activity.setContentView(view, new FrameLayout.LayoutParams(width, height));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void bottomPanelSlidesDownByItsHeightThenHidesAndRunsTheEndAction() {
        View content = new View(activity);
        BottomPanel panel = new BottomPanel(activity, content);
        show(panel, 400, 600);
        AtomicBoolean ended = new AtomicBoolean();
        // The end action is a Kotlin function returning Unit, hence the explicit Unit.INSTANCE.
        panel.hide(() -> { ended.set(true); return kotlin.Unit.INSTANCE; });
        // After 300 ms of looper time the slide has finished, and the content sits translated down
        // by the panel's height of 600.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(600f, content.getTranslationY(), 0.01f);
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(ended.get());
    }

    @Test
    public void scrollHostScrollsToTheContentBottom() {
        ScrollView scroll = new ScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.addView(new View(activity), new LinearLayout.LayoutParams(100, 2000));
        scroll.addView(content);
        show(scroll, 100, 500);
        new ScrollHost(scroll, content).scrollToBottom();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The expected offset is the content height of 2000 minus the viewport height of 500,
        // which is 1500.
        assertEquals(1500, scroll.getScrollY());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyAnEllipsizedLastLineMakesTheTextExpandable() {
        TextView text = new TextView(activity);
        text.setMaxLines(1);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setText("A long text that cannot fit on one short line of this narrow view at all");
        // At 60 px wide the sentence cannot fit on one line, so that line is ellipsized and the
        // item counts as expandable.
        show(text, 60, 60);
        ExpandableItemImpl item = new ExpandableItemImpl();
        item.watch(text);
        ShadowLooper.idleMainLooper();
        assertTrue(item.isExpandable());

        text.setText("Short");
        // "Short" fits in 200 px, so there is no ellipsis; watch is called again so the item
        // rechecks the new text.
        show(text, 200, 60);
        item.watch(text);
        ShadowLooper.idleMainLooper();
        assertFalse(item.isExpandable());
    }
}
