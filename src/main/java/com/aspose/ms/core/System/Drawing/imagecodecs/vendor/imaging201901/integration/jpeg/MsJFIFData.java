/*
 * Parses the body of a JPEG APP0 segment from a raw data reader into a JFIFData object. After the
 * length and a five-byte identifier, a JFIF body yields version, density units, X/Y density and an
 * optional RGB thumbnail, which is stored as a JpegImage. A JFXX body is skipped past, and any
 * other identifier leaves the result null. Every value comes back through one-element int arrays
 * that the reader fills.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;

public class MsJFIFData
{
	public static JFIFData read(JpegRawDataReader stream)
    {
        JFIFData result = null;
        int segmentLen = 0;
        // The reader returns values by writing into slot 0 of a one-element array, so each read
        // wraps the local and copies it back afterwards.
        int[] referenceToSegmentLen = {segmentLen};
        stream.getTwoBytes(referenceToSegmentLen);
        segmentLen = referenceToSegmentLen[0];

        //get the identifier
        byte[] marker = new byte[5];
        // The five identifier bytes are consumed here whatever they hold, so the position advances
        // by seven bytes (two length plus five) before any branch runs.
        stream.getBytes(marker, 0, 5);

        String strMarker = Encoding.getUTF8().getString(marker, 0, marker.length);

        // The identifier is decoded as UTF-8 and matched only by prefix, so any trailing byte
        // after "JFIF" or "JFXX" is ignored.
        if (StringExtensions.startsWith(strMarker, "JFIF"))
        {
            result = new JFIFData();

            int version = 0;
            int units = 0;
            int widthDensity = 0;
            int heightDensity = 0;
            int thumbnailWidth = 0;
            int thumbnailHeight = 0;

            int[] referenceToVersion = {version};
            stream.getTwoBytes(referenceToVersion);
            version = referenceToVersion[0];
            int[] referenceToUnits = {units};
            stream.getByte(referenceToUnits);
            units = referenceToUnits[0];
            result.setDensityUnits((byte)units);
            int[] referenceToWidthDensity = {widthDensity};
            stream.getTwoBytes(referenceToWidthDensity);
            widthDensity = referenceToWidthDensity[0];
            int[] referenceToHeightDensity = {heightDensity};
            stream.getTwoBytes(referenceToHeightDensity);
            heightDensity = referenceToHeightDensity[0];
            result.setXDensity((short)widthDensity);
            result.setYDensity((short)heightDensity);

            int[] referenceToThumbnailWidth = {thumbnailWidth};
            stream.getByte(referenceToThumbnailWidth);
            thumbnailWidth = referenceToThumbnailWidth[0];
            int[] referenceToThumbnailHeight = {thumbnailHeight};
            stream.getByte(referenceToThumbnailHeight);
            thumbnailHeight = referenceToThumbnailHeight[0];
            // A thumbnail is read only when both dimensions are non-zero; a zero in either leaves
            // getThumbnail unset and reads no pixel bytes.
            if (thumbnailHeight != 0 && thumbnailWidth != 0)
            {
                // Each pixel takes three bytes, so a 4x3 thumbnail gives n = 12 pixels and reads
                // 36 bytes.
                int n = thumbnailHeight * thumbnailWidth;
                int[] pixels = new int[n];
                for (int i = 0; i < n; i++)
                {
                    int r = 0;
                    int g = 0;
                    int b = 0;

                    int[] referenceToR = {r};
                    stream.getByte(referenceToR);
                    r = referenceToR[0];
                    int[] referenceToG = {g};
                    stream.getByte(referenceToG);
                    g = referenceToG[0];
                    int[] referenceToB = {b};
                    stream.getByte(referenceToB);
                    b = referenceToB[0];
                    // Packs the bytes into 0x00RRGGBB with a zero alpha byte; for r=0x12, g=0x34,
                    // b=0x56 the value is 0x123456.
                    int argb = (r << 16) + (g << 8) + b;
                    pixels[i] = argb;

                }

                result.setThumbnail(new JpegImage(thumbnailWidth, thumbnailHeight));
                result.getThumbnail().saveArgb32Pixels(new Rectangle(0, 0, thumbnailWidth, thumbnailHeight), pixels);
            }

            // The version is read right after the identifier but only stored here, after the
            // density and thumbnail fields.
            result.setVersion((short)version);
        }
        else if (StringExtensions.startsWith(strMarker, "JFXX"))
        {
            // The segment length counts its own two bytes plus the five identifier bytes already
            // read, so the rest is segmentLen - 7; a length of 16 skips 9 bytes.
            stream.skipInputData(segmentLen - 7);
        }

        // Null means the segment was neither JFIF nor JFXX, or was JFXX and has just been skipped.
        return result;
    }
}
