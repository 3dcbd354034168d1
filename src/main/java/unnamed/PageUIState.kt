/*
 * Holds what one page needs to render: its areas, area template rows, mesh area, components,
 * styles, channel name, context and own style, with a processing flag. Every field except the flag
 * and id may be null.
 */
package unnamed

import androidx.compose.runtime.Stable
import com.quasatra.app.morpheus.machine.infra.page.PageContext
import com.quasatra.app.morpheus.model.aggregate.Area
import com.quasatra.app.morpheus.model.aggregate.Component
import com.quasatra.app.morpheus.model.aggregate.MeshArea
import com.quasatra.app.morpheus.model.valueobject.Style

@Stable
data class PageUIState(
    val isProcessing: Boolean,

    val id: String,
    val area: Map<String, Area>?,
    val areasTemplate:  List<List<String>>?,
    val meshArea: MeshArea?,
    val component: Map<String, Component>?,
    val style: Map<String, Style>?,
    val channelName: String?,
    val context: PageContext?,
    val selfStyle: Style?,
)
