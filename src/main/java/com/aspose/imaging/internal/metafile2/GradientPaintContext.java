/*
 * Fills PaintContext rasters with a hatch pattern. Each device pixel's centre is mapped back
 * through the inverse of the given transform, and the resulting cell position is tested against
 * the mode's line rule. A missing or non-invertible transform falls back to identity, which lays
 * the pattern out in device pixels. Line and ground colours are converted to the colour model's
 * data elements once per raster.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints a GDI hatch pattern: an 8 x 8 cell (in the space of the transform) with lines of the
 * start colour on the end colour. Modes: 0 horizontal, 1 vertical, 2 forward diagonal,
 * 3 backward diagonal, 4 cross, 5 diagonal cross.
 */
final class GradientPaintContext implements PaintContext
{
    /**
     * Cell side in pattern units; lines fall at position 4 or on the diagonals.
     */
    private static final int CELL = 8;

    private final int mode;
    private final int lineRgb;
    private final int groundRgb;
    private final ColorModel colorModel;
    private final boolean interpolating;
    private final AffineTransform inverse;

    GradientPaintContext(int mode, Color startColor, Color endColor, ColorModel cm, boolean interpolating, AffineTransform transform)
    {
        this.mode = mode;
        this.lineRgb = startColor.getRGB();
        this.groundRgb = endColor.getRGB();
        this.colorModel = cm;
        this.interpolating = interpolating;
        AffineTransform inv;
        try
        {
            // Keeping the inverse lets getRaster go from each device pixel back into pattern
            // space.
            inv = transform == null ? new AffineTransform() : transform.createInverse();
        }
        catch (NoninvertibleTransformException e)
        {
            inv = new AffineTransform();
        }
        this.inverse = inv;
    }

    public void dispose()
    {
    }

    public ColorModel getColorModel()
    {
        return colorModel;
    }

    public Raster getRaster(int x, int y, int w, int h)
    {
        // Raster coordinates start at 0, and pt adds x and y back to get device positions.
        WritableRaster raster = colorModel.createCompatibleWritableRaster(w, h);
        Object line = colorModel.getDataElements(lineRgb, null);
        Object ground = colorModel.getDataElements(groundRgb, null);
        double[] pt = new double[2];
        for (int j = 0; j < h; j++)
        {
            for (int i = 0; i < w; i++)
            {
                // Samples pixel centres: pixel (3, 0) of a raster at (0, 0) is tested at (3.5,
                // 0.5).
                pt[0] = x + i + 0.5;
                pt[1] = y + j + 0.5;
                inverse.transform(pt, 0, pt, 0, 1);
                raster.setDataElements(i, j, onLine(pt[0], pt[1]) ? line : ground);
            }
        }
        return raster;
    }

    /**
     * floorMod wraps negative positions as well, so -1 maps to cell position 7 and 12 maps to 4.
     */
    private boolean onLine(double u, double v)
    {
        // interpolating rounds to the nearest cell position, otherwise the position is truncated
        int cu = Math.floorMod((int) (interpolating ? Math.round(u - 0.5) : Math.floor(u)), CELL);
        int cv = Math.floorMod((int) (interpolating ? Math.round(v - 0.5) : Math.floor(v)), CELL);
        switch (mode)
        {
            case 0:
                // Horizontal: one row per cell, where v is at position 4.
                return cv == CELL / 2;
            case 1:
                return cu == CELL / 2;
            case 2:
                // Forward diagonal: positions where cu equals cv, such as (2, 2).
                return cu == cv;
            case 3:
                // Backward diagonal: positions summing to 7, such as (2, 5).
                return cu + cv == CELL - 1;
            case 4:
                return cu == CELL / 2 || cv == CELL / 2;
            case 5:
                return cu == cv || cu + cv == CELL - 1;
            default:
                // Any other mode paints ground only.
                return false;
        }
    }
}
