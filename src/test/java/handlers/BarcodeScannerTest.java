/*
 * Drives BarcodeScannerActivity through a scan and checks the running state of its executor. A
 * scan stops the executor and shows the code in a dialog, and the dialog's OK starts the executor
 * again only when a camera was set. The camera is held through the static
 * ProcessCameraProvider.setCamera, so it is cleared after each test.
 */
package handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.camera.lifecycle.ProcessCameraProvider;
import com.nineyi.scan.BarcodeScannerActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void noCamera() {
        // Clears the static camera so that a camera set by one test does not carry over into the
        // next.
        ProcessCameraProvider.setCamera(null);
    }

    /**
     * Settles pending work after the start, so the executor has had its chance to run before a
     * test reads its state.
     */
    private BarcodeScannerActivity open() throws Exception {
        driver.start(driver.intentFor(BarcodeScannerActivity.class.getName()));
        driver.settle();
        return (BarcodeScannerActivity) driver.activity();
    }

    @Test
    public void theCameraStartsWhenReadyAndTheResultDialogRestartsIt() throws Exception {
        // Set before open(), so the camera is present when the activity starts.
        ProcessCameraProvider.setCamera(new Object());
        BarcodeScannerActivity scanner = open();
        assertTrue(scanner.getBarcodeScannerExecutor().getRunning());

        scanner.onBarcodeScanned("4710000000017");
        driver.settle();
        assertFalse(scanner.getBarcodeScannerExecutor().getRunning());
        assertTrue(driver.texts().contains("4710000000017"));
        driver.click("OK");
        assertTrue(scanner.getBarcodeScannerExecutor().getRunning());
    }

    @Test
    public void withoutACameraTheScannerStaysStopped() throws Exception {
        BarcodeScannerActivity scanner = open();
        // This test sets no camera, and the @After reset means none remains from another test.
        assertNull(scanner.getBarcodeScannerExecutor().getCamera());
        scanner.onBarcodeScanned("4710000000017");
        driver.settle();
        // OK is pressed as in the first test, but with no camera the executor is expected to stay
        // stopped.
        driver.click("OK");
        assertFalse(scanner.getBarcodeScannerExecutor().getRunning());
    }
}
