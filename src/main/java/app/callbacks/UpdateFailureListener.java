/*
 * Failure listener for the update-info request that ignores the exception, so a failed check ends
 * silently.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener  implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
    }
}
