/*
 * Builds Bitmaps in a requested pixel format: it copies locked bit data into a new image of that
 * format, or paints a non-buffered AWT image into a new buffer.
 */
package com.aspose.ms.core.System.Drawing;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.awt.colormodel.BufferedImageFactory;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ImageUtils {
    public static Bitmap convertPixelFormat(Bitmap origImg, int pixFormat) {
        return convertPixelFormat(origImg, pixFormat, new Rectangle(0, 0, origImg.getWidth(), origImg.getHeight()));
    }

    public static Bitmap convertPixelFormat(Bitmap origImg, int pixFormat, Rectangle rect) {
        // The source region is locked already converted to pixFormat; the result is then created
        // at rect's size with the same pixel format and the source's raw format.
        BitmapData bmd = origImg.lockBits(rect, 1, pixFormat);
        BufferedImage resultNativeImg = BufferedImageFactory.createBufferedImageByPixelFormat(rect.getWidth(), rect.getHeight(), pixFormat);
        Bitmap resultImg = new Bitmap(resultNativeImg, origImg.getRawFormat());
        // The result is only rect's size, so its lock starts at its own origin.
        resultImg.lockBits(new Rectangle(0, 0, rect.getWidth(), rect.getHeight()), 2, pixFormat);
        // The result is unlocked with bmd, the data locked from the source, not with data from its
        // own lock. That is why its lock must come first.
        resultImg.unlockBits(bmd);
        // The source lock is released too, so the source stays usable (a read-only lock writes
        // nothing back when the formats differ).
        origImg.unlockBits(bmd);
        return resultImg;
    }

    /**
     * A BufferedImage is wrapped directly. Any other AWT image is painted at its own size into a
     * new buffer of the given pixel format, and the drawing graphics are disposed at once.
     */
    public static Image imageFromNativeImage(java.awt.Image nativeImage, ImageFormat format, int pixelFormat) {
        if (nativeImage instanceof BufferedImage) {
            return new Bitmap(nativeImage, format);
        }

        BufferedImage bi = BufferedImageFactory.createBufferedImageByPixelFormat(nativeImage.getWidth(null), nativeImage.getHeight(null), pixelFormat);
        Graphics2D g = bi.createGraphics();
        g.drawImage(nativeImage, 0, 0, null);
        g.dispose();
        return new Bitmap(bi, format);
    }
}
