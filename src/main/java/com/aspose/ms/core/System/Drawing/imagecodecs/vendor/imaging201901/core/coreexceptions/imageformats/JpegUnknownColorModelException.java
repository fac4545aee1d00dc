package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.AdobeApp14Segment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;

/**
 * The exception that is thrown when could not extract information about the color model from the JPEG header
 */
public class JpegUnknownColorModelException extends FrameworkException {
    /**
     * The default message
     */
    final static String DefaultMessage = "Could extract information about color model from JPEG header";

    /**
     * The JPEG frame
     */
    private final JpegFrame jpegFrame;

    /**
     * The ICC profile stream is only stored here and has no getter, so callers cannot read it back
     * through this exception.
     */
    private final Stream iccProfile;

    /**
     * The App14 segment
     */
    private final AdobeApp14Segment app14Segment;

    /**
     * The JFIF data
     */
    private final JFIFData jfifData;

    /**
     * The Exif data
     */
    private final ExifData exifData;

    /**
     * The Xmp data
     */
    private final XmpPacketWrapper xmpData;

    /**
     * Initializes a new instance of the {@link JpegUnknownColorModelException} class.
     *
     * @param jpegFrame    The JPEG frame.
     * @param iccProfile   The ICC profile.
     * @param app14Segment The App14 segment.
     * @param jfifData     The jfif.
     * @param exifData     The exif.
     * @param xmpData      The XMP.
     */
    public JpegUnknownColorModelException(JpegFrame jpegFrame, Stream iccProfile, AdobeApp14Segment app14Segment,
                                          JFIFData jfifData, ExifData exifData, XmpPacketWrapper xmpData) {
        // Every instance carries the fixed default message; the details are in the stored header
        // parts instead.
        super(DefaultMessage);
        // Any of these header parts may be null when the file lacked that segment; nothing here
        // checks them.
        this.jpegFrame = jpegFrame;
        this.iccProfile = iccProfile;
        this.app14Segment = app14Segment;
        this.jfifData = jfifData;
        this.exifData = exifData;
        this.xmpData = xmpData;
    }

    /**
     * Gets the App14 segment
     */
    public final AdobeApp14Segment getApp14Segment() {
        // May be null when the header had no App14 segment to read.
        return app14Segment;
    }

    /**
     * Gets the JFIF data
     */
    public final JFIFData getJfifData() {
        return jfifData;
    }

    /**
     * Gets the Exif data
     */
    public final ExifData getExifData() {
        return exifData;
    }

    /**
     * Gets the XMP data
     */
    public final XmpPacketWrapper getXmpData() {
        return xmpData;
    }
}
