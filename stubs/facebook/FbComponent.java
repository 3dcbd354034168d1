// Stand-in for the Facebook sign-in SDK behind the app's Facebook component (the Facebook app and
// servers can't be reached here): not signed in, so a login answers cancelled, unless a test sets
// signInToken (then success) or signInFails (then error).
package facebook;

import android.app.Activity;

public class FbComponent {
    public static String signInToken;
    public static boolean signInFails;

    private String accessToken;

    /** The signed-in member's access token; null while not signed in. */
    public String getAccessToken() {
        return accessToken;
    }

    public void login(Activity activity, FbLoginCallback callback) {
        if (signInFails) {
            callback.onError();
        } else if (signInToken == null) {
            callback.onCancel();
        } else {
            accessToken = signInToken;
            callback.onLoginProcessing();
            callback.onSuccess();
        }
    }
}
