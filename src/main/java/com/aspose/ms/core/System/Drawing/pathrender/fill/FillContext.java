/*
 * Immutable bundle of everything one fill needs. The factory and each FillPaint read it directly.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.core.System.Drawing.RasterGraphics;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.PathNormalizer;

import java.awt.Graphics2D;
import java.awt.Shape;

public class FillContext {

    public final RasterGraphics graphics;
    /**
     * Read once from graphics when the context is built.
     */
    public final Graphics2D nativeGraphics;
    public final Matrix renderTransform;
    public final Brush brush;
    /**
     * Passed through unchanged when AlphaCompositeMaskFillPaint builds its shifted context, unlike
     * renderTransform.
     */
    public final Matrix brushOrigTransform;
    public final Shape origFillShape;
    /**
     * The normalized shape. Every paint shown fills this one and never origFillShape.
     */
    public final Shape finalFillShape;
    public final PathNormalizer normalizer;

    public FillContext(RasterGraphics graphics, Matrix renderTransform, Brush brush, Matrix brushOrigTransform, Shape origFillShape, Shape finalFillShape, PathNormalizer normalizer) {
        this.graphics = graphics;
        this.nativeGraphics = graphics.getNativeObject();
        this.renderTransform = renderTransform;
        this.brush = brush;
        this.brushOrigTransform = brushOrigTransform;
        this.origFillShape = origFillShape;
        this.finalFillShape = finalFillShape;
        this.normalizer = normalizer;
    }
}
