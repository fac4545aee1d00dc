package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 * Base class for converting packed palette indices to direct color. Subclasses choose the output
 * byte order through createMap.
 */
public abstract class IndexedToRgbConverter extends ColorConverter
{
    protected final int DestinationBytesCount;
    protected final int Ratio;
    protected final int SamplesPerByte;

    protected final int SourceMask;
    protected final IColorPalette SourcePalette;

    private byte[][] conversionMap;

    /// <summary>
    /// Initializes a new instance of the <see cref="IndexedToRgbConverter"/> class.
    /// </summary>
    /// <param name="width">Stream width in pixels.</param>
    /// <param name="height">Stream height in pixels.</param>
    /// <param name="lineSize">Size of the line in bytes.</param>
    /// <param name="sourceFormat">Source pixel data format.</param>
    /// <param name="desiredRectangle">Rectangle that is needed to be converted.</param>
    /// <param name="destinationFormat">Desired pixel data format.</param>
    /// <param name="destinationLineSize">Size of the destination line in bytes.</param>
    /// <param name="sourcePalette">Source color palette since color conversion applying.</param>
    /// <exception cref="ArgumentNullException"><paramref name="sourcePalette">sourcePalette</paramref> is <c>null</c>.</exception>
    protected IndexedToRgbConverter(
        int width,
        int height,
        int lineSize,
        PixelDataFormat sourceFormat,
        Rectangle desiredRectangle,
        PixelDataFormat destinationFormat,
        int destinationLineSize,
        IColorPalette sourcePalette)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
        if (sourcePalette == null)
        {
            throw new ArgumentNullException("sourcePalette");
        }

        this.SourcePalette = sourcePalette;

        // For a pixel size of 1, 2, 4 or 8 bits this gives 2, 4, 16 or 256 palette entries. The
        // mask is one less, for example 0x0F for 4 bits.
        int expectedEntries = (int)msMath.pow(2.0, SourcePixelSize);
        SourceMask = expectedEntries - 1;

        // Assumes SourcePixelSize divides 8, so a byte holds a whole number of samples.
        SamplesPerByte = 8 / SourcePixelSize;

        // DestinationBytesCount assumes the destination pixel size is a whole number of bytes, for
        // example 32 / 8 = 4.
        Ratio = DestinationPixelSize / SourcePixelSize;
        DestinationBytesCount = DestinationPixelSize / 8;
    }

    /// <summary>
    /// Performs conversion of the indexed source data to the colored image data.
    /// </summary>
    /// <param name="data">Array of bytes.</param>
    /// <param name="offset">Rectangle data start offset.</param>
    /// <param name="bitStart">Left coordinate of the rectangle in bits.</param>
    /// <param name="samplesCount">Width of the desired rectangle in samples units.</param>
    /// <param name="linesCount">Height of the desired rectangle (lines count).</param>
    /// <param name="outputData">Array that will receive the converted image data.</param>
    /// <param name="outputOffset">The start of the <paramref name="outputData">outputData</paramref> rectangle data.</param>
    /// <param name="destinationBytesPerLine">Number of bytes per one line that will be allocated for destination <c>byte</c> array.</param>
    @Override
    protected void convert(
        byte[] data,
        int offset,
        int bitStart,
        int samplesCount,
        int linesCount,
        byte[] outputData,
        int outputOffset,
        int destinationBytesPerLine
    )
    {
        // The map is built lazily on the first call and then reused, so palette changes made after
        // that call are not seen.
        if (conversionMap == null)
        {

            int[] sourceEntries = correctPaletteEntries(SourcePalette, SourcePixelSize).getArgb32Entries();

            conversionMap = createMap(sourceEntries);
        }

        for (int line = 0; line<linesCount; line++){
            // bitStart is the same for every line, so the byte span and the first-byte skip are
            // the same on each row.
            int bitEnd = bitStart + samplesCount*SourcePixelSize;

            int sourceEnd = (bitEnd - 1)/8;
            int sourceStart = bitStart/8;
            int count = sourceEnd - sourceStart + 1;

            int currBit = bitStart;

            // This is the byte offset inside the first map entry, which skips samples to the left
            // of bitStart. For 4-bit pixels with bitStart = 4, it is 1 * 4 = 4, so the high-nibble
            // pixel is skipped.
            int firstByteIndex = (bitStart%8/SourcePixelSize) * DestinationBytesCount;
            int outputShift = 0;

            for (int i = 0; i<count; i++){
                byte[] conversionArr = conversionMap[data[i + LineSize*line + offset]&0xFF];

                // This is the next byte boundary after currBit, clipped to bitEnd so the last byte
                // emits only the samples that are part of the rectangle.
                int rightBit = ((currBit + 8)/8)*8;

                rightBit = msMath.min(rightBit, bitEnd);
                int perByteCount = (rightBit - currBit)/SourcePixelSize;
                int destCount = perByteCount*DestinationBytesCount;
                System.arraycopy(conversionArr, firstByteIndex, outputData, outputOffset + outputShift, destCount);
                currBit += perByteCount*SourcePixelSize;
                // Only the first byte can start partway through; every later byte starts at map
                // offset 0.
                firstByteIndex = 0;
                outputShift += destCount;
            }
            outputOffset += destinationBytesPerLine;
        }
    }

    protected abstract byte[][] createMap(int[] sourceEntries);

}
