/*
 * Builds an opaque mask of the area a path gradient brush paints inside the fill shape.
 * createOrigTileData flattens the brush path into a start-tile space and keeps the remaining
 * transform to device space. buildTiles either keeps that single tile for clamp mode or lays out a
 * grid of shifted and optionally mirrored copies covering the fill shape's bounds. Each tile
 * becomes a render shape, either the tile itself or the union of patches built around its center
 * point, mapped through the normalizer with that remaining transform. createFillShapeMask then
 * fills every render shape in black, clipped to the final fill shape and, when tiled, to the
 * tile's own bounds.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.context.PGBUtils;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.pathrender.fill.pgb.PatchBuilder;
import com.aspose.ms.core.System.Drawing.pathrender.fill.pgb.TileFlipper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PGBAlphaCompositeMaskFillPaint extends AlphaCompositeMaskFillPaint
{
    /**
     * Device-space shape to fill for one tile, together with the device-space bounds used to clip
     * it.
     */
    private static class ResultRenderShape
    {
        public ResultRenderShape(Shape renderShape, Shape tileBounds)
        {
            this.renderShape = renderShape;
            this.tileBounds = tileBounds;
        }

        Shape renderShape;
        Shape tileBounds;
    }

    /**
     * Start tile in start-tile space: the flattened brush path, its mapped center point, and the
     * transform that carries both to device space.
     */
    private static class OrigTileData
    {
        Shape origShape;
        PointF origCenterPt;
        Matrix finalTransform;
    }

    /**
     * One tile's outline and gradient center point, both still in start-tile space and already
     * mirrored when the wrap mode asks for it.
     */
    private static class TileData
    {

        TileData(Shape shape, PointF centerPt)
        {
            this.shape = shape;
            this.centerPt = centerPt;
        }

        Shape shape;
        PointF centerPt;
    }

    /**
     * Grid layout for tiled wrap modes: the first tile's shape and bounds, the column and row
     * counts, and whether that first tile is mirrored in each direction.
     */
    private static class TilingData
    {
        boolean startTileFlipX;
        boolean startTileFlipY;
        int horizTilesNum;
        int vertTilesNum;
        Shape startTileShape;
        Rectangle2D startTileBounds;
        PointF origStartTileCenterPt;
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
            boolean isTiledCase = brush.getWrapMode() != 4;
            List<ResultRenderShape> shapes = buildPGBShapes(ctx);
            for (ResultRenderShape shape : shapes)
            {
                Area clipArea = new Area(ctx.finalFillShape);
                if (isTiledCase)
                {
                    // Restricting the clip to the tile's bounds keeps patches that reach outside a
                    // tile, such as those around a center point lying outside the path, from
                    // painting over neighbouring cells.
                    clipArea.intersect(new Area(shape.tileBounds));
                }
                nativeMaskGraphics.setClip(clipArea);
                nativeMaskGraphics.fill(shape.renderShape);
            }
            return maskBmp;
        }
        finally
        {
            maskGraphics.dispose();
        }
    }

    private Shape createClampShape(FillContext ctx)
    {
        PathGradientBrush brush = (PathGradientBrush) ctx.brush;
        GraphicsPath origPath = brush.getPath();
        boolean usePatches = usePatches(origPath, brush.getCenterPoint());
        if (usePatches)
        {
            List<Shape> tilePatches = PatchBuilder.buildPatchesForFlattenedPath(origPath, brush.getCenterPoint());
            Area resultShape = new Area();
            for (Shape tilePatch : tilePatches)
            {
                resultShape.add(new Area(tilePatch));
            }
            return resultShape;
        }
        return origPath;
    }

    private List<ResultRenderShape> buildPGBShapes(FillContext ctx)
    {
        PathGradientBrush brush = (PathGradientBrush) ctx.brush;
        PointF origCenterPt = new PointF(brush.getCenterPoint().getX(), brush.getCenterPoint().getY());
        // The patch decision is made once, on the untransformed brush path and center, and reused
        // for every tile because tiles are only shifted or mirrored copies.
        boolean usePatches = usePatches(brush.getPath(), origCenterPt);
        OrigTileData origTileData = createOrigTileData(ctx, brush);
        List<TileData> tiles = buildTiles(ctx.origFillShape, origTileData, brush.getWrapMode());
        List<ResultRenderShape> resultPgbShapes = new ArrayList<>();
        for (TileData tile : tiles)
        {
            resultPgbShapes.add(createResultRenderShape(ctx, usePatches, origTileData, tile));
        }
        return resultPgbShapes;
    }

    private ResultRenderShape createResultRenderShape(FillContext ctx, boolean usePatches, OrigTileData origTileData, TileData tile)
    {
        List<Shape> tilePatches = null;
        if (usePatches)
        {
            // Patches are rebuilt for each tile from its own shape and its own, possibly mirrored,
            // center point.
            tilePatches = PatchBuilder.buildPatchesForFlattenedPath(GraphicsPath.fromJava(tile.shape), tile.centerPt);
        } else
        {
            tilePatches = Collections.singletonList(tile.shape);
        }

        Rectangle2D tileBounds = tile.shape.getBounds2D();
        // Clip bounds come from the tile's start-tile bounds and go through the same transform as
        // its patches.
        Shape resultTileBounds = ctx.normalizer.normalize(origTileData.finalTransform, tileBounds);

        Shape resultShape = null;
        Area resultArea = new Area();
        for (Shape tilePatch : tilePatches)
        {
            Shape resultPatch = ctx.normalizer.normalize(origTileData.finalTransform, tilePatch);
            // optimization
            if (tilePatches.size() == 1)
            {
                resultShape = resultPatch;
            }
            else
            {
                resultArea.add(new Area(resultPatch));
            }
        }
        if (resultShape == null)
        {
            resultShape = resultArea;
        }

        return new ResultRenderShape(resultShape, resultTileBounds);
    }

    /**
     * Returns true when the gradient must be drawn as patches around the center: the center lies
     * outside the path, or XOR-ing the path area with each patch built from the unflattened path
     * leaves area behind, meaning the patches do not reproduce the path.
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
     * An area counts as empty when it really is empty or its bounds are thinner than 1e-5 in
     * either direction, so rounding slivers left by the XOR do not force patching.
     */
    private boolean isEmptyArea(Area area)
    {
        final double EPS = 1.0e-5;
        Rectangle2D bounds = area.getBounds2D();
        return area.isEmpty() || (bounds.getWidth() < EPS) || (bounds.getHeight() < EPS);
    }

    /**
     * The start tile gets only the scale and translation of the brush transform, and
     * finalTransform carries the rest of it plus the render transform. The path is flattened and
     * its center mapped into start-tile space, so tiles and patches are built from straight
     * segments.
     */
    private OrigTileData createOrigTileData(FillContext ctx, PathGradientBrush brush)
    {
        OrigTileData origTile = new OrigTileData();
        AffineTransform origBrushTransform = ctx.brushOrigTransform.getNativeObject();
        // start tile uses only the scale and translation of the brush transform
        Matrix startTileTransform = Matrix.fromJava(new AffineTransform(origBrushTransform.getScaleX(), 0, 0, origBrushTransform.getScaleY(),
                origBrushTransform.getTranslateX(), origBrushTransform.getTranslateY()));
        // the remaining brush transform followed by the render transform
        Matrix brushResidualOrigTransform = ctx.brushOrigTransform.deepClone();
        brushResidualOrigTransform.multiply(MatrixUtil.getInverse(startTileTransform));
        Matrix finalTileTransform = brushResidualOrigTransform.deepClone();
        finalTileTransform.multiply(ctx.renderTransform, 1);
        PointF origCenterPt = new PointF(brush.getCenterPoint().getX(), brush.getCenterPoint().getY());
        float flatnessScaleValue = (float) Math.max(finalTileTransform.getNativeObject().getScaleX(), finalTileTransform.getNativeObject().getScaleY());
        if (flatnessScaleValue <= 0.0f)
        {
            flatnessScaleValue = 1;
        }
        // Tolerance shrinks with the larger scale of the final transform so flattening stays near
        // a quarter unit after transformation; a scale of 4 gives 0.0625. A zero or negative scale
        // falls back to 1, which also avoids dividing by zero.
        final float FLATNESS = 0.25f / flatnessScaleValue;
        GraphicsPath startTilePgbPath = PGBUtils.createFinalPath(brush.getPath(), startTileTransform, FLATNESS);
        origTile.origShape = startTilePgbPath.getNativeObject();
        origTile.origCenterPt = MathUtils.transformPoint(origCenterPt, startTileTransform);
        origTile.finalTransform = finalTileTransform;
        return origTile;
    }

    /**
     * Clamp mode needs no grid and returns just the start tile; any other mode tiles it across the
     * bounds of the untransformed fill shape.
     */
    private List<TileData> buildTiles(Shape fillShape, OrigTileData origTileData, int wrapMode)
    {
        Shape origShape = origTileData.origShape;
        PointF origCenterPt = origTileData.origCenterPt;
        if (wrapMode == 4)
        {
            return Collections.singletonList(new TileData(origShape, origCenterPt));
        }

        TilingData data = createTilingData(fillShape, origShape, origCenterPt);
        return buildTiles(data, wrapMode);
    }

    /**
     * Tiles are produced row by row, left to right. Mirror flags start from the first tile's
     * parity and alternate per column and per row, so adjacent tiles are mirror images when
     * flipping is enabled.
     */
    private List<TileData> buildTiles(TilingData data, int wrapMode)
    {
        TileFlipper tileFlipper = createTileFlipper(wrapMode);
        List<TileData> tiles = new ArrayList<>();
        boolean flipY = data.startTileFlipY;
        for (int row = 0; row < data.vertTilesNum; row++)
        {
            boolean flipX = data.startTileFlipX;
            for (int col = 0; col < data.horizTilesNum; col++)
            {
                Matrix tileMatrix = createTileMatrix(data.startTileBounds, col, row);
                Shape tileShape = MatrixUtil.createTransformedShape(tileMatrix, data.startTileShape);
                Rectangle2D tileBounds = tileShape.getBounds2D();
                PointF tileCenterPt = MathUtils.transformPoint(data.origStartTileCenterPt, tileMatrix);
                if (tileFlipper != null)
                {
                    // Mirroring happens inside the bounds measured before the flip, so the tile
                    // stays in its grid cell; its center point is mirrored the same way.
                    tileShape = tileFlipper.flip(tileShape, tileBounds, flipX, flipY);
                    tileCenterPt = tileFlipper.flip(tileCenterPt, tileBounds, flipX, flipY);
                }
                tiles.add(new TileData(tileShape, tileCenterPt));
                flipX = !flipX;
            }
            flipY = !flipY;
        }
        return tiles;
    }

    /**
     * Shifts the start tile by whole tile sizes so it begins at or before the fill bounds' left
     * and top edges, then counts tiles up to their right and bottom edges. Example: fill x 0 to
     * 250 and path x 30, width 100 give start column -1, a start tile from -70 to 30, and ceil(320
     * / 100) = 4 columns.
     */
    private TilingData createTilingData(Shape fillShape, Shape origShape, PointF origCenterPt)
    {
        TilingData data = new TilingData();
        Rectangle2D fillShapeBounds = fillShape.getBounds2D();
        Rectangle2D origShapeBounds = origShape.getBounds2D();

        int startTileNumX = getStartTileNumX(fillShapeBounds, origShapeBounds);
        int startTileNumY = getStartTileNumY(fillShapeBounds, origShapeBounds);
        Matrix startTileMatrix = createTileMatrix(origShapeBounds, startTileNumX, startTileNumY);

        data.startTileShape = MatrixUtil.createTransformedShape(startTileMatrix, origShape);
        data.startTileBounds = data.startTileShape.getBounds2D();
        data.origStartTileCenterPt = MathUtils.transformPoint(origCenterPt, startTileMatrix);
        data.horizTilesNum = 1;
        if (data.startTileBounds.getMaxX() < fillShapeBounds.getMaxX())
        {
            data.horizTilesNum = (int) Math.ceil((fillShapeBounds.getMaxX() - data.startTileBounds.getX()) / data.startTileBounds.getWidth());
        }
        data.vertTilesNum = 1;
        if (data.startTileBounds.getMaxY() < fillShapeBounds.getMaxY())
        {
            data.vertTilesNum = (int) Math.ceil((fillShapeBounds.getMaxY() - data.startTileBounds.getY()) / data.startTileBounds.getHeight());
        }
        // Odd start indices mean the first tile is mirrored; Java's % yields -1 for negative odd
        // numbers, which still differs from 0, so start column -1 is flipped.
        data.startTileFlipX = startTileNumX % 2 != 0;
        data.startTileFlipY = startTileNumY % 2 != 0;
        return data;
    }

    /**
     * Bit 0 of the wrap mode enables horizontal mirroring and bit 1 vertical; with neither set,
     * null is returned and tiles are plain shifted copies.
     */
    private TileFlipper createTileFlipper(int wrapMode)
    {
        boolean flipX = (wrapMode & 1) != 0;
        boolean flipY = (wrapMode & 2) != 0;
        if (!flipX && !flipY)
        {
            return null;
        }
        return new TileFlipper(flipX, flipY);
    }

    private Matrix createTileMatrix(Rectangle2D startTileBounds, int col, int row)
    {
        Matrix tileMatrix = new Matrix();
        tileMatrix.translate((float) (col * startTileBounds.getWidth()), (float) (row * startTileBounds.getHeight()));
        return tileMatrix;
    }

    /**
     * Negative when the path starts right of the fill bounds, positive when it ends left of them,
     * 0 when it already spans their left edge. Example: path x 30, width 100 against fill x 0
     * gives -ceil(0.3) = -1.
     */
    private int getStartTileNumX(Rectangle2D fillShapeBounds, Rectangle2D pgbShapeBounds)
    {
        if (pgbShapeBounds.getX() > fillShapeBounds.getX())
        {
            int tileNum = (int) Math.ceil((pgbShapeBounds.getX() - fillShapeBounds.getX()) / pgbShapeBounds.getWidth());
            return - tileNum;
        }
        else if (pgbShapeBounds.getMaxX() < fillShapeBounds.getX())
        {
            return (int) Math.ceil((fillShapeBounds.getX() - pgbShapeBounds.getMaxX()) / pgbShapeBounds.getWidth());
        }
        return 0;
    }

    /**
     * Same rule as the column case, using top edges and heights.
     */
    private int getStartTileNumY(Rectangle2D fillShapeBounds, Rectangle2D pgbShapeBounds)
    {
        if (pgbShapeBounds.getY() > fillShapeBounds.getY())
        {
            int tileNum = (int) Math.ceil((pgbShapeBounds.getY() - fillShapeBounds.getY()) / pgbShapeBounds.getHeight());
            return - tileNum;
        }
        else if (pgbShapeBounds.getMaxY() < fillShapeBounds.getY())
        {
            return (int) Math.ceil((fillShapeBounds.getY() - pgbShapeBounds.getMaxY()) / pgbShapeBounds.getHeight());
        }
        return 0;
    }
}
