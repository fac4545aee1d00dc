/*
 * Builds the fill mask for a texture brush so that it covers only pixels that are both inside the
 * shape's ordinary fill mask, from the parent class, and inside the brush image's rectangle after
 * the brush transform. createFillShapeMask first gets the parent mask and then draws the
 * texture-bounds mask. It then composites the parent mask into the texture-bounds mask so that
 * only their overlap keeps alpha. The bitmap returned is the texture-bounds bitmap, now holding
 * the intersection.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Clips the fill mask to the transformed bounds of the brush texture
 */
public class TextureBrushMaskFillPaint extends AlphaCompositeMaskFillPaint {

    @Override
    protected Bitmap createFillShapeMask(FillContext ctx, Rectangle maskBounds) {
        Bitmap origFillMask = super.createFillShapeMask(ctx, maskBounds);

        Bitmap textureClampMask = createTextureClampMask(ctx, maskBounds);

        Graphics g = Graphics.fromImage(textureClampMask);
        try {
            // DstIn keeps each destination pixel scaled by the source alpha, so a pixel stays
            // opaque only where both masks are opaque, and anywhere the fill mask is transparent
            // the result is transparent.
            g.getNativeObject().setComposite(AlphaComposite.DstIn);
            g.getNativeObject().drawImage(origFillMask.getNativeObject_Bitmap_New(), 0, 0, null);
        } finally {
            g.dispose();
        }

        return textureClampMask;
    }

    private Bitmap createTextureClampMask(FillContext ctx, Rectangle maskBounds) {
        Bitmap maskBmp = createBitmap(maskBounds);

        Graphics maskGraphics = Graphics.fromImage(maskBmp);
        try {
            // Copy rendering hints
            RenderingHints hints = (RenderingHints) ctx.nativeGraphics.getRenderingHints().clone();

            maskGraphics.getNativeObject().setRenderingHints(hints);
            // Antialiasing is forced on so that rotated or skewed texture edges get partial alpha
            // instead of a jagged cutoff.
            maskGraphics.getNativeObject().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            // Only the alpha of this mask matters to the DstIn composite above, so the colour just
            // needs to be fully opaque.
            maskGraphics.getNativeObject().setPaint(new Color(0xFF000000));

            // This assumes the context brush is a TextureBrush; any other brush type throws
            // ClassCastException here.
            final TextureBrush tb = (TextureBrush) ctx.brush;

            Size textureSize = tb.getImageSize();
            Rectangle2D origTextureBounds = new Rectangle2D.Double(0, 0, textureSize.getWidth(), textureSize.getHeight());
            // The image rectangle (0,0,w,h) is mapped through the brush transform; for example, a
            // 10x10 image scaled by 2 covers (0,0)-(20,20).
            Shape resultTextureBounds = MatrixUtil.createTransformedShape(ctx.brush.getBrushTransform(), origTextureBounds);

            maskGraphics.getNativeObject().fill(resultTextureBounds);
        } finally {
            maskGraphics.dispose();
        }

        return maskBmp;
    }
}
