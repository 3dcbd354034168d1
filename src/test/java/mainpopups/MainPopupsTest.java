/*
 * Checks the popups on the main screen: the popup ad from the shop's data, then the notification
 * prompt, and a screenshot prompt that appears when a new image arrives. A small content provider
 * stands in for the media store, so a test can insert an image and have the app's observer told
 * about it. The backend is shared by the class, so a test that removes the popup ads puts them
 * back afterwards.
 */
package mainpopups;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.content.ContentValues;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.MainActivity;
import com.nineyi.ShopApplication;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MainPopupsTest {
    private static BackendStandIn backend;
    private AppDriver driver;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendStandIn().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAtBackend() {
        driver = AppDriver.against(backend.getBaseUrl());
    }

    /** The media store: the images added, each on its own URI, telling observers of each. */
    public static class Media extends ContentProvider {
        /**
         * The list position of an image is its id minus one, so ids start at 1 and follow the
         * order of insertion.
         */
        private final List<ContentValues> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            images.add(values);
            // The id is the new list size: the first insert gives id 1, the second id 2.
            Uri added = ContentUris.withAppendedId(uri, images.size());
            // Without this notification, an observer registered on the media URI would not learn
            // of the new image.
            getContext().getContentResolver().notifyChange(added, null);
            return added;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Reads the id from the end of the URI, so a query must name one inserted image; an id
            // of 0 or one past the list end throws instead of returning an empty cursor.
            ContentValues image = images.get((int) ContentUris.parseId(uri) - 1);
            Object[] row = new Object[projection.length];
            // A requested column the image was stored without comes back as null in the row.
            for (int i = 0; i < projection.length; i++) row[i] = image.get(projection[i]);
            cursor.addRow(row);
            return cursor;
        }

        /**
         * No type, deletion or update is supported: these return null or 0 rows and change
         * nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void openMain() throws Exception {
        driver.start(driver.intentFor(MainActivity.class.getName()));
        driver.settle();
    }

    @Test
    public void popupAdFromTheCmsHeaderThenTheNextPopup() throws Exception {
        openMain();
        assertTrue(driver.texts().containsAll(Arrays.asList("Weekend Sale", "Everything 20% off until Sunday.", "Shop now")));
        assertFalse(driver.texts().contains("Notifications"));
        driver.click("Close");
        assertFalse(driver.texts().contains("Weekend Sale"));
        assertTrue(driver.texts().contains("Notifications"));
    }

    @Test
    public void noPopupAdInTheHeaderGoesStraightOn() throws Exception {
        JsonObject shop = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject();
        // Removed from the shared shop and put back in finally, so the later tests still see the
        // ad even if an assertion fails.
        com.google.gson.JsonElement ads = shop.remove("popupAds");
        try {
            openMain();
            assertFalse(driver.texts().contains("Weekend Sale"));
            assertTrue(driver.texts().contains("Notifications"));
        } finally {
            shop.add("popupAds", ads);
        }
    }

    @Test
    public void notificationPermissionIsAskedOnce() throws Exception {
        openMain();
        driver.click("Close");
        driver.click("Allow");
        MainActivity activity = (MainActivity) driver.activity();
        // The last permission request on the activity must include posting notifications, which
        // shows that Allow really asked for it.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        // The app records that it has asked under this key, and that record is what stops a second
        // prompt.
        assertTrue(activity.appPrefs.preferences.getBoolean("com.nineyi.reuqest.post.notification.permission", false));

        // The two backs leave the app, and a new driver launches it again so that the saved
        // preference is read at startup.
        driver.back();
        driver.back();
        AppDriver again = new AppDriver();
        again.start(again.intentFor(MainActivity.class.getName()));
        again.settle();
        again.click("Close");
        assertFalse(again.texts().contains("Notifications"));
    }

    @Test
    public void newScreenshotBringsThePromptAndDeclineIsRemembered() throws Exception {
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        openMain();
        driver.click("Close");
        driver.click("Later");
        // No screenshot prompt shows before an image is added.
        assertFalse(driver.texts().contains("Screenshot"));

        ContentResolver resolver = driver.app.getContentResolver();
        ContentValues values = new ContentValues();
        // A screenshot name and the Screenshots folder path are the details a screenshot detector
        // would read from the row.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_20240101.png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Screenshots/");
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Runs the main looper for one second, so change handling that is posted or delayed has
        // time to run before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        driver.settle();
        assertTrue(driver.texts().contains("Screenshot"));

        driver.click("Not now");
        MainActivity activity = (MainActivity) driver.activity();
        assertFalse(driver.texts().contains("Screenshot"));
        // Declining is saved under this key, so the choice outlasts the dialog.
        assertTrue(activity.appPrefs.preferences.getBoolean("com.nineyi.screenshot.request.declined", false));
    }
}
