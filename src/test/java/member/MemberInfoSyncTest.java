/*
 * Checks that after the application starts, the stored app register time defaults to midnight on
 * the first of July 2013.
 */
package member;

import static org.junit.Assert.assertEquals;

import com.nineyi.ShopApplication;
import app.callbacks.MigrationPrefs;
import java.text.SimpleDateFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoSyncTest {
    @Test
    public void theRegisterDateDefaultsToTheFirstOfJuly2013() throws Exception {
        ((ShopApplication) new AppDriver().app).onCreate();
        // Parsing uses the default time zone, so the expected value is local midnight, which
        // matches the default only if the app builds it the same way.
        long expected = new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2013/07/01 00:00").getTime();
        assertEquals(expected, MigrationPrefs.getInstance().getAppRegisterTime());
    }
}
