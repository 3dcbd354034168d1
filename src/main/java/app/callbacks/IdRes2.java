package app.callbacks;

/**
 * View ID resources, taken from R. Static but not final, like the other tables here.
 */
public final class IdRes2 {
    public static int content_frame = R.id.content_frame;
}
