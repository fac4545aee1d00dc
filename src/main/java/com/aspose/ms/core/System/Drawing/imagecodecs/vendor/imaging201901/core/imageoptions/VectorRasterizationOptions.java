/*
 * Base options for rasterizing vector content: page borders, centering, page size and two colors.
 * Page width and height are separate float fields; the page size property is built from them on
 * each read, and writing it sets both. The colors default to a white background and black drawing,
 * and each instance keeps its own Color objects, which the setters overwrite through CloneTo
 * instead of replacing.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;

public abstract class VectorRasterizationOptions extends ImageOptionsBase {
    private float borderX;
    private float borderY;
    private boolean centerDrawing;
    private float pageHeight;
    private float pageWidth;
    /**
     * Each instance starts from its own clone, so setBackgroundColor can write into it without
     * affecting other instances.
     */
    private Color backgroundColor = Color.getWhite().Clone();
    private Color drawColor = Color.getBlack().Clone();

    public final float getBorderX() {
        return this.borderX;
    }

    public final void setBorderX(float value) {
        this.borderX = value;
    }

    public final float getBorderY() {
        return this.borderY;
    }

    public final void setBorderY(float value) {
        this.borderY = value;
    }

    public final boolean getCenterDrawing() {
        return this.centerDrawing;
    }

    public final void setCenterDrawing(boolean value) {
        this.centerDrawing = value;
    }

    public final float getPageHeight() {
        return this.pageHeight;
    }

    public final void setPageHeight(float value) {
        this.pageHeight = value;
    }

    /**
     * Builds a new SizeF on each call, so changing the returned object does not alter the stored
     * width or height.
     */
    public final SizeF getPageSize() {
        return new SizeF(this.pageWidth, this.pageHeight);
    }

    /**
     * Takes the height first and then the width from the given size; a null value throws before
     * either field changes.
     */
    public final void setPageSize(SizeF value) {
        this.pageHeight = value.getHeight();
        this.pageWidth = value.getWidth();
    }

    public final float getPageWidth() {
        return this.pageWidth;
    }

    public final void setPageWidth(float value) {
        this.pageWidth = value;
    }

    public final Color getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Writes into the owned backgroundColor through CloneTo rather than storing the argument;
     * getBackgroundColor returns that same owned object.
     */
    public final void setBackgroundColor(Color value) {
        value.CloneTo(backgroundColor);
    }

    public final Color getDrawColor() {
        return this.drawColor;
    }

    /**
     * Works like setBackgroundColor: the owned drawColor object is overwritten, so references
     * obtained earlier from getDrawColor see the new value.
     */
    public final void setDrawColor(Color value) {
        value.CloneTo(drawColor);
    }

}
