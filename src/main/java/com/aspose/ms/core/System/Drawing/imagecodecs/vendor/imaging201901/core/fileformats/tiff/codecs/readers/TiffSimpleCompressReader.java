/*
 * Decodes strip- or tile-organised TIFF data into ARGB pixel arrays and hands them to a partial
 * pixel loader; subclasses supply the decompression through initializeDecoderForStrip and
 * decodeStripData. decode picks one of three IPartialProcessor implementations (tiled, chunky
 * strips or planar strips) and lets PartialProcessor.process feed it rectangles. Each loader
 * checks memory for the area, positions a StripReader on the needed strip or tile, asks the codec
 * for raw bytes, interleaves planes where needed, upsamples chroma for photometric value 6 with
 * compression other than 6 or 7, and turns bytes into colours through an IRawDataToColorConverter.
 * The strip loaders keep their converter and skip state in fields between process calls, so
 * decoding of a strip continues into the next area. A corrupt strip either throws
 * TiffImageException or, with a nonzero data recovery mode, is painted with the background colour.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.Predicate;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Argb32Helper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.processors.TiffBasePartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.ITileLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.TileProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers.IUpSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers.TiffSubSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoaderInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb64PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.TypeInitializerFactory;

/**
 * A subclass must implement initializeDecoderForStrip and decodeStripData; the nested loaders read
 * loadOptions and the static allocation limit directly from this class.
 */
abstract class TiffSimpleCompressReader extends TiffCodecDataReader {
	/**
	 * Static, so one limit is shared by every instance; each loader compares an area's pixel
	 * count, not its byte size, against it and throws OutOfMemoryException only when the limit is
	 * positive and exceeded.
	 */
	private static int maxAllowedAllocation;
	private int bitsPerSample;
	public final int getBitsPerSample() {
		return bitsPerSample;
	}
	public final void setBitsPerSample(int value) {
		bitsPerSample = value;
	}

	private boolean packBits;
	public final boolean getPackBits() {
		return packBits;
	}
	public final void setPackBits(boolean value) {
		packBits = value;
	}

	private int predictor;
	public final int getPredictor() {
		return predictor;
	}
	public final void setPredictor(int value) {
		predictor = value;
	}

	private int rowSize;
	public final int getRowSize() {
		return rowSize;
	}
	public final void setRowSize(int value) {
		rowSize = value;
	}

	/**
	 * Read by the tiled chunky path to size one tile's decode buffer as TileHeight * TileWidth *
	 * this value, so it must be set before tiles are decoded.
	 */
	private int samplesPerPixel;
	public final int getSamplesPerPixel() {
		return samplesPerPixel;
	}
	public final void setSamplesPerPixel(int value) {
		samplesPerPixel = value;
	}

	/// <summary>
	/// Gets the max allowed allocation, in pixels, for one processed area.
	/// </summary>
	public static int getMaxAllowedAllocation() {
		return maxAllowedAllocation;
	}

	/// <summary>
	/// Sets the max allowed allocation. Zero or less means no limit.
	/// </summary>
	/// <param name="value">The value.</param>
	public static void setMaxAllowedAllocation(int value) {
		// Not synchronized; a new value affects every area processed afterwards by any instance.
		maxAllowedAllocation = value;
	}

	/**
	 * Passed to each loader; null means a black background, ICC conversion on and no data
	 * recovery, so a corrupt strip throws.
	 */
	private final LoadOptions loadOptions;

	public TiffSimpleCompressReader(TiffOptions options, int width, int height, LoadOptions loadOptions) {
		super(options, width, height);
		this.loadOptions = loadOptions;
	}

	@Override
	public void decode(TiffStreamReader stream, Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
		// Value 1 means the samples of a pixel are stored together; any other value is treated as
		// one plane per sample.
		int planarConfiguration = getOptions().getPlanarConfiguration();
		// Tiling is tested first, so a tiled image goes to TilePartialLoader whatever its planar
		// configuration; that loader tells chunky and planar tiles apart itself.
		IPartialProcessor myLoader = IsTiled
				? new TilePartialLoader(this, stream, partialLoader, rectangle.Clone())
				: planarConfiguration == 1
				? new ChunkyPartialLoader(this, stream, partialLoader, rectangle.Clone())
				: new PlanarPartialLoader(this, stream, partialLoader, rectangle.Clone());
		// Each loader has already copied the rectangle as its sourceArea; the strip loaders build
		// every converter for that area rather than for the area passed to process.
		PartialProcessor.process(rectangle.Clone(), myLoader);
	}

	/**
	 * Called after the StripReader is positioned on a strip or tile and before decodeStripData
	 * reads from it; the planar loaders call it for each plane before every read.
	 */
	protected abstract void initializeDecoderForStrip(StripReader stripReader);

	/**
	 * The loaders treat ValueResult.Value as the number of bytes written into buffer, and Success
	 * with ErrorMessage as the verdict on whether the strip is corrupt.
	 */
	protected abstract ValueResult decodeStripData(byte[] buffer, int count);

	/**
	 * Guards sizes computed in long: width 100000 at 48 bits per pixel gives (4800000 + 7) / 8 =
	 * 600000, returned as an int, while a negative value or one above Integer.MAX_VALUE throws
	 * OutOfMemoryException before anything is allocated.
	 */
	private static int checkedBufferSize(long size) {
		if (size < 0 || size > Integer.MAX_VALUE) {
			throw new OutOfMemoryException();
		}

		return (int) size;
	}

	/**
	 * Decodes strips in which all samples of a pixel are stored together, filling one bitmap per
	 * area from top to bottom.
	 */
	private static class ChunkyPartialLoader extends TiffBasePartialProcessor implements IPartialProcessor {
		private final TiffSimpleCompressReader codec;
		private final IPartialArgb32PixelLoader partialLoader;
		private final StripReader stripReader;
		private final int rowsPerStrip;
		private final Rectangle sourceArea = new Rectangle();
		private final int bytesPerRow;
		private final int[][] lut;
		private final LoadOptions loadOptions;
		/**
		 * First image line of the strip after a failed one; lines of the area above it are filled
		 * with the background colour. It stays 0 until a strip fails, so no line is skipped before
		 * that.
		 */
		private int nextStripFirstLineIndex;
		/**
		 * Forces the next decode to seek and build a new converter after a background fill, since
		 * the old converter belongs to the abandoned strip.
		 */
		private boolean jumpToNextStrip;
		/**
		 * Bytes the current strip yields, its rows times bytesPerRow; once the converter has
		 * processed this many bytes, the next strip is opened.
		 */
		private int maxBytesPerStrip;
		/**
		 * Kept between process calls; fillLeftValues lets it continue output from where the
		 * previous area stopped.
		 */
		private IRawDataToColorConverter converter;
		private IUpSampler imageUpsampler;

		public ChunkyPartialLoader(TiffSimpleCompressReader codec, TiffStreamReader stream, IPartialArgb32PixelLoader partialLoader, Rectangle sourceArea) {
			sourceArea.CloneTo(this.sourceArea);
			this.partialLoader = partialLoader;
			this.codec = codec;
			this.rowsPerStrip = codec.getRowsPerStrip();
			int bitsCount = this.codec.getOptions().getBitsPerPixel();
			// Rounds bits up to whole bytes: width 10 at 1 bit per pixel gives (10 + 7) / 8 = 2
			// bytes per row.
			this.bytesPerRow = checkedBufferSize(((long) this.codec.getWidth() * bitsCount + 7) / 8);
			stripReader = new StripReader(stream, codec.getOptions(), codec.getHeight(), rowsPerStrip);
			lut = TiffSimpleCompressReader.buildLutTable(codec.getOptions());
			loadOptions = codec.loadOptions;
		}

		/**
		 * True only when the loader accepts 64-bit pixels and every frame bits-per-sample value,
		 * read as unsigned 16-bit, equals 16; for example 16,16,16 gives true, while 16,8,8 falls
		 * back to 32-bit pixels.
		 */
		private boolean getUse64BitLoader() {
			boolean res = false;
			if (Operators.is(partialLoader, IPartialArgb64PixelLoader.class)) {
				res = true;
				{
					int[] bits = codec.getFrame().getFrameOptions().getBitsPerSample();
					for (int i = 0; i < bits.length; i++) {
						if ((bits[i] & 0xffff) != 16) {
							res = false;
							break;
						}
					}
				}
			}
			return res;
		}

		@Override
		public void process(Rectangle areaToProcess) {
			boolean use64BitLoader = getUse64BitLoader();
			// Upsampling produces only 32-bit data, so the combination with the 64-bit loader is
			// rejected before any allocation.
			boolean isDataSubsampled = (codec.getOptions().getPhotometric() == 6) && (codec.getCompression() != 7) && (codec.getCompression() != 6);
			if (use64BitLoader && isDataSubsampled) {
				throw new NotImplementedException("Upsampling 16-bit TIFF image data is not supported at the moment.");
			}

			long totalAmount;
			// Each pixel of the area becomes one array element: an int for 32-bit output or a long
			// for 64-bit output.
			int totalPixels = areaToProcess.getWidth() * areaToProcess.getHeight();
			if (use64BitLoader) {
				totalAmount = totalPixels * Operators.sizeof(11);
			} else {
				totalAmount = totalPixels * Operators.sizeof(9);
				IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
				if (loaderInfo != null) {
					// A loader that reports its own memory needs adds them to the estimate before
					// the codec checks it.
					totalAmount += loaderInfo.getRequiredAmountOfMemory(totalAmount);
				}
			}
			codec.checkRequiredMemory(totalAmount);
			// Applied after the byte-based check and looks only at the pixel count.
			if (maxAllowedAllocation > 0 && totalPixels > maxAllowedAllocation) {
				throw new OutOfMemoryException();
			}

			final Object imageBitmap;
			if (use64BitLoader) {
				imageBitmap = new long[totalPixels];
			} else {
				imageBitmap = new int[totalPixels];
			}
			// Index of the next bitmap element to write; every branch below only moves it forward.
			int colorsOffset = 0;
			// A converter left from an earlier area first writes what it still holds, advancing
			// colorsOffset past those pixels.
			if (converter != null) {
				int[] colorsOffset_ref = {colorsOffset};
				converter.fillLeftValues(imageBitmap, totalPixels, colorsOffset_ref);
				colorsOffset = colorsOffset_ref[0];
			}

			// If that output already covers the whole area, no decode buffer is allocated.
			if (colorsOffset < totalPixels) {
				byte[] decodeBuffer;
				if (isDataSubsampled) {

					imageUpsampler = TiffSubSampler.createUpSampler(codec.getOptions(), codec.getWidth(), rowsPerStrip);
					// Sized by the upsampler for one strip of subsampled data at rowsPerStrip
					// rows.
					decodeBuffer = MemoryManager.getStrategy(0).allocateBytes((int) imageUpsampler.getSubsampledImageSize());
				} else {

					// One full strip of raw bytes: bytesPerRow 30 and 8 rows per strip give 240; a
					// shorter last strip uses only the front of the buffer.
					decodeBuffer = MemoryManager.getStrategy(0).allocateBytes(checkedBufferSize((long) bytesPerRow * rowsPerStrip));
				}

				int backgroundColor = loadOptions != null ? loadOptions.getDataBackgroundColor().toArgb() : Color.getBlack().toArgb();
				long backgroundColor64 = Argb32Helper.convertArgb32ToArgb64(backgroundColor);
				while (colorsOffset < totalPixels) {
					if (converter != null) {
						int[] colorsOffset_ref = {colorsOffset};
						converter.fillLeftValues(imageBitmap, totalPixels, colorsOffset_ref);
						colorsOffset = colorsOffset_ref[0];
					}

					int lineIndex = (colorsOffset / areaToProcess.getWidth()) + areaToProcess.getTop();
					// Lines before nextStripFirstLineIndex lie in a strip abandoned after an
					// error, so they get the background colour instead of decoded data.
					if (lineIndex < nextStripFirstLineIndex) {
						int endIndex = (nextStripFirstLineIndex - areaToProcess.getTop()) * areaToProcess.getWidth();
						int colorsLeft = msMath.min(endIndex - colorsOffset, totalPixels - colorsOffset);
						if (use64BitLoader) {
							long[] imageBitmap64 = Operators.cast(imageBitmap, long[].class);
							for (int i = 0; i < colorsLeft; i++) {
								imageBitmap64[colorsOffset++] = backgroundColor64;
							}
						} else {
							int[] imageBitmap32 = Operators.cast(imageBitmap, int[].class);
							for (int i = 0; i < colorsLeft; i++) {
								imageBitmap32[colorsOffset++] = backgroundColor;
							}
						}

						jumpToNextStrip = true;
						continue;
					}

					if (colorsOffset < totalPixels) {
						// A strip is opened when there is no converter yet, when the current strip
						// has yielded all maxBytesPerStrip bytes, or right after a skipped strip.
						if ((converter == null) || (converter.getProcessedBytes() == maxBytesPerStrip) || jumpToNextStrip) {

							// Positions the reader on the strip containing lineIndex; the returned
							// line becomes the converter's starting row and the base for the rows
							// still left.
							int realLineIndex = stripReader.seekToLineStrip(lineIndex);
							codec.initializeDecoderForStrip(stripReader);
							// The last strip may be shorter: height 100, 16 rows per strip and
							// realLineIndex 96 give 4 rows, so maxBytesPerStrip is 4 *
							// bytesPerRow.
							int rowsLeftToProcess = msMath.min(codec.getHeight() - realLineIndex, rowsPerStrip);
							maxBytesPerStrip = rowsLeftToProcess * bytesPerRow;
							converter = codec.createConverter(codec.getOptions(), lut, sourceArea.Clone(), use64BitLoader);
							converter.setInitialRowIndex(realLineIndex);

							if (isDataSubsampled) {
								// Rebuilt for the rows this strip actually holds, so the
								// subsampled size matches a short last strip.
								imageUpsampler = TiffSubSampler.createUpSampler(codec.getOptions(), codec.getWidth(), rowsLeftToProcess);
							}

							jumpToNextStrip = false;
						}

						// Plain data is read in pieces no larger than the buffer and never past
						// the end of the strip; subsampled data is read as one whole strip block.
						int bytesToDecode = isDataSubsampled ? (int) imageUpsampler.getSubsampledImageSize() : msMath.min(maxBytesPerStrip - converter.getProcessedBytes(), decodeBuffer.length);
						ValueResult result = codec.decodeStripData(decodeBuffer, bytesToDecode).Clone();
						if (isDataSubsampled) {
							// Subsampled data is upsampled and converted only when the whole read
							// succeeded.
							if (result.Success) {

								byte[] upsampledData = imageUpsampler.upSample(decodeBuffer);
								int[] colorsOffset_ref = {colorsOffset};
								converter.convert(upsampledData, upsampledData.length, imageBitmap, totalPixels, colorsOffset_ref);
								colorsOffset = colorsOffset_ref[0];
							}
						} else {
							int decodedLength = result.Value;
							// Bytes decoded before a failure are still converted, so a partly
							// corrupt strip keeps its leading data.
							if (decodedLength > 0) {
								int[] colorsOffset_ref = {colorsOffset};
								converter.convert(decodeBuffer, decodedLength, imageBitmap, totalPixels, colorsOffset_ref);
								colorsOffset = colorsOffset_ref[0];
							}
						}

						if (!result.Success) {
							// In recovery mode the start of the following strip is recorded; on
							// the next pass the rest of this strip's lines are filled with the
							// background colour.
							if ((loadOptions != null) && (loadOptions.getDataRecoveryMode() != 0)) {
								nextStripFirstLineIndex = stripReader.getNextStripLineIndex(lineIndex);
							} else {
								throw new TiffImageException(StringExtensions.concat(new String[]{"The strip ", Int32Extensions.toString(stripReader.getStripIndex()), " has corrupt data and cannot be decoded. Error: ", result.ErrorMessage}));
							}
						}
					}
				}

			}

			if (use64BitLoader) {
				long[] imageBitmap64 = Operators.cast(imageBitmap, long[].class);
				if (loadOptions != null && loadOptions.getUseIccProfileConversion()) {
				}

				if (codec.getUseAlphaBlending()) {
					codec.applyAlphaBlending64(imageBitmap64, 0, imageBitmap64.length);
				}

				((IPartialArgb64PixelLoader) partialLoader).process64(areaToProcess.Clone(), imageBitmap64, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
			} else {
				int[] imageBitmap32 = Operators.cast(imageBitmap, int[].class);
				// ICC conversion runs unless the load options turn it off.
				if (loadOptions == null || loadOptions.getUseIccProfileConversion()) {
					applyIccProfileConvertion(codec.getOptions(), imageBitmap32, areaToProcess.Clone(), loadOptions);
				}

				if (codec.getUseAlphaBlending()) {
					codec.applyAlphaBlending(imageBitmap32, 0, imageBitmap32.length);
				}

				// The pixels are passed with the area's top-left and bottom-right corners.
				partialLoader.process(areaToProcess.Clone(), imageBitmap32, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
			}
		}
	}

	/**
	 * Decodes images stored as one plane per sample: each plane has its own strips, which are read
	 * separately and interleaved into pixel order before conversion.
	 */
	private static class PlanarPartialLoader extends TiffBasePartialProcessor implements IPartialProcessor {
		private final TiffSimpleCompressReader codec;
		private final IPartialArgb32PixelLoader partialLoader;
		/**
		 * One reader per plane, each over its own slice of the strip offset and byte count tables.
		 */
		private final StripReader[] stripReader;
		private final int rowsPerStrip;
		private final Rectangle sourceArea = new Rectangle();
		private final int bytesPerRow;
		private final int[][] lut;
		private final LoadOptions loadOptions;
		/**
		 * First image line after a strip that failed in some plane; lines above it are filled with
		 * the background colour.
		 */
		private int skipStripIndex;
		private IRawDataToColorConverter converter;
		/**
		 * Bytes one plane yields for the current strip, that is the strip's interleaved size
		 * divided by samplesPerPixel.
		 */
		private int maxBytesPerStrip;
		private boolean skipStrip;

		public PlanarPartialLoader(TiffSimpleCompressReader codec, TiffStreamReader stream, IPartialArgb32PixelLoader partialLoader, Rectangle sourceArea) {
			sourceArea.CloneTo(this.sourceArea);
			this.partialLoader = partialLoader;
			this.codec = codec;
			// Both cached tables hold the entries of all planes back to back, plane 0 first, as
			// the slicing below assumes.
			long[] stripOffsets = codec.getOptions().getCache(273);
			long[] stripByteCount = codec.getOptions().getCache(279);
			this.rowsPerStrip = codec.getRowsPerStrip();
			int bitsCount = this.codec.getOptions().getBitsPerPixel();
			this.bytesPerRow = checkedBufferSize(((long) this.codec.getWidth() * bitsCount + 7) / 8);
			int samplesPerPixel = codec.getOptions().getSamplesPerPixel() & 0xffff;
			// Entries per plane: 12 offsets with 3 samples give 4 strips per plane.
			int count = stripOffsets.length / samplesPerPixel;
			// A table that does not split evenly among the planes is rejected before any reader is
			// built.
			if (stripOffsets.length % samplesPerPixel != 0) {
				throw new TiffImageException(StringExtensions.format("Invalid strip offsets value {0} for samples count {1}", new Object[]{Integer.valueOf(stripOffsets.length), Integer.valueOf(codec.getOptions().getSamplesPerPixel())}));
			}

			if (stripByteCount.length % samplesPerPixel != 0) {
				throw new TiffImageException(StringExtensions.format("Invalid strip bytes count {0} for samples count {1}", new Object[]{Integer.valueOf(stripByteCount.length), Integer.valueOf(codec.getOptions().getSamplesPerPixel())}));
			}

			{
				stripReader = new StripReader[samplesPerPixel];
				for (int i = 0; i < samplesPerPixel; i++) {
					// Each StripReader gets its own arrays; in the example above, plane 1 gets
					// entries 4 to 7.
					stripOffsets = new long[count];
					stripByteCount = new long[count];
					Array.copy(codec.getOptions().getCache(273), i * count, stripOffsets, 0, count);
					Array.copy(codec.getOptions().getCache(279), i * count, stripByteCount, 0, count);
					stripReader[i] = new StripReader(stream, codec.getOptions(), codec.getHeight(), stripOffsets, stripByteCount, rowsPerStrip);
				}
			}

			lut = TiffSimpleCompressReader.buildLutTable(codec.getOptions());
			loadOptions = codec.loadOptions;
		}

		private boolean getUse64BitLoader() {
			boolean res = false;
			if (Operators.is(partialLoader, IPartialArgb64PixelLoader.class)) {
				res = true;
				{
					int[] bits = codec.getFrame().getFrameOptions().getBitsPerSample();
					for (int i = 0; i < bits.length; i++) {
						if ((bits[i] & 0xffff) != 16) {
							res = false;
							break;
						}
					}
				}
			}
			return res;
		}

		@Override
		public void process(Rectangle areaToProcess) {

			// Only subsampled data needs its chroma planes read at a reduced size, so that case
			// has its own method.
			if ((codec.getOptions().getPhotometric() == 6) && (codec.getCompression() != 7) && (codec.getCompression() != 6)) {
				processSubsampledData(areaToProcess.Clone());
			} else {
				processData(areaToProcess.Clone());
			}
		}

		private void processData(Rectangle areaToProcess) {
			boolean use64BitLoader = getUse64BitLoader();

			long totalAmount;
			int totalPixels = areaToProcess.getWidth() * areaToProcess.getHeight();
			if (use64BitLoader) {
				totalAmount = totalPixels * Operators.sizeof(11);
			} else {
				totalAmount = totalPixels * Operators.sizeof(9);
				IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
				if (loaderInfo != null) {
					totalAmount += loaderInfo.getRequiredAmountOfMemory(totalAmount);
				}
			}
			codec.checkRequiredMemory(totalAmount);

			if (maxAllowedAllocation > 0 && totalPixels > maxAllowedAllocation) {
				throw new OutOfMemoryException();
			}

			final Object imageBitmap;
			if (use64BitLoader) {
				imageBitmap = new long[totalPixels];
			} else {
				imageBitmap = new int[totalPixels];
			}
			int samplesPerPixel = codec.getOptions().getSamplesPerPixel() & 0xffff;
			int colorsOffset = 0;
			int planeIndex = 0;
			// One strip of interleaved bytes, with each plane buffer holding an equal share: 100
			// pixels with 3 samples of 8 bits give bytesPerRow 300, and 10 rows give 3000 bytes,
			// 1000 per plane.
			int bytesCount = checkedBufferSize((long) bytesPerRow * rowsPerStrip);
			byte[] decodeBuffer = MemoryManager.getStrategy(0).allocateBytes(bytesCount);
			byte[][] channelDecodeBuffer = new byte[samplesPerPixel][];
			for (int s = 0; s < samplesPerPixel; s++) {
				channelDecodeBuffer[s] = MemoryManager.getStrategy(0).allocateBytes(bytesCount / samplesPerPixel);
			}

			int backgroundColor = loadOptions != null ? loadOptions.getDataBackgroundColor().toArgb() : Color.getBlack().toArgb();
			long backgroundColor64 = Argb32Helper.convertArgb32ToArgb64(backgroundColor);
			while (colorsOffset < totalPixels) {
				int processedBytes = 0;
				int lineIndex = (colorsOffset / areaToProcess.getWidth()) + areaToProcess.getTop();
				// Lines before skipStripIndex belong to a strip that failed in plane planeIndex.
				if (lineIndex < skipStripIndex) {
					if (converter != null) {
						int[] colorsOffset_ref = {colorsOffset};
						converter.fillLeftValues(imageBitmap, totalPixels, colorsOffset_ref);
						colorsOffset = colorsOffset_ref[0];
						// If flushing the converter completes the area, the loop ends without
						// filling any background.
						if (colorsOffset == totalPixels) {
							continue;
						}
					}

					// The fill stops where the failed plane's next strip begins.
					int nextLineIndex = stripReader[planeIndex].getNextStripLineIndex(lineIndex);
					int endIndex = (nextLineIndex - areaToProcess.getTop()) * areaToProcess.getWidth();
					int colorsLeft = totalPixels - colorsOffset;
					int diff = msMath.min(endIndex - colorsOffset, colorsLeft);
					if (use64BitLoader) {
						long[] imageBitmap64 = Operators.cast(imageBitmap, long[].class);
						for (int i = 0; i < diff; i++) {
							imageBitmap64[colorsOffset++] = backgroundColor64;
						}
					} else {
						int[] imageBitmap32 = Operators.cast(imageBitmap, int[].class);
						for (int i = 0; i < diff; i++) {
							imageBitmap32[colorsOffset++] = backgroundColor;
						}
					}

					skipStrip = true;
					continue;
				}

				boolean hasIncompleteData = false;
				if (converter != null) {
					processedBytes = converter.getProcessedBytes();
					hasIncompleteData = converter.hasIncompleteData();
				}

				boolean needReinitialize = false;
				// && binds tighter than ||, so a strip opens on a skip, or when every plane has
				// yielded its full share and the converter holds no incomplete data. On the first
				// call processedBytes and maxBytesPerStrip are both 0, so a converter exists
				// before fillLeftValues below.
				if (skipStrip || (processedBytes == maxBytesPerStrip * samplesPerPixel) && !hasIncompleteData) {
					needReinitialize = true;

					// Plane 0's reader gives the starting line; the other planes are positioned in
					// the read loop below because needReinitialize is set.
					int realLineIndex = stripReader[0].seekToLineStrip(lineIndex);
					converter = codec.createConverter(codec.getOptions(), lut, sourceArea.Clone(), use64BitLoader);
					// Per-plane share of the strip: 4 rows of 300 bytes with 3 samples give 400
					// bytes per plane.
					maxBytesPerStrip = msMath.min(codec.getHeight() - realLineIndex, rowsPerStrip) * bytesPerRow / samplesPerPixel;
					converter.setInitialRowIndex(realLineIndex);
					skipStrip = false;
				}

				int[] colorsOffset_ref = {colorsOffset};
				converter.fillLeftValues(imageBitmap, totalPixels, colorsOffset_ref);
				colorsOffset = colorsOffset_ref[0];
				if (colorsOffset < totalPixels) {

					int[] decodedLengths = new int[samplesPerPixel];
					ValueResult[] results = getValueResultArray(samplesPerPixel);
					// Bytes still owed per plane in this strip, capped by the plane buffer: a
					// maximum of 1000, 600 bytes already processed per plane and a 1000-byte
					// buffer give min(1600, 1000) - 600 = 400. It is held in an array so the
					// anonymous predicates below can read it.
					final int[] count = {msMath.min((converter.getProcessedBytes() / samplesPerPixel) + channelDecodeBuffer[0].length, maxBytesPerStrip) - (converter.getProcessedBytes() / samplesPerPixel)};
					for (int i = 0; i < samplesPerPixel; i++) {
						if (needReinitialize) {
							stripReader[i].seekToLineStrip(lineIndex);
						}

						// The single codec decodes every plane in turn, so it is re-initialised on
						// each plane's reader before every read.
						codec.initializeDecoderForStrip(stripReader[i]);
						codec.decodeStripData(channelDecodeBuffer[i], count[0]).CloneTo(results[i]);
						decodedLengths[i] = results[i].Value;
					}

					boolean isLengthCorrect = Array.trueForAll(Array.boxing(decodedLengths), new Predicate<Integer>() {
						@Override
						public boolean invoke(Integer l) {
							return l.intValue() == count[0];
						}
					});
					final int[] length = {count[0]};
					if (!isLengthCorrect) {
						Integer[] failedLengths = Array.findAll(Integer.class, Array.boxing(decodedLengths), new Predicate<Integer>() {
							@Override
							public boolean invoke(Integer e) {
								return e.intValue() != count[0];
							}
						});
						// The shortest of the short reads wins: an expected 400 with decoded
						// lengths 400, 120, 400 gives 120.
						Array.sort(Array.boxing(failedLengths));
						length[0] = failedLengths[0].intValue();
					}

					// 16-bit samples are interleaved as byte pairs so that the two bytes of each
					// sample stay together.
					boolean is16Bit = true;
					{
						int[] bitsPerSample = codec.getOptions().getBitsPerSample();
						for (int i = 0; i < bitsPerSample.length; i++) {
							if ((bitsPerSample[i] & 0xffff) != 16) {
								is16Bit = false;
								break;
							}
						}
					}

					if (is16Bit) {
						int idx = 0;
						// With 3 planes of 16-bit samples each pixel becomes p0[k] p0[k+1] p1[k]
						// p1[k+1] p2[k] p2[k+1].
						for (int k = 0; k < length[0]; k += 2) {

							for (int r = 0; r < samplesPerPixel; r++) {
								decodeBuffer[idx++] = channelDecodeBuffer[r][k];
								decodeBuffer[idx++] = channelDecodeBuffer[r][k + 1];
							}
						}
					} else {
						int idx = 0;
						// Other depths are interleaved one byte at a time: p0[k] p1[k] p2[k].
						for (int k = 0; k < length[0]; k++) {

							for (int r = 0; r < samplesPerPixel; r++) {
								decodeBuffer[idx++] = channelDecodeBuffer[r][k];
							}
						}
					}

					colorsOffset_ref[0] = colorsOffset;
					converter.convert(decodeBuffer, samplesPerPixel * count[0], imageBitmap, totalPixels, colorsOffset_ref);
					colorsOffset = colorsOffset_ref[0];
					if (!isLengthCorrect) {
						// The failed plane is the first one whose decoded length equals the
						// shortest length.
						planeIndex = Array.findIndex(Array.boxing(decodedLengths), new Predicate<Integer>() {
							@Override
							public boolean invoke(Integer l) {
								return l.intValue() == length[0];
							}
						});
						// Recovery mode paints the rest of the strip with the background colour on
						// later passes instead of throwing.
						if ((loadOptions != null) && (loadOptions.getDataRecoveryMode() != 0)) {
							skipStripIndex = stripReader[planeIndex].getNextStripLineIndex(lineIndex);
							skipStrip = true;
							continue;
						}
						throw new TiffImageException(StringExtensions.format("The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}", new Object[]{Integer.valueOf(stripReader[planeIndex].getStripIndex()), Integer.valueOf(planeIndex), results[planeIndex].ErrorMessage}));
					}
				}
			}

			if (use64BitLoader) {
				long[] imageBitmap64 = Operators.cast(imageBitmap, long[].class);
				if (loadOptions != null && loadOptions.getUseIccProfileConversion()) {
				}

				if (codec.getUseAlphaBlending()) {
					codec.applyAlphaBlending64(imageBitmap64, 0, imageBitmap64.length);
				}

				((IPartialArgb64PixelLoader) partialLoader).process64(areaToProcess.Clone(), imageBitmap64, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
			} else {
				int[] imageBitmap32 = Operators.cast(imageBitmap, int[].class);
				// ICC conversion runs unless the load options turn it off.
				if (loadOptions == null || loadOptions.getUseIccProfileConversion()) {
					applyIccProfileConvertion(codec.getOptions(), imageBitmap32, areaToProcess.Clone(), loadOptions);
				}

				if (codec.getUseAlphaBlending()) {
					codec.applyAlphaBlending(imageBitmap32, 0, imageBitmap32.length);
				}

				partialLoader.process(areaToProcess.Clone(), imageBitmap32, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
			}
		}

		/**
		 * Same flow as processData, except that planes 1 and 2 are read at the subsampler's chroma
		 * size and expanded to full size before interleaving; only 32-bit output is produced.
		 */
		private void processSubsampledData(Rectangle areaToProcess) {
			boolean use64BitLoader = getUse64BitLoader();
			if (use64BitLoader) {
				throw new NotImplementedException("Upsampling 16-bit TIFF data is not supported at the moment. Please use IPartialArgb32PixelLoader instead.");
			}

			int totalPixels = areaToProcess.getWidth() * areaToProcess.getHeight();
			long totalAmount = totalPixels * Operators.sizeof(9);
			IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
			if (loaderInfo != null) {
				totalAmount += loaderInfo.getRequiredAmountOfMemory(totalAmount);
			}
			codec.checkRequiredMemory(totalAmount);

			if (maxAllowedAllocation > 0 && totalPixels > maxAllowedAllocation) {
				throw new OutOfMemoryException();
			}

			int[] imageBitmap = new int[totalPixels];
			int samplesPerPixel = codec.getOptions().getSamplesPerPixel() & 0xffff;
			int colorsOffset = 0;
			int planeIndex = 0;
			int bytesCount = checkedBufferSize((long) bytesPerRow * rowsPerStrip);
			byte[] decodeBuffer = MemoryManager.getStrategy(0).allocateBytes(bytesCount);
			byte[][] channelDecodeBuffer = new byte[samplesPerPixel][];
			for (int s = 0; s < samplesPerPixel; s++) {
				channelDecodeBuffer[s] = MemoryManager.getStrategy(0).allocateBytes(bytesCount / samplesPerPixel);
			}

			while (colorsOffset < totalPixels) {
				int processedBytes = 0;
				int lineIndex = (colorsOffset / areaToProcess.getWidth()) + areaToProcess.getTop();
				if (lineIndex < skipStripIndex) {
					if (converter != null) {
						int[] colorsOffset_ref = {colorsOffset};
						converter.fillLeftValues(imageBitmap, totalPixels, colorsOffset_ref);
						colorsOffset = colorsOffset_ref[0];
						if (colorsOffset == totalPixels) {
							continue;
						}
					}

					int backgroundColor = loadOptions.getDataBackgroundColor().toArgb();
					int nextLineIndex = stripReader[planeIndex].getNextStripLineIndex(lineIndex);
					int endIndex = (nextLineIndex - areaToProcess.getTop()) * areaToProcess.getWidth();
					int colorsLeft = totalPixels - colorsOffset;
					int diff = msMath.min(endIndex - colorsOffset, colorsLeft);
					for (int i = 0; i < diff; i++) {
						imageBitmap[colorsOffset++] = backgroundColor;
					}

					skipStrip = true;
					continue;
				}

				boolean hasIncompleteData = false;
				if (converter != null) {
					processedBytes = converter.getProcessedBytes();
					hasIncompleteData = converter.hasIncompleteData();
				}

				boolean needReinitialize = false;
				// Same strip-opening rule as processData, including the first call, where both
				// byte counts are 0.
				if (skipStrip || (processedBytes == maxBytesPerStrip * samplesPerPixel) && !hasIncompleteData) {
					needReinitialize = true;

					int realLineIndex = stripReader[0].seekToLineStrip(lineIndex);
					converter = codec.createConverter(codec.getOptions(), lut, sourceArea.Clone(), use64BitLoader);
					int rowsLeftToProcess = msMath.min(codec.getHeight() - realLineIndex, rowsPerStrip);
					maxBytesPerStrip = rowsLeftToProcess * bytesPerRow / samplesPerPixel;
					converter.setInitialRowIndex(realLineIndex);
					skipStrip = false;

					// Rebuilt at each strip change for the rows that strip holds, so chroma sizes
					// follow a short last strip.
					subsampler = new TiffSubSampler(codec.getOptions(), codec.getWidth(), rowsLeftToProcess);
				}

				int[] colorsOffset_ref = {colorsOffset};
				converter.fillLeftValues(imageBitmap, totalPixels, colorsOffset_ref);
				colorsOffset = colorsOffset_ref[0];
				if (colorsOffset < totalPixels) {

					int[] decodedLengths = new int[samplesPerPixel];
					int[] counts = new int[samplesPerPixel];
					ValueResult[] results = getValueResultArray(samplesPerPixel);
					int count = msMath.min((converter.getProcessedBytes() / samplesPerPixel) + channelDecodeBuffer[0].length, maxBytesPerStrip) - (converter.getProcessedBytes() / samplesPerPixel);
					for (int i = 0; i < samplesPerPixel; i++) {
						if (needReinitialize) {
							stripReader[i].seekToLineStrip(lineIndex);
						}

						codec.initializeDecoderForStrip(stripReader[i]);
						// Planes 1 and 2 hold subsampled chroma and are read at the smaller chroma
						// size; every other plane reads count bytes.
						counts[i] = (i == 1 || i == 2) ? subsampler.getSubsampledChromaSize() : count;
						codec.decodeStripData(channelDecodeBuffer[i], counts[i]).CloneTo(results[i]);
						decodedLengths[i] = results[i].Value;
					}

					boolean isLengthCorrect = true;
					int failedPlaneIndex = 0;
					// Here the first plane whose length differs from its expected count is treated
					// as the failed one, and its decoded length limits the interleaving.
					for (int j = 0; j < samplesPerPixel; j++) {
						if (decodedLengths[j] != counts[j]) {
							isLengthCorrect = false;
							failedPlaneIndex = j;
							break;
						}
					}

					int length = isLengthCorrect ? count : decodedLengths[failedPlaneIndex];
					byte[][] upsampledChannels = new byte[samplesPerPixel][];
					for (int i = 0; i < samplesPerPixel; i++) {
						// Chroma planes are expanded so that all planes can be indexed by the same
						// k below.
						upsampledChannels[i] = (i == 1 || i == 2) ? subsampler.upSampleChroma(channelDecodeBuffer[i]) : channelDecodeBuffer[i];
					}

					for (int k = 0; k < length; k++) {

						for (int r = 0; r < samplesPerPixel; r++) {
							// Byte k of plane r goes to k * samplesPerPixel + r: with 3 planes, k
							// = 2 fills positions 6, 7 and 8.
							decodeBuffer[(k * samplesPerPixel) + r] = upsampledChannels[r][k];
						}
					}

					colorsOffset_ref[0] = colorsOffset;
					converter.convert(decodeBuffer, samplesPerPixel * count, imageBitmap, totalPixels, colorsOffset_ref);
					colorsOffset = colorsOffset_ref[0];
					// With recovery the loop simply continues; the next pass sees lineIndex below
					// skipStripIndex and fills the background.
					if (!isLengthCorrect) {
						planeIndex = failedPlaneIndex;
						if ((loadOptions != null) && (loadOptions.getDataRecoveryMode() != 0)) {
							skipStripIndex = stripReader[planeIndex].getNextStripLineIndex(lineIndex);
							skipStrip = true;
						} else {
							throw new TiffImageException(StringExtensions.format("The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}", new Object[]{Integer.valueOf(stripReader[planeIndex].getStripIndex()), Integer.valueOf(planeIndex), results[planeIndex].ErrorMessage}));
						}
					}
				}
			}

			if (loadOptions == null || loadOptions.getUseIccProfileConversion()) {
				applyIccProfileConvertion(codec.getOptions(), imageBitmap, areaToProcess.Clone(), loadOptions);
			}

			if (codec.getUseAlphaBlending()) {
				codec.applyAlphaBlending(imageBitmap, 0, imageBitmap.length);
			}

			partialLoader.process(areaToProcess.Clone(), imageBitmap, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
		}

		static {
			// Registers how Operators creates a default ValueResult.
			Operators.registerTypeFactory(ValueResult.class, new TypeInitializerFactory<ValueResult>() {
				@Override
				public ValueResult createInstance() {
					return new ValueResult();
				}
			});
		}

		/**
		 * Created at each strip change in processSubsampledData and used only there.
		 */
		private TiffSubSampler subsampler;

		/**
		 * Each slot gets its own instance because CloneTo copies a result into an existing object.
		 */
		private ValueResult[] getValueResultArray(int size) {
			ValueResult[] valueResults = new ValueResult[size];
			for (int i = 0; i < size; i++) {
				valueResults[i] = new ValueResult();
			}

			return valueResults;
		}
	}

	/**
	 * Decodes tiled images one tile at a time; TileProcessor, built with the partial loader, calls
	 * load for the tiles an area needs.
	 */
	private static class TilePartialLoader extends TiffBasePartialProcessor implements IPartialProcessor, ITileLoader {
		private final TiffSimpleCompressReader codec;
		private final IPartialArgb32PixelLoader partialLoader;
		/**
		 * Reads the codec's tile offset and byte count tables; seekToChunk addresses tiles by
		 * index.
		 */
		private final StripReader stripReader;
		private final int rowsPerStrip;
		private final Rectangle sourceArea = new Rectangle();
		private final int bytesPerRow;
		private final int[][] lut;
		private final LoadOptions loadOptions;
		private int skipStripIndex;
		private IRawDataToColorConverter converter;
		private int maxBytesPerStrip;
		private boolean skipStrip;
		/**
		 * Depends only on the image options, so it is computed once here.
		 */
		private final boolean isDataSubsampled;
		private IUpSampler imageUpsampler;

		public TilePartialLoader(TiffSimpleCompressReader codec, TiffStreamReader stream, IPartialArgb32PixelLoader partialLoader, Rectangle sourceArea) {
			sourceArea.CloneTo(this.sourceArea);
			this.partialLoader = partialLoader;
			this.codec = codec;
			this.rowsPerStrip = codec.getRowsPerStrip();
			int bitsCount = this.codec.getOptions().getBitsPerPixel();
			this.bytesPerRow = checkedBufferSize(((long) this.codec.getWidth() * bitsCount + 7) / 8);
			stripReader = new StripReader(stream, codec.getOptions(), codec.getHeight(), codec.Offsets, codec.ByteCounts, rowsPerStrip);
			lut = TiffCodec.buildLutTable(codec.getOptions());
			loadOptions = codec.loadOptions;
			isDataSubsampled = (this.codec.getOptions().getPhotometric() == 6) && (this.codec.getCompression() != 7) && (this.codec.getCompression() != 6);
			if (isDataSubsampled) {
				// Sized for one full TileWidth by TileHeight tile and reused for every chunky
				// tile.
				imageUpsampler = TiffSubSampler.createUpSampler(this.codec.getOptions(), this.codec.TileWidth, this.codec.TileHeight);
			}
		}

		@Override
		public void process(Rectangle areaToProcess) {
			TileProcessor tileProcessor = new TileProcessor(codec.getWidth(), codec.TileWidth, codec.TileHeight, partialLoader);
			tileProcessor.execute(areaToProcess.Clone(), this);
		}

		@Override
		public final int[] load(int tileIndex, int x, int y, Rectangle tileArea) {
			final int[] imageBitmap;
			if (codec.getOptions().getPlanarConfiguration() == 1) {
				imageBitmap = loadChunkyData(tileIndex, x, y, tileArea.Clone());
			} else {
				imageBitmap = loadPlanarData(tileIndex, x, y, tileArea.Clone());
			}

			return imageBitmap;
		}

		/**
		 * Each tile gets a converter created for it alone, so no decoding state carries from one
		 * tile to the next.
		 */
		private int[] loadChunkyData(int tileIndex, int x, int y, Rectangle tileArea) {
			// Computed in long first, so a huge tile area throws OutOfMemoryException instead of
			// overflowing.
			int totalPixels = checkedBufferSize((long) tileArea.getWidth() * tileArea.getHeight());
			long totalAmount = (long) totalPixels * Operators.sizeof(9);
			IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
			if (loaderInfo != null) {
				totalAmount += loaderInfo.getRequiredAmountOfMemory(totalAmount);
			}
			codec.checkRequiredMemory(totalAmount);
			if (maxAllowedAllocation > 0 && totalPixels > maxAllowedAllocation) {
				throw new OutOfMemoryException();
			}

			int[] imageBitmap = new int[totalPixels];
			int colorsOffset = 0;
			// TileHeight * TileWidth * samplesPerPixel: a 256 by 256 tile with 3 samples gives
			// 196608 bytes.
			int bytesCount = checkedBufferSize((long) codec.TileHeight * codec.TileWidth * codec.getSamplesPerPixel());
			byte[] decodeBuffer = MemoryManager.getStrategy(0).allocateBytes(bytesCount);
			// The tile is found directly by its index, so no line search is needed.
			stripReader.seekToChunk(tileIndex);
			codec.initializeDecoderForStrip(stripReader);
			int count = isDataSubsampled ? (int) imageUpsampler.getSubsampledImageSize() : decodeBuffer.length;
			ValueResult result = codec.decodeStripData(decodeBuffer, count).Clone();

			// Tiles have no recovery mode: any failed decode throws with the codec's message.
			if (!result.Success) {
				throw new TiffImageException(result.ErrorMessage);
			}

			// Upsampling expands the subsampled block to full tile data before conversion.
			byte[] upsampledImageData = isDataSubsampled ? imageUpsampler.upSample(decodeBuffer) : decodeBuffer;
			converter = codec.createConverter(codec.getOptions(), lut, tileArea.Clone(), false);
			// Rows are counted from 0 for each tile.
			converter.setInitialRowIndex(0);
			int[] colorsOffset_ref = {colorsOffset};
			converter.convert(upsampledImageData, upsampledImageData.length, imageBitmap, totalPixels, colorsOffset_ref);
			colorsOffset = colorsOffset_ref[0];
			{
				if (loadOptions == null || loadOptions.getUseIccProfileConversion()) {
					applyIccProfileConvertion(codec.getOptions(), imageBitmap, tileArea.Clone(), loadOptions);
				}
				if (codec.getUseAlphaBlending()) {
					codec.applyAlphaBlending(imageBitmap, 0, imageBitmap.length);
				}
			}

			return imageBitmap;
		}

		/**
		 * Reads one tile from each plane, expands chroma planes 1 and 2 when the data is
		 * subsampled, and interleaves everything into chunky order before conversion.
		 */
		private int[] loadPlanarData(int tileIndex, int x, int y, Rectangle tileArea) {
			int totalPixels = checkedBufferSize((long) tileArea.getWidth() * tileArea.getHeight());
			long totalAmount = (long) totalPixels * Operators.sizeof(9);
			IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
			if (loaderInfo != null) {
				totalAmount += loaderInfo.getRequiredAmountOfMemory(totalAmount);
			}
			codec.checkRequiredMemory(totalAmount);
			if (maxAllowedAllocation > 0 && totalPixels > maxAllowedAllocation) {
				throw new OutOfMemoryException();
			}

			int[] imageBitmap = new int[totalPixels];
			int colorsOffset = 0;
			// One byte per tile pixel per plane: a 256 by 256 tile gives 65536 bytes.
			int bytesCount = checkedBufferSize((long) codec.TileHeight * codec.TileWidth);
			int samplesPerPixel = codec.getOptions().getSamplesPerPixel() & 0xffff;
			byte[][] upsampledDataBuffer = new byte[samplesPerPixel][];
			TiffSubSampler chromaImageUpsampler = null;
			if (isDataSubsampled) {
				chromaImageUpsampler = new TiffSubSampler(codec.getOptions(), codec.TileWidth, codec.TileHeight);
			}

			// The tile tables list all tiles of plane 0, then those of plane 1, and so on: 20
			// offsets with 4 samples give 5 tiles per plane.
			int tilesPerImage = codec.Offsets.length / samplesPerPixel;

			for (int s = 0; s < samplesPerPixel; s++) {
				// Continuing the example, plane 3's copy of tile 2 is entry 3 * 5 + 2 = 17.
				int planarTileIndex = (s * tilesPerImage) + tileIndex;
				stripReader.seekToChunk(planarTileIndex);
				codec.initializeDecoderForStrip(stripReader);
				int count = bytesCount;
				if (s == 1 || s == 2) {
					count = isDataSubsampled ? chromaImageUpsampler.getSubsampledChromaSize() : bytesCount;
				}

				// Each plane gets a fresh buffer, since every buffer is kept in
				// upsampledDataBuffer until interleaving.
				byte[] buffer = MemoryManager.getStrategy(0).allocateBytes(count);
				ValueResult result = codec.decodeStripData(buffer, count).Clone();

				if (!result.Success) {
					throw new TiffImageException(result.ErrorMessage);
				}

				if (s == 1 || s == 2) {
					byte[] upsampledData = isDataSubsampled ? chromaImageUpsampler.upSampleChroma(buffer) : buffer;
					upsampledDataBuffer[s] = upsampledData;
				} else {
					upsampledDataBuffer[s] = buffer;
				}
			}

			long fullBytesCount = bytesCount;

			byte[] decodeBuffer = MemoryManager.getStrategy(0).allocateBytes(checkedBufferSize(fullBytesCount * samplesPerPixel));
			// Restoring chunky data from planar data
			for (long k = 0; k < fullBytesCount; k++) {
				// Byte k of plane r lands at k * samplesPerPixel + r; checkedBufferSize above has
				// already made sure the full size fits in an int.
				for (long r = 0; r < samplesPerPixel; r++) {
					decodeBuffer[(int) ((k * samplesPerPixel) + r)] = upsampledDataBuffer[(int) r][(int) k];
				}
			}

			converter = codec.createConverter(codec.getOptions(), lut, tileArea.Clone(), false);
			converter.setInitialRowIndex(0);
			int[] colorsOffset_ref = {colorsOffset};
			converter.convert(decodeBuffer, decodeBuffer.length, imageBitmap, totalPixels, colorsOffset_ref);
			colorsOffset = colorsOffset_ref[0];
			if (loadOptions == null || loadOptions.getUseIccProfileConversion()) {
				applyIccProfileConvertion(codec.getOptions(), imageBitmap, tileArea.Clone(), loadOptions);
			}

			if (codec.getUseAlphaBlending()) {
				codec.applyAlphaBlending(imageBitmap, 0, imageBitmap.length);
			}

			// Returned for TileProcessor to place; ICC conversion and alpha blending have already
			// been applied to this tile.
			return imageBitmap;
		}
	}
}
