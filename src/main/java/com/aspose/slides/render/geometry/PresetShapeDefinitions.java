/*
 * Default placement used by EmfArcRecord: it sets fill mode 4 and appends one TextureMap element
 * to the surface path.
 */
package com.aspose.slides.render.geometry;

import com.aspose.slides.graphics.UnitConverter;
import com.aspose.slides.graphics.drawing.RenderSurface;
import com.aspose.slides.graphics.drawing.TextureMap;
import com.aspose.slides.halftone.ImageSize;
import com.aspose.slides.imaging.bitmap.Rect;

public class PresetShapeDefinitions implements PointData {
    private AffineMatrix matrix;

    public PresetShapeDefinitions() {
    }


    @Override
    public PointData copy() {
        // getMatrix creates a default matrix on this instance if none was set, and the copy
        // receives a copy of that matrix.
        PresetShapeDefinitions copy = new PresetShapeDefinitions();
        copy.setMatrix(getMatrix().copy());
        return copy;
    }

    // Maps the image bounds onto the transformed target bounds
    @Override
    public void apply(RenderSurface surface, RenderContext context, ImageSize size) {
        // The surface bounds must already be set when apply runs; EmfArcRecord.applyBounds sets
        // them just before calling it.
        surface.setFillMode(4);
        // The target is the context bounds converted by UnitConverter and then passed through the
        // matrix.
        Rect targetRect = UnitConverter.convertRect(context.getBounds().getBounds()).getBounds();
        Rect targetRectAfterTransformation = getMatrix().transformBounds(targetRect.getBounds()).getBounds();

        TextureMap rectMap = TextureMap.of(surface.getBounds().getBounds(), targetRectAfterTransformation.getBounds());

        surface.getPath().addElement(rectMap, 1);
    }


    public AffineMatrix getMatrix() {
		if( matrix == null )
			matrix = new AffineMatrix();
		return matrix;
	}
    public void setMatrix(AffineMatrix matrix) {
        this.matrix = matrix;
    }
}
