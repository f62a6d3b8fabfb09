/*
 * Runs a Scrubber on every edit to a TextView. After each change it scrubs the new text against
 * the last accepted text and writes the result back into the Editable.
 */
package sqip.internal.scrubbing

import android.text.Editable
import android.widget.TextView

internal class ScrubbingTextWatcher(
  private val scrubber: Scrubber,
  val view: TextView
) : EmptyTextWatcher() {
  private var current = ""
  private var formatting = false

  override fun afterTextChanged(editable: Editable) {
    // Replacing the text fires afterTextChanged again, and this flag makes that nested call return
    // at once.
    if (formatting) return
    formatting = true
    val proposed = scrubber.scrub(current, editable.toString())
    if (editable.toString() != proposed) {
      editable.replace(0, editable.length, proposed)
    }
    // Stores the view's text after the replacement as the baseline for the next scrub.
    current = view.text.toString()
    formatting = false
  }
}
