/*
 * Returns true only when the state holder exists and holds ScaffoldState.Ready, so a missing
 * holder or a null value gives false.
 */
package unnamed

import androidx.compose.runtime.State
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldState

class IsScaffoldReady(private val scaffoldState: State<ScaffoldState?>?) : () -> Boolean {
    override fun invoke(): Boolean {
        return scaffoldState?.value != null && scaffoldState.value is ScaffoldState.Ready
    }
}
