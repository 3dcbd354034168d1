package com.google.android.material.color.utilities

import androidx.fragment.app.Fragment
import app.ui.extras.ContentFragment
import java.util.function.Function

/** Maps a fragment that passed the ContentFragment filter to that interface. */
class d4_2(val kind: Int) : Function<Fragment, ContentFragment> {
    override fun apply(fragment: Fragment): ContentFragment = fragment as ContentFragment
}
