/*
 * Schedules an action on the given Handler at an absolute time read from the injected now() clock,
 * so a time already past runs at once.
 */
package sqip.internal

import android.os.Handler
import javax.inject.Inject
import kotlin.math.max

internal class MainThreadDelayedExecutor @Inject constructor(
  private val handler: Handler,
  private val now: () -> Long
) : DelayedExecutor {

  override fun execute(at: Long, action: () -> Unit) {
    // Example: at=1500 and now=1200 wait 300 ms, while at=1000 clamps to 0.
    val millisUntil = max(at - now(), 0L)
    handler.postDelayed({ action() }, millisUntil)
  }
}
