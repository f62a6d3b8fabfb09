package sqip.internal

/**
 * Runs an action once the clock reaches a given time.
 */
internal interface DelayedExecutor {
  fun execute(at: Long, action: () -> Unit)
}
