/*
 * Positions a raster image on a render surface. apply sets the fill mode, adds a DPI-aware scale
 * element, translates the path so the scaled image sits at one of nine anchor positions inside the
 * context bounds, and then adds the offset as a translation element. The four steps run in that
 * fixed order on the same surface path and read the shared alignment, mode, offset and scale
 * fields. A mode outside 0..3 throws before anything reaches the path, but an alignment outside
 * 0..8 throws after the scale element has already been added.
 */
package com.aspose.slides.render.geometry;

import com.aspose.slides.graphics.UnitConverter;
import com.aspose.slides.graphics.drawing.RenderSurface;
import com.aspose.slides.graphics.drawing.TextureMap;
import com.aspose.slides.graphics.geometry.FilterStream;
import com.aspose.slides.halftone.ImageSize;
import com.aspose.slides.console.callout.console.chars.ScaledValue;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

public class AlignmentPoint implements PointData {
    private int alignment;
    private double offsetX;
    /**
     * Both scales default to a factor of 1. They are used twice: in applyScale together with the
     * DPI factor, and in applyAlignment to size the rectangle being aligned.
     */
    private ScaledValue xScale = ScaledValue.ofValue(1);
    private int mode;
    private double offsetY;
    private ScaledValue yScale = ScaledValue.ofValue(1);

    /**
     * Fields are assigned by reference, so the copy shares the same ScaledValue objects for its X
     * and Y scales.
     */
    @Override
    public PointData copy() {
        AlignmentPoint point = new AlignmentPoint();
        point.setAlignment(getAlignment());
        point.setOffsetX(getOffsetX());
        point.setXScale(getXScale());
        point.setOffsetY(getOffsetY());
        point.setYScale(getYScale());
        point.setMode(getMode());
        return point;
    }

    @Override
    public void apply(RenderSurface surface, RenderContext context, ImageSize size) {
        applyFillMode(surface);
        applyScale(surface, size);
        applyAlignment(surface, context, size);
        applyTranslation(surface);
    }

    private void applyAlignment(RenderSurface surface, RenderContext context, ImageSize size) {
        // The rectangle starts at the image's pixel size and is then scaled in place by xScale and
        // yScale. Alignment therefore works on the scaled extent, without the DPI factor that
        // applyScale uses.
        Rect renderRect = new Rect(0f, 0f, size.getPixelWidth(), size.getPixelHeight());

        TextureMap scale = new TextureMap();
        scale.setScale((float) xScale.getValue(), (float) yScale.getValue());
        scale.setBounds(renderRect.getBounds()).copyTo(renderRect);

        PathPoint alignedRect = FilterStream.of(renderRect.getBounds()).copy();

        Rect targetRect = context.getBounds().getBounds();

        // The target is rebased to the origin, keeping only its width and height, so its edges are
        // compared in the same frame as renderRect.
        targetRect = new Rect(0, 0, targetRect.getWidth(), targetRect.getHeight());
        PathPoint targetRectPoint = FilterStream.of(targetRect.getBounds()).copy();

        // Alignment 0..8: top, middle, bottom rows, each left, center, right
        float translateX = 0f, translateY = 0f;
        switch (getAlignment()) {
            case 0:
                translateX = 0f;
                translateY = 0f;
                break;
            case 1:
                translateY = 0f;
                translateX = targetRectPoint.getX() - alignedRect.getX();
                break;
            case 2:
                translateY = 0f;
                // Right alignment lines up the right edges. With a target width of 200 and a
                // scaled render rectangle ending at 50, translateX is 200 - 50 = 150.
                translateX = targetRect.getRight() - renderRect.getRight();
                break;
            case 3:
                translateY = targetRectPoint.getY() - alignedRect.getY();
                translateX = 0f;
                break;
            case 4:
                translateY = targetRectPoint.getY() - alignedRect.getY();
                translateX = targetRectPoint.getX() - alignedRect.getX();
                break;
            case 5:
                translateY = targetRectPoint.getY() - alignedRect.getY();
                translateX = targetRect.getRight() - renderRect.getRight();
                break;
            case 6:
                translateY = targetRect.getBottom() - renderRect.getBottom();
                translateX = 0f;
                break;
            case 7:
                translateY = targetRect.getBottom() - renderRect.getBottom();
                translateX = targetRectPoint.getX() - alignedRect.getX();
                break;
            case 8:
                translateY = targetRect.getBottom() - renderRect.getBottom();
                translateX = targetRect.getRight() - renderRect.getRight();
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
        // Unlike the other steps, this shift goes straight onto the path rather than being added
        // as a TextureMap element.
        surface.getPath().translate(translateX, translateY, 1);
    }

    private void applyScale(RenderSurface surface, ImageSize size) {
        TextureMap textureMap = new TextureMap();
        // Each axis factor is the UnitConverter result for 1.0 at that axis's DPI, multiplied by
        // the matching scale value, so unequal horizontal and vertical DPI give unequal factors.
        textureMap.setScale((float) (UnitConverter.resolve(1.0, size.getDpiX()) * xScale.getValue()),
                (float) (UnitConverter.resolve(1.0, size.getDpiY()) * yScale.getValue()));
        surface.getPath().addElement(textureMap, 1);
    }

    private void applyFillMode(RenderSurface surface) {
        // Modes 0 to 3 are passed to the surface unchanged; any other value throws
        // ArgumentOutOfRangeException.
        switch (getMode()) {
            case 0:
                surface.setFillMode(0);
                break;
            case 1:
                surface.setFillMode(1);
                break;
            case 2:
                surface.setFillMode(2);
                break;
            case 3:
                surface.setFillMode(3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    private void applyTranslation(RenderSurface surface) {
        TextureMap textureMap = new TextureMap();
        // The offsets are narrowed to float and applied after alignment, so they shift the image
        // relative to its anchored position.
        textureMap.translate((float) getOffsetX(), (float) getOffsetY(), 1);

        surface.getPath().addElement(textureMap, 1);
    }


    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ScaledValue getXScale() {
        return xScale;
    }

    public void setXScale(ScaledValue xScale) {
        this.xScale = xScale;
    }

    public ScaledValue getYScale() {
        return yScale;
    }

    public void setYScale(ScaledValue yScale) {
        this.yScale = yScale;
    }
}
