/*
 * A fragment showing a clickable navigate image whose layout is a FrameLayout holding only that
 * image. It also hooks the map's info-window-close event to a DialogCallbackAdapter built with
 * this fragment. The screen title is set on each resume.
 */
package com.nineyi.o2oshop.dotNet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.DialogCallbackAdapter
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.nineyi.R

/** A store's map with the navigate image; closing a marker's info window hides the image. */
class CustomMapFragment : Fragment() {
    val map = GoogleMap()
    /**
     * Set in onCreateView, so reading it before then throws.
     */
    lateinit var imgNavigateMap: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        imgNavigateMap = ImageView(inflater.context).apply {
            setImageResource(android.R.drawable.ic_menu_directions)
            contentDescription = getString(R.string.navigate_map)
            isClickable = true
        }
        // Registered each time the view is created.
        map.setOnInfoWindowCloseListener(DialogCallbackAdapter(this))
        return FrameLayout(inflater.context).apply { addView(imgNavigateMap) }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume so the title returns after coming back from another screen.
        requireActivity().setTitle(R.string.store_map_title)
    }
}
