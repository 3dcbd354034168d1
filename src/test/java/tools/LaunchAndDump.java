/*
 * Drives the app from system properties instead of testing it. It reads app.args, an optional
 * start target followed by '|'-separated steps, and seeds a GPS location near the seeded stores.
 * It then launches the activity for the target through AppDriver and settles it. After the launch
 * and after each step it prints the screen's description and rewrites the same screenshot PNG, so
 * the file shows the last screen. The steps are click:<text>, type:<field>=<value> and back.
 */
package tools;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test: RunApp runs it through JUnitCore, to drive the app from a command line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchAndDump {
    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("app.args", "").trim().split("\\s*\\|\\s*");
        // An empty or unset property splits to one empty string, which here means no target and no
        // steps.
        if (args.length == 1 && args[0].isEmpty()) args = new String[0];
        int i = 0;
        String target = null;
        // Only a first entry that is not itself a step is taken as the target, and i then moves
        // past it; otherwise the target stays null.
        if (args.length > 0 && !args[0].isEmpty() && !isStep(args[0])) target = args[i++];
        AppDriver driver = new AppDriver();
        // The device's last known location: in Taipei, near the seeded stores.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.04);
        here.setLongitude(121.51);
        shadowOf(driver.app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        driver.start(driver.intentFor(target));
        driver.settle();
        System.out.print(driver.describe());
        String png = System.getProperty("screenshot", "target/screenshot.png");
        driver.screenshot(png);
        for (; i < args.length; i++) {
            String step = args[i];
            System.out.println("== " + step);
            // The 6 here and the 5 below are the lengths of "click:" and "type:".
            if (step.startsWith("click:")) driver.click(step.substring(6));
            else if (step.startsWith("type:")) {
                // The limit of 2 splits at the first '=' only, so a typed value may itself hold
                // '='.
                String[] kv = step.substring(5).split("=", 2);
                driver.type(kv[0], kv[1]);
            } else if (step.equals("back")) driver.back();
            else throw new IllegalArgumentException("unknown step " + step);
            System.out.print(driver.describe());
            driver.screenshot(png);
        }
        System.out.println("screenshot: " + png);
    }

    private static boolean isStep(String arg) {
        return arg.startsWith("click:") || arg.startsWith("type:") || arg.equals("back");
    }
}
