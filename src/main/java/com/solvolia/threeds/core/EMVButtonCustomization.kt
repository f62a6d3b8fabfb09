/*
 * Wraps a library ButtonCustomization and tags it with a button type. Background colour and corner
 * radius are passed on to it only when they hold a value.
 */
package com.solvolia.threeds.core

import com.solvolia.nudetect.EMVUiButtonType
import org.emvco.threeds.core.ui.ButtonCustomization

class EMVButtonCustomization(val buttonType: EMVUiButtonType, private val buttonCustomization: ButtonCustomization) : EMVCustomization(buttonCustomization) {

    var backgroundColor: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) buttonCustomization.backgroundColor = value
        }

    var cornerRadius: Int = 0
        set(value) {
            field = value
            // This tests the field just assigned, so a zero or negative radius is kept here only.
            if (cornerRadius > 0) buttonCustomization.cornerRadius = value
        }
}
