/*
 * Decodes TIFF image data into ARGB32 pixels for a requested rectangle, choosing a decompressor
 * from the compression code in the TIFF options. The constructor checks its arguments, stores the
 * options, size and load options, then builds a codec that acts as a template; setFrame and
 * setCompressedDataOptions push later changes into that template. Each pixel load locks the shared
 * stream, rewinds it, builds a fresh codec, copies the template's state into it and decodes the
 * rectangle through a byte-order-aware stream reader. Raw-data loading is not offered: the
 * availability flag is false and both raw-data methods throw.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffCcittReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffDeflateReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffLzwReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffOJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffPackBitsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffUncompressedReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.utils.TiffCodecUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;

/**
 Class for Tiff raster data with desktop specific logic
*/
public class MsTiffDataReader implements IRasterImageArgb32PixelLoader
{
	private final int width;
	private final int height;

	/**
	 Information about raw stream
	*/
	private TiffOptions compressedDataOptions;

	/**
	 * Shared source stream. It is rewound and read under its sync root on every load and is not
	 * closed by this class.
	 */
	private final Stream compressedDataStream;
	private final LoadOptions loadOptions;
	private final TiffCodecDataReader codec;

	/**
	 Initializes a new instance of the MsTiffDataReader class

	 @param dataOptions
	 @param width
	 @param height
	 @param dataStream
	 @param loadOptions
	*/
	public MsTiffDataReader(TiffOptions dataOptions, int width, int height, Stream dataStream, LoadOptions loadOptions)
	{
		// Both checks run before any field is set, so a null options object or stream fails fast
		// with the parameter name. This constructor does not reject a null loadOptions.
		if (dataOptions == null)
		{
			throw new ArgumentNullException("dataOptions");
		}

		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		// Options, width, height and load options must all be stored before the codec is created,
		// because createCompressionObject reads them from the fields. An unsupported compression
		// therefore makes construction itself throw.
		initializeTiffOptions(dataOptions);
		this.compressedDataStream = dataStream;
		this.width = width;
		this.height = height;
		this.loadOptions = loadOptions;
		this.codec = createCompressionObject(loadOptions);
	}

	/**
	 Gets the raw stream information
	*/
	public final TiffOptions getCompressedDataOptions()
	{
		return this.compressedDataOptions;
	}

	final void setCompressedDataOptions(TiffOptions value)
	{
		initializeTiffOptions(value);
		// The existing codec object is kept and only given the new options, so its class stays the
		// one chosen for the compression at construction.
		this.codec.setOptions(this.compressedDataOptions);
	}

	/** Raw data is never available for this reader. */
	@Override
	public final boolean isRawDataAvailable()
	{
		return false;
	}

	/** Gets information about the raw data. */
	@Override
	public final RawDataSettings getRawDataSettings()
	{
		throw new NotImplementedException();
	}

	private TiffFrame frame;

	public final TiffFrame getFrame()
	{
		return frame;
	}

	public final void setFrame(TiffFrame value)
	{
		// The reference check makes a repeat call with the same frame a no-op, so the codec is
		// notified only on a real change. Null is accepted and passed on like any other value.
		if (frame != value)
		{
			frame = value;
			codec.setFrame(value);
		}
	}

	public final TiffCodecDataReader getCodec()
	{
		return codec;
	}

	/**
	 Load Argb32 Pixels data partially

	 @param rectangle The rectangular bounds.
	 @param pixelLoader The pixel loader callback.
	*/
	@Override
	public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader pixelLoader)
	{
		// Locking on the stream's sync root serializes the rewind and decode with other users of
		// the same stream, because each load moves its position back to offset 0 and reads from
		// there.
		synchronized (SyncStream.getSyncRoot(compressedDataStream))
		{
			compressedDataStream.seek(0L, 0);
			StreamContainer streamContainer = new StreamContainer(compressedDataStream);

			try
			{
				// The byte order from the options picks the reader, so multi-byte values are read
				// with the file's endianness.
				TiffStreamReader tiffStreamReader = TiffStreamFactory.getTiffReader(streamContainer, this.compressedDataOptions.getByteOrder());
				// A new codec per call keeps decoding state from carrying over between calls. The
				// cached codec only supplies settings, which updateCodecInfo copies in with its
				// last two arguments left null.
				TiffCodecDataReader tiffcodec = createCompressionObject(this.loadOptions);
				tiffcodec.setFrame(this.frame);
				TiffCodecUtils.updateCodecInfo(
					tiffcodec,
					this.getCodec(),
					null,
					null);

				// The rectangle is cloned, so the decoder works on its own copy and the caller's
				// bounds are not altered.
				tiffcodec.decode(
					tiffStreamReader,
					rectangle.Clone(),
					pixelLoader);
			}
			finally
			{
				if (streamContainer != null)
				{
					// Whether decoding succeeds or throws, only the container is released and
					// the underlying stream stays open for later loads.
					((IDisposable) streamContainer).dispose();
				}
			}
		}
	}

	/** Load a part of raw data. */
	@Override
	public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
	{
		throw new NotImplementedException();
	}

	private TiffCodecDataReader createCompressionObject(LoadOptions loadOptions)
	{
		TiffCodecDataReader tiffCodec;
		// Compression codes 1 through 8, 32773 and 32946 are supported, and any other code throws.
		// The LZW, PackBits and deflate codecs also get predictor, sample layout and row size; the
		// others take all they need from the options.
		switch (this.compressedDataOptions.getCompression())
		{
			case 5: // LZW
				TiffLzwReader tiffLZWCodec = new TiffLzwReader(this.compressedDataOptions, this.width, this.height, this.loadOptions);
				tiffLZWCodec.setPredictor(this.compressedDataOptions.getPredictor());
				// Masking with 0xFFFF keeps the low 16 bits and reads them as a non-negative
				// count.
				tiffLZWCodec.setSamplesPerPixel(this.compressedDataOptions.getSamplesPerPixel() & 0xFFFF);
				// Only the first bits-per-sample entry is used, so {8, 8, 8} gives 8 and all
				// channels are treated as having that width.
				tiffLZWCodec.setBitsPerSample(this.compressedDataOptions.getBitsPerSample()[0] & 0xFFFF);
				// Row size is counted in samples: a width of 100 with 3 samples per pixel gives
				// 100 × 3 = 300. Bits per sample does not enter it.
				tiffLZWCodec.setRowSize(this.width * (this.compressedDataOptions.getSamplesPerPixel() & 0xFFFF));
				tiffLZWCodec.setCodeLength(8);
				tiffCodec = tiffLZWCodec;

				break;
			case 6: // old-style JPEG

				tiffCodec = new TiffOJpegReader(this.compressedDataOptions, this.width, this.height, loadOptions);

				break;
			case 32773: // PackBits

				TiffPackBitsReader packBitsCodec = new TiffPackBitsReader(this.compressedDataOptions, this.width, this.height, this.loadOptions);
				packBitsCodec.setPredictor(this.compressedDataOptions.getPredictor());
				packBitsCodec.setSamplesPerPixel(this.compressedDataOptions.getSamplesPerPixel() & 0xFFFF);
				packBitsCodec.setBitsPerSample(this.compressedDataOptions.getBitsPerSample()[0] & 0xFFFF);
				packBitsCodec.setRowSize(this.width * (this.compressedDataOptions.getSamplesPerPixel() & 0xFFFF));

				tiffCodec = packBitsCodec;

				break;
			case 1: // uncompressed

				tiffCodec = new TiffUncompressedReader(this.compressedDataOptions, this.width, this.height, this.loadOptions);
				break;

			case 8: // deflate variants
			case 32946:
				// Both deflate codes are read as zlib-wrapped streams (RFC 1950), not raw deflate.
				boolean rfc1950 = true;
				TiffDeflateReader tiffDeflateCodec = new TiffDeflateReader(this.compressedDataOptions, this.width, this.height, this.loadOptions, rfc1950);
				tiffDeflateCodec.setPredictor(this.compressedDataOptions.getPredictor());
				tiffDeflateCodec.setSamplesPerPixel(this.compressedDataOptions.getSamplesPerPixel() & 0xFFFF);
				tiffDeflateCodec.setBitsPerSample(this.compressedDataOptions.getBitsPerSample()[0] & 0xFFFF);
				tiffDeflateCodec.setRowSize(this.width * (this.compressedDataOptions.getSamplesPerPixel() & 0xFFFF));

				tiffCodec = tiffDeflateCodec;

				break;

			case 7: // JPEG

				tiffCodec = new TiffJpegReader(this.compressedDataOptions, this.width, this.height, loadOptions);
				break;
			case 2: // CCITT variants
			case 3:
			case 4:

				tiffCodec = new TiffCcittReader(this.compressedDataOptions, this.width, this.height, this.loadOptions);
				break;
			default:
				// The message names the code through the TiffCompressions enum. Because this runs
				// from the constructor as well as from each load, an unsupported code stops the
				// reader from being built at all.
				throw new ArgumentOutOfRangeException("codec not supported - Codec #" + EnumExtensions.toString(TiffCompressions.class, this.compressedDataOptions.getCompression()));
		}

		return tiffCodec;
	}

	private void initializeTiffOptions(TiffOptions dataOptions)
	{
		this.compressedDataOptions = dataOptions;
	}
}
