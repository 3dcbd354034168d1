/*
 * Permission callback for the startup flow that forwards requests only while the main activity is
 * not paused and reports completion to the activity; the other hooks are empty.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import permission.PermissionFailure;
import permission.PermissionManager;
import permission.PermissionRequest;
import permission.PermissionResult;

public final class InitCompleteCallback implements PermissionManager.PermissionCallback {
    public final MainActivityHolder owner;
    public InitCompleteCallback(MainActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRequest(@NonNull PermissionRequest request) {
        // A request that arrives while the activity is paused is not invoked, so no permission
        // prompt appears at that time.
        if (!owner.activity.isPaused) {
            request.invoke();
        }
    }

    @Override
    public void onResult(@NonNull PermissionResult result) {

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onFailure(@NonNull PermissionFailure permissionException) {

    }

    @Override
    public void onComplete() {
        owner.activity.onInitComplete();
    }
}
