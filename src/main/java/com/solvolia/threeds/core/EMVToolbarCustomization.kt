/*
 * Adds background colour, header text and cancel button text to a library ToolbarCustomization.
 * Each value is stored here and forwarded only when non-empty.
 */
package com.solvolia.threeds.core

import org.emvco.threeds.core.ui.ToolbarCustomization

class EMVToolbarCustomization(private val toolbarCustomization: ToolbarCustomization) : EMVCustomization(toolbarCustomization) {
    var backgroundColor: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) toolbarCustomization.backgroundColor = value
        }

    var headerText: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) toolbarCustomization.headerText = value
        }

    var cancelButtonText: String? = null
        set(value) {
            field = value
            // The cancel text is written to the library's buttonText property.
            if (!value.isNullOrEmpty()) toolbarCustomization.buttonText = value
        }
}
