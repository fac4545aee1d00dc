/*
 * Holds the thumbnail header values and pixels, and derives the padded row size and total raw size
 * from width, height, bits per pixel and plane count.
 */
package com.aspose.imaging.fileformats.psd.resources;

import com.aspose.imaging.fileformats.psd.ResourceBlock;
import com.aspose.ms.System.Drawing.Color;

/**
 * The thumbnail resource (ID 1036): format (0 raw RGB, 1 JPEG), size, and the thumbnail pixels.
 */
public class ThumbnailResource extends ResourceBlock {
    private int format;
    private int width;
    private int height;
    private int sizeAfterCompression;
    /**
     * 24 bits per pixel and one plane are the values getWidthBytes and getTotalSize use unless the
     * setters change them.
     */
    private short bitsPixel = 24;
    private short planesCount = 1;
    /**
     * Stays null until setThumbnailData is called.
     */
    private Color[] thumbnailData;

    @Override
    public int getId() {
        return 1036;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int value) {
        format = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    /** The bytes of a row, padded to 4 bytes: (width * bitsPixel + 31) / 32 * 4. */
    public int getWidthBytes() {
        // Rounds each row up to a multiple of 4 bytes. Width 5 at 24 bits gives (120 + 31) / 32 =
        // 4, times 4 = 16 bytes, though the pixels need only 15.
        return (width * bitsPixel + 31) / 32 * 4;
    }

    /** widthBytes * height * planes. */
    public int getTotalSize() {
        // For example, width 5, height 3 and one plane give 16 * 3 * 1 = 48 bytes.
        return getWidthBytes() * height * planesCount;
    }

    public int getSizeAfterCompression() {
        return sizeAfterCompression;
    }

    public void setSizeAfterCompression(int value) {
        sizeAfterCompression = value;
    }

    public short getBitsPixel() {
        return bitsPixel;
    }

    public void setBitsPixel(short value) {
        bitsPixel = value;
    }

    public short getPlanesCount() {
        return planesCount;
    }

    public void setPlanesCount(short value) {
        planesCount = value;
    }

    public Color[] getThumbnailData() {
        return thumbnailData;
    }

    public void setThumbnailData(Color[] value) {
        thumbnailData = value;
    }
}
