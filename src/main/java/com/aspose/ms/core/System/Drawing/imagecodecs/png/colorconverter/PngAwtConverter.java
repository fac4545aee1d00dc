/*
 * Base for converters that fill an AWT image from PNG rows. By default, convert reads each row as
 * ints, has the subclass turn it into ARGB ints, and writes it with setRGB. Subclasses that write
 * raw bytes override convert and scanLineToAwtImage instead.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;

public abstract class PngAwtConverter {

    protected PngReader reader;
    protected BufferedImage image;


    protected PngAwtConverter(PngReader reader, BufferedImage image) {
        this.reader = reader;
        this.image = image;
    }

    public void convert() {
        int w = reader.imgInfo.cols;
        int h = reader.imgInfo.rows;

        // A single buffer of width ints is reused for every row.
        int[] rgbs = new int[reader.imgInfo.cols];

        for (int y = 0; y < h; y++) {
            ImageLine row = reader.readRowInt(y);
            scanLineToRgbs(row, rgbs);
            // A scan stride of 1 is enough because each call writes only one row.
            image.setRGB(0, y, w, 1, rgbs, 0, 1);
        }
    }

    protected abstract void scanLineToRgbs(ImageLine row, int[] rgbs);

    protected void scanLineToAwtImage(ImageLine row, BufferedImage awtImg)
    {
        // Subclasses that keep the default convert never reach this.
        throw new NotImplementedException();
    }
}
