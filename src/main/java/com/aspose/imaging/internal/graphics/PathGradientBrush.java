/*
 * Describes a path gradient brush as plain state: the path and centre point are fixed at
 * construction, and focus scales, transform, wrap mode, blend data and interpolation colours are
 * set later and returned as stored. Nothing validates the arrays or ties them together.
 */
package com.aspose.imaging.internal.graphics;

import com.aspose.imaging.internal.colors.PointHolder;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

/**
 * A gradient from the outline of a path to its centre point.
 */
public class PathGradientBrush extends Brush {
    private final GraphicsPath path;
    private final PointHolder centerPoint;
    /**
     * Focus scales start as a new PointHolder rather than null, so getFocusScales returns an
     * object even before setFocusScales is called; passing null to the setter replaces it.
     */
    private PointHolder focusScales = new PointHolder();
    /**
     * The transform and the three arrays stay null, and wrap mode stays 0, until they are set.
     */
    private Matrix transform;
    private int wrapMode;
    private float[] blendFactors;
    private float[] blendPositions;
    private InterpolationColor[] interpolationColors;

    public PathGradientBrush(GraphicsPath path, PointHolder centerPoint) {
        this.path = path;
        this.centerPoint = centerPoint;
    }

    public GraphicsPath getPath() {
        return this.path;
    }

    public PointHolder getCenterPoint() {
        return this.centerPoint;
    }

    public PointHolder getFocusScales() {
        return this.focusScales;
    }

    public void setFocusScales(PointHolder value) {
        this.focusScales = value;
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

    @Override
    public int getBrushType() {
        return 4;
    }
}
