/*
 * Picks an image format from a file extension, and provides helpers that reset a PathPoint array
 * to zero points or copy a single point.
 */
package com.aspose.slides;

import com.aspose.ms.System.StringHelper;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;

class ImageFormatHelper {
    public static ImageFormat resolveImageType(String extension, ImageFormat defaultFormat) {
        // Lowercasing makes the match case-insensitive, so ".JPG" gives JPEG; every compared
        // string includes the dot, so "png" without it is not recognized.
        extension = StringHelper.toLower(extension);
        if (".png".equals(extension)) {
            return ImageFormat.getPng();
        } else if (".emf".equals(extension)) {
            return ImageFormat.getEmf();
        } else if (".gif".equals(extension)) {
            return ImageFormat.getGif();
        } else if (".jpg".equals(extension) || ".jpeg".equals(extension) || ".jpe".equals(extension)
                || ".jfif".equals(extension)) {
            return ImageFormat.getJpeg();
        } else if (".tiff".equals(extension) || ".tif".equals(extension)) {
            return ImageFormat.getTiff();
        } else if (".bmp".equals(extension) || ".dib".equals(extension) || ".rle".equals(extension)) {
            return ImageFormat.getBmp();
        } else if (defaultFormat == null || defaultFormat == ImageFormat.getIcon()
                || defaultFormat == ImageFormat.getMemoryBmp() || defaultFormat == ImageFormat.getWmf()
                || defaultFormat == ImageFormat.getExif()) {
            // An unknown extension uses the caller's default, except that a null, icon, memory
            // bitmap, WMF or Exif default becomes BMP; ".xyz" with a GIF default returns GIF.
            return ImageFormat.getBmp();
        }

        return defaultFormat;
    }

    public static void clearPoints(PathPoint[] points) {
        if (points == null) {
            return;
        }
        for (int i = 0; i < points.length; i++) {
            // Each slot gets a new (0, 0) point instead of changing the old object; a null array
            // is ignored.
            points[i] = new PathPoint(0.0F, 0.0F);
        }
    }

    public static PathPoint copyPoint(PathPoint point) {
        return new PathPoint(point.getX(), point.getY());
    }
}
