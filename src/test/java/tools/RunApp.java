package tools;

import backend.BackendStandIn;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * main(): starts the backend stand-in (unless api.base.url is given), then runs the app under
 * Robolectric with the steps in app.args, printing each screen and saving a PNG.
 */
public final class RunApp {
    public static void main(String[] args) {
        BackendStandIn backend = null;
        if (System.getProperty("api.base.url", "").isEmpty()) {
            backend = new BackendStandIn().start();
            System.setProperty("api.base.url", backend.getBaseUrl());
        }
        Result r = new JUnitCore().run(LaunchAndDump.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        if (backend != null) backend.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
