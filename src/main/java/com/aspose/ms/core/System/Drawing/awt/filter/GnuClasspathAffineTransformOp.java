/*
 * Applies an affine transform to a Raster or a BufferedImage by inverse mapping: each destination
 * pixel centre is sent back through the inverse transform and sampled from the source. The
 * BufferedImage overload creates a destination only when none is given, then runs the Raster
 * overload on both rasters. Destination pixels whose centre maps outside the source are left
 * untouched.
 */
package com.aspose.ms.core.System.Drawing.awt.filter;

import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * An affine transform done in Java for images and rasters that the AWT operation refuses: each
 * destination pixel is mapped back through the inverse transform and sampled (nearest neighbour,
 * or bilinear per sample).
 */
public class GnuClasspathAffineTransformOp
{
    private final AffineTransform transform;
    private final int interpolationType;

    public GnuClasspathAffineTransformOp(AffineTransform xform, RenderingHints hints)
    {
        // Only an explicit nearest-neighbour hint selects nearest sampling. Null hints, a missing
        // hint or any other interpolation value give bilinear sampling.
        this(xform, hints != null && RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR.equals(
            hints.get(RenderingHints.KEY_INTERPOLATION))
            ? AffineTransformOp.TYPE_NEAREST_NEIGHBOR : AffineTransformOp.TYPE_BILINEAR);
    }

    public GnuClasspathAffineTransformOp(AffineTransform xform, int interpolationType)
    {
        // Copied, so later changes to the caller's transform do not alter this operation.
        this.transform = new AffineTransform(xform);
        this.interpolationType = interpolationType;
    }

    /**
     * A null destination is created like the source, sized to the transformed bounds.
     */
    public BufferedImage filter(BufferedImage src, BufferedImage dest)
    {
        if (dest == null)
        {
            Rectangle2D b = transform.createTransformedShape(new Rectangle2D.Double(0, 0, src.getWidth(), src.getHeight())).getBounds2D();
            // The size reaches from the origin to the far edge of the transformed bounds, so parts
            // mapped to negative coordinates are cut off. Scaling a 10 x 5 image by 2 gives 20 x
            // 10, and neither side is ever below 1.
            int w = Math.max(1, (int) Math.round(b.getMaxX()));
            int h = Math.max(1, (int) Math.round(b.getMaxY()));
            WritableRaster raster = src.getColorModel().createCompatibleWritableRaster(w, h);
            dest = new BufferedImage(src.getColorModel(), raster, src.isAlphaPremultiplied(), null);
        }
        filter(src.getRaster(), dest.getRaster());
        return dest;
    }

    public WritableRaster filter(Raster src, WritableRaster dest)
    {
        AffineTransform inverse;
        try
        {
            // A singular transform, such as a scale of 0, cannot be inverted and ends in
            // ImagingOpException before any pixel is written.
            inverse = transform.createInverse();
        }
        catch (NoninvertibleTransformException ex)
        {
            throw new java.awt.image.ImagingOpException("Unable to invert transform " + transform);
        }
        if (dest == null)
        {
            Rectangle2D b = transform.createTransformedShape(src.getBounds()).getBounds2D();
            dest = src.createCompatibleWritableRaster(Math.max(1, (int) Math.round(b.getMaxX())),
                Math.max(1, (int) Math.round(b.getMaxY())));
        }
        int bands = src.getNumBands();
        int sx0 = src.getMinX(), sy0 = src.getMinY(), sw = src.getWidth(), sh = src.getHeight();
        // One buffer is reused for every destination pixel.
        double[] pixel = new double[bands];
        Point2D.Double p = new Point2D.Double();
        for (int y = dest.getMinY(); y < dest.getMinY() + dest.getHeight(); y++)
        {
            for (int x = dest.getMinX(); x < dest.getMinX() + dest.getWidth(); x++)
            {
                // The pixel centre is mapped back, then 0.5 and the source origin are subtracted
                // to give a fractional source index.
                p.setLocation(x + 0.5, y + 0.5);
                inverse.transform(p, p);
                double fx = p.x - 0.5 - sx0, fy = p.y - 0.5 - sy0;
                // A centre more than half a pixel outside the source is skipped, so the
                // destination keeps whatever it held there.
                if (fx < -0.5 || fy < -0.5 || fx > sw - 0.5 || fy > sh - 0.5)
                    continue;
                if (interpolationType == AffineTransformOp.TYPE_NEAREST_NEIGHBOR)
                {
                    // Rounding picks the nearest source pixel. Clamping keeps the edge cases at
                    // -0.5 and sw - 0.5 inside the raster.
                    int ix = clamp((int) Math.round(fx), sw), iy = clamp((int) Math.round(fy), sh);
                    src.getPixel(sx0 + ix, sy0 + iy, pixel);
                }
                else
                {
                    // The right and lower neighbours are clamped at the last column and row, so
                    // edge pixels blend with themselves.
                    int ix = clamp((int) Math.floor(fx), sw), iy = clamp((int) Math.floor(fy), sh);
                    int ix1 = clamp(ix + 1, sw), iy1 = clamp(iy + 1, sh);
                    // The weights are bounded to 0..1. For fx = 2.25, ix = 2, ix1 = 3 and ax =
                    // 0.25, so the top value is 0.75 of column 2 plus 0.25 of column 3.
                    double ax = Math.min(1, Math.max(0, fx - ix)), ay = Math.min(1, Math.max(0, fy - iy));
                    for (int b = 0; b < bands; b++)
                    {
                        double top = src.getSampleDouble(sx0 + ix, sy0 + iy, b) * (1 - ax)
                            + src.getSampleDouble(sx0 + ix1, sy0 + iy, b) * ax;
                        double bottom = src.getSampleDouble(sx0 + ix, sy0 + iy1, b) * (1 - ax)
                            + src.getSampleDouble(sx0 + ix1, sy0 + iy1, b) * ax;
                        // The blended value is rounded to the nearest whole number before it is
                        // stored.
                        pixel[b] = Math.round(top * (1 - ay) + bottom * ay);
                    }
                }
                dest.setPixel(x, y, pixel);
            }
        }
        return dest;
    }

    private static int clamp(int v, int size)
    {
        return v < 0 ? 0 : (v >= size ? size - 1 : v);
    }
}
