/*
 * Joins the four action-menu listener interfaces into one base type with empty lifecycle
 * callbacks; onPause is final, so subclasses cannot override it.
 */
package menu

import closeaction.CloseActionListener
import questionaction.QuestionActionListener
import reloadaction.ReloadActionListener
import shareaction.ShareActionListener

abstract class BaseMenuListener : ShareActionListener, ReloadActionListener, CloseActionListener, QuestionActionListener {
    override fun onExit() { }
    final override fun onPause() { }
    override fun onResume() { }
    override fun onEnter() { }
}
