package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IIndexedColorConverter;
import com.aspose.ms.lang.Operators;

/**
 * Base class for all internal color converters.
 */
public abstract class ColorConverter
{
    /**
     * The desired rectangle
     */
    public Rectangle DesiredRectangle = new Rectangle();
    /**
     * The destination line size.
     */
    public int DestinationLineSize;/**
     * The destination pixel size.
     */
    public int DestinationPixelSize;/**
     * The end bit offset related to <see langword="DesiredRectangle"/>.
     * The offset is needed to get the rightmost point of the area to be converted
     * taking into account its non-byte-aligned nature.
     */
    public int DestinationEndBit;/**
     * The last byte number related to <see langword="DesiredRectangle"/>.
     * The number is needed to get the rightmost point of the area to be converted
     * taking into account its non-byte-aligned nature.
     */
    public int DestinationEndByte;
    /**
     * The destination format
     */
    public PixelDataFormat DestinationFormat;
    /**
     * The height of the data to convert in rows.
     */
    public int Height;/**
     * The line width in bytes that is used for conversions.
     */
    public int LineSize;
    /**
     * This is the index of the last byte of a full destination line of Width pixels. It is used to
     * detect conversions that cover whole lines.
     */
    public int RightmostDestinationByte;

    public PixelDataFormat SourceFormat;/**
     * The source pixel size.
     */
    public int SourcePixelSize;/**
     * The width of the data to convert in pixels.
     */
    public int Width;
    public int SamplesPerByte;
    public IColorPalette SourcePalette;
    public IColorPalette DestinationColorPalette;
    public int DitheringMethod;
    public IIndexedColorConverter IndexedConverter;
    public int FallbackIndex;
    public IColorConverter CustomColorConverter;
    public int DestinationStartByte;
    public int DestinationStartBit;
    /**
     * The rightmost source byte
     */
    private int rightmostSourceByte;
    /**
     * Indicates whether the <see langword="object"/> is initialized.
     */
    private boolean initialized;
    protected Object ventureLicense;

    /**
     * Initializes the <see langword="object"/> with the global values that
     * do not change for several conversions.
     * <param name="width">The width of the data to convert in pixels.</param>
     * <param name="height">The height of the data to convert in rows.</param>
     * <param name="lineSize">The line width in bytes that is used for conversions.</param>
     * <param name="sourcePalette">The color palette to get a color of a pixel by its index, and vice versa.</param>
     * <param name="sourceFormat">The original pixel data format.</param>
     * <param name="desiredRectangle">The area that has to be used as a data source.</param>
     * <param name="destinationColorPalette">The color palette to set a color of a pixel by its index, and vice versa.</param>
     * <param name="destinationFormat">The target pixel data format.</param>
     * <param name="destinationLineSize">Size of the destination line.</param>
     * <param name="ditheringMethod">The dithering method.</param>
     * <param name="indexedConverter">A custom index converter.</param>
     * <param name="customColorConverter">A custom color converter.</param>
     * <param name="ventureLicense"></param>
     * <param name="fallbackIndex">Legacy algorithms fallback index</param>
     */
    public final void initialize(int width, int height, int lineSize,
        IColorPalette sourcePalette, PixelDataFormat sourceFormat,
        Rectangle desiredRectangle, IColorPalette destinationColorPalette,
        PixelDataFormat destinationFormat, int destinationLineSize,
        int ditheringMethod, IIndexedColorConverter indexedConverter,
        IColorConverter customColorConverter, int fallbackIndex, Object ventureLicense)
    {
        // All fields must be assigned before initializeInternal runs, because subclasses read them
        // there.
        this.Width = width;
        this.Height = height;
        this.LineSize = lineSize;
        this.SourceFormat = sourceFormat;
        // The rectangle is copied into this object's own instance, so later changes to the
        // caller's rectangle do not affect the converter.
        desiredRectangle.CloneTo(this.DesiredRectangle);
        this.DestinationLineSize = destinationLineSize;
        this.DestinationFormat = destinationFormat;
        this.DestinationPixelSize = destinationFormat.getBitsPerPixel();
        // The bit positions are inclusive. For example, Left=3 and Right=10 at 4 bits per pixel
        // give bits 12..39, which means bytes 1..4 and an estimated size of 4 bytes.
        this.DestinationStartBit = this.DesiredRectangle.getLeft() * this.DestinationPixelSize;
        this.DestinationEndBit = (this.DesiredRectangle.getRight() * this.DestinationPixelSize) - 1;
        this.DestinationStartByte = this.DestinationStartBit / 8;
        this.DestinationEndByte = this.DestinationEndBit / 8;

        final int estimatedDestinationSize = (this.DestinationEndByte - this.DestinationStartByte) + 1;

        this.ventureLicense = ventureLicense;

        // The check rejects a destination line that is too short to hold the desired rectangle's
        // span. It runs before the source-side checks.
        if (destinationLineSize < estimatedDestinationSize)
        {
        	throw new ArgumentOutOfRangeException(
        		"destinationLineSize",
        		"Expected at least " + Int32Extensions.toString(estimatedDestinationSize) + " bytes for the line size, otherwise the destination data does not fit.");
        }

        this.SourcePixelSize = sourceFormat.getBitsPerPixel();
        // The value is rounded up to whole bytes. For example, 10 pixels at 1 bit per pixel need
        // (10+7)/8 = 2 bytes.
        int bytesCount = (this.SourcePixelSize * this.Width + 7) / 8;
        if (lineSize < bytesCount)
        {
        	throw new ArgumentOutOfRangeException(
        		"lineSize",
        		"Expected at least " + Int32Extensions.toString(bytesCount) + " bytes for the line size, otherwise the source data" + " does not fit.");
        }

        this.RightmostDestinationByte = (((width * this.DestinationPixelSize) - 1) / 8);
        this.rightmostSourceByte = ((this.DesiredRectangle.getRight() * this.SourcePixelSize) - 1) / 8;
        // This is zero when DestinationPixelSize is above 8, and the division throws when it is 0.
        this.SamplesPerByte = 8 / this.DestinationPixelSize;
        this.SourcePalette = sourcePalette;
        this.DestinationColorPalette = destinationColorPalette;
        this.DitheringMethod = ditheringMethod;
        this.IndexedConverter = indexedConverter;
        this.FallbackIndex = fallbackIndex;
        this.CustomColorConverter = customColorConverter;

        // The converter is marked initialized only after initializeInternal returns. If a subclass
        // throws there, the object stays unusable.
        this.initializeInternal();
        this.initialized = true;
    }

    /**
     * Converts a raw data to equivalent rgb values.
     * <param name="rectangle">The area to convert.</param>
     * <param name="data">The source data.</param>
     * <param name="dataOffset">The source data offset in bytes.</param>
     * <param name="outputData">The output data.</param>
     * <param name="outputDataOffset">The output data offset in elements.</param>
     * @return The total bytes count written to the output data.
     */
    public final int convert(
        Rectangle rectangle, byte[] data, int dataOffset, byte[] outputData, int outputDataOffset)
    {
        // Both convert overloads refuse to run until initialize has completed.
        if (!this.initialized)
        {
        	throw new FrameworkException("The color converter is not initialized.");
        }

        if (data == null)
        {
        	throw new ArgumentNullException("data");
        }

        // The offset must lie in the range 0..length-1. A negative offset fails the second test,
        // and an offset at or past the end fails the first.
        if ((data.length - dataOffset <= 0) || (data.length - dataOffset > data.length))
        {
        	throw new ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null)
        {
        	throw new ArgumentNullException("outputData");
        }

        // Unlike the source offset, an output offset equal to the length is accepted. It is
        // rejected later only if bytes would actually be written.
        if ((outputData.length - outputDataOffset < 0) || (outputData.length - outputDataOffset > outputData.length))
        {
        	throw new ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");
        }

        int totalBytes = 0;

        // Consider the destination rectangle
        Rectangle commonRect = Rectangle.intersect(this.DesiredRectangle.Clone(), rectangle.Clone()).Clone();
        // Only the intersection of the requested rectangle and DesiredRectangle is converted. An
        // empty intersection returns 0 without touching the output.
        int samplesCount = commonRect.getWidth();
        int linesCount = commonRect.getHeight();
        int commonLeft = commonRect.getLeft();
        int sourceLeft = rectangle.getLeft();

        // Only if the destination rectangle contains any pixel data
        if ((samplesCount > 0) && (linesCount > 0))
        {
            // Convert pixels
            int leftOffsetInBits = commonLeft * this.SourcePixelSize;
            // Offsets are relative to the passed rectangle's origin in data, not to the image
            // origin.
            int offsetY = (commonRect.getTop() - rectangle.getTop()) * this.LineSize;
            // The byte distance from the rectangle's left edge to the intersection's left edge is
            // computed in source bits, which keeps sub-byte pixel formats aligned.
            int offsetX = ((leftOffsetInBits / 8) - (((sourceLeft * this.SourcePixelSize) / 8)));
            int offset = offsetX + offsetY + dataOffset;
            int destBytesCount = this.getDestinationLineBytesCount(leftOffsetInBits, samplesCount, linesCount);
            totalBytes = destBytesCount * linesCount;
            // The check fails before any write is made, so the output buffer is never partly
            // filled.
            if (outputData.length - outputDataOffset < totalBytes)
            {
                String error = StringExtensions.format(
                    "Not enough data to convert to, expected {0} bytes but got only {1} free bytes",
                    new Object[] { totalBytes, outputData.length - outputDataOffset });
                throw new ArgumentOutOfRangeException("outputData", error);
            }

            // bitStart is passed as an absolute bit position. Subclasses handle the alignment
            // within a byte themselves.
            this.convert(
                data, offset, leftOffsetInBits, samplesCount, linesCount, outputData, outputDataOffset, destBytesCount);
        }

        return totalBytes;
    }

    /**
     * Converts a raw data to equivalent rgb values.
     * <param name="rectangle">The area to convert.</param>
     * <param name="data">The source data.</param>
     * <param name="dataOffset">The source data offset in bytes.</param>
     * <param name="outputData">The output data.</param>
     * <param name="outputDataOffset">The output data offset in elements.</param>
     * <param name="bufferWidth">Width of the buffer.</param>
     * @return The total bytes count written to the output data.
     */
    public final int convert(
        Rectangle rectangle, byte[][] data, int dataOffset, byte[] outputData, int outputDataOffset, int bufferWidth)
    {
        if (!this.initialized)
        {
        	throw new FrameworkException("The color converter is not initialized.");
        }

        if (data == null)
        {
            throw new ArgumentNullException("data");
        }

        // For the planar overload, data is indexed by channel. The offset is still checked against
        // the number of planes.
        if ((data.length - dataOffset <= 0) || (data.length - dataOffset > data.length))
        {
        	throw new ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null)
        {
        	throw new ArgumentNullException("outputData");
        }

        if ((outputData.length - outputDataOffset < 0) || (outputData.length - outputDataOffset > outputData.length))
        {
        	throw new ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");
        }

        int totalBytes = 0;

        // Consider the destination rectangle
        Rectangle commonRect = Rectangle.intersect(this.DesiredRectangle.Clone(), rectangle.Clone()).Clone();
        int samplesCount = commonRect.getWidth();
        int linesCount = commonRect.getHeight();
        int commonLeft = commonRect.getLeft();
        int sourceLeft = rectangle.getLeft();

        // Only if the destination rectangle contains any pixel data
        if ((samplesCount > 0) && (linesCount > 0))
        {
            // Convert pixels
            int leftOffsetInBits = commonLeft * this.SourcePixelSize;
            int offsetY = (commonRect.getTop() - rectangle.getTop()) * this.LineSize;
            int offsetX = ((leftOffsetInBits / 8) - (((sourceLeft * this.SourcePixelSize) / 8)));
            int offset = offsetX + offsetY + dataOffset;
            int destBytesCount = this.getDestinationLineBytesCount(leftOffsetInBits, samplesCount, linesCount);
            totalBytes = destBytesCount * linesCount;
            // This overload performs no output-capacity check. Bounds failures surface inside the
            // planar conversion.
            this.convert(
                commonRect.Clone(),
                data,
                offset,
                leftOffsetInBits,
                samplesCount,
                linesCount,
                outputData,
                outputDataOffset,
                destBytesCount,
                bufferWidth);
        }

        return totalBytes;
    }

    /**
     * Corrects the palette entries.
     * <param name="sourcePalette">The source palette.</param>
     * <param name="pixelSize">Size of the pixel.</param>
     * @return The palette with at least 2^pixelSize entries.
     */
    protected static IColorPalette correctPaletteEntries(IColorPalette sourcePalette, int pixelSize)
    {
        // Check if Index color palette has correct entries number
        int entriesCount = Operators.castToInt32(msMath.pow(2, pixelSize), 14);
        // When the palette already has enough entries, the same instance is returned. Otherwise
        // the missing entries are zero-filled.
        IColorPalette resultPalette = sourcePalette;
        if (sourcePalette.getEntriesCount() < entriesCount)
        {
            // Fix entries count
            int[] entries = sourcePalette.getArgb32Entries();
            int[] correctEntries = new int[entriesCount];
            System.arraycopy(entries, 0, correctEntries, 0, entries.length);
            resultPalette = new ColorPalette(correctEntries);
        }

        return resultPalette;
    }

    /**
     * Gets the conversion map that is used as a map to convert the source indexes to the destination indexes.
     * <param name="indexedConverter">The indexed converter.</param>
     * <param name="sourceFormat">The source format.</param>
     * <param name="destFormat">The destination format.</param>
     * <param name="sourcePixelEntries">The source pixel entries.</param>
     * <param name="destPixelEntries">The destination pixel entries.</param>
     * @return The result conversion map.
     */
    protected final byte[] getConversionMap(
        IIndexedColorConverter indexedConverter,
        PixelDataFormat sourceFormat,
        PixelDataFormat destFormat,
        int sourcePixelEntries,
        int destPixelEntries)
    {
        // The map is allocated before the null check so that its size matches sourcePixelEntries
        // exactly.
        byte[] map = new byte[sourcePixelEntries];
        
        if (indexedConverter == null)
        {
            throw new ArgumentNullException("indexedConverter");
        }

        indexedConverter.fillIndexedtoIndexedMap(map, sourceFormat, destFormat);

        // Check mapped results
        for (int i = 0; i < sourcePixelEntries; i++)
        {
            // Entries are compared as unsigned bytes, so values of 128..255 are rejected correctly
            // rather than read as negative.
            if ((map[i] & 0xFF) >= destPixelEntries)
            {
                throw new ArgumentOutOfRangeException(
                    "indexedConverter",
                    "The converted value at map index " + Int32Extensions.toString(i) + " is not valid since it goes " + "out of destination entries range.");
            }
        }

        return map;
    }

    /**
     * Initializes internal values of the concrete converter. This
     * method is called after all main values have been initialized.
     */
    protected void initializeInternal()
    {
    }

    protected final int getDestinationLineBytesCount(int bitStart, int samplesCount, int linesCount)
    {
        // This converts the source bit position into a pixel index, then into a destination bit
        // position. For example, bit 24 at 8 bits per pixel becomes pixel 3, and at 4 bits per
        // destination pixel that is bit 12.
        int destBitStart = (bitStart / this.SourcePixelSize) * this.DestinationPixelSize;
        int destLeftByte = destBitStart / 8;
        int destRightByte = (destBitStart + (samplesCount * this.DestinationPixelSize) - 1) / 8;

        int destBytesCount = (destRightByte - destLeftByte + 1);
        // Full lines across several rows use the destination stride rather than the packed byte
        // span, so row spacing matches the output layout.
        if ((destLeftByte == 0) && (destRightByte == this.RightmostDestinationByte) && (linesCount > 1))
        {
            // Result bytes count is that which maps line size if we are converting the entire lines
            destBytesCount = this.DestinationLineSize;
        }
        else
        {
            // We use condition:
            // ((lastSourceByte % requiredBytes < requiredBytes - 1) and (lastSourceByte != this.rightmostSourceByte))
            // to check whether destination bytes count should be decreased by 1. This is when it is not necessary to add
            // a next destination byte even if the last source byte number is not "requiredBytes" aligned:
            // 
            // * x % N < (N - 1) : a probability to get N sequential destination bytes
            // * x != this.rightmostSourceByte : a probability that the x is not the rightmost byte
            // 
            // In opposite, if:
            // * x % N = (N - 1) : it is correct to add next destination byte even if we are in the rightmost source
            //                     byte since the destination byte is aligned on the left boundary of the image
            // * x % N < (N - 1) && x == this.rightmostSourceByte : the destination byte is non-aligned but
            //                                                      there is no additional sources.
            int requiredBytes = (this.SourcePixelSize / this.DestinationPixelSize);
            // The trimming applies only when a source pixel is wider than a destination pixel by a
            // factor of 2 or more.
            if (requiredBytes > 1)
            {
                // Decide if the last destination byte is still needed
                int lastSourceBit = bitStart + (samplesCount * this.SourcePixelSize) - 1;
                int lastSourceByte = lastSourceBit / 8;
                if (((lastSourceByte % requiredBytes) < (requiredBytes - 1)) && (lastSourceByte != this.rightmostSourceByte))
                {
                    // The last destination byte is not covered by the source data
                    destBytesCount--;
                }
            }
        }

        return destBytesCount;
    }

    /**
     * Converts a raw data to equivalent rgb values.
     * <param name="data">The source data.</param>
     * <param name="offset">The input data offset in bytes.</param>
     * <param name="bitStart">Offset in bits that defines the start of the data related
     * to the required conversion area.</param>
     * <param name="samplesCount">The amount of samples to convert in a line.</param>
     * <param name="linesCount">The amount of lines to convert.</param>
     * <param name="outputData">The output data.</param>
     * <param name="outputOffset">The output data offset.</param>
     * <param name="destinationBytesPerLine">Length in bytes of the target line.</param>
     */
    protected abstract void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine);

    /**
     * Converts a raw data to equivalent rgb values.
     * <param name="rectangle">The area to convert.</param>
     * <param name="data">The source data.</param>
     * <param name="offset">The input data offset in bytes.</param>
     * <param name="bitStart">Offset in bits that defines the start of the data related to the required conversion area.</param>
     * <param name="samplesCount">The amount of samples to convert in a line.</param>
     * <param name="linesCount">The amount of lines to convert.</param>
     * <param name="outputData">The output data.</param>
     * <param name="outputOffset">The output data offset.</param>
     * <param name="destinationBytesPerLine">Length in bytes of the target line.</param>
     * <param name="bufferWidth">Width of the buffer.</param>
     */
    protected void convert(
        Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine, int bufferWidth)
    {
        // Copy all channels data to one array
        int channelCount = this.SourceFormat.getChannelsCount();
        // The buffer is sized by LineSize per line plus the offset at which writes start.
        byte[] dstData = new byte[offset + (this.LineSize * linesCount)];

        int srcOffset = offset + (rectangle.getTop() * bufferWidth);
        // The planes are interleaved pixel by pixel with channel order preserved. Row starts
        // advance by LineSize in this buffer and by bufferWidth in the planes.
        int dstOffset = offset;
        for (int j = 0; j < linesCount; j++)
        {
            int curDstOffset = dstOffset;
            for (int i = 0; i < samplesCount; i++)
            {
                for (int ch = 0; ch < channelCount; ch++)
                {
                    dstData[curDstOffset++] = data[ch][srcOffset + i];
                }
            }

            srcOffset += bufferWidth;
            dstOffset += this.LineSize;
        }

        // The interleaved buffer is passed with the original offset, so subclasses read it exactly
        // as they would read packed input.
        this.convert(dstData, offset, bitStart, samplesCount, linesCount, outputData, outputOffset, destinationBytesPerLine);
    }
}
