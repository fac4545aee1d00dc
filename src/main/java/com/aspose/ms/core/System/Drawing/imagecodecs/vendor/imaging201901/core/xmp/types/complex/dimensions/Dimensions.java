/*
 * Holds a width and a height that may not be negative, plus a free-form units string, and writes
 * them out as XMP child elements. The two-argument constructor and both setters reject negative
 * values with ArgumentOutOfRangeException, while units are stored without any check.
 * getXmpRepresentation wraps width and height in XmpReal and emits three elements whose tag names
 * come from DimensionsFields, each on its own line.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.dimensions;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpReal;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.ComplexTypeBase;

/**
 * This class represents dimensions complex type.
 */
public final class Dimensions extends ComplexTypeBase {
    /**
     * Initializes a new instance of the Dimensions class.
     */
    public Dimensions() {
        // Hands the base class the stDim prefix and the Dimensions namespace URI; the two-argument
        // constructor runs this first through this().
        super(DimensionsConstants.Prefix, "http://ns.adobe.com/xap/1.0/sType/Dimensions#");
    }

    /**
     * Initializes a new instance of the Dimensions class with predefined dimensions values.
     *
     * @param width  Dimensions width.
     * @param height Dimensions height.
     */
    public Dimensions(float width, float height) {
        this();
        // Checked here before the setters run so the exception names "width" or "height" instead
        // of the setters' generic "value".
        if (width < 0) {
            throw new ArgumentOutOfRangeException("width", "Width could not be less than zero");
        }

        if (height < 0) {
            throw new ArgumentOutOfRangeException("height", "Height could not be less than zero");
        }

        // The check is strictly less than zero, so zero passes; for example, (0, 5) stores width 0
        // and height 5.
        setWidth(width);
        setHeight(height);
    }

    private float width;

    /**
     * Gets the width.
     */
    public final float getWidth() {
        return width;
    }

    /**
     * Sets the width.
     */
    public final void setWidth(float value) {
        // Every assignment goes through this check, so a stored width is never negative once set.
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Width could not be less than zero");
        }

        this.width = value;
    }

    private float height;

    /**
     * Gets the height.
     */
    public final float getHeight() {
        return height;
    }

    /**
     * Sets the height.
     */
    public final void setHeight(float value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Height could not be less than zero");
        }

        this.height = value;
    }

    /**
     * Has no validation and no default, so it stays null until setUnits is called.
     */
    private String units;

    /**
     * Gets units.
     */
    public final String getUnits() {
        return units;
    }

    /**
     * Sets units.
     */
    public final void setUnits(String value) {
        this.units = value;
    }

    public String getXmpRepresentation() {
        msStringBuilder result = new msStringBuilder();
        XmpReal xmpWidth = new XmpReal(this.getWidth());
        XmpReal xmpHeight = new XmpReal(this.getHeight());
        // The {0} placeholder fills both the opening and closing tag, so each element comes out as
        // name, value, matching closing name, then a newline.
        result.appendFormat("<{0}>{1}</{0}>{2}", DimensionsFields.Width, xmpWidth.getXmpRepresentation(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", DimensionsFields.Height, xmpHeight.getXmpRepresentation(), '\n');
        // Units are written unchanged, with no XmpReal-style conversion.
        result.appendFormat("<{0}>{1}</{0}>{2}", DimensionsFields.Units, this.getUnits(), '\n');
        return result.toString();
    }
}
