/*
 * A mutable slot for one platform AlertDialog, which stays null until it is assigned.
 */
package app.callbacks;

import android.app.AlertDialog;

public final class DialogHolder {
    public AlertDialog dialog;
}
