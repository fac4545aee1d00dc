/*
 * Builds an opaque mask of the area a path gradient brush paints inside the fill shape. In clamp
 * mode the brush path, or the union of patches around its center, is transformed by the brush
 * transform and intersected with the final fill shape. Other wrap modes render the untransformed
 * clamp shape once into a small bitmap no larger than TEXTURE_MAX_SIZE per side and fill the whole
 * fill shape with a TextureBrush that repeats it, so tiling and mirroring come from the texture
 * brush.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.context.PGBUtils;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.pathrender.fill.pgb.PatchBuilder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class PGBByTextureBrushMaskFillPaint extends AlphaCompositeMaskFillPaint
{
    /**
     * Longest texture side before shrinking to the on-screen tile size.
     */
    private static final int TEXTURE_MAX_SIZE = 512;

    public PGBByTextureBrushMaskFillPaint()
    {
    }

    @Override
    protected Bitmap createFillShapeMask(FillContext ctx, Rectangle maskBounds)
    {
        Bitmap maskBmp = createBitmap(maskBounds);
        Graphics maskGraphics = Graphics.fromImage(maskBmp);
        try
        {
            Graphics2D nativeMaskGraphics = maskGraphics.getNativeObject();
            RenderingHints hints = ctx.nativeGraphics.getRenderingHints();
            nativeMaskGraphics.setRenderingHints(hints);
            nativeMaskGraphics.setPaint(new Color(0, 0, 0, 255));

            PathGradientBrush brush = (PathGradientBrush) ctx.brush;
            // wrap mode 4 is clamp
            if (brush.getWrapMode() == 4)
            {
                // The clamp shape is intersected as an Area rather than set as a clip, so the mask
                // covers exactly the overlap.
                Shape finalClampShape = createFinalClampShape(ctx);
                Area finalShape = new Area(finalClampShape);
                finalShape.intersect(new Area(ctx.finalFillShape));
                nativeMaskGraphics.fill(finalShape);
            }
            else
            {
                // The texture's opaque pixels become the mask, repeated by the brush's wrap mode
                // across the whole fill shape.
                TextureBrush textureBrush = createTileTextureBrush(ctx);
                nativeMaskGraphics.setPaint(textureBrush);
                nativeMaskGraphics.fill(ctx.finalFillShape);
            }

            return maskBmp;
        }
        finally
        {
            maskGraphics.dispose();
        }

    }

    /**
     * The tile is the untransformed path's bounds; intersecting them with the clamp shape cuts off
     * patches reaching past the path, and transforming the result by the brush transform gives the
     * on-screen size used to pick the texture size. The full clamp shape is then mapped into
     * texture pixels and drawn.
     */
    private TextureBrush createTileTextureBrush(FillContext ctx)
    {
        PathGradientBrush origBrush = (PathGradientBrush)ctx.brush;
        Matrix finalTransform = origBrush.getTransform();
        GraphicsPath origPath = origBrush.getPath();
        Shape origClampShape = createOrigClampShape(ctx);
        Rectangle2D origTileBounds = origPath.getBounds2D();

        Area origTileShape = new Area(origTileBounds);
        origTileShape.intersect(new Area(origClampShape));

        Shape finalTileShape = MatrixUtil.createTransformedShape(finalTransform, origTileShape);
        Rectangle2D finalTileBounds = finalTileShape.getBounds2D();
        Size textureSize = calcTextureSize(origTileBounds, finalTileBounds, finalTransform);

        Matrix origPathToTextureTransform = buildPathToTextureTransform(origTileBounds, textureSize);
        Shape texturePath = MatrixUtil.createTransformedShape(origPathToTextureTransform, origClampShape);

        Bitmap texture = generateTexture(ctx, textureSize, texturePath);
        return createTextureBrush(origBrush.getWrapMode(), texture, origPathToTextureTransform, finalTransform);
    }

    /**
     * Combines the inverse of the path-to-texture mapping with the brush transform, so texture
     * pixels land where the clamp shape would after the brush transform.
     */
    private TextureBrush createTextureBrush(int wrapMode, Bitmap texture, Matrix origPathToTextureTransform, Matrix finalTransform)
    {
        Matrix textureDsToOrigDsTransform = origPathToTextureTransform.deepClone();
        textureDsToOrigDsTransform.invert();
        textureDsToOrigDsTransform.multiply(finalTransform, 1);
        TextureBrush textureBrush = new TextureBrush(texture, wrapMode);
        textureBrush.setTransform(textureDsToOrigDsTransform);
        return textureBrush;
    }

    /**
     * Starts from a 512-pixel box fitted to the path's aspect ratio and shrinks it uniformly until
     * its area is no larger than the tile's transformed area. Example: bounds 200 by 100 give 512
     * by 256, area 131072; an unsheared final size of 100 by 50 has area 5000, the ratio 26.2144
     * has root 5.12, so the texture becomes 100 by 50. A zero final area makes the ratio infinite
     * and both sides round to 0, which the final max turns into 1.
     */
    private Size calcTextureSize(Rectangle2D origPathBounds, Rectangle2D finalPathBounds, Matrix finalTransform)
    {
        double textureWidth = TEXTURE_MAX_SIZE;
        double textureHeight = TEXTURE_MAX_SIZE;

        double origAspectRatio = origPathBounds.getWidth() / origPathBounds.getHeight();
        if (origAspectRatio > 1.0)
        {
            // wider than tall
            textureHeight /= origAspectRatio;
        } else {
            // taller than wide
            textureWidth *= origAspectRatio;
        }

        double textureArea = textureWidth * textureHeight;

        double finalArea = 0;
        // With shear, the area is taken from the lengths of two adjacent transformed edges of the
        // original bounds rather than from the transformed bounding box.
        if (finalTransform.getNativeObject().getShearX() == 0 && finalTransform.getNativeObject().getShearY() == 0)
        {
            finalArea = finalPathBounds.getWidth() * finalPathBounds.getHeight();
        }
        else
        {
            PointF finalLeftTop = MathUtils.transformPoint(new PointF((float)origPathBounds.getMinX(), (float)origPathBounds.getMaxY()), finalTransform);
            PointF finalRightTop = MathUtils.transformPoint(new PointF((float)origPathBounds.getMaxX(), (float)origPathBounds.getMaxY()), finalTransform);
            PointF finalLeftBottom = MathUtils.transformPoint(new PointF((float)origPathBounds.getMinX(), (float)origPathBounds.getMinY()), finalTransform);
            double finalWidth = MathUtils.distance(finalLeftTop, finalRightTop);
            double finalHeight = MathUtils.distance(finalLeftTop, finalLeftBottom);
            finalArea = finalWidth * finalHeight;
        }

        if (textureArea > finalArea)
        {
            double ratio = textureArea / finalArea;
            textureWidth /= Math.sqrt(ratio);
            textureHeight /= Math.sqrt(ratio);
        }

        // Each side is at least one pixel so the Bitmap always gets a valid size.
        return new Size(Math.max(1, (int)Math.round(textureWidth)),
                        Math.max(1, (int)Math.round(textureHeight)));
    }

    /**
     * One uniform scale maps the larger side of the path bounds onto the larger texture side,
     * combined with a translation by the negated bounds origin. Example: 200 by 100 bounds and a
     * 100 by 50 texture give scale 0.5.
     */
    private Matrix buildPathToTextureTransform(Rectangle2D pathBounds, Size textureSize)
    {
        double scale = Math.max(textureSize.getWidth(), textureSize.getHeight()) / Math.max(pathBounds.getWidth(), pathBounds.getHeight());
        double translateX = - pathBounds.getX();
        double translateY = - pathBounds.getY();

        Matrix textureTransform = new Matrix();
        textureTransform.scale((float)scale, (float)scale);
        textureTransform.translate((float)translateX, (float)translateY);
        return textureTransform;
    }

    private Bitmap generateTexture(FillContext ctx, Size textureSize, Shape texturePath)
    {
        // 2498570 is the 32bpp ARGB pixel format
        Bitmap texture = new Bitmap(textureSize.getWidth(), textureSize.getHeight(), 2498570);
        Graphics textureGraphics = Graphics.fromImage(texture);
        try
        {
            textureGraphics.getNativeObject().setRenderingHints(ctx.nativeGraphics.getRenderingHints());
            textureGraphics.getNativeObject().setPaint(new Color(0, 0, 0, 255));
            // No transform is passed because texturePath is already in texture pixels.
            textureGraphics.getNativeObject().fill(ctx.normalizer.normalize(null, texturePath));
        }
        finally
        {
            textureGraphics.dispose();
        }
        return texture;
    }

    /**
     * Clamp shape in untransformed path space, used for the texture. Flattening tolerance is
     * divided by the brush transform's larger scale, falling back to 1 when that scale is not
     * positive, so curves stay smooth once transformed. The patch decision uses the unflattened
     * path.
     */
    private Shape createOrigClampShape(FillContext ctx)
    {
        PathGradientBrush brush = (PathGradientBrush) ctx.brush;
        Matrix brushTr = brush.getTransform();
        GraphicsPath origPath = brush.getPath();
        boolean usePatches = usePatches(origPath, brush.getCenterPoint());

        float flatnessScaleValue = (float) Math.max(brushTr.getNativeObject().getScaleX(), brushTr.getNativeObject().getScaleY());
        if (flatnessScaleValue <= 0.0f)
        {
            flatnessScaleValue = 1;
        }
        final float FLATNESS = 0.25f / flatnessScaleValue;

        origPath = PGBUtils.createFinalPath(origPath, null, FLATNESS);

        if (usePatches)
        {
            List<Shape> tilePatches = PatchBuilder.buildPatchesForFlattenedPath(origPath, brush.getCenterPoint());
            Area resultArea = new Area();
            for (Shape tilePatch : tilePatches)
            {
                resultArea.add(new Area(tilePatch));
            }
            return resultArea;
        }
        return origPath;
    }

    /**
     * Clamp shape in device space for clamp mode: path and center are both mapped by the brush
     * transform before patches are built, and each piece is normalized without a further
     * transform. A single patch is returned as is, skipping the Area union.
     */
    private Shape createFinalClampShape(FillContext ctx)
    {
        PathGradientBrush brush = (PathGradientBrush) ctx.brush;
        Matrix brushTr = brush.getTransform();
        GraphicsPath origPath = brush.getPath();
        boolean usePatches = usePatches(origPath, brush.getCenterPoint());

        GraphicsPath finalPath = PGBUtils.createFinalPath(origPath, brushTr);
        PointF finalCenterPt = MathUtils.transformPoint(brush.getCenterPoint(), brushTr);

        if (usePatches)
        {
            List<Shape> tilePatches = PatchBuilder.buildPatchesForFlattenedPath(finalPath, finalCenterPt);
            Area resultArea = new Area();
            for (Shape tilePatch : tilePatches)
            {
                Shape resultPatch = ctx.normalizer.normalize(null, tilePatch);
                // optimization
                if (tilePatches.size() == 1)
                {
                    return resultPatch;
                }
                resultArea.add(new Area(resultPatch));
            }
            return resultArea;
        }
        return ctx.normalizer.normalize(null, finalPath);
    }

    /**
     * Patches are needed when the center is outside the path or when XOR-ing the path with every
     * patch leaves area behind, meaning the patches differ from the path.
     */
    private boolean usePatches(GraphicsPath origShape, PointF origCenterPt)
    {
        if (!origShape.contains(origCenterPt.getX(), origCenterPt.getY()))
        {
            return true; // center point lies outside the path
        }
        Area origShapeArea = new Area(origShape.getNativeObject());
        List<Shape> patches = PatchBuilder.buildPatchesForNotFlattenedPath(origShape, origCenterPt);
        for (Shape patch : patches)
        {
            origShapeArea.exclusiveOr(new Area(patch));
        }
        if (!isEmptyArea(origShapeArea))
        {
            return true;
        }
        return false;
    }

    /**
     * Bounds thinner than 1e-5 in either direction count as empty, so rounding slivers do not
     * force patching.
     */
    private boolean isEmptyArea(Area area)
    {
        final double EPS = 1.0e-5;
        Rectangle2D bounds = area.getBounds2D();
        return area.isEmpty() || (bounds.getWidth() < EPS) || (bounds.getHeight() < EPS);
    }
}
