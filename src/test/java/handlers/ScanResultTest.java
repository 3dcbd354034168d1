/*
 * Scans two barcodes against the backend, with 101 saved as the current store id, and checks the
 * dialogs that result. A known code shows the product name and its stock in that store; an unknown
 * code shows a not-found message. The backend starts with each test instance and stops after the
 * test.
 */
package handlers;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.BackendStandIn;
import com.nineyi.scan.BarcodeScannerActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ScanResultTest {
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aScannedBarcodeShowsItsProductAndTheCurrentStoresStock() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        // commit() writes the store id synchronously, so the value is saved before the scanner
        // starts.
        driver.app.getSharedPreferences("com.nineyi.px", Context.MODE_PRIVATE).edit().putInt("current_store_id", 101).commit();
        driver.start(driver.intentFor(BarcodeScannerActivity.class.getName()));
        driver.settle();
        BarcodeScannerActivity scanner = (BarcodeScannerActivity) driver.activity();

        scanner.onBarcodeScanned("4710000000024");
        driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains("Oolong Tea: 4 in this store"));
        // Closes the first dialog, so the second result is not confused with it.
        driver.click("OK");

        scanner.onBarcodeScanned("4710000000099");
        driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains("No product has this barcode."));
    }
}
