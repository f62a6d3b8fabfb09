/*
 * Contract for formatters that take the current text and a proposed edit and return the text to
 * display.
 */
package sqip.internal.scrubbing

internal interface Scrubber {
  fun scrub(current: String, proposed: String): String
}
