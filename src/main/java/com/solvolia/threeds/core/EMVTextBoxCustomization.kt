/*
 * Adds border colour, border width and corner radius to the shared text settings for a library
 * TextBoxCustomization. Each value is always kept here and forwarded only when non-empty or
 * positive.
 */
package com.solvolia.threeds.core

import org.emvco.threeds.core.ui.TextBoxCustomization

class EMVTextBoxCustomization(private val textBoxCustomization: TextBoxCustomization) : EMVCustomization(textBoxCustomization) {

    var borderColor: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) textBoxCustomization.borderColor = value
        }
    var borderWidth: Int = 0
        set(value) {
            field = value
            if (value > 0) textBoxCustomization.borderWidth = value
        }
    var cornerRadius: Int = 0
        set(value) {
            field = value
            if (value > 0) textBoxCustomization.cornerRadius = value
        }
}
