/*
 * Renders a path gradient brush into a small ARGB bitmap and wraps it in a TextureBrush whose
 * transform maps texture pixels back to device space. The caller's transform combined with the
 * brush transform is fixed at construction. It is used to size the texture, to pick the flattening
 * tolerance and to place the finished texture. createTextureBrush runs the whole pipeline. It
 * builds the source shape, picks a texture size of at most 256 on the longer side and maps the
 * shape's bounds into it. It then paints the gradient through PathGradientBrushContext and cuts it
 * to the shape with a mask.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.context;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.pathrender.fill.pgb.PatchBuilder;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.PathNormalizer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.util.List;

public class PathGradientToTexture {

    private static final int TEXTURE_MAX_SIZE = 256;

    private final PathGradientBrush origBrush;
    private final Matrix finalTransform;
    private final PathNormalizer normalizer;
    private final RenderingHints hints;

    /*package*/ PathGradientToTexture(PathGradientBrush origBrush,
                                      PathNormalizer normalizer,
                                      AffineTransform xform,
                                      RenderingHints hints) {

        this.origBrush = origBrush;
        this.normalizer = normalizer;
        // Builds the matrix from a fresh AffineTransform, so later multiplication leaves the
        // caller's xform untouched.
        this.finalTransform = Matrix.fromJava(new AffineTransform(xform));
        finalTransform.multiply(origBrush.getTransform());

        this.hints = hints;
    }

    public TextureBrush createTextureBrush() {
        GraphicsPath origPath = origBrush.getPath();
        PointF origCenterPt = origBrush.getCenterPoint();

        // constructing orig shape and calculating orig and final shape bounds
        Shape origShape = createOrigShape(origPath);
        Rectangle2D origShapeBounds = origShape.getBounds2D();
        Rectangle2D finalBounds = getFinalBounds(origShape);

        // Both the source and device-space bounds are needed, so that the texture is never larger
        // in area than the brush's device footprint.
        Size textureSize = calcTextureSize(origShapeBounds, finalBounds, finalTransform);
        Matrix origPathToTextureTransform = buildPathToTextureTransform(origShapeBounds, textureSize);

        // The path is mapped into texture pixels and flattened there, so the gradient is computed
        // directly in texture space.
        GraphicsPath textureFinalPath = PGBUtils.createFinalPath(origPath, origPathToTextureTransform);
        PointF textureFinalCenterPt = MathUtils.transformPoint(origCenterPt, origPathToTextureTransform);

        Shape textureMaskShape = MatrixUtil.createTransformedShape(origPathToTextureTransform, origShape);

        // The cloned brush gets an identity transform and a center point in texture space, because
        // its path is already in texture space. This keeps the gradient from being transformed
        // twice.
        PathGradientBrush pgbForTexture = (PathGradientBrush) origBrush.deepClone();
        pgbForTexture.setBrushTransform(new Matrix());
        pgbForTexture.setCenterPoint(textureFinalCenterPt);

        Bitmap pgbTexture = generateTexture(textureSize, pgbForTexture, textureFinalPath, hints);
        Bitmap maskTexture = generateMaskTexture(textureSize, textureMaskShape, hints);
        // The gradient fills the whole bitmap, so the mask is needed to clear every pixel that
        // lies outside the brush shape.
        maskTexture(pgbTexture, maskTexture);

        return createTextureBrush(pgbTexture, origPathToTextureTransform, finalTransform);
    }


    private Shape createOrigShape(GraphicsPath origPath) {
        // The clamp shape is the starting area. For wrap modes other than clamp it is further
        // limited to the path bounds.
        Shape origShape = createOrigClampShape();
        // 4 is WrapMode.Clamp
        if (origBrush.getWrapMode() != 4) {

            //intersect clamp shape area with the path bounds to drop
            //the points outside the path from bounds calculation
            Rectangle2D origPathBounds = origPath.getBounds2D();
            Area tileShape = new Area(origShape);
            tileShape.intersect(new Area(origPathBounds));
            return tileShape;
        }
        return origShape;
    }

    private Rectangle2D getFinalBounds(Shape origShape) {
        Shape finalShape = MatrixUtil.createTransformedShape(finalTransform, origShape);
        return finalShape.getBounds2D();
    }

    private void maskTexture(Bitmap bmp, Bitmap mask) {
        Graphics g = Graphics.fromImage(bmp);
        try {
            // DstIn keeps each gradient pixel scaled by the mask's alpha. Pixels where the mask is
            // opaque black stay, and pixels where it is transparent become transparent.
            g.getNativeObject().setComposite(AlphaComposite.DstIn);
            g.getNativeObject().drawImage(mask.getNativeObject_Bitmap_New(), 0, 0, null);
        } finally {
            // Dispose runs in finally, so the Graphics is released even if drawing throws.
            g.dispose();
        }
    }

    private Size calcTextureSize(Rectangle2D origPathBounds,
                                 Rectangle2D finalPathBounds,
                                 Matrix finalTransform) {
        double textureWidth = TEXTURE_MAX_SIZE;
        double textureHeight = TEXTURE_MAX_SIZE;

        double origAspectRatio = origPathBounds.getWidth() / origPathBounds.getHeight();
        // Example: 200x100 bounds give an aspect ratio of 2, so the texture starts at 256x128. A
        // tall 100x200 shape gives 128x256 instead.
        if (origAspectRatio > 1) {
            textureHeight /= origAspectRatio;
        } else {
            textureWidth *= origAspectRatio;
        }

        double textureArea = textureWidth * textureHeight;
        double finalArea = 0d;
        // With no shear, the axis-aligned device bounds give the footprint area directly.
        if (finalTransform.getNativeObject().getShearX() == 0 && finalTransform.getNativeObject().getShearY() == 0) {
            finalArea = finalPathBounds.getWidth() * finalPathBounds.getHeight();
        } else {
            // With shear, three transformed corners give two edge lengths. Their product is used
            // as the footprint area, instead of the inflated bounding box.
            PointF finalLeftTop = MathUtils.transformPoint(new PointF((float) origPathBounds.getMinX(), (float) origPathBounds.getMaxY()), finalTransform);
            PointF finalRightTop = MathUtils.transformPoint(new PointF((float) origPathBounds.getMaxX(), (float) origPathBounds.getMaxY()), finalTransform);
            PointF finalLeftBottom = MathUtils.transformPoint(new PointF((float) origPathBounds.getMinX(), (float) origPathBounds.getMinY()), finalTransform);

            double finalWidth = MathUtils.distance(finalLeftTop, finalRightTop);
            double finalHeight = MathUtils.distance(finalLeftTop, finalLeftBottom);
            finalArea = finalWidth * finalHeight;
        }

        // Example: for a 256x128 texture (area 32768) and a 100x50 footprint (area 5000), the
        // ratio is 6.5536 and sqrt is 2.56, so the texture shrinks to 100x50. A larger footprint
        // leaves the size unchanged.
        if (textureArea > finalArea) {
            double ratio = textureArea / finalArea;
            textureWidth /= Math.sqrt(ratio);
            textureHeight /= Math.sqrt(ratio);
        }

        // Rounds and clamps each side to at least 1. A zero footprint area makes the ratio
        // infinite, so both sides drop to 0 and are then clamped to 1.
        return new Size(Math.max(1, (int) Math.round(textureWidth)), Math.max(1, (int) Math.round(textureHeight)));
    }

    private Matrix buildPathToTextureTransform(Rectangle2D pathBounds, Size textureSize) {
        // The uniform scale, longer texture side over longer bounds side, keeps the aspect ratio.
        // For 200x100 into 256x128 that is 1.28.
        double scale = Math.max(textureSize.getWidth(), textureSize.getHeight())
                / Math.max(pathBounds.getWidth(), pathBounds.getHeight());

        // Shifts by the negated bounds origin, so the shape's bounds start at the texture's
        // corner.
        double translateX = -pathBounds.getX();
        double translateY = -pathBounds.getY();

        Matrix textureTransform = new Matrix();
        textureTransform.scale((float) scale, (float) scale);
        textureTransform.translate((float) translateX, (float) translateY);

        return textureTransform;
    }

    private Bitmap generateTexture(Size textureSize, PathGradientBrush pgbForTexture,
                                   GraphicsPath texturePath, RenderingHints hints) {
        // 2498570 is the 32bpp ARGB pixel format
        Bitmap texture = new Bitmap(textureSize.getWidth(), textureSize.getHeight(),
                2498570);
        Graphics textureGraphics = Graphics.fromImage(texture);
        try {
            // The paint ignores the device transform and uses an identity matrix, because the path
            // is already in texture pixels.
            textureGraphics.getNativeObject().setPaint(new PathGradientPaint(pgbForTexture, texturePath));
            // Fills the full rectangle, not the path, and the mask later removes what lies outside
            // the shape.
            textureGraphics.getNativeObject().fill(new Rectangle(0, 0, textureSize.getWidth(), textureSize.getHeight()));
        } finally {
            textureGraphics.dispose();
        }
        return texture;
    }

    private Bitmap generateMaskTexture(Size textureSize, Shape texturePath, RenderingHints hints) {
        Bitmap texture = new Bitmap(textureSize.getWidth(), textureSize.getHeight(),
                2498570);
        Graphics textureGraphics = Graphics.fromImage(texture);
        try {
            // The caller's hints control the mask's edge antialiasing, and so the softness of the
            // texture's border.
            textureGraphics.getNativeObject().setRenderingHints(hints);
            textureGraphics.getNativeObject().setPaint(new Color(0, 0, 0, 255));
            // The mask shape goes through the same normalizer as the rest of the rendering before
            // it is filled.
            texturePath = normalizer.normalize(null, texturePath);
            textureGraphics.getNativeObject().fill(texturePath);
        } finally {
            textureGraphics.dispose();
        }
        return texture;
    }

    private TextureBrush createTextureBrush(Bitmap texture,
                                            Matrix origPathToTextureTransform,
                                            Matrix finalTransform) {

        // Works on a clone, because invert changes the matrix in place and the original is still
        // the path-to-texture mapping.
        Matrix textureDsToOrigDsTransform = origPathToTextureTransform.deepClone();
        textureDsToOrigDsTransform.invert();
        // 1 is MatrixOrder.Append
        textureDsToOrigDsTransform.multiply(finalTransform, 1);

        // Reuses the brush's wrap mode, so tiling or clamping of the texture follows the
        // gradient's own setting.
        TextureBrush textureBrush = new TextureBrush(texture, origBrush.getWrapMode());
        textureBrush.setTransform(textureDsToOrigDsTransform);
        return textureBrush;
    }

    private float flatnessVal() {
        // Example: a scale of 4 gives a flatness of 0.0625, so curves stay smooth after
        // magnification. If both scales are zero or negative, the value falls back to 1 and the
        // flatness to 0.25.
        float flatnessScaleValue = (float) Math.max(finalTransform.getNativeObject().getScaleX(), finalTransform.getNativeObject().getScaleY());
        if (flatnessScaleValue <= 0) {
            flatnessScaleValue = 1;
        }
        return 0.25f / flatnessScaleValue;
    }

    /**
     * Builds the origin shape area of the brush path, using patches when needed
     * (e.g. for self-intersecting paths).
     */
    private Shape createOrigClampShape() {
        GraphicsPath origPath = origBrush.getPath();
        // The center point is cloned before it is passed to the patch builders.
        PointF origCenterPt = origBrush.getCenterPoint().Clone();

        // The decision is made on the unflattened path, before the extra flattening below.
        boolean usePatches = usePatches(origPath, origCenterPt);

        //perform additional flattening with the flatness scaled by the final transform
        origPath = PGBUtils.createFinalPath(origPath, null, flatnessVal());
        if (usePatches) {
            // The union of all patches gives the covered area, even when parts of the path
            // overlap.
            List<Shape> tilePatches = PatchBuilder.buildPatchesForFlattenedPath(origPath, origCenterPt);
            Area resultArea = new Area();
            for (Shape tilePatch : tilePatches) {
                resultArea.add(new Area(tilePatch));
            }
            return resultArea;
        } else {
            return origPath;
        }
    }

    /**
     * Determines whether the tile shape has to be constructed from patches,
     * because patches are more expensive to operate with
     */
    private boolean usePatches(GraphicsPath origShape, PointF origCenterPt) {
        //regular path contains() is used here, it could give false-negative result on curves
        if (!origShape.contains(origCenterPt.getX(), origCenterPt.getY())) {
            // A center outside the path cannot be handled by the path alone, so patches are used.
            return true;
        }

        // XOR-ing the path area with every patch leaves only the places where the patches and the
        // path disagree.
        Area origShapeArea = new Area(origShape.getNativeObject());

        List<Shape> patches = PatchBuilder.buildPatchesForNotFlattenedPath(origShape, origCenterPt);
        for (Shape patch : patches) {
            origShapeArea.exclusiveOr(new Area(patch));
        }

        // Any leftover region means the path alone does not match the patch coverage.
        if (!isEmptyArea(origShapeArea)) {
            return true;
        }

        return false;
    }

    /**
     * Is used to compare if two areas are totally equal (their XOR area is empty)
     */
    private boolean isEmptyArea(Area area) {
        // Regions thinner than 1e-5 in either direction count as empty, which absorbs rounding
        // slivers from the area operations.
        final double EPS = 1e-5;
        Rectangle2D bounds = area.getBounds2D();
        return area.isEmpty()
                || bounds.getWidth() < EPS
                || bounds.getHeight() < EPS;
    }

    private static class PathGradientPaint implements Paint {
        private PathGradientBrush brush;
        private GraphicsPath path;

        /*package*/ PathGradientPaint(PathGradientBrush brush, GraphicsPath path) {
            this.brush = brush;
            this.path = path;
        }

        @Override
        public PaintContext createContext(ColorModel cm, Rectangle deviceBounds,
                                          Rectangle2D userBounds, AffineTransform xform,
                                          RenderingHints hints) {
            // Device bounds and xform are ignored. The identity matrix is used because the path
            // passed in is already in texture coordinates.
            return new PathGradientBrushContext(brush, new Matrix(), path);
        }

        @Override
        public int getTransparency() {
            // Reports translucency so the fill keeps the gradient's alpha.
            return Transparency.TRANSLUCENT;
        }
    }
}
