/*
 * Checks how the backend's push profiles get turned on, both through the notification permission
 * flow at launch and through MainActivity.switchPushProfiles called directly. saved reads each
 * profile's IsTurnOn flag from the backend state in stored order. The assertions therefore compare
 * the whole list, which holds three profiles here.
 */
package notification;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import backend.BackendStandIn;
import com.google.gson.JsonElement;
import com.nineyi.MainActivity;
import com.nineyi.ShopApplication;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PushProfilesTest {
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    private List<Boolean> saved() {
        List<Boolean> out = new ArrayList<>();
        for (JsonElement p : backend.getState().getAsJsonArray("pushProfiles")) out.add(p.getAsJsonObject().get("IsTurnOn").getAsBoolean());
        return out;
    }

    @Test
    public void allowedNotificationsTurnEveryProfileOn() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(null));
        driver.settle();
        // Closes the first dialog shown at launch, then taps Allow, which leads to a system
        // permission request that Robolectric records.
        driver.click("Close");
        driver.click("Allow");
        MainActivity main = (MainActivity) driver.activity();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        // Robolectric does not answer permission requests, so the grant is delivered by hand with
        // the recorded request code and permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // Saving runs asynchronously; this settles for up to 20 rounds while any profile is still
        // off.
        for (int i = 0; i < 20 && saved().contains(false); i++) driver.settle();
        assertEquals(List.of(true, true, true), saved());
    }

    @Test
    public void aRangeSavesOnlyItsProfilesAndZeroSavesAll() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(null));
        driver.settle();
        MainActivity main = (MainActivity) driver.activity();

        // Arguments (2, 1) yield no emissions, so nothing is saved. (1, 2) then turns on only the
        // middle profile, and (0, 0) turns on all three. blockingLast waits for each stream to
        // finish before the state is read.
        assertEquals(0, main.switchPushProfiles(2, 1).toList().blockingGet().size());
        main.switchPushProfiles(1, 2).blockingLast();
        assertEquals(List.of(false, true, false), saved());
        main.switchPushProfiles(0, 0).blockingLast();
        assertEquals(List.of(true, true, true), saved());
    }
}
