package com.aspose.ms.core.System.Drawing.stroke2;

import com.aspose.ms.System.Drawing.Pen;

/**
 * Facade to access pen properties.
 */
public class StrokePen {

    private final Pen originPen;
    private final float penOriginWidth;
    private final float minRenderableLineWidth;

    /**
     * Instantiates a new Stroke pen.
     *
     * @param originPen               the origin pen
     * @param minRenderableLineWidth  the min renderable line width
     */
    public StrokePen(Pen originPen, float minRenderableLineWidth) {
        // The pen is deep-cloned, so later width clamping and cap swaps never touch the caller's
        // pen.
        this.originPen = (Pen) originPen.deepClone();
        this.minRenderableLineWidth = minRenderableLineWidth;
        // The width is recorded before clamping, so getPenOriginWidth still reports the requested
        // width, for example 0 with a minimum of 1.
        this.penOriginWidth = this.originPen.getWidth();

        if (this.originPen.getWidth() < this.minRenderableLineWidth) {
            this.originPen.setWidth(this.minRenderableLineWidth);
        }
    }

    /**
     * Gets origin pen.
     *
     * @return the origin pen
     */
    public Pen getOriginPen() {
        return originPen;
    }


    /**
     * Gets renderable pen width.
     *
     * @return the pen width with line width clamping applied
     */
    public float getRenderablePenWidth() {
        // After the constructor's clamp this equals the pen width unless the pen is resized later.
        return Math.max(originPen.getWidth(), minRenderableLineWidth);
    }

    /**
     * Gets pen origin width.
     *
     * @return the pen origin width
     */
    public float getPenOriginWidth() {
        return penOriginWidth;
    }

    /**
     * Gets pen origin effective width.
     *
     * @return the effective pen origin width. Zero pen width is effective `1`
     */
    public float getPenOriginEffectiveWidth() {
        // A width of zero or less counts as 1.
        return penOriginWidth > 0 ? penOriginWidth : 1;
    }

    /**
     * Gets min renderable line width.
     *
     * @return the min renderable line width
     */
    public float getMinRenderableLineWidth() {
        return minRenderableLineWidth;
    }
}
