/*
 * Holds text colour, font name and font size for a library Customization. Each value is always
 * stored here but is forwarded to the wrapped object only when non-empty or positive, and
 * subclasses can override these setters.
 */
package com.solvolia.threeds.core

import org.emvco.threeds.core.ui.Customization

/**
 * Sets the customization for the SDK UI
 */
open class EMVCustomization(private val customization: Customization) {
    open var textColor: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) customization.textColor = value
        }

    open var textFontName: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) customization.textFontName = value
        }

    open var textFontSize: Int = 0
        set(value) {
            field = value
            if (value > 0) customization.textFontSize = value
        }
}
