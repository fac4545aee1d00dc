/*
 * Holds what is gathered about one JPEG stream, such as dimensions, pixel format, its data reader,
 * color profiles, metadata blocks and segment offsets, for other code to read back. Each property
 * is a bare field behind a getter and setter with no checks or derived values. A value therefore
 * reads back exactly as it was set, and anything never set stays 0 or null.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;

public class JpegLoaderInfo {
    /**
     * Width and height are stored as given; nothing here keeps them positive or in step with the
     * data reader.
     */
    private int width;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    private int height;

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    /**
     * An int code stored without validation; it is 0 until set.
     */
    private int pixelFormat;

    public final int getPixelFormat() {
        return pixelFormat;
    }

    public final void setPixelFormat(int value) {
        pixelFormat = value;
    }

    /**
     * The setter assigns the reference, so the getter returns the very instance that was set.
     */
    private JpegDataReader jpegDataReader;

    public final JpegDataReader getJpegDataReader() {
        return jpegDataReader;
    }

    public final void setJpegDataReader(JpegDataReader value) {
        jpegDataReader = value;
    }

    /**
     * The two profile slots are independent: setting one leaves the other untouched, and either
     * may stay null.
     */
    private StreamSource cmykColorProfile;

    public final StreamSource getCmykColorProfile() {
        return cmykColorProfile;
    }

    public final void setCmykColorProfile(StreamSource value) {
        cmykColorProfile = value;
    }

    private StreamSource rgbColorProfile;

    public final StreamSource getRgbColorProfile() {
        return rgbColorProfile;
    }

    public final void setRgbColorProfile(StreamSource value) {
        rgbColorProfile = value;
    }

    private JFIFData jfifData;

    public final JFIFData getJfifData() {
        return jfifData;
    }

    public final void setJfifData(JFIFData value) {
        jfifData = value;
    }

    private JpegExifData exifData;

    public final JpegExifData getExifData() {
        return exifData;
    }

    public final void setExifData(JpegExifData value) {
        exifData = value;
    }

    private XmpPacketWrapper xmpData;

    public final XmpPacketWrapper getXmpData() {
        return xmpData;
    }

    public final void setXmpData(XmpPacketWrapper value) {
        xmpData = value;
    }

    private String comment;

    public final String getComment() {
        return comment;
    }

    public final void setComment(String value) {
        comment = value;
    }

    /**
     * Each byte key maps to a list of int offsets. The setter keeps the given dictionary itself,
     * so later changes made through any holder of it show up here.
     */
    private Dictionary<Byte, List<Integer>> segmentsOffsets;

    public final Dictionary<Byte, List<Integer>> getSegmentsOffsets() {
        return segmentsOffsets;
    }

    public final void setSegmentsOffsets(Dictionary<Byte, List<Integer>> value) {
        segmentsOffsets = value;
    }
}
