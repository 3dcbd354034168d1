/*
 * Checks that closing a marker's info window on CustomMapFragment's map makes imgNavigateMap
 * invisible and not clickable. The fragment is added to a bare AppCompatActivity with commitNow,
 * so its view exists before closeInfoWindow is called.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.model.Marker;
import com.nineyi.o2oshop.dotNet.CustomMapFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapInfoWindowTest {
    @Test
    public void closingAMarkersInfoWindowHidesTheNavigateImage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomMapFragment map = new CustomMapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();

        map.getMap().closeInfoWindow(new Marker("Store"));
        // The test requires INVISIBLE rather than GONE, and it also requires that the image stop
        // taking clicks.
        assertEquals(View.INVISIBLE, map.imgNavigateMap.getVisibility());
        assertFalse(map.imgNavigateMap.isClickable());
    }
}
