/*
 * Compresses TIFF strips with the PackBits run-length scheme. On the first integer encode call,
 * the writer builds a color converter and a PackBits encoder sized for one strip, then wraps the
 * encoder in a buffer processor that the converter feeds. The encoder packs each incoming buffer
 * row by row into a strip-sized array. When a strip's rows are all finished, the packed bytes and
 * the row count go to the partial data writer, and a fresh array is started for the next strip.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IReinitializable;

public class TiffPackBitsWriter extends TiffByteConverterWriter
{
	private BufferProcessor bufferProcessor;
	private TiffColorConverter colorToRawDataConverter;

	public TiffPackBitsWriter(TiffOptions tiffOptions, int width, int height)
	{
            super(tiffOptions, width, height);
	}

	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter)
	{
            if (colorToRawDataConverter == null)
            {
		final int rowsPerStrip = getRowsPerStrip();
                colorToRawDataConverter = TiffByteConverterWriter.getColorConverter(getOptions(), getWidth(), getHeight(), rowsPerStrip);
		final PackBitsEncoder encoder = new PackBitsEncoder(partialDataWriter, rowsPerStrip, getOptions().getBitsPerPixel(), getWidth());
		encoder.startEncoding();
		bufferProcessor = new BufferProcessor(encoder, getHeight(), rowsPerStrip);
            }

            colorToRawDataConverter.convert(colorData, bufferProcessor);
	}

	public void encode(byte[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter, RawDataSettings rawDataSettings)
	{
            throw new NotImplementedException();
	}

	private static class BufferProcessor implements IAdvancedBufferProcessor, IReinitializable
	{
		private final PackBitsEncoder encoder;

		public BufferProcessor(PackBitsEncoder encoder, int height, int rowsPerStrip)
		{
                    this.initialRowsPerStrip = rowsPerStrip;
                    this.encoder = encoder;
                    this.initialHeight = height;
                    reInitialize();
		}

		/**
		 * A single row counts as one row of the current strip, so the strip closes once all of its
		 * rows are finished.
		 */
		public final void finishRow()
		{
                    finishRows(1);
		}

		public final void finishRows(int rowsCount)
		{
                    this.stripLeft -= rowsCount;
                    if (this.stripLeft == 0)
                    {
                        // Height drops by the rows the strip actually held, so the last, shorter
                        // strip leaves it at zero. Example: a height of 10 with 4 rows per strip
                        // closes strips of 4, 4 and 2 rows, and height goes 6, 2, 0.
                        final int affectRows = msMath.min(this.rowsPerStrip, this.height);
                        this.encoder.finishEncoding(affectRows);
                        this.height -= affectRows;
                        if (this.height > 0)
                        {
                            this.stripLeft = msMath.min(this.rowsPerStrip, this.height);
                            this.encoder.startEncoding();
                        }
                    }
		}

		public final void processBuffer(byte[] buffer, int bufferLength)
		{
                    this.encoder.encode(buffer, bufferLength);
		}

		private int rowsPerStrip;
		private int height;
		private int stripLeft;
		private final int initialRowsPerStrip;
		private final int initialHeight;

		public final void reInitialize()
		{
                    this.rowsPerStrip = this.initialRowsPerStrip;
                    this.height = this.initialHeight;
                    this.stripLeft = this.rowsPerStrip;
                    this.encoder.startEncoding();
		}
	}

	private static class PackBitsEncoder
	{
		private final IAdvancedBufferProcessor partialDataWriter;
		private final int bytesInRow;
		private final int outputSize;
		private byte[] output;
		private int outputIndex;

		public PackBitsEncoder(IAdvancedBufferProcessor partialDataWriter, int rowsPerStrip, int bitsPerPixel, int width)
		{
                    this.partialDataWriter = partialDataWriter;
                    // The division rounds up, so a row that ends partway through a byte still
                    // counts its last partial byte.
                    final int bytesPerRow = (bitsPerPixel * width + 7) / 8;
                    // Add 1/128 to account for "overhead bytes" in case where there is no repetition and data is incompressible.
                    final int packedRowSize = bytesPerRow + (bytesPerRow + 127) / 128;
                    // Example: 24 bits per pixel and a width of 100 give (2400 + 7) / 8 = 300
                    // bytes per row, plus (300 + 127) / 128 = 3 header bytes, for 303. With 8 rows
                    // per strip, the output array is 2424 bytes.
                    this.outputSize = packedRowSize * rowsPerStrip;
                    this.bytesInRow = bytesPerRow;
		}

		public final void startEncoding()
		{
                    // Each strip gets a new array, so the array handed on at the end of one strip
                    // is not written into by the next.
                    this.output = new byte[this.outputSize];
                    this.outputIndex = 0;
		}

		public final void finishEncoding(int rowsCount)
		{
                    // Only the first outputIndex bytes hold packed data; the rest of the
                    // worst-case array goes unused.
                    this.partialDataWriter.processBuffer(this.output, this.outputIndex);
                    this.partialDataWriter.finishRows(rowsCount);
		}

		public final void encode(byte[] buffer, int bufferLength)
		{
                    // Each row is packed on its own, so runs never cross a row boundary. Only a
                    // length that is a whole positive number of rows passes the final check. For
                    // example, with 300-byte rows and a length of 750, two rows are packed, 150
                    // bytes remain, and the exception is thrown.
                    int leftBytes = bufferLength;
                    int offset = 0;
                    do
                    {
                        this.outputIndex = packBits(buffer, offset, this.bytesInRow, this.output, this.outputIndex);
                        offset += this.bytesInRow;
                        leftBytes -= this.bytesInRow;
                    }
                    while (leftBytes >= this.bytesInRow);

                    if (leftBytes != 0)
                    {
                        throw new TiffImageException("The strip has corrupt data and cannot be decoded.");
                    }
		}

		/**
		 * Packs inCount bytes into output from outOffset and returns the offset just past the last
		 * written byte. Each pass writes a repeat run (header 1 - n, then the byte) when at least
		 * two bytes match, then a literal run (header n - 1, then the n bytes). Example: the bytes
		 * 5 5 5 7 give a run of 3, written as 0xFE 05, and the lone trailing 7 becomes 00 07.
		 */
		private static int packBits(byte[] input, int inOffset, int inCount, byte[] output, int outOffset)
		{
                    int inMax = inOffset + inCount - 1;
                    int inMaxMinus1 = inMax - 1;
                    while (inOffset <= inMax)
                    {
                        // Work out the run of identical bytes.
                        int run = 1;
                        byte replicate = input[inOffset];
                        // Don't do more than 127, so we don't blow the counters.
                        while ((run < 127) && (inOffset < inMax))
                        {
                            if (input[inOffset] == input[inOffset + 1])
                            {
                                run++;
                                inOffset++;
                            }
                            else
                            {
                                break;
                            }
                        }

                        if (run > 1)
                        {
                            // The repeat loop stops on the last byte of the run, so this steps
                            // past it.
                            inOffset++;
                            output[outOffset++] = (byte) (-(run - 1) & 0xFF);
                            output[outOffset++] = replicate;
                        }

                        // Now the literals.
                        run = 0;
                        int saveOffset = outOffset;
                        // The literal run continues while the current byte differs from either the
                        // next byte or the one two ahead, so it stops only at three equal bytes.
                        // Bytes are written from ++outOffset, which keeps the slot at saveOffset
                        // free for the header.
                        while ((run < 128)
                                && ((inOffset < inMax) && ((input[inOffset] & 0xFF) != (input[inOffset + 1] & 0xFF))
                                || (inOffset < inMaxMinus1) && ((input[inOffset] & 0xFF) != (input[inOffset + 2] & 0xFF))))
                        {
                            run++;
                            output[++outOffset] = input[inOffset++];
                        }

                        if (run > 0)
                        {
                            output[saveOffset] = (byte) (run - 1 & 0xFF);
                            // Moves past the last literal byte. When run is zero, nothing was
                            // written, and the header slot is reused by whatever follows.
                            outOffset++;
                        }

                        if ((inOffset == inMax))
                        {
                            /* A single trailing byte joins the current literal run
                            if there is room for it, otherwise it is written as
                            its own one-byte literal run. */
                            if ((run > 0) && (run < 128))
                            {
                              // Raises the header from run - 1 to run to cover the extra byte.
                              output[saveOffset]++;
                              output[outOffset++] = input[inOffset++];
                            }
                            else
                            {
                              output[outOffset++] = 0;
                              output[outOffset++] = input[inOffset++];
                            }
                        }
                    }

                    return outOffset;
		}
	}
}
