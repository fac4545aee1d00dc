package com.aspose.ms.core.System.Drawing.stroke2;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * Input parameters for stroke method.
 */
public class StrokeParams {

    /**
     * All fields are plain references; the copy constructor shares the shape, pen and transform
     * rather than duplicating them.
     */
    private Shape originShape;
    private StrokePen strokePen;
    private AffineTransform renderTransform;
    private boolean isProcessAsThin;
    private boolean isRenderingProcess;

    /**
     * Instantiates a new Stroke params.
     */
    public StrokeParams() {
    }

    /**
     * Instantiates a new Stroke params.
     *
     * @param strokeParams the stroke params
     */
    public StrokeParams(StrokeParams strokeParams) {
        // Shallow copy: the shape, pen and transform objects are shared with the source.
        this.originShape = strokeParams.originShape;
        this.strokePen = strokeParams.strokePen;
        this.renderTransform = strokeParams.renderTransform;
        this.isProcessAsThin = strokeParams.isProcessAsThin;
        this.isRenderingProcess = strokeParams.isRenderingProcess;
    }

    /**
     * Gets origin shape.
     *
     * @return the origin shape
     */
    public Shape getOriginShape() {
        return originShape;
    }

    /**
     * Sets origin shape.
     *
     * @param originShape the origin shape
     */
    public void setOriginShape(Shape originShape) {
        this.originShape = originShape;
    }

    /**
     * Gets stroke pen.
     *
     * @return the stroke pen
     */
    public StrokePen getStrokePen() {
        return strokePen;
    }

    /**
     * Sets stroke pen.
     *
     * @param strokePen the stroke pen
     */
    public void setStrokePen(StrokePen strokePen) {
        this.strokePen = strokePen;
    }

    /**
     * Gets render transform.
     *
     * @return the render transform
     */
    public AffineTransform getRenderTransform() {
        // May be null; MsStroke passes it straight to Matrix.fromJava and the transform builder.
        return renderTransform;
    }

    /**
     * Sets render transform.
     *
     * @param renderTransform the render transform
     */
    public void setRenderTransform(AffineTransform renderTransform) {
        this.renderTransform = renderTransform;
    }

    /**
     * Is process as thin boolean.
     *
     * @return the boolean
     */
    public boolean isProcessAsThin() {
        return isProcessAsThin;
    }

    /**
     * Sets process as thin.
     *
     * @param thin the is thin
     */
    public void setProcessAsThin(boolean thin) {
        isProcessAsThin = thin;
    }

    /**
     * Is compound boolean.
     *
     * @return the boolean
     */
    public boolean isCompound() {
        // Throws if no stroke pen has been set.
        return this.strokePen.getOriginPen().isCompound();
    }

    /**
     * Is rendering process boolean.
     *
     * @return the boolean
     */
    public boolean isRenderingProcess() {
        return isRenderingProcess;
    }

    /**
     * Sets rendering process.
     *
     * @param renderingProcess the rendering process
     */
    public void setRenderingProcess(boolean renderingProcess) {
        isRenderingProcess = renderingProcess;
    }
}
