/*
 * Compresses TIFF image rows with a variable-width LZW encoder, one encoder session per strip. The
 * first encode call builds a color converter for the image size and strip height, starts the
 * encoder with the current code length, and wraps it in a buffer processor. The converter then
 * pushes converted bytes and row completions into that processor. The processor forwards the bytes
 * to the encoder and, each time a strip's rows are all finished, ends the encoder session and
 * starts the next one. Both encode overloads share the same converter and processor fields, so
 * whichever runs first fixes the setup for the writer's life.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.LzwVariableWidthTiffEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IReinitializable;

public class TiffLzwWriter extends TiffByteConverterWriter
{
	private BufferProcessor bufferProcessor;
	private int bitsPerSample;
	private int codeLength;
	private boolean packBits;
	private int predictor;
	private int rowSize;
	private int samplesPerPixel;
	private TiffColorConverter colorToRawDataConverter;

	public TiffLzwWriter(TiffOptions options, int width, int height)
	{
            super(options, width, height);
	}

	public final int getBitsPerSample()
	{
            return bitsPerSample;
	}

	public final void setBitsPerSample(int value)
	{
            this.bitsPerSample = value;
	}

	public final int getCodeLength()
	{
            return codeLength;
	}

	/**
	 * This value is read only when the first encode call creates the encoder, so it must be set
	 * before then. Later changes never reach the running encoder.
	 */
	public final void setCodeLength(int value)
	{
            this.codeLength = value;
	}

	public final boolean getPackBits()
	{
            return packBits;
	}

	public final void setPackBits(boolean value)
	{
            this.packBits = value;
	}

	public final int getPredictor()
	{
            return predictor;
	}

	public final void setPredictor(int value)
	{
            this.predictor = value;
	}

	public final int getRowSize()
	{
            return rowSize;
	}

	public final void setRowSize(int value)
	{
            this.rowSize = value;
	}

	public final int getSamplesPerPixel()
	{
            return samplesPerPixel;
	}

	public final void setSamplesPerPixel(int value)
	{
            this.samplesPerPixel = value;
	}

	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter)
	{
            if (colorToRawDataConverter == null)
            {
		colorToRawDataConverter = TiffByteConverterWriter.getColorConverter(getOptions(), getWidth(), getHeight(), getRowsPerStrip());
		LzwVariableWidthTiffEncoder encoder = new LzwVariableWidthTiffEncoder(partialDataWriter, codeLength);
		encoder.startEncoding();
		bufferProcessor = new BufferProcessor(encoder, getHeight(), getRowsPerStrip());
            }
            colorToRawDataConverter.convert(colorData, bufferProcessor);
	}

	public void encode(byte[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter, RawDataSettings rawDataSettings)
	{
            if (colorToRawDataConverter == null)
            {
                // Unlike the integer overload, this converter is built from the raw data settings
                // of the first call.
                colorToRawDataConverter = TiffByteConverterWriter.getRawColorConverter(getOptions(), getWidth(), getHeight(), getRowsPerStrip(), rawDataSettings);
                final LzwVariableWidthTiffEncoder encoder = new LzwVariableWidthTiffEncoder(partialDataWriter, codeLength);
                encoder.startEncoding();
                bufferProcessor = new BufferProcessor(encoder, getHeight(), getRowsPerStrip());
            }

            colorToRawDataConverter.convert(colorData, bufferProcessor);
	}

	private static class BufferProcessor implements IAdvancedBufferProcessor, IReinitializable
	{
		private final LzwVariableWidthTiffEncoder encoder;

		public BufferProcessor(LzwVariableWidthTiffEncoder encoder, int height, int rowsPerStrip)
		{
                    this.initialRowsPerStrip = rowsPerStrip;
                    this.encoder = encoder;
                    this.initialHeight = height;
                    reInitialize();
		}

		public final void finishRow()
		{
                    finishRows(1);
		}

		/**
		 * Finished rows are subtracted from the current strip, and the session closes only when
		 * the count reaches exactly zero, so callers must not report more rows than the strip has
		 * left. Example: a height of 10 with 4 rows per strip gives sessions of 4, 4 and 2 rows.
		 * After the second strip, height is 2 and stripLeft becomes min(4, 2) = 2. Closing that
		 * strip drops height to -2, so no new session starts.
		 */
		public final void finishRows(int rowsCount)
		{
                    this.stripLeft -= rowsCount;
                    if (this.stripLeft == 0)
                    {
                        this.encoder.finishEncoding(msMath.min(this.rowsPerStrip, this.height));
                        this.height -= this.rowsPerStrip;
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

		/**
		 * Restores the counters to the starting height and strip size and restarts the encoder, so
		 * the same processor can run the image again from its first strip.
		 */
		public final void reInitialize()
		{
                    this.rowsPerStrip = this.initialRowsPerStrip;
                    this.height = this.initialHeight;
                    this.stripLeft = this.rowsPerStrip;
                    this.encoder.startEncoding();
		}
	}
}
