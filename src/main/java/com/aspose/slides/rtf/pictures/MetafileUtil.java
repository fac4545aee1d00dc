/*
 * Converts pixel-based geometry to twips, using the screen resolution read once at class
 * initialization from a 1x1 bitmap. It also finds the extent of a set of points and serializes an
 * image as BMP bytes. Each conversion builds a new object and leaves its input unchanged.
 * RtfPictureWriter uses the shared dpiX and dpiY values, the twips conversions and the BMP bytes.
 */
package com.aspose.slides.rtf.pictures;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.core.System.Drawing.RasterGraphics;
import com.aspose.ms.System.IO.MemoryStream;

import java.util.Iterator;

public class MetafileUtil {

    /**
     * A pixel becomes 1440 / dpi twips, so at 96 dpi one pixel is 15 twips.
     */
    private static final int TWIPS_PER_INCH = 1440;

    public static final String OPEN_BRACE = "{";
    public static final String CLOSE_BRACE = "}";
    public static final String SPACE = " ";

    // Screen resolution used to convert pixel values to twips.
    private static RasterGraphics screenMetrics = RasterGraphics.fromBitmap(new Bitmap(1,1));
    /**
     * Static fields initialize in textual order, so screenMetrics must stay declared above these
     * two fields or they would be read from a null reference.
     */
    public static final float dpiX = screenMetrics.getDpiX();
    public static final float dpiY = screenMetrics.getDpiY();

    /**
     * Converts a point rather than a rectangle: x is scaled by the horizontal resolution and y by
     * the vertical one, so at 96 dpi (10, 20) becomes (150, 300).
     */
    public static PathPoint toTwipsRect(PathPoint point) {
        PathPoint twipsPoint = new PathPoint();
        twipsPoint.setX(TWIPS_PER_INCH / dpiX * point.getX());
        twipsPoint.setY(TWIPS_PER_INCH / dpiY * point.getY());
        return  twipsPoint;
    }

    public static SizeF toTwipsSize(SizeF size) {
        SizeF twipsSize = new SizeF();
        twipsSize.setWidth(TWIPS_PER_INCH / dpiX * size.getWidth());
        twipsSize.setHeight(TWIPS_PER_INCH / dpiY * size.getHeight());
        return  twipsSize;
    }

    /**
     * Each edge is scaled on its own axis: left and right use dpiX, top and bottom use dpiY.
     */
    public static Rect toTwipsInsets(Rect insets) {
        Rect twipsInsets = new Rect();
        twipsInsets.setLeft(TWIPS_PER_INCH / dpiX * insets.getLeft());
        twipsInsets.setTop(TWIPS_PER_INCH / dpiY * insets.getTop());
        twipsInsets.setRight(TWIPS_PER_INCH / dpiX * insets.getRight());
        twipsInsets.setBottom(TWIPS_PER_INCH / dpiY * insets.getBottom());
        return  twipsInsets;
    }

    /**
     * The four corners are collected through getPoint() into a list for computeBoundsOf, which
     * casts every item back to PathPoint.
     */
    public static SizeF computeBounds(PathPoint p1, PathPoint p2, PathPoint p3, PathPoint p4) {
        ArrayList points = new ArrayList();
        points.addItem(p1.getPoint());
        points.addItem(p2.getPoint());
        points.addItem(p3.getPoint());
        points.addItem(p4.getPoint());
        return computeBoundsOf(points);
    }

    // Largest x and y of the points, starting from zero.
    public static SizeF computeBoundsOf(ArrayList points) {
        // Bounds start at zero, so negative coordinates never lower them and an empty list gives 0
        // x 0. For example, points (-5, 3) and (4, -2) give width 4 and height 3.
        SizeF bounds = new SizeF();
        Iterator iterator = points.iterator();
        while (iterator.hasNext()) {
            PathPoint rectPoint = (PathPoint) iterator.next();
            if (rectPoint.getX() > bounds.getWidth()) {
                bounds.setWidth(rectPoint.getX());
            }
            if (rectPoint.getY() > bounds.getHeight()) {
                bounds.setHeight(rectPoint.getY());
            }
        }
        return bounds;
    }

    /**
     * Always re-encodes as BMP, whatever the image's source format; RtfPictureWriter relies on
     * this layout when it skips the file header.
     */
    public static byte[] toBytes(Image image) {
        MemoryStream stream = new MemoryStream();
        image.saveTo(stream, ImageFormat.getBmp());
        return stream.toArray();
    }

}
