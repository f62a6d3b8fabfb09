/*
 * Checks that MainThreadDelayedExecutor, built through its generated factory with a main-looper
 * Handler and an uptime clock, runs an action on the main looper when the given uptime is reached.
 * When that time has already passed, the action runs at once. Robolectric's main looper advances
 * SystemClock.uptimeMillis only as the tests idle it, so timing is exact.
 */
package sqip.internal

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import dagger.internal.Provider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadDelayedExecutorTest {
  private val executor = MainThreadDelayedExecutor_Factory.create(
    Provider { Handler(Looper.getMainLooper()) },
    Provider<Function0<Long>> { { SystemClock.uptimeMillis() } }
  ).get()

  @Test
  fun actionRunsWhenTheMainLooperReachesItsTime() {
    val runs = mutableListOf<String>()
    executor.execute(SystemClock.uptimeMillis() + 1000) { runs += "later" }
    // Idling 999 of the 1000 ms leaves the action pending; the last millisecond makes it due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
    assertEquals(emptyList<String>(), runs)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
    assertEquals(listOf("later"), runs)
  }

  @Test
  fun pastDeadlineRunsAtOnce() {
    val runs = mutableListOf<String>()
    // A deadline 5000 ms in the past is not dropped; the action runs as soon as the looper idles.
    executor.execute(SystemClock.uptimeMillis() - 5000) { runs += "past" }
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("past"), runs)
  }
}
