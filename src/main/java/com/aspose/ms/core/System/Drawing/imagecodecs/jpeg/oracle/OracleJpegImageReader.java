/*
 * JPEG reader built on the JDK's internal JPEGImageReader that fixes the image type it offers and
 * compares its decoded color space with a caller's color type code. getImageTypes always reports
 * one 3-byte BGR type, so callers that rely on the default destination get a TYPE_3BYTE_BGR image.
 * isTheSameColorType reads the superclass's private colorSpaceCode through reflection, so its
 * answer reflects whatever value the superclass holds when it is called.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.oracle;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.sun.imageio.plugins.jpeg.JPEGImageReader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.spi.ImageReaderSpi;

public class OracleJpegImageReader extends JPEGImageReader {
    public OracleJpegImageReader(ImageReaderSpi originator) {
        super(originator);
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        ArrayList<ImageTypeSpecifier> list = new ArrayList<ImageTypeSpecifier>(1);
        list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        return list.iterator();
    }

    /**
     * Checks whether the given color type matches the color space code read by the underlying JPEG reader.
     */
    public boolean isTheSameColorType(int msColorType) {
        int awtColorSpaceCode = getColorSpaceCode();

        // Each accepted code maps to exactly one expected value. When reflection fails, the value
        // read is -1, which matches no case, so the result is false rather than an exception.
        // Codes outside 0..4 throw ArgumentOutOfRangeException.
        switch (msColorType) {
            case 0:
                return awtColorSpaceCode == 1;
            case 1:
                return awtColorSpaceCode == 3;
            case 2:
                return awtColorSpaceCode == 4;
            case 3:
                return awtColorSpaceCode == 11;
            case 4:
                return awtColorSpaceCode == 2;
            default:
                throw new ArgumentOutOfRangeException("msColorType");
        }
    }

    // Reads the private color space field of JPEGImageReader; -1 when it cannot be read.
    private int getColorSpaceCode() {
        try {
            // The field is looked up by name on the superclass. If the JDK's JPEGImageReader has
            // no such field, control lands in the catch and -1 is returned.
            Field field = JPEGImageReader.class.getDeclaredField("colorSpaceCode");
            field.setAccessible(true);
            Object value = field.get(this);
            field.setAccessible(false);
            // A value of any type other than Integer is treated like a failed read.
            if (!(value instanceof Integer))
                return -1;

            return (Integer) value;
        } catch (Throwable t) {
            return -1;
        }
    }
}
