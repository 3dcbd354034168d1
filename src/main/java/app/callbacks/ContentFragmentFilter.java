package app.callbacks;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

import app.ui.extras.ContentFragment;

public final class ContentFragmentFilter implements Predicate<Fragment> {
    @Override
    public boolean test(Fragment fragment) {
        // Only screens that may handle Back themselves pass.
        return fragment instanceof ContentFragment;
    }
}
