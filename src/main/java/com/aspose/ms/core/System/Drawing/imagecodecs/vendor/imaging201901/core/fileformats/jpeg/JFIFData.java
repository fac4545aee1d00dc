/*
 * Holds the fields of a JFIF segment (density units, horizontal and vertical density, version and
 * an optional RGB thumbnail) and converts them to and from segment bytes. read starts at the
 * two-byte segment length on a JpegRawDataReader and returns a filled instance only when the
 * identifier is JFIF; it returns null otherwise. write emits the whole segment, from the 0xFF 0xE0
 * marker onward, to a JpegStream. setThumbnail and write enforce the same thumbnail limits. The
 * thumbnail is stored as three bytes per pixel after a 16-byte header, and that header is counted
 * in the segment length.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.lang.Operators;

/**
 JFIF section data
*/
public final class JFIFData
{

    /**
     Initializes a new instance of the <see cref="JFIFData"/> class.
    */
    public JFIFData()
    {
        thumbnail = null;
    }

    /**
     * The same five identifier bytes that write emits one at a time.
     */
    static final byte[] Marker = {0x4A, 0x46, 0x49, 0x46, 0x00};
    /**
     Density units of JFIF segment
    */
    private byte densityUnits;

    public final byte getDensityUnits()
    {
        return densityUnits;
    }

    public final void setDensityUnits(byte value)
    {
        densityUnits = value;
    }

    /**
     Thumbnail image
    */
    private RasterImage thumbnail;

    public final RasterImage getThumbnail()
    {
        return thumbnail;
    }

    /**
     * Disposes the current thumbnail first, when it implements IDisposable, and only then
     * validates the new one; null passes the checks and clears the field.
     */
    public final void setThumbnail(RasterImage value)
    {
        {
            IDisposable disposable = Operators.as(thumbnail, IDisposable.class);
            if (disposable != null)
                disposable.dispose();
        }
        RasterImage val = value;
        if (val != null)
        {
            // Each side is stored in one unsigned byte of the segment, so 256 pixels or more
            // cannot be represented.
            if (val.getHeight() > 0xff || val.getWidth() > 0xff)
                throw new JpegException("Thumbnail width or height cannot be over 255 pixels.");
            // The segment length is a 16-bit field covering 16 header bytes plus 3 bytes per
            // pixel, so at most (65535 - 16) / 3 = 21839 pixels fit. For example, 147x147 gives
            // 64843 and passes, while 148x148 gives 65728 and throws.
            if (val.getWidth()*val.getHeight()*3 + 16 > 0xffff)
                throw new JpegException("Thumbnail data cannot be over 21839 pixels. Please, consider smaller thumbnail image.");
        }
        thumbnail = value;

    }

    /**
     JFIF version
    */
    private short version = 0x0102;

    /**
     * Defaults to 0x0102 and is replaced by the value read from a JFIF segment; write emits its
     * own version bytes and does not consult this field.
     */
    public final short getVersion()
    {
        return version;
    }

    public final void setVersion(short value)
    {
        version = value;
    }

    /**
     Density details of JFIF segment
    */
    private short xDensity;

    /**
     * Holds an unsigned 16-bit segment value in a signed short, so densities above 32767 read back
     * negative; write masks them back to 0..65535.
     */
    public final short getXDensity()
    {
        return xDensity;
    }

    public final void setXDensity(short value)
    {
        xDensity = value;
    }

    private short yDensity;

    public final short getYDensity()
    {
        return yDensity;
    }

    public final void setYDensity(short value)
    {
        yDensity = value;
    }

    /**
     Reads the data from the specified stream.

     @param stream The stream.
     @return Read JFIF data
    */
    public static JFIFData read(JpegRawDataReader stream)
    {
        // Stays null unless the identifier is JFIF, so callers get null for JFXX and for any other
        // identifier.
        JFIFData result = null;
        int segmentLen;
        {
            int[] segmentLenOut = {0};
            // The length counts its own two bytes, so after it and the five identifier bytes,
            // segmentLen - 7 bytes of the segment remain; the JFXX branch skips exactly that many.
            stream.getTwoBytes(segmentLenOut);
            segmentLen = segmentLenOut[0];
        }

        // read marker
        byte[] marker = new byte[5];
        stream.getBytes(marker, 0, 5);
        // The five bytes are decoded as UTF-8 and matched by prefix, so the fifth byte does not
        // affect which branch is taken.
        String strMarker = Encoding.getUTF8().getString(marker, 0, marker.length);
        if (StringExtensions.startsWith(strMarker, "JFIF"))
        {
            result = new JFIFData();
            int version = 0;
            int units = 0;
            int widthDensity = 0;
            int heightDensity = 0;
            int thumbnailWidth = 0;
            int thumbnailHeight = 0;

            // read two bytes of version
            {
                int[] versionOut = {version};
                stream.getTwoBytes(versionOut);
                version = versionOut[0];
            }
            // read one byte of units
            {
                int[] unitsOut = {units};
                stream.getByte(unitsOut);
                units = unitsOut[0];
            }
            result.densityUnits = (byte)units;

            // read horizontal and vertical density
            {
                int[] widthDensityOut = {widthDensity};
                stream.getTwoBytes(widthDensityOut);
                widthDensity = widthDensityOut[0];
            }
            {
                int[] heightDensityOut = {heightDensity};
                stream.getTwoBytes(heightDensityOut);
                heightDensity = heightDensityOut[0];
            }

            result.xDensity = (short)widthDensity;
            result.yDensity = (short)heightDensity;

            // read thumbnail size
            {
                int[] thumbnailWidthOut = {thumbnailWidth};
                stream.getByte(thumbnailWidthOut);
                thumbnailWidth = thumbnailWidthOut[0];
            }
            {
                int[] thumbnailHeightOut = {thumbnailHeight};
                stream.getByte(thumbnailHeightOut);
                thumbnailHeight = thumbnailHeightOut[0];
            }

            // A zero width or height means no thumbnail, and the field stays null; otherwise
            // width*height RGB triples follow, at most 255*255 of them.
            if (thumbnailHeight != 0 && thumbnailWidth != 0)
            {
                // create a pixels storage
                int n = thumbnailHeight*thumbnailWidth;
                int[] pixels = new int[n];

                // read thumbnail data in RGB24 format
                for (int i = 0; i < n; i++)
                {
                    int r = 0, g = 0, b = 0;
                    {
                        int[] rOut = {r};
                        stream.getByte(rOut);
                        r = rOut[0];
                    }
                    {
                        int[] gOut = {g};
                        stream.getByte(gOut);
                        g = gOut[0];
                    }
                    {
                        int[] bOut = {b};
                        stream.getByte(bOut);
                        b = bOut[0];
                    }

                    // Packs one pixel as 0x00RRGGBB; for example, r=0x12, g=0x34, b=0x56 gives
                    // 0x123456, with the top byte left at 0.
                    int argb = (r << 16) + (g << 8) + b;
                    pixels[i] = argb;
                }
                // Assigns the field directly, so setThumbnail's disposal and size checks do not
                // run for a thumbnail read from a stream.
                result.thumbnail = new JpegImage(thumbnailWidth, thumbnailHeight);
                result.thumbnail.saveArgb32Pixels(new Rectangle(0, 0, thumbnailWidth, thumbnailHeight), pixels);
            }
            result.version = (short)version;
        }
        else if (StringExtensions.startsWith(strMarker, "JFXX"))
        {
            // skip JFXX section
            stream.skipInputData(segmentLen - 7);
        }

        return result;
    }

    /**
     Writes specified JFIF data to the specified stream.

     @param jfifSection JFIF data
     @param stream      The stream.
    */
    public static void write(JFIFData jfifSection, JpegStream stream)
    {

        // thumbnails dimensions should be within 0 and 255 and thumbnail data size cannot be over 21839 bytes
        if (jfifSection.thumbnail != null)
        {
            // read assigns the thumbnail field without going through setThumbnail, so the limits
            // are checked again here before any byte is written.
            if (jfifSection.thumbnail.getHeight() > 0xff || jfifSection.thumbnail.getWidth() > 0xff)
                throw new JpegException("Thumbnail width or height cannot be over 255 pixels.");
            if (jfifSection.thumbnail.getWidth()*jfifSection.thumbnail.getHeight()*3 + 16 > 0xffff)
                throw new JpegException("Thumbnail data cannot be over 21839 bytes long. Please, consider smaller thumbnail image.");
        }

        // start writing information
        stream.writeByte((byte)0xFF);

        // JFIF marker
        stream.writeByte((byte)0xE0);

        // write length
        stream.writeShort((16 + (jfifSection.thumbnail != null ? jfifSection.thumbnail.getWidth()*jfifSection.thumbnail.getHeight()*3 : 0)) & ((1 << 16) - 1));

        // write marker
        stream.writeByte((byte)0x4A);
        stream.writeByte((byte)0x46);
        stream.writeByte((byte)0x49);
        stream.writeByte((byte)0x46);
        stream.writeByte((byte)0x00);

        // version
        // write major and minor version numbers
        stream.writeByte((byte)1);
        // Together with the byte above, this always declares version 1.1, whatever the version
        // field holds.
        stream.writeByte((byte)1);

        // write density details
        stream.writeByte(jfifSection.densityUnits);
        // Masking to 16 bits writes the short's unsigned value, so a density stored as -1 goes out
        // as 65535.
        stream.writeShort(jfifSection.xDensity & ((1 << 16) - 1));
        stream.writeShort(jfifSection.yDensity & ((1 << 16) - 1));

        if (jfifSection.thumbnail != null)
        {
            // write thumbnail dimensions
            stream.writeByte((byte)jfifSection.thumbnail.getWidth());
            // The checks at the top keep both sides within 0..255, so the byte casts keep the full
            // value; 255 is written as 0xFF.
            stream.writeByte((byte)jfifSection.thumbnail.getHeight());

            // write thumbnail data: in RGB24
            int[] pixels = jfifSection.getThumbnail().loadArgb32Pixels(new Rectangle(0, 0, jfifSection.thumbnail.getWidth(), jfifSection.thumbnail.getHeight()));
            // Emits R, G and B bytes per pixel and drops alpha, which reverses the packing in
            // read; the byte count equals the width*height*3 already included in the length.
            for (int i = 0; i < pixels.length; i++)
            {
                int argb = pixels[i];
                stream.writeByte((byte)((argb >> 16) & 0xff));
                stream.writeByte((byte)((argb >> 8) & 0xff));
                stream.writeByte((byte)(argb & 0xff));
            }
        }
        else
        {
            // Zero width and height tell read that no pixel data follows, which matches the length
            // of 16 written for this case.
            stream.writeByte((byte)0);
            stream.writeByte((byte)0);
        }
    }
}
