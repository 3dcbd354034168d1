/*
 * Lets a menu hand back the views it shows through one method.
 */
package menu

import android.view.View

interface ViewListProvider {

    fun getViews(): List<View>
}
