// Stand-in for the Facebook sign-in SDK's login callback, as the app's Facebook component passes it on.
package facebook;

public interface FbLoginCallback {
    void onLoginProcessing();
    void onSuccess();
    void onError();
    void onCancel();
}
