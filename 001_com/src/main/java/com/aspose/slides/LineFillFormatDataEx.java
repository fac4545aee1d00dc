/*
 * Holds a resolved line fill: a fill type, a solid color, gradient and pattern data and a
 * rotate-with-shape flag. A LineFillFormatEx is layered onto defaults, copying only the fields the
 * source marks as set and resolving them against a slide and render context. Equality compares
 * only the data for the active fill type.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;

import java.awt.Color;

public class LineFillFormatDataEx implements FillFormatData {
    /**
     * -1 means unset and stays so until a source with a set fill type is applied; equals then
     * treats two unset objects as equal.
     */
    byte fillType = -1;
    Color2 solidFillData = new Color2();
    GradientFormatDataEx gradientFormat = new GradientFormatDataEx();
    PatternFormatDataEx patternFormat = new PatternFormatDataEx();
    boolean rotateWithShape = false;

    LineFillFormatDataEx() {
    }

    LineFillFormatDataEx(LineFillFormatEx fillFormat) {
        this();
        // With no slide given, the source's own slide is used along with a render context built
        // from three zeros.
        this.initFormat(fillFormat, fillFormat.getSlide(), new RenderContext2(0.0F, 0.0F, 0.0F));
    }

    LineFillFormatDataEx(LineFillFormatEx fillFormat, BaseSlideEx slide, RenderContext2 context) {
        this();
        this.initFormat(fillFormat, slide, context);
    }

    /**
     * A null source changes nothing, and a fill type or rotate flag of -1 or a null sub-format
     * keeps the current value, so later sources win field by field.
     */
    void applyFormat(LineFillFormatEx fillFormat, BaseSlideEx slide, RenderContext2 context) {
        if (fillFormat == null) return;

        if (fillFormat.fillType != -1) this.fillType = fillFormat.fillType;
        // The color is copied into the existing Color2, keeping its identity, while gradient and
        // pattern data are replaced by new objects.
        if (fillFormat.solidFill != null) fillFormat.solidFill.resolve(slide, context).copyTo(this.solidFillData);
        if (fillFormat.gradientFormat != null) this.gradientFormat = new GradientFormatDataEx(fillFormat.gradientFormat, slide, context);
        if (fillFormat.patternFormat != null) this.patternFormat = new PatternFormatDataEx(fillFormat.patternFormat, slide, context);
        // Three-state source flag: -1 keeps the current value, 1 gives true, anything else false.
        if (fillFormat.rotateWithShape != -1) this.rotateWithShape = fillFormat.rotateWithShape == 1;
    }

    void initFormat(LineFillFormatEx fillFormat, BaseSlideEx slide, RenderContext2 context) {
        if (fillFormat == null) return;

        if (fillFormat.fillType != -1) this.fillType = fillFormat.fillType;
        if (fillFormat.solidFill != null) fillFormat.solidFill.resolve(slide, context).copyTo(this.solidFillData);
        if (fillFormat.gradientFormat != null) this.gradientFormat = new GradientFormatDataEx(fillFormat.gradientFormat, slide, context);
        if (fillFormat.patternFormat != null) this.patternFormat = new PatternFormatDataEx(fillFormat.patternFormat, slide, context);
        if (fillFormat.rotateWithShape != -1) this.rotateWithShape = (fillFormat.rotateWithShape == 1);
    }

    public byte getFillType() {
        return this.fillType;
    }

    Color2 getSolidFillData() {
        return this.solidFillData;
    }

    public Color getSolidFillColor() {
        return this.getSolidFillData().toColor();
    }

    public GradientFormatDataEx getGradientFormat() {
        return this.gradientFormat;
    }

    public PatternFormatDataEx getPatternFormat() {
        return this.patternFormat;
    }

    public boolean getRotateWithShape() {
        return this.rotateWithShape;
    }

    public boolean equals(Object obj) {
        LineFillFormatDataEx other = (obj instanceof LineFillFormatDataEx) ? (LineFillFormatDataEx) obj : null;
        if (other == null) return false;

        // Two solid fills with equal colors are equal even if their rotate flags differ, but two
        // gradient fills with equal gradients and rotate flags true and false are not.
        if (this.fillType != other.fillType) return false;
        // 1 = solid, 2 = gradient, 3 = pattern
        switch (this.fillType) {
            case 1:
                return Color2.areEqual(this.solidFillData, other.solidFillData);
            case 2:
                return this.gradientFormat.equals(other.gradientFormat) && this.rotateWithShape == other.rotateWithShape;
            case 3:
                return this.patternFormat.equals(other.patternFormat) && this.rotateWithShape == other.rotateWithShape;
            default:
                return true;
        }
    }

    public int hashCode() {
        // A single constant for every instance keeps hashCode consistent with whatever fields
        // equals compares.
        return 23453;
    }
}
