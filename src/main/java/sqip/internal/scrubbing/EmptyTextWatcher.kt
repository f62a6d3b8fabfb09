/*
 * Supplies no-op versions of all three TextWatcher callbacks, so a subclass overrides only the one
 * it needs, as the scrubbing watcher does with afterTextChanged.
 */
package sqip.internal.scrubbing

import android.text.Editable
import android.text.TextWatcher

internal abstract class EmptyTextWatcher : TextWatcher {
  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    // NOOP
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // NOOP
  }

  override fun afterTextChanged(editable: Editable) {
    // NOOP
  }
}
