/*
 * Builds TextureMap scaling matrices from the context's scale, converted through
 * UnitConverter.toFloat. One scales uniformly, and the other scales about a given centre point,
 * which is copied before use.
 */
package com.aspose.slides.render.geometry;

import com.aspose.slides.imaging.bitmap.PathPoint;

class StrokeGeometry {
    public static com.aspose.slides.internal.common.TextureMap createUniformScale(GeometryContext ctx) {
        com.aspose.slides.internal.common.TextureMap matrix = new com.aspose.slides.internal.common.TextureMap();
        matrix.scaleUniform((float) com.aspose.slides.internal.UnitConverter.toFloat(ctx.getScale()));
        return matrix;
    }

    public static com.aspose.slides.internal.common.TextureMap createScaleAbout(GeometryContext ctx, PathPoint center) {
        com.aspose.slides.internal.common.TextureMap matrix = new com.aspose.slides.internal.common.TextureMap();
        matrix.scaleAbout((float) com.aspose.slides.internal.UnitConverter.toFloat(ctx.getScale()), center.copy());
        return matrix;
    }
}
