/*
 * Converts rows of three-byte pixels, read as red, green, blue, into four bytes per pixel holding
 * cyan, magenta, yellow and black. Each channel's complement gives c, m, y; k is their minimum,
 * and the rest are rescaled by 1 minus k. As a result, at least one of c, m, y is always 0. Rows
 * step by LineSize in the source and by destinationBytesPerLine in the output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24PngToCMYKColorConverter extends ColorConverter
{
	public Rgb24PngToCMYKColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        SourceFormat.getChannelsCount();

        for(int j = 0;j < linesCount;j++)
        {
            int sourceOffset = offset + j * LineSize;
            int destOffset = j * destinationBytesPerLine + outputOffset;

            // Absolute index into data, starting at the row's first byte and advancing three bytes
            // per pixel.
            int byteIndex = sourceOffset;

            for(int i = 0;i < samplesCount;i++)
            {
                double c = 1.0 - ((data[byteIndex++] & 0xff) / 255.0);
                double m = 1.0 - ((data[byteIndex++] & 0xff) / 255.0);
                double y = 1.0 - ((data[byteIndex++] & 0xff) / 255.0);

                // extract out k
                double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);

                // rescale to the remaining
                if(msMath.abs((k - 1.0)) < 0.001)
                {
                    // k lies within 0.001 of 1 only for pure black, since the next largest k is 1
                    // minus 1/255; this avoids dividing by 1 minus k = 0.
                    c = m = y = 0.0;
                }
                else
                {
                    c = (c - k) / (1.0 - k);
                    m = (m - k) / (1.0 - k);
                    y = (y - k) / (1.0 - k);
                }

                // it's a 1:1 conversion to our output
                outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, (255.0 * c)));
			    // Worked cases: red (255, 0, 0) writes 0, 255, 255, 0; black (0, 0, 0) takes the
			    // branch above and writes 0, 0, 0, 255.
			    outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, (255.0 * m)));
			    outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, (255.0 * y)));
			    outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, (255.0 * k)));
            }
        }
    }
}
