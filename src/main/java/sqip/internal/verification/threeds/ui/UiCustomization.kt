package sqip.internal.verification.threeds.ui

import sqip.internal.verification.threeds.ui.Customization.ButtonCustomization
import sqip.internal.verification.threeds.ui.Customization.LabelCustomization
import sqip.internal.verification.threeds.ui.Customization.TextBoxCustomization
import sqip.internal.verification.threeds.ui.Customization.ToolbarCustomization

/**
 * Convenience class that groups together multiple customization options.
 */
internal data class UiCustomization(
  val buttons: List<ButtonCustomization> = emptyList(),
  val toolbar: ToolbarCustomization = ToolbarCustomization(),
  val label: LabelCustomization = LabelCustomization(),
  val textBox: TextBoxCustomization = TextBoxCustomization()
) {
  /**
   * Pre-defined UI customization themes: `DEFAULT`, `DARK` and `MONOCHROME`.
   */
  enum class UiCustomizationType {
    /**
     * Uses the default theme.
     */
    DEFAULT,

    /**
     * Uses the dark theme.
     */
    DARK,

    /**
     * Uses the monochrome theme.
     */
    MONOCHROME
  }
}
