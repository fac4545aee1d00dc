package com.aspose.ms.graphics.metafile;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * The bitmap of a WMF bitmap record, decoded by the drawing library's {@link BitmapData}.
 */
final class PointData {
    /** The decoded bitmap; null for an empty or unreadable one. */
    BufferedImage image;

    /**
     * Reads a 16-bit device-dependent bitmap (Bitmap16, as META_STRETCHBLT holds it).
     *
     * @param end the end of the record data; fewer than 16 bytes from offset give no image
     */
    void read(byte[] data, int offset, int end) throws MetaException {
        BitmapData bitmap = new BitmapData();
        try {
            bitmap.read16ddb(data, offset, end);
        } catch (MetafilesException e) {
            throw new MetaException("Error reading bitmap.", e);
        }
        image = bitmap.getImage();
    }

    /**
     * Reads a device-independent bitmap (BITMAPINFO and bits, as META_STRETCHDIB holds it).
     *
     * @param size    the bytes of the DIB
     * @param palette true when the color table holds palette indexes rather than RGB values
     */
    void read(byte[] data, int offset, int size, boolean palette) throws IOException {
        BitmapData bitmap = new BitmapData();
        bitmap.read16(data, offset, size, palette);
        image = bitmap.getImage();
    }
}
