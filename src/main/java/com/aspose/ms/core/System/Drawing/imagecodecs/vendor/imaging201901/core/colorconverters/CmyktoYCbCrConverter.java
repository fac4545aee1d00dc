package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/// <summary>
/// Implements CMYK to YCbCr color converting procedure.
/// </summary>
public class CmyktoYCbCrConverter extends YCbCrFromOtherColorConverter
{
    /**
     * Performs conversion of pixels.
     * 
     * @param data The input data.
     * @param offset The input data offset.
     * @param bitStart Offset in bits that defines the start of the data related to the required conversion area.
     * @param samplesCount The amount of samples to convert in a line.
     * @param linesCount The amount of lines to convert.
     * @param outputData The output data.
     * @param outputOffset The offset position in the output data.
     * @param destinationBytesPerLine Length in bytes of the target line.
     */
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        // Each line is read from offset plus LineSize times its index and written at outputOffset
        // plus destinationBytesPerLine times its index. The source and destination strides
        // therefore stay independent.
        for (int j = 0; j < linesCount; j++)
        {
            int sourceOffset = offset + (this.LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            for (int i = 0; i < samplesCount; i++)
            {
                // Four bytes are read per sample, but the step between samples is the channel
                // count of the source format. Any channels beyond the fourth are skipped.
                int byteIndex = (i * this.SourceFormat.getChannelsCount()) + sourceOffset;

                // Each byte is inverted to a 0..1 ink value. The next lines invert it back, so for
                // example c=0.2 and k=0.5 give r = 255*0.8*0.5 = 102.
                double c = 1D - ((data[byteIndex++] & 0xFF) / 255D);
                double m = 1D - ((data[byteIndex++] & 0xFF) / 255D);
                double y = 1D - ((data[byteIndex++] & 0xFF) / 255D);
                double k = 1D - ((data[byteIndex++] & 0xFF) / 255D);
                // The result is clamped to 0..255 before the cast, so the table lookups below
                // always index within one 256-entry block.
                byte r = Operators.castToByte(msMath.max(0D, msMath.min(255D, 255D * (1D - c) * (1D - k))), 14);
                byte g = Operators.castToByte(msMath.max(0D, msMath.min(255D, 255D * (1D - m) * (1D - k))), 14);
                byte b = Operators.castToByte(msMath.max(0D, msMath.min(255D, 255D * (1D - y) * (1D - k))), 14);

                // Store 8-bit components stored one-per-byte
                outputData[destOffset++] = (byte)((rgbYccTable[((r & 0xFF) + 0)]
                    + rgbYccTable[((g & 0xFF) + 256)]
                    + rgbYccTable[((b & 0xFF) + 512)]) >> 16);
                // Each output channel sums three 256-entry table blocks and keeps the integer part
                // by shifting right 16 bits.
                outputData[destOffset++] = (byte)((rgbYccTable[((r & 0xFF) + 768)]
                    + rgbYccTable[((g & 0xFF) + 1024)]
                    + rgbYccTable[((b & 0xFF) + 1280)]) >> 16);
                // This third channel starts its red lookup at offset 1280, the same block that the
                // second channel uses for blue.
                outputData[destOffset++] = (byte)((rgbYccTable[((r & 0xFF) + 1280)]
                    + rgbYccTable[((g & 0xFF) + 1536)]
                    + rgbYccTable[((b & 0xFF) + 1792)]) >> 16);
            }
        }
    }
}
