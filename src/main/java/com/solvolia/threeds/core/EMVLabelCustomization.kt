/*
 * Maps the shared text settings onto a library LabelCustomization and routes each one to heading
 * text, other text or both, by the current label type. Setters keep the raw value in own fields
 * and write to the library only for non-empty strings or positive sizes. Getters read back from
 * the library object, so under ALL they report a value only when heading and other text agree.
 * Callers pick the label type with setLabelType before setting values.
 */
package com.solvolia.threeds.core

import org.emvco.threeds.core.ui.LabelCustomization

class EMVLabelCustomization(private val labelCustomization: LabelCustomization) : EMVCustomization(labelCustomization) {

    /**
     * This defaults to ALL, so setters write heading and other text alike until setLabelType is
     * called.
     */
    private var labelType = EMVUiLabelType.ALL
    private var ownTextColor:String? = null
    private var ownTextFontName: String? = null
    private var ownTextFontSize: Int = 0

    override var textColor: String?
        get() {
            return when (labelType) {
                EMVUiLabelType.HEADING -> labelCustomization.headingTextColor
                EMVUiLabelType.OTHER -> super.textColor
                EMVUiLabelType.ALL -> {
                    // This returns null when the two differ, for example a heading colour set
                    // under HEADING and a body colour set under OTHER.
                    if (labelCustomization.headingTextColor == labelCustomization.textColor) labelCustomization.headingTextColor else null
                }
            }
        }
        set(value) {
            ownTextColor = value
            if (!value.isNullOrEmpty()){
                when (labelType) {
                    EMVUiLabelType.HEADING ->  labelCustomization.headingTextColor = value
                    // This goes through the base setter, which stores the value there and forwards
                    // it to textColor.
                    EMVUiLabelType.OTHER -> super.textColor = value
                    EMVUiLabelType.ALL -> {
                        labelCustomization.headingTextColor = value
                        super.textColor = value
                    }
                }
            }

        }

    override var textFontName: String?
        get() {
            return when (labelType) {
                EMVUiLabelType.HEADING -> labelCustomization.headingTextFontName
                EMVUiLabelType.OTHER -> super.textFontName
                EMVUiLabelType.ALL -> {
                    if (labelCustomization.headingTextFontName == labelCustomization.textFontName) labelCustomization.headingTextFontName else null
                }
            }
        }
        set(value) {
            ownTextFontName = value
            if (!value.isNullOrEmpty()) {
                when (labelType) {
                    EMVUiLabelType.HEADING -> labelCustomization.headingTextFontName = value
                    EMVUiLabelType.OTHER -> super.textFontName = value
                    EMVUiLabelType.ALL -> {
                        labelCustomization.headingTextFontName = value
                        super.textFontName = value
                    }
                }
            }
        }

    override var textFontSize: Int
        get() {
            return when (labelType) {
                EMVUiLabelType.HEADING -> labelCustomization.headingTextFontSize
                EMVUiLabelType.OTHER -> super.textFontSize
                EMVUiLabelType.ALL -> {
                    // Zero, not null, signals that the heading size and the other size differ.
                    if (labelCustomization.headingTextFontSize == labelCustomization.textFontSize) labelCustomization.headingTextFontSize else 0
                }
            }

        }
        set(value) {
            ownTextFontSize = value
            if (value > 0) {
                when (labelType) {
                    EMVUiLabelType.HEADING -> labelCustomization.headingTextFontSize = value
                    EMVUiLabelType.OTHER -> super.textFontSize = value
                    EMVUiLabelType.ALL -> {
                        labelCustomization.headingTextFontSize = value
                        super.textFontSize = value
                    }
                }
            }
        }

    /**
     * This returns this, so a call chain can set the type and then a value on the same object.
     */
    internal fun setLabelType(labelType: EMVUiLabelType): EMVLabelCustomization {
        this.labelType = labelType
        return this
    }

    fun getLabelType(): EMVUiLabelType = labelType
}
