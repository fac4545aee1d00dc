/*
 * Describes a linear gradient brush as plain state: the rectangle, angle and scaling flag are
 * fixed at construction, while colours, transform, wrap mode and blend data are set afterwards
 * through setters and read back unchanged. No setter validates or links its fields, so blend
 * factors and positions of unequal length, or both two colours and interpolation colours, can be
 * stored together, and whoever reads the brush decides which to use.
 */
package com.aspose.imaging.internal.graphics;

import com.aspose.imaging.internal.colors.RectangleHolder;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

/**
 * A gradient along a line across a rectangle at an angle; two colours, or interpolation colours, with optional
 * blend factors and positions.
 */
public class LinearGradientBrush extends Brush {
    private final RectangleHolder rectangle;
    private final double angle;
    private final boolean scaled;
    /**
     * Start colour, end colour and transform stay null, and wrap mode stays 0, until a setter is
     * called.
     */
    private Color startColor;
    private Color endColor;
    private Matrix transform;
    private int wrapMode;
    /**
     * The array setters store the caller's arrays themselves, so later changes to an array show
     * through the getters.
     */
    private float[] blendFactors;
    private float[] blendPositions;
    private InterpolationColor[] interpolationColors;

    public LinearGradientBrush(RectangleHolder rectangle, double angle, boolean isScaled) {
        this.rectangle = rectangle;
        this.angle = angle;
        this.scaled = isScaled;
    }

    public RectangleHolder getRectangle() {
        return this.rectangle;
    }

    public double getAngle() {
        return this.angle;
    }

    public boolean isScaled() {
        return this.scaled;
    }

    public Color getStartColor() {
        return this.startColor;
    }

    public void setStartColor(Color value) {
        this.startColor = value;
    }

    public Color getEndColor() {
        return this.endColor;
    }

    public void setEndColor(Color value) {
        this.endColor = value;
    }

    public Matrix getTransform() {
        return this.transform;
    }

    public void setTransform(Matrix value) {
        this.transform = value;
    }

    public int getWrapMode() {
        return this.wrapMode;
    }

    public void setWrapMode(int value) {
        this.wrapMode = value;
    }

    public float[] getBlendFactors() {
        return this.blendFactors;
    }

    public void setBlendFactors(float[] value) {
        this.blendFactors = value;
    }

    public float[] getBlendPositions() {
        return this.blendPositions;
    }

    public void setBlendPositions(float[] value) {
        this.blendPositions = value;
    }

    public InterpolationColor[] getInterpolationColors() {
        return this.interpolationColors;
    }

    public void setInterpolationColors(InterpolationColor[] value) {
        this.interpolationColors = value;
    }

    /**
     * The code is the same whatever state the brush holds.
     */
    @Override
    public int getBrushType() {
        return 3;
    }
}
