package com.aspose.imaging.brushes;

import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.truetype.util.MiscUtil;

/**
 * Represents a linear gradient brush with multicolor gradient.
 */
public final class LinearMulticolorGradientBrush extends LinearGradientBrushBase
{

    /**
     * The interpolation colors
     */
    private ColorBlend interpolationColors = new ColorBlend();
    
    /**
     * Initializes a new instance of the {@link LinearMulticolorGradientBrush} class.
     */
    public LinearMulticolorGradientBrush()
    {
    }

    /**
     * Initializes a new instance of the {@link LinearMulticolorGradientBrush} class.
     *
     * @param point1 The first point.
     * @param point2 The second point.
     */
    public LinearMulticolorGradientBrush(Point point1, Point point2)
    {
        super(point1.Clone(), point2.Clone());
    }

    /**
     * Initializes a new instance of the {@link LinearMulticolorGradientBrush} class.
     *
     * @param point1 The first point.
     * @param point2 The second point.
     */
    public LinearMulticolorGradientBrush(PointF point1, PointF point2)
    {
        super(point1.Clone(), point2.Clone());
    }
    
    /**
     * Initializes a new instance of the {@link LinearMulticolorGradientBrush} class.
     *
     * @param rect The rect.
     * @param angle The angle.
     */
    public LinearMulticolorGradientBrush(Rectangle rect, float angle)
    {
        // The two-argument rectangle constructors pass false, so they behave like the
        // three-argument ones called with isAngleScalable set to false.
        super(rect.Clone(), angle, false);
    }

    /**
     * Initializes a new instance of the {@link LinearMulticolorGradientBrush} class.
     *
     * @param rect The rect.
     * @param angle The angle.
     */
    public LinearMulticolorGradientBrush(RectangleF rect, float angle)
    {
        super(rect.Clone(), angle, false);
    }

    /**
     * Initializes a new instance of the {@link LinearMulticolorGradientBrush} class.
     *
     * @param rect The rect.
     * @param angle The angle.
     * @param isAngleScalable if set to true [is angle scalable].
     */
    public LinearMulticolorGradientBrush(Rectangle rect, float angle, boolean isAngleScalable)
    {
        // The integer rectangle is converted to RectangleF here, while the two-argument Rectangle
        // overload passes the Rectangle on as it is.
        super(RectangleF.to_RectangleF(rect).Clone(), angle, isAngleScalable);
    }

    /**
     * Initializes a new instance of the {@link LinearMulticolorGradientBrush} class.
     *
     * @param rect The rect.
     * @param angle The angle.
     * @param isAngleScalable if set to true [is angle scalable].
     */
    public LinearMulticolorGradientBrush(RectangleF rect, float angle, boolean isAngleScalable)
    {
        super(rect.Clone(), angle, isAngleScalable);
    }

    /**
     * Gets the interpolation colors.
     *
     * @return The interpolation colors.
     */
    public ColorBlend getInterpolationColors()
    {
        // This returns the stored blend itself, so editing the result changes this brush's
        // gradient.
        return this.interpolationColors;
    }

    /**
     * Sets the interpolation colors.
     *
     * @param value The interpolation colors.
     */
    public void setInterpolationColors(ColorBlend value)
    {
        // Only the reference is stored below, so later edits to the passed blend also change this
        // brush.
        MiscUtil.checkNotNull(value, "value");

        this.interpolationColors = value;
    }
}
