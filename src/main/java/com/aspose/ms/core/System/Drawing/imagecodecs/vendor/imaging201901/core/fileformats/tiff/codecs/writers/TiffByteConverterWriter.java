/*
 * Turns rows of 32-bit ARGB pixels into the byte layout a TIFF strip needs and hands the bytes to
 * an IAdvancedBufferProcessor. getColorConverter reads the options (samples per pixel, bits per
 * sample, photometric interpretation, predictor) and picks one TiffColorConverter subclass. Each
 * subclass's convert packs a run of pixels into the shared strip buffer as palette indices, gray
 * levels, RGB(A), YCbCr or CMYK, some with horizontal differencing. The base class loop sizes each
 * run by the space left in the buffer and in the strip, and flushes the buffer when it fills or
 * the strip ends. Before a flush it may down-sample chroma, swap 16-bit samples to little-endian,
 * or pull out one sample plane for planar output. Subclasses and the base loop share buffer,
 * bufferIndex, bitIndex and rowLeft, so each convert must advance bufferIndex and bitIndex by
 * exactly the space that count pixels take.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Argb32Helper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BitUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.CmykColorHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPaletteHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters.RgbToYCbCrBaseConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers.IDownSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers.TiffSubSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IReinitializable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff.codecs.writers.MsTiffByteConverterWriter;
import com.aspose.ms.lang.Operators;

/**
 * Base class for obtaining byte data from ARGB array
 */
public abstract class TiffByteConverterWriter extends TiffCodecDataWriter
{

	protected TiffByteConverterWriter(TiffOptions tiffOptions, int width, int height)
	{
		super(tiffOptions, width, height);
	}

	/**
	 * Chooses the converter from the sample layout; any combination no branch handles leaves
	 * converter null and ends in the TiffImageException built at the bottom, so a caller gets
	 * either a converter or an exception.
	 */
	protected static TiffColorConverter getColorConverter(TiffOptions options, int width, int height, int rowsPerStrip)
	{
		int tiffPredictor = options.getPredictor();
		TiffColorConverter converter = null;
		int[] bitsPerSample = options.getBitsPerSample();
		int bitsPerPixel = options.getBitsPerPixel();
		// The array length is the samples-per-pixel count and selects the branch below; each entry
		// is masked to 16 bits before it is compared in most checks.
		if (bitsPerSample == null)
			throw new TiffImageException("The bits per sample are not specified");
		int photometric = options.getPhotometric();
		// check whether image contains palette
		if (bitsPerSample.length == 1) {
			IColorPalette colorPalette = options.getPalette();
			// Photometric 3 is the TIFF palette-color interpretation, the only one for which the
			// palette must come from the options.
			if (photometric == 3 && colorPalette == null)
				throw new TiffImageException("The palette is not defined for palettized tiff image.");
			// For bilevel and grayscale images a palette is built here, so every single-sample
			// converter below gets a non-null palette for nearest-color lookup; a depth outside 1,
			// 4, 8 and 16 keeps the option palette as it is.
			if (photometric != 3) {
				switch (bitsPerSample[0]) {
					case 1:
						// Photometric 1 (BlackIsZero) maps index 0 to black; any other value puts
						// white at index 0, so index 1 is black.
						if (photometric != 1)
							colorPalette = new ColorPalette(new int[]{Argb32Helper.getWhiteArgb(), Argb32Helper.getBlackArgb()});
						else
							colorPalette = new ColorPalette(new int[]{Argb32Helper.getBlackArgb(), Argb32Helper.getWhiteArgb()});
						break;
					case 4:
						// The flag is true for photometric 0 (WhiteIsZero), which asks the helper
						// for a gray ramp that starts at white.
						colorPalette = ColorPaletteHelper.create4BitGrayscale(photometric == 0);
						break;
					case 8:
					case 16:
						// A 16-bit gray image reuses the 8-bit ramp; Bitmap16BitGrayscaleConverter
						// then shifts each index into the high bits of the 16-bit sample.
						colorPalette = ColorPaletteHelper.create8BitGrayscale(photometric == 0);
						break;
				}
			}
			// Predictor 2 is horizontal differencing; only 8- and 16-bit single samples support it
			// here, so a 1- or 4-bit image with this predictor gets no converter and reaches the
			// exception.
			if (tiffPredictor == 2) {
				if ((bitsPerSample[0] & 0xffff) == 8) {
					converter = new Bitmap8BitPredictorConverter(options, width, height, colorPalette);
				}
				else if ((bitsPerSample[0] & 0xffff) == 16) {
					converter = new Bitmap16BitPredictorConverter(options, width, height, rowsPerStrip, colorPalette);
				}
			}
			else {
				// This switch tests the unmasked value, and any depth other than 1, 4, 8 or 16
				// leaves converter null.
				switch (bitsPerSample[0]) {
					case 1:
						converter = new Bitmap1BitConverter(options, width, height, rowsPerStrip, colorPalette);
						break;
					case 4:
						converter = new Bitmap4BitConverter(options, width, height, rowsPerStrip, colorPalette);
						break;
					case 8:
						converter = new Bitmap8BitConverter(options, width, height, rowsPerStrip, colorPalette);
						break;
					case 16: {
						// create 16bit converter based on image photometric
						if (photometric == 3) {
							converter = new Bitmap16BitPaletteConverter(options, width, height, rowsPerStrip,
									colorPalette);
						}
						else {
							// Non-palette 16-bit data is written as a scaled gray level rather
							// than a raw palette index.
							converter = new Bitmap16BitGrayscaleConverter(options, width, height, rowsPerStrip,
									colorPalette);
						}
						break;
					}
				}
			}
		}
		else if (bitsPerSample.length == 3) {
			// Three 8-bit samples are supported only as RGB (photometric 2) or YCbCr (photometric
			// 6); other interpretations fall through to the error.
			if ((bitsPerSample[0] & 0xffff) == 8 && (bitsPerSample[1] & 0xffff) == 8 && (bitsPerSample[2] & 0xffff) == 8) {
				if (photometric == 2) {
					if (tiffPredictor == 2)
						converter = new HorizontalPredictorRgb888(options, width, height);
					else
						converter = new Rgb888Converter(options, width, height, rowsPerStrip);
				}
				else if (photometric == 6) {
					// The predictor variant takes bitsPerPixel as its unit size and always works
					// one row per strip, while the plain one honours rowsPerStrip.
					if (tiffPredictor == 2)
						converter = new YCbCrPredictorConverter(width, height, bitsPerPixel, options);
					else
						converter = new YCbCrConverter(width, height, rowsPerStrip, options);
				}
			}
			else if ((bitsPerSample[0] & 0xffff) == 16 && (bitsPerSample[1] & 0xffff) == 16 && (bitsPerSample[2] & 0xffff) == 16) {
				// Three 16-bit samples are supported only as RGB.
				if (photometric == 2) {
					if (tiffPredictor == 2)
						converter = new HorizontalPredictorRgb48BppConverter(options, width, height, rowsPerStrip);
					else
						converter = new Rgb48BppConverter(options, width, height, rowsPerStrip);
				}
			}
		}
		else if ((bitsPerSample.length == 4) && (photometric == 5)) {
			// set the alpha storage
			options.setAlphaStorage(0);
			// cmyk
			converter = new CmykColorConverter(options, width, height, rowsPerStrip);
		}
		else if (bitsPerSample.length >= 4) {
			// check for 8 bit r g b a
			boolean supported = true;
			// Reached with four or more samples that aren't four-sample CMYK (photometric 5). That
			// CMYK case was taken by the branch above, which also sets alpha storage to 0 before
			// it builds a CmykColorConverter. Here every sample must be 8 bits for the RGBA
			// converters.
			for (int bit : bitsPerSample) {
				if ((bit & 0xffff) != 8) {
					supported = false;
					break;
				}
			}
			// bitsPerPixel is passed as the base class sample size, so the buffer arithmetic
			// counts whole pixels; for example, 5 samples of 8 bits give a 40-bit unit.
			if (supported) {
				if (tiffPredictor == 2)
					converter = new HorizontalPredictorRgb8888(options, width, height, bitsPerPixel,
							bitsPerSample.length);
				else
					converter = new Rgb8888Converter(options, width, height, rowsPerStrip, bitsPerSample.length,
							bitsPerPixel);
			}
			// check for 16 bit r g b a
			supported = true;
			// A sample can't be both 8 and 16 bits, so at most one of the two checks succeeds;
			// mixed depths such as 8, 8, 8, 16 leave converter null.
			for (int bit : bitsPerSample) {
				if ((bit & 0xffff) != 16) {
					supported = false;
					break;
				}
			}

			if (supported) {
				if (tiffPredictor == 2)
					converter = new HorizontalPredictorRgb64BppConverter(options, width, height, rowsPerStrip,
							bitsPerPixel, bitsPerSample.length);
				else
					converter = new Rgb64BppConverter(options, width, height, rowsPerStrip, bitsPerSample.length,
							bitsPerPixel);
			}
		}
		// Lists every depth in the message; for example {16, 16, 16} with photometric 6 gives
		// "Unsupported bits per sample 16, 16, 16 count."
		if (converter == null) {
			String error = "Unsupported bits per sample ";
			for (int i = 0; i < bitsPerSample.length; i++) {
				error += bitsPerSample[i];
				if (i < bitsPerSample.length - 1)
					error += ", ";
			}
			error += " count.";
			throw new TiffImageException(error);
		}
		return converter;
	}

	/**
	 * Raw-data conversion is handed off entirely to MsTiffByteConverterWriter with the same
	 * arguments.
	 */
	protected static TiffColorConverter getRawColorConverter(TiffOptions options, int width, int height,
	                                                         int rowsPerStrip, RawDataSettings rawDataSettings)
	{
		return MsTiffByteConverterWriter.getRawColorConverter(options, width, height, rowsPerStrip, rawDataSettings);
	}

	/**
	 * Base of all converters. It owns a buffer sized for one strip and the cursor into it, and
	 * runs the loop that feeds pixel runs to the subclass convert and flushes finished strips.
	 */
	public static abstract class TiffColorConverter
	{
		protected int width;
		private int height;
		/**
		 * Size in bits of one unit in the buffer-space arithmetic; it is the whole pixel size (24
		 * for RGB, 1 for bilevel), not one channel.
		 */
		private int sampleSizeInBits;
		/**
		 * Pixels still to be written in the current strip; subclasses read it before the loop
		 * subtracts the current run, which lets them tell whether the run ends a row.
		 */
		protected long rowLeft;
		private int rowsPerStrip;
		/**
		 * Holds exactly one strip of packed output and is flushed and reused strip by strip.
		 */
		protected byte[] buffer;
		/**
		 * Next byte to write; bytes before it are complete and ready to flush.
		 */
		protected int bufferIndex;
		/**
		 * Next free bit in buffer[bufferIndex], counted from 7 (most significant) down; 7 means no
		 * partial byte is open. Only sub-byte converters move it.
		 */
		protected int bitIndex;
		protected TiffOptions options;
		private boolean needSubsampling;

		/**
		 * The constructor runs initialize, so buffer and rowLeft already exist when a subclass
		 * constructor body runs and adjusts them.
		 */
		protected TiffColorConverter(TiffOptions options, int width, int height, int rowsPerStrip, int sampleSizeInBits)
		{
			this.options = options;
			// YCbCr data needs subsampling unless compression is JPEG (7) or old-style JPEG (6)
			this.needSubsampling = options.getPhotometric() == 6 && options.getCompression() != 7 &&
					options.getCompression() != 6;
			initialize(width, height, rowsPerStrip, sampleSizeInBits);
		}

		/**
		 * Picks the chunky or planar loop from the planar configuration; any other value writes
		 * nothing.
		 */
		public final void convert(int[] pixels, IAdvancedBufferProcessor partialDataWriter)
		{
			switch (options.getPlanarConfiguration()) {
				case 1: // chunky
					convertChunkyData(pixels, partialDataWriter);
					break;
				case 2: // planar
					convertPlanarData(pixels, partialDataWriter);
					break;
			}
		}

		/**
		 * Same dispatch for byte input; it reaches the byte[] overload of convert, which throws
		 * unless a subclass overrides it, and none of the subclasses here do.
		 */
		public final void convert(byte[] pixelData, IAdvancedBufferProcessor partialDataWriter)
		{
			switch (options.getPlanarConfiguration()) {
				case 1: // chunky
					convertChunkyData(pixelData, partialDataWriter);
					break;
				case 2: // planar
					convertPlanarData(pixelData, partialDataWriter);
					break;
			}
		}

		/**
		 * Number of bits needed to hold n distinct values; for example, n=256 gives 8, n=200 gives
		 * 8 and n=2 gives 1.
		 */
		protected static int ceilLog2(int n)
		{
			int p = 0;
			int x = 1;
			while (x < n) {
				x <<= 1;
				p++;
			}
			// The loop stops at the first x >= n, so p is already the answer. For n <= 1 it
			// returns 0.
			return p;
		}

		/**
		 * Subclass hook: packs pixels[colorIndex .. colorIndex+count) into buffer from bufferIndex
		 * and bitIndex, and must leave both fields just past the data written. The loop has
		 * already sized count so that it fits in the buffer and doesn't cross the strip end.
		 */
		protected abstract void convert(int[] pixels, int colorIndex, int count);

		/**
		 * Byte-input hook; it must be overridden before byte pixel data can be converted.
		 */
		protected void convert(byte[] pixels, int colorIndex, int count)
		{
			throw new NotImplementedException();
		}

		/**
		 * Run length for the next convert call: the smallest of the pixels still in the input, the
		 * units that fit in the free bits of the buffer, and rowLeft. For example, a 6-byte buffer
		 * at index 0 with bitIndex 7 and 24-bit units leaves 48/24 = 2 pixels. The (7 - bitIndex)
		 * term removes bits already used in an open byte.
		 */
		private long getCount(long pixelsLeft)
		{
			long bufferLength = buffer.length;
			long bufferLeft = ((((bufferLength - bufferIndex) * 8) - (7 - bitIndex)) / sampleSizeInBits);
			long count = Math.min(pixelsLeft, bufferLeft);
			count = Math.min(count, rowLeft);
			return count;
		}

		/**
		 * Resets the cursor and strip geometry and allocates a new strip buffer; convertPlanarData
		 * calls it again for every plane.
		 */
		private void initialize(int width, int height, int rowsPerStrip, int sampleSizeInBits)
		{
			bitIndex = 7;
			this.sampleSizeInBits = sampleSizeInBits;
			this.width = width;
			this.rowsPerStrip = rowsPerStrip;
			this.height = height;

			// If a row doesn't end on a byte boundary (for example, width 3 at 1 bit is 3 bits),
			// each strip holds one row, so every row ends in its own padded byte.
			boolean hasPaddingBits = (width * sampleSizeInBits) % 8 != 0;
			if (hasPaddingBits) {
				this.rowsPerStrip = 1;
			}

			// Computed in long so width times rows can be checked against the 32-bit limit below.
			rowLeft = (long) this.rowsPerStrip * width;

			if (rowLeft >= 0xFFFFFFFFL) {
				throw new TiffImageException(
						StringExtensions.format("The total count of pixels can't exceed {0}",
								new Object[]{Long.valueOf(0xFFFFFFFFL)}));
			}

			long maxBufferLenght = 0xFFFFFFFFL;
			// Bytes per row, rounded up, times rows per strip; for example, width 100 at 24 bits
			// with 8 rows gives 300 × 8 = 2400 bytes.
			long requiredBufferLenght = ((width * sampleSizeInBits + 7) / 8) * this.rowsPerStrip;
			if (requiredBufferLenght > maxBufferLenght) {
				throw new TiffImageException(
						StringExtensions.format("The total buffer lenght {0} exceeds {1} bytes.",
								new Object[]{Long.valueOf(requiredBufferLenght), Long.valueOf(maxBufferLenght)}));
			}

			buffer = MemoryManager.getStrategy(0).allocateBytes((int) requiredBufferLenght);
			// Guards against a buffer too small for even one unit, which would make getCount
			// return 0 and write nothing.
			if (((buffer.length * 8) / sampleSizeInBits) == 0) {
				throw new TiffImageException("The buffer allocated is too small. Cannot continue execution.");
			}
		}

		/**
		 * Chunky loop: whole pixels are packed one after another, and the buffer is flushed each
		 * time it fills or a strip ends.
		 */
		private void convertChunkyData(Object pixels, IAdvancedBufferProcessor partialDataWriter)
		{
			long pixelIndex = 0;
			// The pixels object may be an int[] or a byte[]; if neither view is available the call
			// fails with ArgumentNullException.
			int[] intPixels = Operators.as(pixels, int[].class);
			byte[] bytePixels = Operators.as(pixels, byte[].class);
			if (bytePixels == null && intPixels == null) {
				throw new ArgumentNullException("ConvertChunkyData - Input pixels is null");
			}

			long pixelsLength = intPixels == null ? bytePixels.length : intPixels.length;
			long bufferLength = buffer.length;
			// Only the first sample's depth decides the byte swap below; it applies to every
			// sample because the 16-bit converters make all samples 16 bits.
			final int bitsPerSample = options.getBitsPerSample()[0] & 0xFFFF;
			final int byteOrder = options.getByteOrder();
			// The loop ends when getCount returns 0. That happens when the input runs out, or when
			// height has reached 0 so rowLeft stays 0, even if input pixels remain.
			for (long count = getCount(pixelsLength - pixelIndex); count > 0; count = getCount(pixelsLength - pixelIndex)) {
				if (intPixels != null) {
					convert(intPixels, (int) pixelIndex, (int) count);
				}
				else {
					convert(bytePixels, (int) pixelIndex, (int) count);
				}

				// Advancing the input index and rowLeft only after convert is what lets subclasses
				// use rowLeft - count == 0 to spot the end of a row.
				pixelIndex += count;
				rowLeft -= count;

				// check if we have to reinitialize buffer
				long bufferLeft = ((((bufferLength - bufferIndex) * 8) - (7 - bitIndex)) / sampleSizeInBits);

				// Flush when the strip is complete or no further unit fits in the buffer.
				if (rowLeft == 0 || bufferLeft == 0) {
					// At the end of a strip an open partial byte is counted, so its padding bits
					// go out with the row; in a mid-strip flush it stays unsent.
					if (rowLeft == 0 && bitIndex != 7) {
						++bufferIndex;
					}

					byte[] downSampledData = buffer;
					int bytesToProcess = bufferIndex;
					// Chroma down-sampling applies to YCbCr data that isn't JPEG-compressed. The
					// height given to the sampler is the last run's pixel count divided by width.
					if (needSubsampling) {
						final int processedHeight = (int)(count / width);
						IDownSampler downSampler = TiffSubSampler.createDownSampler(
								options,
								width,
								processedHeight);
						downSampledData = downSampler.downSample(buffer);
						bytesToProcess = downSampledData.length;
					}
					// 18761 is the "II" (little-endian) byte order mark
					if (bitsPerSample == 16 && byteOrder == 18761) {
						for (int i = 0; i < bytesToProcess; i += 2) {
							final byte tmp = downSampledData[i];
							downSampledData[i] = downSampledData[i + 1];
							downSampledData[i + 1] = tmp;
						}
					}
					// Only the first bytesToProcess bytes are valid; the rest of the buffer may
					// hold stale data from earlier strips.
					partialDataWriter.processBuffer(downSampledData, bytesToProcess);
					if (rowLeft == 0) {
						// Sets up the next strip, which may be shorter: height 10 with 4 rows per
						// strip finishes 4, 4, then 2 rows, and then rowLeft becomes 0.
						int rowsFinished = Math.min(height, rowsPerStrip);
						partialDataWriter.finishRows(rowsFinished);
						height -= rowsFinished;
						rowLeft = width * Math.min(height, rowsPerStrip);
						bitIndex = 7;
					}
					else {
						// A mid-strip flush with a partly filled byte carries that byte to the
						// front, so the bits already packed into it survive when bufferIndex
						// resets to 0.
						if (bufferIndex > 0 && bufferIndex < bufferLength && bitIndex < 7) {
							buffer[0] = buffer[bufferIndex];
						}
					}

					bufferIndex = 0;
				}
			}
		}

		/**
		 * Planar loop: the whole image is converted once per sample plane, and each pass keeps
		 * only that plane's bits from the interleaved buffer.
		 */
		private void convertPlanarData(Object pixels, IAdvancedBufferProcessor partialDataWriter)
		{
			if (partialDataWriter == null) {
				throw new ArgumentNullException("partialDataWriter");
			}

			int[] intPixels = Operators.as(pixels, int[].class);
			byte[] bytePixels = Operators.as(pixels, byte[].class);
			if (bytePixels == null && intPixels == null) {
				throw new ArgumentNullException("ConvertPlanarData - Input pixels is null");
			}

			IReinitializable reinitializablePartialDataWriter = Operators.as(partialDataWriter,
					IReinitializable.class);
			// Planar output restarts the writer for each plane, so the writer must implement
			// IReinitializable; otherwise the compression is reported as unsupported.
			if (reinitializablePartialDataWriter == null) {
				throw new TiffImageException(StringExtensions.format(
						"Processing of image data with planar configuration isn't supported for compression={0}",
						new Object[]{EnumExtensions.toString(TiffCompressions.class, options.getCompression())}));
			}

			// Captured before the plane loop because the passes change height, rowsPerStrip and
			// the cursor, and each plane must start from the same geometry.
			final int initialBitIndex = bitIndex;
			final int initialSampleSizeInBits = sampleSizeInBits;
			final int initialWidth = width;
			final int initialRowsPerStrip = rowsPerStrip;
			final int initialHeight = height;

			final int samplesPerPixel = options.getBitsPerSample().length;
			final int bitsPerPixel = options.getBitsPerPixel();
			final int byteOrder = options.getByteOrder();

			// Each plane gets an equal share of the strip buffer; for example, a 2400-byte RGB
			// strip gives 800 bytes per plane.
			final long planeBufferLength = buffer.length / samplesPerPixel;
			byte[] planeData = new byte[(int) planeBufferLength];
			// Bit offset of the current plane's sample inside one interleaved pixel; it grows by
			// each sample's depth after each plane.
			int sampleStartBitOffset = 0;
			for (int i = 0; i < samplesPerPixel; i++) {
				final int bitsPerSample = options.getBitsPerSample()[i] & 0xFFFF;
				initialize(initialWidth, initialHeight, initialRowsPerStrip, initialSampleSizeInBits);

				// Restarts the writer's state so the plane's data begins a fresh sequence of
				// strips.
				reinitializablePartialDataWriter.reInitialize();

				long pixelIndex = 0;

				long pixelsLength = intPixels == null ? bytePixels.length : intPixels.length;
				long bufferLength = buffer.length;
				for (long count = getCount(pixelsLength - pixelIndex); count > 0; count = getCount(pixelsLength - pixelIndex)) {
					if (intPixels != null) {
						convert(intPixels, (int) pixelIndex, (int) count);
					}
					else {
						convert(bytePixels, (int) pixelIndex, (int) count);
					}

					pixelIndex += count;
					rowLeft -= count;

					// check if we have to reinitialize buffer
					long bufferLeft = ((((bufferLength - bufferIndex) * 8) - (7 - bitIndex)) / sampleSizeInBits);

					if (rowLeft == 0 || bufferLeft == 0) {
						if (rowLeft == 0 && bitIndex != 7) {
							++bufferIndex;
						}

						// extract the plane bits from buffer to planeData array
						int bufferBitOffset = sampleStartBitOffset;
						int planeDataBitOffset = 0;
						// Copies one sample per pixel of the last run. For 8-bit RGB plane 1
						// (green), the bits come from offsets 8, 32, 56 and so on, and are packed
						// tightly into planeData.
						for (int j = 0; j < count; j++) {
							BitUtils.copyBits(buffer, bufferBitOffset, planeData, planeDataBitOffset, bitsPerSample);
							bufferBitOffset += bitsPerPixel;
							planeDataBitOffset += bitsPerSample;
						}

						byte[] downSampledData = planeData;
						// Plane bytes for the run, rounded up; for example, 5 pixels at 4 bits
						// give 20 bits, so 3 bytes.
						int bytesToProcess = (int) ((count * bitsPerSample + 7) / 8);
						// Only planes 1 and 2 (Cb and Cr) are down-sampled; the luma plane keeps
						// full resolution.
						if (needSubsampling && (i == 1 || i == 2)) {
							// process Cb Cr subsampling
							final int processedHeight = (int)(count / width);
							TiffSubSampler downSampler = new TiffSubSampler(
									options,
									width,
									processedHeight);
							downSampledData = downSampler.downSampleChroma(planeData);
							bytesToProcess = downSampledData.length;
						}

						// 18761 is the "II" (little-endian) byte order mark
						if (bitsPerSample == 16 && byteOrder == 18761) {
							for (int j = 0; j < bytesToProcess; j += 2) {
								final byte tmp = downSampledData[j];
								downSampledData[j] = downSampledData[j + 1];
								downSampledData[j + 1] = tmp;
							}
						}
						partialDataWriter.processBuffer(downSampledData, bytesToProcess);
						if (rowLeft == 0) {
							int rowsFinished = Math.min(height, rowsPerStrip);
							partialDataWriter.finishRows(rowsFinished);
							height -= rowsFinished;
							rowLeft = width * Math.min(height, rowsPerStrip);
							bitIndex = 7;
						}
						else {
							if (bufferIndex > 0 && bufferIndex < bufferLength && bitIndex < 7) {
								buffer[0] = buffer[bufferIndex];
							}
						}

						bufferIndex = 0;
					}
				}
				// Moves on to the next plane's bits; for example, 8-bit RGB uses offsets 0, 8 and
				// 16.
				sampleStartBitOffset += bitsPerSample;
			}
		}
	}

	/**
	 * Converts pixels to rgb bytes with alpha premultiplied
	 */
	private static class Rgb888Converter extends TiffColorConverter
	{
		/**
		 * Writes 3 bytes per pixel (R, G, B) with each channel scaled by alpha; alpha itself is
		 * not stored.
		 */
		public Rgb888Converter(TiffOptions options, int width, int height, int rowsPerStrip)
		{
			super(options, width, height, rowsPerStrip, 24);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;

			for (int i = 0; i < count; i++) {
				int color = pixels[colorIndex++]; // TODO: Add support of background color
				// Alpha as a 0..1 factor; for example, 0x80FF0000 gives 128/255 ≈ 0.502, so red is
				// stored as (byte)(255 × 0.502) = 128.
				float opacity = ((color >> 24) & 0xff) / (float) 0xff;

				byte r = (byte)(((color >> 16) & 0xff) * opacity);
				byte g = (byte)(((color >> 8) & 0xff) * opacity);
				byte b = (byte)((color & 0xff) * opacity);
				buffer[bufferIndex++] = r;
				buffer[bufferIndex++] = g;
				buffer[bufferIndex++] = b;
			}

			this.bufferIndex = bufferIndex;
		}
	}

	/**
	 * Implements color extraction for Rgb48 conversion
	 */
	public static class Rgb48BppConverter extends TiffColorConverter
	{
		/**
		 * Writes 6 bytes per pixel; each 8-bit channel fills the high byte of a 16-bit sample, so
		 * v becomes v × 256.
		 */
		public Rgb48BppConverter(TiffOptions options, int width, int height, int rowsPerStrip)
		{
			super(options, width, height, rowsPerStrip, 48);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			for (int i = 0; i < count; i++) {
				final int color = pixels[colorIndex++];
				final int r = (color >> 16) & 0xff;
				final int g = (color >> 8) & 0xff;
				final int b = color & 0xff;
				// The high byte comes first, which matches the big-endian order that the flush
				// swaps for little-endian files.
				buffer[bufferIndex + 0] = (byte) r;
				buffer[bufferIndex + 1] = 0;
				buffer[bufferIndex + 2] = (byte) g;
				buffer[bufferIndex + 3] = 0;
				buffer[bufferIndex + 4] = (byte) b;
				buffer[bufferIndex + 5] = 0;
				bufferIndex += 6;
			}

			this.bufferIndex = bufferIndex;
		}
	}

	/**
	 * Writes RGBA color with specified samples per pixel = 4 and above
	 */
	private static class Rgb8888Converter extends TiffColorConverter
	{
		private final int samplesPerPixel;

		/**
		 * sampleSizeInBits here is the whole pixel size (bitsPerPixel), used only in the
		 * buffer-space arithmetic.
		 */
		public Rgb8888Converter(
				TiffOptions options,
				int width,
				int height,
				int rowsPerStrip,
				int samplesPerPixel,
				int sampleSizeInBits)
		{
			super(options, width, height, rowsPerStrip, sampleSizeInBits);
			this.samplesPerPixel = samplesPerPixel;
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			for (int i = 0; i < count; i++) {
				int color = pixels[colorIndex++];
				final byte a = (byte)(color >> 24);
				final byte r = (byte)((color >> 16) & 0xff);
				final byte g = (byte)((color >> 8) & 0xff);
				final byte b = (byte)(color & 0xff);
				buffer[bufferIndex] = r;
				buffer[bufferIndex + 1] = g;
				buffer[bufferIndex + 2] = b;
				buffer[bufferIndex + 3] = a;
				// Only the first four samples (R, G, B, A) are written; the cursor then skips the
				// whole pixel, so bytes for any extra samples are left unwritten by this method.
				bufferIndex += samplesPerPixel;
			}

			this.bufferIndex = bufferIndex;
		}
	}

	/**
	 * Writes 16-bit RGBA color with specified samples per pixel = 4 and above
	 */
	private static class Rgb64BppConverter extends TiffColorConverter
	{
		private final int samplesPerPixel;
		/**
		 * Taken from the options once; it decides whether the color channels are multiplied by
		 * alpha before they are written.
		 */
		private final boolean premultiplyAlpha;

		public Rgb64BppConverter(
				TiffOptions options,
				int width,
				int height,
				int rowsPerStrip,
				int samplesPerPixel,
				int sampleSizeInBits)
		{
			super(options, width, height, rowsPerStrip, sampleSizeInBits);
			this.samplesPerPixel = samplesPerPixel;
			// alpha storage 1 = premultiplied
			this.premultiplyAlpha = this.options.getAlphaStorage() == 1;
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			// Bytes per pixel: two per sample, so 4 samples give 8 bytes.
			final int bpp = samplesPerPixel * 2;
			for (int i = 0; i < count; i++) {
				int color = pixels[colorIndex++];
				int a = (color >> 24) & 0xff;
				int r = (color >> 16) & 0xff;
				int g = (color >> 8) & 0xff;
				int b = color & 0xff;
				if (this.premultiplyAlpha) {
					// Integer premultiply; for example, r=200 and a=128 give 25600/255 = 100.
					r = (r * a) / 255;
					g = (g * a) / 255;
					b = (b * a) / 255;
				}
				buffer[bufferIndex] = (byte) r;
				buffer[bufferIndex + 1] = 0;
				buffer[bufferIndex + 2] = (byte) g;
				buffer[bufferIndex + 3] = 0;
				buffer[bufferIndex + 4] = (byte) b;
				buffer[bufferIndex + 5] = 0;
				buffer[bufferIndex + 6] = (byte) a;
				buffer[bufferIndex + 7] = 0;
				bufferIndex += bpp;
			}

			this.bufferIndex = bufferIndex;
		}
	}

	/**
	 * Applies Horizontal predictor for Rgb data
	 */
	private static abstract class HorizontalRgbPredictor extends TiffColorConverter
	{
		/**
		 * Last written value of each channel, so a run that stops mid-row keeps differencing where
		 * the previous run left off.
		 */
		protected byte oldR, oldG, oldB, oldA;

		/**
		 * Always one row per strip, which makes rowLeft the pixels left in the current row, as
		 * zeroPredictors requires.
		 */
		protected HorizontalRgbPredictor(TiffOptions options, int width, int height, int sampleSizeInBits)
		{
			super(options, width, height, 1, sampleSizeInBits);
			rowLeft = width;
		}

		/**
		 * Call after a run: when the run that was just written ends the row (rowLeft not yet
		 * decremented), the previous values reset to 0 so the next row's first pixel is written as
		 * its own value.
		 */
		protected final void zeroPredictors(int count)
		{
			if (rowLeft - count == 0) {
				oldA = 0;
				oldG = oldB = oldR = 0;
			}
		}
	}

	/**
	 * Applies horizontal differencing for Rgb data
	 */
	private static class HorizontalPredictorRgb888 extends HorizontalRgbPredictor
	{
		/**
		 * Writes each 8-bit R, G and B as its difference from the previous pixel in the row.
		 */
		public HorizontalPredictorRgb888(TiffOptions options, int width, int height)
		{
			super(options, width, height, 24);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			byte oldR = this.oldR;
			byte oldG = this.oldG;
			byte oldB = this.oldB;

			for (int i = 0; i < count; i++) {
				final int pixel = pixels[colorIndex++];
				final byte r = (byte) ((pixel >> 16) & 0xff);
				final byte g = (byte) ((pixel >> 8) & 0xff);
				final byte b = (byte) (pixel & 0xff);
				// Differences wrap modulo 256; for example, previous 250 and current 5 store 11,
				// and a reader adding 250 + 11 mod 256 gets back 5.
				buffer[bufferIndex] = (byte) ((r & 0xff) - (oldR & 0xff));
				buffer[bufferIndex + 1] = (byte) ((g & 0xff) - (oldG & 0xff));
				buffer[bufferIndex + 2] = (byte) ((b & 0xff) - (oldB & 0xff));
				bufferIndex += 3;
				oldR = r;
				oldG = g;
				oldB = b;
			}

			this.bufferIndex = bufferIndex;
			this.oldR = oldR;
			this.oldG = oldG;
			this.oldB = oldB;
			zeroPredictors(count);
		}
	}

	/**
	 * Applies horizontal differencing for Rgb48 converter
	 */
	private static class HorizontalPredictorRgb48BppConverter extends TiffColorConverter
	{
		/**
		 * Previous channel values in the current row; they reset at each row boundary inside a
		 * multi-row strip.
		 */
		private int prevR, prevG, prevB;

		public HorizontalPredictorRgb48BppConverter(TiffOptions options, int width, int height, int rowsPerStrip)
		{
			super(options, width, height, rowsPerStrip, 48);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			int prevR = this.prevR;
			int prevG = this.prevG;
			int prevB = this.prevB;
			// A local countdown of the strip's remaining pixels. Because strips start on row
			// boundaries, it hits a multiple of width exactly when a row ends.
			long pixelsLeft = this.rowLeft;

			for (int i = 0; i < count; i++) {
				final int pixel = pixels[colorIndex++];
				final int r = (pixel >> 16) & 0xff;
				final int g = (pixel >> 8) & 0xff;
				final int b = pixel & 0xff;

				int diff;
				diff = r - prevR;
				buffer[bufferIndex + 0] = (byte) diff;
				buffer[bufferIndex + 1] = 0;
				diff = g - prevG;
				buffer[bufferIndex + 2] = (byte) diff;
				buffer[bufferIndex + 3] = 0;
				diff = b - prevB;
				buffer[bufferIndex + 4] = (byte) diff;
				buffer[bufferIndex + 5] = 0;
				bufferIndex += 6;
				pixelsLeft--;

				// For example, with width 4 and 8 pixels left in the strip, the reset happens
				// after the 4th and 8th pixels.
				if (pixelsLeft % width == 0) {
					prevR = prevG = prevB = 0;
				}
				else {
					prevR = r;
					prevG = g;
					prevB = b;
				}
			}

			this.bufferIndex = bufferIndex;
			this.prevR = prevR;
			this.prevG = prevG;
			this.prevB = prevB;
		}
	}

	/**
	 * Applies Horizontal predictor for Rgb data with samplesPerPixel = 4 and above
	 */
	private static class HorizontalPredictorRgb8888 extends HorizontalRgbPredictor
	{
		/**
		 * Four-or-more-sample 8-bit variant. It differences R, G, B and A and, like
		 * Rgb8888Converter, writes only the first four samples of each pixel.
		 */
		private final int samplesPerPixel;

		public HorizontalPredictorRgb8888(
				TiffOptions options,
				int width,
				int height,
				int sampleSizeInBits,
				int samplesPerPixel)
		{
			super(options, width, height, sampleSizeInBits);
			this.samplesPerPixel = samplesPerPixel;
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			byte oldR = this.oldR;
			byte oldG = this.oldG;
			byte oldB = this.oldB;
			byte oldA = this.oldA;

			for (int i = 0; i < count; i++) {
				final int color = pixels[colorIndex++];
				// Alpha is taken without a mask; the byte cast keeps its low 8 bits and the later
				// & 0xff makes it unsigned.
				final byte a = (byte) (color >> 24);
				final byte r = (byte) ((color >> 16) & 0xff);
				final byte g = (byte) ((color >> 8) & 0xff);
				final byte b = (byte) (color & 0xff);
				buffer[bufferIndex] = (byte) ((r & 0xff) - (oldR & 0xff));
				buffer[bufferIndex + 1] = (byte) ((g & 0xff) - (oldG & 0xff));
				buffer[bufferIndex + 2] = (byte) ((b & 0xff) - (oldB & 0xff));
				buffer[bufferIndex + 3] = (byte) ((a & 0xff) - (oldA & 0xff));
				bufferIndex += samplesPerPixel;
				oldA = a;
				oldR = r;
				oldG = g;
				oldB = b;
			}

			this.bufferIndex = bufferIndex;
			this.oldR = oldR;
			this.oldG = oldG;
			this.oldB = oldB;
			this.oldA = oldA;
			zeroPredictors(count);
		}
	}

	/**
	 * Applies horizontal differencing for 64-bpp rgb(a) color data
	 */
	private static class HorizontalPredictorRgb64BppConverter extends TiffColorConverter
	{
		/**
		 * The previous values are stored as bytes but hold 8-bit channel values, masked back to
		 * 0..255 before the subtraction.
		 */
		private final int samplesPerPixel;
		private byte prevA, prevR, prevG, prevB;
		private final boolean premultiplyAlpha;

		public HorizontalPredictorRgb64BppConverter(
				TiffOptions options,
				int width,
				int height,
				int rowsPerStrip,
				int sampleSizeInBits,
				int samplesPerPixel)
		{
			super(options, width, height, rowsPerStrip, sampleSizeInBits);
			this.samplesPerPixel = samplesPerPixel;
			// alpha storage 1 = premultiplied
			this.premultiplyAlpha = this.options.getAlphaStorage() == 1;
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			final int bpp = samplesPerPixel * 2;
			byte prevR = this.prevR;
			byte prevG = this.prevG;
			byte prevB = this.prevB;
			byte prevA = this.prevA;
			// Same strip-countdown method as HorizontalPredictorRgb48BppConverter, to reset the
			// previous values at each row end.
			long pixelsLeft = this.rowLeft;

			for (int i = 0; i < count; i++) {
				int color = pixels[colorIndex++];
				int a = (color >> 24) & 0xff;
				int r = (color >> 16) & 0xff;
				int g = (color >> 8) & 0xff;
				int b = color & 0xff;
				if (this.premultiplyAlpha) {
					r = (r * a) / 255;
					g = (g * a) / 255;
					b = (b * a) / 255;
				}
				// The difference of the 8-bit values goes in the high byte with 0 below, which
				// equals the 16-bit difference of the scaled samples modulo 65536.
				buffer[bufferIndex] = (byte) (r - (prevR & 0xff));
				buffer[bufferIndex + 1] = 0;
				buffer[bufferIndex + 2] = (byte) (g - (prevG & 0xff));
				buffer[bufferIndex + 3] = 0;
				buffer[bufferIndex + 4] = (byte) (b - (prevB & 0xff));
				buffer[bufferIndex + 5] = 0;
				buffer[bufferIndex + 6] = (byte) (a - (prevA & 0xff));
				buffer[bufferIndex + 7] = 0;
				bufferIndex += bpp;
				pixelsLeft--;

				if (pixelsLeft % width == 0) {
					prevB = prevG = prevR = prevA = 0;
				}
				else {
					prevA = (byte) a;
					prevR = (byte) r;
					prevG = (byte) g;
					prevB = (byte) b;
				}
			}

			this.bufferIndex = bufferIndex;
			this.prevR = prevR;
			this.prevG = prevG;
			this.prevB = prevB;
			this.prevA = prevA;
		}
	}

	/**
	 * Implements YCbCr conversion
	 */
	private static class YCbCrConverter extends RgbToYCbCrBaseConverter
	{
		/**
		 * Converts RGB to three 8-bit YCbCr bytes in the order Y, Cb, Cr, through the lookup table
		 * of the base converter.
		 */
		public YCbCrConverter(int width, int height, int rowsPerStrip, TiffOptions options)
		{
			super(width, height, rowsPerStrip, 24, options);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			int sampleMin = 0;
			int sampleMax = 0xff;
			int[] ycbCrTable = this.YCbCrTable;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;

			for (int i = 0; i < count; i++) {
				final int color = pixels[colorIndex++];
				final int r = (byte) ((color >> 16) & 0xff) & 0xff;
				final int g = (byte) ((color >> 8) & 0xff) & 0xff;
				final int b = (byte) (color & 0xff) & 0xff;

				// Each component adds three table entries indexed by channel value in 256-entry
				// rows (Y uses rows 0–2, Cr rows 3–5, Cb rows 6–8); the shift by 16 drops the low
				// 16 bits of the sum.
				int y = (ycbCrTable[r + 0 * 256] + ycbCrTable[g + 1 * 256] + ycbCrTable[b + 2 * 256]) >> 16;
				int cb = (ycbCrTable[r + 6 * 256] + ycbCrTable[g + 7 * 256] + ycbCrTable[b + 8 * 256]) >> 16;
				int cr = (ycbCrTable[r + 3 * 256] + ycbCrTable[g + 4 * 256] + ycbCrTable[b + 5 * 256]) >> 16;

				// Each component is clamped to 0..255 before it is stored as a byte.
				if (y < sampleMin) {
					y = sampleMin;
				}
				else if (y > sampleMax) {
					y = sampleMax;
				}
				if (cb < sampleMin) {
					cb = sampleMin;
				}
				else if (cb > sampleMax) {
					cb = sampleMax;
				}
				if (cr < sampleMin) {
					cr = sampleMin;
				}
				else if (cr > sampleMax) {
					cr = sampleMax;
				}

				buffer[bufferIndex++] = (byte) y;
				buffer[bufferIndex++] = (byte) cb;
				buffer[bufferIndex++] = (byte) cr;
			}

			this.bufferIndex = bufferIndex;
		}
	}

	private static class YCbCr48BppConverter extends RgbToYCbCrBaseConverter
	{
		/**
		 * 16-bit-per-sample YCbCr variant: channels are first blended over the background color by
		 * alpha, and each result is written to the high byte of a 16-bit sample.
		 */
		public YCbCr48BppConverter(int width, int height, int rowsPerStrip, TiffOptions options)
		{
			super(width, height, rowsPerStrip, 48, options);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			int sampleMin = 0;
			int sampleMax = 0xff;
			int[] ycbCrTable = this.YCbCrTable;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			// The background color is read once per call and used wherever a pixel is not fully
			// opaque.
			int br = options.getBackgroundColor().getR() & 0xff;
			int bg = options.getBackgroundColor().getG() & 0xff;
			int bb = options.getBackgroundColor().getB() & 0xff;

			for (int i = 0; i < count; i++) {
				final int color = pixels[colorIndex++];
				int a = (color >> 24) & 0xff;
				int r = (color >> 16) & 0xff;
				int g = (color >> 8) & 0xff;
				int b = color & 0xff;
				// Alpha blend over the background; for example, r=200, a=128 and a black
				// background give (25600 + 0)/255 = 100, while a=0 gives the background value.
				r = (r * a + (br * (255 - a))) / 255;
				g = (g * a + (bg * (255 - a))) / 255;
				b = (b * a + (bb * (255 - a))) / 255;

				int y = (ycbCrTable[r + 0 * 256] + ycbCrTable[g + 1 * 256] + ycbCrTable[b + 2 * 256]) >> 16;
				int cb = (ycbCrTable[r + 6 * 256] + ycbCrTable[g + 7 * 256] + ycbCrTable[b + 8 * 256]) >> 16;
				int cr = (ycbCrTable[r + 3 * 256] + ycbCrTable[g + 4 * 256] + ycbCrTable[b + 5 * 256]) >> 16;

				if (y < sampleMin)
					y = sampleMin;
				else if (y > sampleMax)
					y = sampleMax;

				if (cb < sampleMin)
					cb = sampleMin;
				else if (cb > sampleMax)
					cb = sampleMax;
				if (cr < sampleMin)
					cr = sampleMin;
				else if (cr > sampleMax)
					cr = sampleMax;

				buffer[bufferIndex] = (byte) y;
				buffer[bufferIndex + 1] = 0;
				buffer[bufferIndex + 2] = (byte) cb;
				buffer[bufferIndex + 3] = 0;
				buffer[bufferIndex + 4] = (byte) cr;
				buffer[bufferIndex + 5] = 0;
				bufferIndex += 6;
			}

			this.bufferIndex = bufferIndex;
		}
	}


	/**
	 * Implements prediction and convert rgb image to YCbCr
	 */
	private static class YCbCrPredictorConverter extends RgbToYCbCrBaseConverter
	{
		private byte oldY;
		private byte oldCb;
		private byte oldCr;

		/**
		 * Always one row per strip. sampleSizeInBits is the factory's bitsPerPixel, and each pixel
		 * takes three bytes here, so the buffer-space arithmetic assumes 24.
		 */
		public YCbCrPredictorConverter(int width, int height, int sampleSizeInBits, TiffOptions options)
		{
			super(width, height, 1, sampleSizeInBits, options);
			rowLeft = width;
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			int sampleMin = 0;
			int sampleMax = 0xff;
			int[] ycbCrTable = this.YCbCrTable;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			byte oldY = this.oldY;
			byte oldCb = this.oldCb;
			byte oldCr = this.oldCr;

			for (int i = 0; i < count; i++) {
				final int pixel = pixels[colorIndex++];
				final byte r = (byte) ((pixel >> 16) & 0xff);
				final byte g = (byte) ((pixel >> 8) & 0xff);
				final byte b = (byte) (pixel & 0xff);

				int y = (ycbCrTable[(r & 0xff) + 0 * 256] + ycbCrTable[(g & 0xff) + 1 * 256] + ycbCrTable[(b & 0xff) + 2 * 256]) >> 16;
				int cb = (ycbCrTable[(r & 0xff) + 6 * 256] + ycbCrTable[(g & 0xff) + 7 * 256] + ycbCrTable[(b & 0xff) + 8 * 256]) >> 16;
				int cr = (ycbCrTable[(r & 0xff) + 3 * 256] + ycbCrTable[(g & 0xff) + 4 * 256] + ycbCrTable[(b & 0xff) + 5 * 256]) >> 16;
				if (y < sampleMin) {
					y = sampleMin;
				}
				else if (y > sampleMax) {
					y = sampleMax;
				}

				if (cb < sampleMin) {
					cb = sampleMin;
				}
				else if (cb > sampleMax) {
					cb = sampleMax;
				}

				if (cr < sampleMin) {
					cr = sampleMin;
				}
				else if (cr > sampleMax) {
					cr = sampleMax;
				}

				// The clamped Y, Cb and Cr are differenced against the previous pixel modulo 256,
				// the same wrap as the RGB predictor.
				buffer[bufferIndex++] = (byte) (((byte) y & 0xff) - (oldY & 0xff));
				buffer[bufferIndex++] = (byte) (((byte) cb & 0xff) - (oldCb & 0xff));
				buffer[bufferIndex++] = (byte) (((byte) cr & 0xff) - (oldCr & 0xff));

				oldY = (byte) y;
				oldCb = (byte) cb;
				oldCr = (byte) cr;
			}

			this.bufferIndex = bufferIndex;
			// The caller has not yet subtracted this run from rowLeft, so equality means the run
			// ended the row and the next row starts from 0.
			if (rowLeft - count == 0) {
				oldY = oldCb = oldCr = 0;
			}

			this.oldY = oldY;
			this.oldCb = oldCb;
			this.oldCr = oldCr;
		}
	}

	/**
	 * Implements color extraction for 1bit color data
	 */
	private static class Bitmap1BitConverter extends TiffColorConverter
	{
		private final IColorPalette palette;
		private final RgbEntriesPaletteHash paletteHash;

		/**
		 * One bit per pixel. Each pixel's nearest palette entry decides the bit, so the palette
		 * must be non-null.
		 */
		public Bitmap1BitConverter(TiffOptions options, int width, int height, int rowsPerStrip, IColorPalette palette)
		{
			super(options, width, height, rowsPerStrip, 1);
			if (palette == null)
				throw new ArgumentNullException("palette");
			this.palette = palette;
			// The hash is built once so that each pixel's nearest-color lookup avoids a scan of
			// the palette.
			this.paletteHash = new RgbEntriesPaletteHash(palette);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			RgbEntriesPaletteHash paletteHash = this.paletteHash;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			int bitIndex = this.bitIndex;
			// Fills the current byte from bitIndex down to bit 0, then moves to the next byte. A
			// run that stops mid-byte leaves bitIndex there for the next call.
			while (count > 0) {
				// Pixels that fit in the current byte; for example, bitIndex 7 and count 10 fill
				// one whole byte (8 pixels), then write bits 7 and 6 of the next, leaving bitIndex
				// 5.
				final int c = Math.min(bitIndex + 1, count);
				byte b = buffer[bufferIndex];

				for (int i = 0; i < c; i++) {
					int paletteIndex = paletteHash.getNearestColorIndex(pixels[colorIndex++]);
					byte shift = (byte) (0x01 << bitIndex);
					// Only palette index 1 sets the bit and every other index clears it, so bits
					// left from an earlier partial write are overwritten correctly.
					if (paletteIndex == 1) {
						b = (byte)((b & 0xff) | (shift & 0xff));
					}
					else {
						b = (byte)((b & 0xff) & (~(shift & 0xff) & 0xff));
					}

					bitIndex--;
				}

				buffer[bufferIndex] = b;
				count -= c;
				// bitIndex falls below 0 only after bit 0 is written, so a full byte always
				// advances the cursor.
				if (bitIndex < 0) {
					bitIndex = 7;
					bufferIndex++;
				}
			}

			this.bufferIndex = bufferIndex;
			this.bitIndex = bitIndex;
		}
	}

	/**
	 * Implements color extraction for 4bit color data
	 */
	private static class Bitmap4BitConverter extends TiffColorConverter
	{
		private final IColorPalette palette;
		private final RgbEntriesPaletteHash paletteHash;

		/**
		 * Two pixels per byte, high nibble first, each taken from the nearest palette entry.
		 */
		public Bitmap4BitConverter(TiffOptions options, int width, int height, int rowsPerStrip, IColorPalette palette)
		{
			super(options, width, height, rowsPerStrip, 4);
			if (palette == null)
				throw new ArgumentNullException("palette");
			this.palette = palette;
			this.paletteHash = new RgbEntriesPaletteHash(palette);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			RgbEntriesPaletteHash paletteHash = this.paletteHash;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			int bitIndex = this.bitIndex;
			while (count > 0) {
				// Nibbles that fit in the current byte: bitIndex 7 gives 2 and bitIndex 3 gives 1,
				// so a run of 3 from bitIndex 7 fills one byte and the high nibble of the next.
				final int c = Math.min((bitIndex + 1) >> 2, count);
				byte b = this.buffer[bufferIndex];

				for (int i = 0; i < c; i++) {
					int paletteIndex = paletteHash.getNearestColorIndex(pixels[colorIndex++]);
					// Shift 4 targets the high nibble and shift 0 the low; the target nibble is
					// cleared first so the OR can't mix in stale bits.
					int shift = bitIndex - 3;
					b = (byte)((b & 0xff) & (~(0x0f << shift) & 0xff));     // clear the target 4 bits
					b = (byte)((b & 0xff) | (byte)((paletteIndex << shift)) & 0xff);

					bitIndex -= 4;
				}

				buffer[bufferIndex] = b;
				count -= c;
				if (bitIndex < 0) {
					bitIndex = 7;
					bufferIndex++;
				}
			}

			this.bufferIndex = bufferIndex;
			this.bitIndex = bitIndex;
		}
	}

	/**
	 * Implements color extraction for 8bit palette color data
	 */
	private static class Bitmap8BitConverter extends TiffColorConverter
	{
		private final IColorPalette palette;
		private final RgbEntriesPaletteHash paletteHash;

		/**
		 * One byte per pixel holding the nearest palette index.
		 */
		public Bitmap8BitConverter(TiffOptions options, int width, int height, int rowsPerStrip, IColorPalette palette)
		{
			super(options, width, height, rowsPerStrip, 8);
			if (palette == null)
				throw new ArgumentNullException("palette");
			this.palette = palette;
			this.paletteHash = new RgbEntriesPaletteHash(palette);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			RgbEntriesPaletteHash paletteHash = this.paletteHash;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			for (int i = 0; i < count; i++) {
				// The byte cast keeps the low 8 bits of the index.
				byte paletteIndex = (byte)paletteHash.getNearestColorIndex(pixels[colorIndex++]);
				buffer[bufferIndex++] = paletteIndex;
			}

			this.bufferIndex = bufferIndex;
		}
	}

	/**
	 * Writes data with horizontal differencing ( getPredictor = 2)
	 */
	private static class Bitmap8BitPredictorConverter extends TiffColorConverter
	{
		private final IColorPalette palette;
		private byte previousByte;
		private final RgbEntriesPaletteHash paletteHash;

		/**
		 * Always one row per strip, so rowLeft is the pixels left in the current row.
		 */
		public Bitmap8BitPredictorConverter(TiffOptions options, int width, int height, IColorPalette palette)
		{
			super(options, width, height, 1, 8);
			if (palette == null)
				throw new ArgumentNullException("palette");

			this.palette = palette;
			this.paletteHash = new RgbEntriesPaletteHash(palette);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			RgbEntriesPaletteHash paletteHash = this.paletteHash;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			byte previousByte = this.previousByte;

			for (int i = 0; i < count; i++) {
				byte currentValue = (byte)paletteHash.getNearestColorIndex(pixels[colorIndex++]);
				// Palette indices are differenced modulo 256 against the previous pixel of the
				// row.
				buffer[bufferIndex++] = (byte)((currentValue & 0xff) - (previousByte & 0xff));
				previousByte = currentValue;
			}

			this.bufferIndex = bufferIndex;
			// As in the other predictors, a run that ends the row resets the previous index to 0
			// for the next row.
			if (rowLeft - count == 0) {
				previousByte = 0;
			}

			this.previousByte = previousByte;
		}
	}

	/**
	 * Implements color extraction for 16bit palette color data with horizontal predictor
	 */
	private static class Bitmap16BitPredictorConverter extends TiffColorConverter
	{
		private final IColorPalette palette;
		private final RgbEntriesPaletteHash paletteHash;
		private int prevValue;

		/**
		 * Differences 16-bit samples made from palette indices shifted into the high bits,
		 * resetting at every row end inside the strip.
		 */
		public Bitmap16BitPredictorConverter(TiffOptions options, int width, int height, int rowsPerStrip, IColorPalette palette)
		{
			super(options, width, height, rowsPerStrip, 16);
			if (palette == null)
				throw new ArgumentNullException("palette");
			this.palette = palette;
			this.paletteHash = new RgbEntriesPaletteHash(palette);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			RgbEntriesPaletteHash paletteHash = this.paletteHash;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			int prevValue = this.prevValue;
			// Bits needed for the palette size and the shift that fills 16 bits; for example, 16
			// entries give depth 4 and shift 12, so index 3 becomes 0x3000.
			int paletteBitDepth = ceilLog2(paletteHash.getEntriesCount());
			int shiftBits = 16 - paletteBitDepth;
			long pixelsLeft = this.rowLeft;
			for (int i = 0; i < count; i++) {
				int currentValue = paletteHash.getNearestColorIndex(pixels[colorIndex++]);
				// Shifting the difference equals the difference of the shifted values modulo
				// 65536; with 256 entries, index 200 after 100 stores 100 << 8 = 0x6400 as bytes
				// 0x64, 0x00.
				int diff = (currentValue - prevValue) << shiftBits & 0xffff;
				buffer[bufferIndex++] = (byte) ((diff >> 8) & 0xff);
				buffer[bufferIndex++] = (byte) (diff & 0xff);
				pixelsLeft--;
				// The strip countdown is a multiple of width only at row ends, where the next
				// pixel must be differenced against 0.
				if (pixelsLeft % width == 0) {
					prevValue = 0;
				}
				else {
					prevValue = currentValue;
				}
			}

			this.bufferIndex = bufferIndex;
			this.prevValue = prevValue;
		}
	}

	/**
	 * Implements grayscale converter for 16 bit without predictor
	 */
	private static class Bitmap16BitGrayscaleConverter extends TiffColorConverter
	{
		private final IColorPalette palette;
		private final RgbEntriesPaletteHash paletteHash;

		/**
		 * Writes each pixel's gray-ramp index scaled into the high bits of a 16-bit sample, most
		 * significant byte first.
		 */
		public Bitmap16BitGrayscaleConverter(TiffOptions options, int width, int height, int rowsPerStrip, IColorPalette palette)
		{
			super(options, width, height, rowsPerStrip, 16);
			if (palette == null)
				throw new ArgumentNullException("palette");
			this.palette = palette;
			this.paletteHash = new RgbEntriesPaletteHash(palette);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			RgbEntriesPaletteHash paletteHash = this.paletteHash;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			int paletteBitDepth = ceilLog2(paletteHash.getEntriesCount());
			int shiftBits = 16 - paletteBitDepth;
			for (int i = 0; i < count; i++) {
				int color = pixels[colorIndex++];
				int paletteIndex = paletteHash.getNearestColorIndex(color);
				// For example, with a 256-entry ramp the shift is 8, so index 255 becomes 0xFF00
				// and index 0 stays 0.
				int grayGradation = (paletteIndex << shiftBits) & 0xffff;
				buffer[bufferIndex++] = (byte)((grayGradation >> 8) & 0xff);
				buffer[bufferIndex++] = (byte)(grayGradation & 0xff);
			}

			this.bufferIndex = bufferIndex;
		}
	}

	/**
	 * Implements color extraction for 16bit palette color data without predictor
	 */
	private static class Bitmap16BitPaletteConverter extends TiffColorConverter
	{
		private final IColorPalette palette;
		private final RgbEntriesPaletteHash paletteHash;

		/**
		 * Writes the nearest palette index itself as a 16-bit sample, high byte first, without
		 * scaling.
		 */
		public Bitmap16BitPaletteConverter(TiffOptions options, int width, int height, int rowsPerStrip, IColorPalette palette)
		{
			super(options, width, height, rowsPerStrip, 16);
			if (palette == null)
				throw new ArgumentNullException("palette");
			this.palette = palette;
			this.paletteHash = new RgbEntriesPaletteHash(palette);
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			RgbEntriesPaletteHash paletteHash = this.paletteHash;
			byte[] buffer = this.buffer;
			int bufferIndex = this.bufferIndex;
			for (int i = 0; i < count; i++) {
				int paletteIndex = paletteHash.getNearestColorIndex(pixels[colorIndex++]);
				buffer[bufferIndex++] = (byte) ((paletteIndex >> 8) & 0xff);
				buffer[bufferIndex++] = (byte)(paletteIndex & 0xff);
			}

			this.bufferIndex = bufferIndex;
		}
	}

	/**
	 * Converts rgb into cmyk, using the ICC profile when one is set
	 */
	private static class CmykColorConverter extends TiffColorConverter
	{
		private final Stream iccProfile;

		/**
		 * Uses 32 bits (four 8-bit samples) per pixel and reads the optional ICC profile stream
		 * from the options once.
		 */
		public CmykColorConverter(TiffOptions options, int width, int height, int rowsPerStrips)
		{
			super(options, width, height, rowsPerStrips, 32);
			this.iccProfile = options.getIccProfileInternal();
		}

		@Override
		protected void convert(int[] pixels, int colorIndex, int count)
		{
			byte[] cmykPixels;
			// Without a profile the helper converts directly; with one it converts from the
			// default RGB profile to the given profile.
			if (this.iccProfile == null)
				cmykPixels = CmykColorHelper.toCmykBytes(pixels, colorIndex, count);
			else
				cmykPixels = CmykColorHelper.toCmykIccBytes(pixels, colorIndex, count,
						IccProfileHelper.getDefaultRgbProfile().getStream(), iccProfile);

			// bufferIndex advances by the returned length, so the buffer-space arithmetic is
			// correct only when the helper returns four bytes per pixel.
			Array.copy(cmykPixels, 0, buffer, bufferIndex, cmykPixels.length);
			bufferIndex += cmykPixels.length;
		}
	}
}
