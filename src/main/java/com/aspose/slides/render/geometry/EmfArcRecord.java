/*
 * Renders an image record. render loads the bytes named by the ImageSource, wraps them in a
 * RenderSurface and lets the renderer draw with the source's fallbacks. It then sets the surface
 * bounds from the image size transformed by the matrix, applies the PointData placement, and
 * optionally adds an outline scale about the context centre. If no bytes are loaded, it returns an
 * ErrorResult with NOT_LOADED instead. Point, matrix, reference and renderer are created lazily
 * with defaults, and PresetShapeDefinitions is the default placement.
 */
package com.aspose.slides.render.geometry;

import com.aspose.slides.graphics.drawing.ErrorResult;
import com.aspose.slides.graphics.drawing.RenderCode;
import com.aspose.slides.graphics.drawing.RenderResult;
import com.aspose.slides.graphics.drawing.RenderSurface;
import com.aspose.slides.graphics.drawing.TextureMap;
import com.aspose.slides.halftone.ImageFormatHelper;
import com.aspose.slides.halftone.ImageSize;
import com.aspose.slides.colortransform.ColorChoice;
import com.aspose.slides.graphics.model.core.renderers.DefaultSurfaceRenderer;
import com.aspose.slides.graphics.model.core.renderers.SurfaceRenderer;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

public class EmfArcRecord extends TransformBase {
    private ImageSource reference;
    private PointData point;
    private long flags;
    private boolean outline;
    private AffineMatrix matrix;
    private SurfaceRenderer renderer;

    public EmfArcRecord() {
        matrix = new AffineMatrix();
    }

    public RenderResult render(RenderContext context) {
        byte[] data = getReference().loadBytes(context.getLoader());
        if (data == null)
            return new ErrorResult(RenderCode.NOT_LOADED);
        RenderSurface surface = new RenderSurface(data);
        getRenderer().draw(surface, context, getReference().getFallbacks());
        // Inside applyBounds the surface bounds are set before the point's apply runs, because
        // PresetShapeDefinitions maps from those surface bounds.
        applyBounds(surface, context, data);
        applyOutline(surface, context);
        return surface;
    }

    /**
     * Colour changes have no effect on this record.
     */
    public void applyColor(ColorChoice color) {
    }

    /**
     * The renderer is not carried over, so the copy falls back to a new DefaultSurfaceRenderer on
     * first use.
     */
    public TransformBase copy() {
        EmfArcRecord record = new EmfArcRecord();
        record.setFlags(getFlags());
        record.setOutline(hasOutline());
        if (this.matrix != null)
            record.setMatrix(this.matrix.copy());
        if (this.point != null) {
            record.setPoint(this.point.copy());
        }
        if (this.reference != null)
            record.setReference(this.reference.copy());
        return record;
    }

    /**
     * Reports SUPPORTED for any context.
     */
    public RenderCode getCode(RenderContext context) {
        return RenderCode.SUPPORTED;
    }

    private void applyBounds(RenderSurface surface, RenderContext context, byte[] data) {
        ImageSize bounds = ImageFormatHelper.loadImageInfo(data);
        ImageSize size = adjustDpi(bounds);
        surface.setBounds(getMatrix().transformBounds(new Rect(0f, 0f, size.getWidth(), size.getHeight())).getBounds());
        this.getPoint().apply(surface, context, size);
    }

    // A non-zero value overrides the resolution stored in the image
    private ImageSize adjustDpi(ImageSize bounds) {
        // Only the low 32 bits are tested. For example, flags of 96 yield an ImageSize with 96 as
        // both resolution values, while 0 keeps the size info read from the image.
        if ((getFlags() & 0xFFFFFFFFL) == 0L)
            return bounds;
        return ImageSize.ofRect(bounds.getX(), bounds.getY(), bounds.getRight(), bounds.getBottom(),
                getFlags(), getFlags());
    }

    private void applyOutline(RenderSurface surface, RenderContext context) {
        if (!hasOutline()) {
            return;
        }

        // The scale pivot is half the context bounds' width and height, measured from the origin
        // rather than from the bounds' own left and top.
        TextureMap scale = StrokeGeometry.createScaleAbout(context, new PathPoint(context.getBounds().getWidth() / 2f, context.getBounds().getHeight() / 2f).copy());
        surface.getPath().addElement(scale, 1);
    }

    public ImageSource getReference() {
		if( reference == null )
			reference = new ImageSource();
		return reference;
	}
    public void setReference(ImageSource reference) {
        this.reference = reference;
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public boolean hasOutline() {
        return outline;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
    }

    public AffineMatrix getMatrix() {
		if( matrix == null )
			matrix = new AffineMatrix();
		return matrix;
	}
    public void setMatrix(AffineMatrix matrix) {
        this.matrix = matrix;
    }

    public PointData getPoint() {
		if( point == null )
			point = new PresetShapeDefinitions();
		return point;
	}
    public void setPoint(PointData point) {
        this.point = point;
    }

   public SurfaceRenderer getRenderer() {
		if( renderer == null )
			renderer = new DefaultSurfaceRenderer();
		return renderer;
	}
    public void setRenderer(SurfaceRenderer renderer) {
        this.renderer = renderer;
    }
}
