package actionbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** Builds an action bar view from a layout that holds a toggle button. */
class ActionBarViewBuilder {
    private var toggle: View? = null

    fun createActionBarView(context: Context, layoutId: Int, toggleId: Int): View {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        toggle = view.findViewById(toggleId)
        return view
    }

    /** 0 hides the toggle button; any other state shows it. */
    fun setToggleState(state: Int) {
        toggle?.visibility = if (state == 0) View.GONE else View.VISIBLE
    }
}
