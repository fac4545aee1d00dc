/*
 * Decodes old-style JPEG-compressed TIFF image data into ARGB32 pixels. setFrameTags must run
 * before decode. It copies values out of the frame's tags into fields: the image size, rows per
 * strip, the embedded JPEG position and length, the restart interval and the table offsets. The
 * nested loaders read those fields through their codec reference. decode picks a tile loader or a
 * strip loader by IsTiled and hands it, with the requested rectangle, to PartialProcessor. The
 * strip loader decodes the JPEG stream found at the recorded position; when that load fails in one
 * specific way, it rebuilds the scan from the strip bytes and tries once more.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SplitStreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ojpeg.OJpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.ITileLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.TileProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoader;
import com.aspose.ms.lang.Operators;

public class TiffOJpegReader extends TiffCodecDataReader
{
	private final LoadOptions loadOptions;
	private long jpegStart;
	private long[] qTableOffsets;
	private long[] dcTableOffsets;
	private long[] acTableOffsets;
	private int jpegInterchangeFormatLength;
	private int jpegRestartInterval;
	private int imageWidth;
	private int imageHeight;
	private int rowsPerStrip;
	private TiffDataType[] tags;

	public TiffOJpegReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
	{
		super(options, width, height);
		this.loadOptions = loadOptions;
	}

	public final TiffDataType[] getFrameTags()
	{
		return tags;
	}

	/**
	 * Stores the tag array and fills the fields from recognised tag ids. Tags with other ids, or
	 * with a value that is not the expected array type, leave the field unchanged, so a missing
	 * JPEGInterchangeFormat tag leaves jpegStart at 0. Only the first value of each scalar tag is
	 * used.
	 */
	public final void setFrameTags(TiffDataType[] value)
	{
		tags = value;
		for (int i = 0; i < tags.length; i++)
		{
			long[] values;
			switch (tags[i].getId())
			{
				case 256: // ImageWidth
					int[] widthValues = Operators.as(tags[i].getValue(), int[].class);
					if (widthValues != null)
					{
						// The mask keeps only the low 16 bits, so a stored 70000 would become
						// 4464; the same masking applies to height and rows per strip.
						imageWidth = widthValues[0] & 0xffff;
					}
					break;
				case 257: // ImageLength
					int[] heightValues = Operators.as(tags[i].getValue(), int[].class);
					if (heightValues != null)
					{
						imageHeight = heightValues[0] & 0xffff;
					}
					break;
				case 278: // RowsPerStrip
					int[] rowsPerStripValues = Operators.as(tags[i].getValue(), int[].class);
					if (rowsPerStripValues != null)
					{
						rowsPerStrip = rowsPerStripValues[0] & 0xffff;
					}
					break;
				case 513: // JPEGInterchangeFormat
					values = Operators.as(tags[i].getValue(), long[].class);
					if (values != null)
					{
						// Masking to the low 32 bits reads the offset as unsigned, so a value of
						// -1 becomes 4294967295.
						jpegStart = values[0] & 0xffffffffL;
					}
					break;
				case 514: // JPEGInterchangeFormatLength
					long[] lengthValues = Operators.as(tags[i].getValue(), long[].class);
					if (lengthValues != null)
					{
						// The cast keeps only the low 32 bits of the stored length.
						jpegInterchangeFormatLength = (int) lengthValues[0];
					}
					break;
				case 515: // JPEGRestartInterval
					long[] restartValues = Operators.as(tags[i].getValue(), long[].class);
					if (restartValues != null)
					{
						jpegRestartInterval = (int) restartValues[0];
					}
					break;
				case 519: // QTables
					long[] qTable = Operators.as(tags[i].getValue(), long[].class);
					if (qTable != null)
					{
						// The table offsets are copied into a fresh array instead of keeping a
						// reference to the tag's value.
						qTableOffsets = new long[qTable.length];
						Array.copy(qTable, qTableOffsets, qTableOffsets.length);
					}
					break;
				case 520: // DCTable
					long[] dcTable = Operators.as(tags[i].getValue(), long[].class);
					if (dcTable != null)
					{
						dcTableOffsets = new long[dcTable.length];
						Array.copy(dcTable, dcTableOffsets, dcTableOffsets.length);
					}
					break;
				case 521: // ACTable
					long[] acTable = Operators.as(tags[i].getValue(), long[].class);
					if (acTable != null)
					{
						acTableOffsets = new long[acTable.length];
						Array.copy(acTable, acTableOffsets, acTableOffsets.length);
					}
					break;
				default:
					break;
			}
		}
	}

	public final int getImageWidth()
	{
		return imageWidth;
	}

	public final int getImageHeight()
	{
		return imageHeight;
	}

	public final int getRowsPerStrip_Rename_Namesake()
	{
		return rowsPerStrip;
	}

	public final int getJpegInterchangeFormatLength()
	{
		return jpegInterchangeFormatLength;
	}

	/**
	 * Narrows jpegStart to int; getReconstructedImageData only uses the result to test for zero.
	 */
	public final int getJpegInerchangeFormat()
	{
		return (int)jpegStart;
	}

	public final int getJpegRestartInterval()
	{
		return jpegRestartInterval;
	}

	public final long[] getAcTableOffsets()
	{
		return acTableOffsets;
	}

	public final long[] getDcTableOffsets()
	{
		return dcTableOffsets;
	}

	public final long[] getQTableOffsets()
	{
		return qTableOffsets;
	}

	/**
	 * Both loaders get the same TIFF stream, the caller's pixel sink, the JPEG start position and
	 * this codec, whose tag-derived fields they read directly.
	 */
	public void decode(TiffStreamReader stream, Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
	{
		IPartialProcessor loader;
		if (IsTiled)
		{
			loader = new TilePartialLoader(stream, partialLoader, jpegStart, this);
		}
		else
		{
			loader = new PartialLoader(stream, partialLoader, jpegStart, this);
		}

		PartialProcessor.process(rectangle.Clone(), loader);
	}

	/// <summary>
	/// Loads Jpeg data as a whole strip
	/// </summary>
	static class PartialLoader implements IPartialProcessor
	{
		private final IPartialArgb32PixelLoader partialLoader;
		private final long streamStart;
		private final TiffStreamReader tiffStream;
		private final TiffOJpegReader codec;
		/**
		 * Upper bound on each buffer allocated while copying strip bytes; a 150000-byte strip is
		 * read as 65536, 65536 and 18928 bytes.
		 */
		private static final int STRIP_READ_CHUNK_SIZE = 65536;

		public PartialLoader(final TiffStreamReader stream, final IPartialArgb32PixelLoader partialLoader, long streamStart, final TiffOJpegReader codec)
		{
			tiffStream = stream;
			this.partialLoader = partialLoader;
			this.streamStart = streamStart;
			this.codec = codec;
		}

		/**
		 * The JpegLoader is created outside the try so that, after a failed load, the segment
		 * offsets it recorded can still be queried. Decoded pixels for the area are passed to
		 * partialLoader with the area's top-left point and its right/bottom point.
		 */
		public final void process(Rectangle areaToProcess)
		{
			// place file stream position at the start of the Jpeg stream
			final JpegLoader loader = new JpegLoader();
			JpegImage jpegFrame = null;
			try
			{
				// The container starts at the JPEG position and is disposed in the inner finally.
				// Any decoded frame, including one from the retry, is disposed in the outer
				// finally.
				final StreamContainer streamContainer = tiffStream.toStreamContainer(streamStart);
				try
				{
					jpegFrame = (JpegImage) loader.load(streamContainer, null);
					final int[] loadPixels = jpegFrame.loadArgb32Pixels(areaToProcess.Clone());
					partialLoader.process(areaToProcess.Clone(), loadPixels, new Point(areaToProcess.getX(), areaToProcess.getY()), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
				}
				catch (FrameworkException ex)
				{
					// In some strange cases when images in Jpeg are stored wrong the scan marker may be missing.
					// In this case let's try to rebuild the scan data from the strips and load the image again.
					if (Operators.is(ex.getInnerException(), JpegLoadException.class))
					{
						final JpegLoadException exception = Operators.as(ex.getInnerException(), JpegLoadException.class);
						// Only an inner JpegLoadException with reason code 1 leads to
						// reconstruction; every other failure is rethrown unchanged.
						if (exception.getReason() == 1)
						{
							final Dictionary<Byte, List<Integer>> segmentsOffsets = loader.getJpegSegmentsOffsets();
							final List<Integer> offsets = JpegLoader.getMarkerOffsetsList((byte) 0xDA, segmentsOffsets); // start of scan marker
							// Reconstruction happens only when the first load recorded no
							// start-of-scan segment at all.
							if (offsets == null || offsets.size() == 0)
							{
								final StreamContainer tiffImageDataStream = getReconstructedImageData(streamContainer, (byte) 0xDA, exception.getComponentsInfo());
								// A null result means the codec lacked a JPEG position, a JPEG
								// length, strip offsets or byte counts, so control falls through
								// to rethrow the original exception.
								if (tiffImageDataStream != null)
								{
									try
									{
										final JpegLoader loader1 = new JpegLoader();
										jpegFrame = (JpegImage) loader1.load(tiffImageDataStream, null);
										final int[] loadPixels1 = jpegFrame.loadArgb32Pixels(areaToProcess.Clone());
										partialLoader.process(areaToProcess.Clone(), loadPixels1, new Point(areaToProcess.getX(), areaToProcess.getY()), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
									}
									finally
									{
										tiffImageDataStream.dispose();
									}
									// Returning here skips the rethrow; an exception from the
									// second load propagates as is.
									return;
								}
							}
						}
					}
					throw ex;
				}
				finally
				{
					if (streamContainer != null)
					{
						streamContainer.dispose();
					}
				}
			}
			finally
			{
				if (jpegFrame != null)
				{
					jpegFrame.dispose();
				}
			}
		}

		/**
		 * Builds a replacement scan in memory and inserts it into the original data after the
		 * first jpegInterchangeFormatLength bytes. The scan is a DRI segment followed by every
		 * strip's bytes in order, with restart markers between strips. Returns null for any
		 * segment type other than start of scan, or when the codec's preconditions are not met.
		 */
		private StreamContainer getReconstructedImageData(StreamContainer streamContainer, byte segmentToReconstruct, final JpegComponentInfo[] componentsInfo)
		{
			SplitStreamContainer tiffImageDataStream = null;
			switch (segmentToReconstruct)
			{
				case (byte) 0xDA: // start of scan
					// A JPEG position or length of zero, or missing offset or byte-count arrays,
					// skips reconstruction and yields null.
					if (codec.getJpegInerchangeFormat() != 0 && codec.getJpegInterchangeFormatLength() != 0 && codec.Offsets != null && codec.ByteCounts != null)
					{
						// mcu calculation
						// create memory stream and write restart markers
						final StreamContainer scanStream = new StreamContainer(new MemoryStream(), true);
						final TiffBigEndianStreamWriter scanData = new TiffBigEndianStreamWriter(scanStream);
						// Starting both maxima at 1 gives 8x8 MCUs when no component info is
						// available.
						int hMax = 1;
						int vMax = 1;
						if (componentsInfo != null)
						{
							for (final JpegComponentInfo componentInfo : componentsInfo)
							{
								hMax = msMath.max(componentInfo.getH(), hMax);
								vMax = msMath.max(componentInfo.getV(), vMax);
							}
						}

						// Each strip becomes one restart interval unless the tag sets one. For
						// example, width 100 with hMax 2 gives 7 MCUs per row; 16 rows per strip
						// with vMax 2 gives 1 MCU row; so the interval is 7.
						final int mcusPerRow = JpegUtils.divRoundUp(codec.getImageWidth(), hMax * 8);
						final int mcusPerColumn = JpegUtils.divRoundUp(codec.getRowsPerStrip_Rename_Namesake(), vMax * 8);
						final int restartInterval = codec.getJpegRestartInterval() == 0 ? mcusPerRow * mcusPerColumn : codec.getJpegRestartInterval();
						final byte[] dri = {(byte) 0xFF, (byte) 0xDD}; // restart interval marker
						scanData.write(dri);
						// The DRI length field is 4 because it counts itself plus the 2-byte
						// interval.
						scanData.writeUShort(4);
						// Only the low 16 bits are written, so an MCU count above 65535 wraps.
						scanData.writeUShort(restartInterval & 0xffff);
						// ffd0 - ffd7 markers
						final List<byte[]> rstMarkers = new List<byte[]>();
						rstMarkers.addItem(new byte[] {(byte) 0xFF, (byte) 0xD0});
						rstMarkers.addItem(new byte[] {(byte) 0xFF, (byte) 0xD1});
						rstMarkers.addItem(new byte[] {(byte) 0xFF, (byte) 0xD2});
						rstMarkers.addItem(new byte[] {(byte) 0xFF, (byte) 0xD3});
						rstMarkers.addItem(new byte[] {(byte) 0xFF, (byte) 0xD4});
						rstMarkers.addItem(new byte[] {(byte) 0xFF, (byte) 0xD5});
						rstMarkers.addItem(new byte[] {(byte) 0xFF, (byte) 0xD6});
						rstMarkers.addItem(new byte[] {(byte) 0xFF, (byte) 0xD7});
						// write strip data separated by restart markers
						int rstIndex = 0;
						// Restart markers cycle FFD0 to FFD7. With eight markers, the marker
						// written after strip i = 8 is FFD0 again.
						final int lastRstIndex = 7;
						final long[] offsets = codec.Offsets;
						final long[] byteCounts = codec.ByteCounts;
						final int count = offsets.length;
						// The whole TIFF stream is opened from position 0 because strip offsets
						// are used as positions in it.
						StreamContainer realStreamContainer = tiffStream.toStreamContainer(0);
						try
						{
						for (int i = 0; i < count; i++)
						{
							// Offsets and counts are checked against the int range before the
							// casts below, which would otherwise wrap.
							if (offsets[i] < 0 || offsets[i] > Integer.MAX_VALUE || byteCounts[i] < 0 || byteCounts[i] > Integer.MAX_VALUE)
							{
								throw new FrameworkException("Invalid strip offset or byte count", new ImageLoadException("Failed to reconstruct JPEG scan data segment"));
							}

							final int offset = (int) offsets[i];
							final int stripLength = (int) byteCounts[i];
							// Positioning and reading happen under the container's sync root, so
							// other code locking the same root cannot move the position mid-strip.
							synchronized (realStreamContainer.getSyncRoot())
							{
								realStreamContainer.setPosition(offset);
								int totalRead = 0;
								while (totalRead < stripLength)
								{
									final byte[] encodedStrip = new byte[Math.min(stripLength - totalRead, STRIP_READ_CHUNK_SIZE)];
									final int bytesRead = realStreamContainer.read(encodedStrip, 0, encodedStrip.length);
									// A short read aborts the rebuild. Math.max keeps a -1
									// end-of-stream result from lowering the byte count in the
									// message.
									if (bytesRead != encodedStrip.length)
									{
										throw new FrameworkException(StringExtensions.format("Failed to read strip data. Bytes read = {0} from {1}", totalRead + Math.max(bytesRead, 0), stripLength), new ImageLoadException("Failed to reconstruct JPEG scan data segment"));
									}

									scanData.write(encodedStrip);
									totalRead += bytesRead;
								}
							}

							// No restart marker follows the final strip.
							if (i != count - 1)
							{
								scanData.write(rstMarkers.get_Item(rstIndex));
							}

							rstIndex = rstIndex == lastRstIndex ? 0 : rstIndex + 1;
						}
						}
						finally
						{
							realStreamContainer.dispose();
						}

						// The original container is wrapped, and the generated scan is inserted at
						// offset jpegInterchangeFormatLength within it.
						tiffImageDataStream = new SplitStreamContainer(streamContainer, true);
						tiffImageDataStream.insert(codec.jpegInterchangeFormatLength, scanStream, true);
					}

					break;
			}

			return tiffImageDataStream;
		}
	}


	/// <summary>
	/// Loads tiled Jpeg data
	/// </summary>
	static class TilePartialLoader implements IPartialProcessor, ITileLoader
	{
		private final IPartialArgb32PixelLoader partialLoader;
		private final long streamStart;
		private final TiffStreamReader tiffStream;
		private final TiffOJpegReader codec;

		public TilePartialLoader(final TiffStreamReader stream, final IPartialArgb32PixelLoader partialLoader, long streamStart, final TiffOJpegReader codec)
		{
			tiffStream = stream;
			this.partialLoader = partialLoader;
			this.streamStart = streamStart;
			this.codec = codec;
		}

		/**
		 * The TileProcessor is built from the image width and the tile size, and this object is
		 * passed as the ITileLoader that supplies tile pixels for the area.
		 */
		public final void process(Rectangle areaToProcess)
		{
			final TileProcessor tileProcessor = new TileProcessor(codec.getWidth(), codec.TileWidth, codec.TileHeight, partialLoader);
			tileProcessor.execute(areaToProcess.Clone(), this);
		}

		/**
		 * Converts tile grid coordinates to a pixel origin; for example, x = 2 with TileWidth 256
		 * gives 512. The tile is decoded from its own offset and byte count, and pixels are
		 * written straight to partialLoader.
		 */
		public final int[] load(int tileIndex, int x, int y, Rectangle tileArea)
		{
			final int tileX = x * codec.TileWidth;
			final int tileY = y * codec.TileHeight;
			// Rejects a tile offset or byte count outside the int range before narrowing them.
			if (codec.Offsets[tileIndex] < 0 || codec.Offsets[tileIndex] > Integer.MAX_VALUE || codec.ByteCounts[tileIndex] < 0 || codec.ByteCounts[tileIndex] > Integer.MAX_VALUE)
			{
				throw new FrameworkException("Invalid tile offset or byte count", new ImageLoadException("Failed to load JPEG tile data"));
			}

			final int offset = (int) codec.Offsets[tileIndex];
			final int byteCount = (int) codec.ByteCounts[tileIndex];
			final int colorMode = TiffUtils.tiffPhotometricToJpegColorSpace(codec.getOptions().getPhotometric());
			// Each tile gets a new JPEG stream over the whole TIFF stream, disposed in the finally
			// block.
			final StreamContainer streamContainer = new JpegStream(tiffStream.toStreamContainer(0).getStream());
			try
			{
				final JpegRawDataReader rawDataReader = new JpegRawDataReader(streamContainer);
				final JpegDecoderState decoderState = new JpegDecoderState(rawDataReader);
				// Replaces the default raw reader with OJpegRawDataReader, passing the tile size,
				// the tile's location and the three table-offset arrays in quantisation, DC, AC
				// order.
				decoderState.setRawDataReader(new OJpegRawDataReader(streamContainer, codec.getOptions(), codec.TileWidth, codec.TileHeight, offset, byteCount, new long[][] {codec.qTableOffsets, codec.dcTableOffsets, codec.acTableOffsets}));

				final RawDataSettings rawDataSettings = new RawDataSettings();
				rawDataSettings.setPixelDataFormat(getPixelFormat(colorMode));
				final JpegDecodingController jpegDecodingController = new JpegDecodingController();
				jpegDecodingController.setDecoderState(decoderState);
				jpegDecodingController.setRawDataSettings(rawDataSettings);

				// load pixels
				final JpegDataReader dataReader = new JpegDataReader(jpegDecodingController, codec.loadOptions);
				dataReader.setContainer(codec);
				// The shift places tile-local pixels at the tile's position in the image.
				dataReader.setRectangleShift(new Point(tileX, tileY));
				dataReader.loadPartialArgb32Pixels(tileArea.Clone(), partialLoader);
			}
			finally
			{
				if (streamContainer != null)
				{
					streamContainer.dispose();
				}
			}

			// Null is returned because the pixels were already delivered to partialLoader.
			return null;
		}

		/**
		 * Maps the colour mode codes 0 to 3 to grayscale, YCbCr, CMYK and YCCK; any other code
		 * falls back to 24-bit RGB.
		 */
		private PixelDataFormat getPixelFormat(int colorMode)
		{
			switch (colorMode)
			{
				case 0:
					return PixelDataFormat.getGrayscale();
				case 1:
					return PixelDataFormat.getYCbCr();
				case 2:
					return PixelDataFormat.getCmyk();
				case 3:
					return PixelDataFormat.getYcck();
			}

			return PixelDataFormat.getRgb24BppPng();
		}
	}
}
