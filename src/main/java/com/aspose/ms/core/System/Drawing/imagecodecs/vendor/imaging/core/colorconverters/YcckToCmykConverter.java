package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Implements conversion from YccK to CMYK.
 * Only the YCC channels are transformed to CMY; K is copied as is.
 */
public class YcckToCmykConverter extends ColorConverter {

    /**
     * Initializes a new instance of the {@see YcckToCmykConverter} class.
     * @param width Source width.
     * @param height Source height.
     * @param lineSize Size of the line.
     * @param sourceFormat Source format.
     * @param targetPart Rectangle that describes desired area in output
     * @param destinationFormat Destination format
     * @param destinationLineSize Size of the destination line.
     */
    public YcckToCmykConverter(int width, int height, int lineSize,
                               PixelDataFormat sourceFormat, Rectangle targetPart, PixelDataFormat destinationFormat,
                               int destinationLineSize) {
        super(width, height, lineSize, sourceFormat,
                targetPart.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int sourceOffset, int sx, int width, int height,
                           byte[] outputData, int destinationOffset, int destinationBytesPerLine) {
        SourceFormat.getChannelsCount();
        // Each pixel takes 4 source bytes and 4 destination bytes. Rows start LineSize and
        // destinationBytesPerLine apart, so any bytes past the last pixel of a row are skipped.
        for (int j = 0; j < height; j++) {
            int sourceRowsOffset = sourceOffset + (j * LineSize);
            int destRowsOffset = destinationOffset + (j * destinationBytesPerLine);
            int byteIndex = sourceRowsOffset;
            for (int i = 0; i < width; i++) {
                byte d1 = data[byteIndex++];
                byte d2 = data[byteIndex++];
                byte d3 = data[byteIndex++];
                byte d4 = data[byteIndex++];

                // The constants are each coefficient times 128, which folds the chroma offset in:
                // 1.402 * 128 = 179.456 and (0.34414 + 0.71414) * 128 = 135.45984. Neutral Y = Cb
                // = Cr = 128 gives c = 255 - 128 = 127.
                double c = 255.0 - ((d1 & 0xff) + (d3 & 0xff) * 1.402 - 179.456);
                double m = 255.0 - ((d1 & 0xff) - 0.34414 * (d2 & 0xff) - 0.71414 * (d3 & 0xff) + 135.45984);
                double y = 255.0 - ((d1 & 0xff) + 1.7718 * (d2 & 0xff) - 226.816);

                outputData[destRowsOffset++] = (byte) msMath.max(0.0, msMath.min(255.0, c));
                outputData[destRowsOffset++] = (byte) msMath.max(0.0, msMath.min(255.0, m));
                outputData[destRowsOffset++] = (byte) msMath.max(0.0, msMath.min(255.0, y));
                // The fourth channel passes through unchanged.
                outputData[destRowsOffset++] = d4;
            }
        }
    }
}
