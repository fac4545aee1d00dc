package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffCcittReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffDeflateReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffLzwReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffOJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffPackBitsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffUncompressedReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

/// <summary>
/// TIFF compressed data reader.
/// </summary>
public class TiffDataReader implements IRasterImageArgb32PixelLoader
{
	/// <summary>
	/// The width
	/// </summary>
	private final int width;
	/// <summary>
	/// The height
	/// </summary>
	private final int height;
	/// <summary>
	/// The compressed data options
	/// </summary>
	private final TiffOptions compressedDataOptions;
	/// <summary>
	/// The compressed data stream
	/// </summary>
	private final Stream compressedDataStream;
	/// <summary>
	/// The codec
	/// </summary>
	private final TiffCodecDataReader codec;

	/// <summary>
	/// The load options
	/// </summary>
	private final LoadOptions loadOptions;

	/// <summary>
	/// Initializes a new instance of the {@link TiffDataReader} class.
	/// </summary>
	/// <param name="dataOptions">The compressed data options.</param>
	/// <param name="width">The image width.</param>
	/// <param name="height">The image height.</param>
	/// <param name="dataStream">The compressed data stream.</param>
	/// <param name="loadOptions">The load options.</param>
	/// <exception cref="ArgumentNullException">dataOptions</exception>
	/// <exception cref="ArgumentNullException">dataStream</exception>
	/// <exception cref="ArgumentOutOfRangeException">codec</exception>
	/// <remarks>Unsupported codecs are reported as "Codec #[CODEC]" in the exception message.</remarks>
	public TiffDataReader(TiffOptions dataOptions, int width, int height, Stream dataStream, LoadOptions loadOptions)
	{
		if (dataOptions == null)
			throw new ArgumentNullException("dataOptions");

		if (dataStream == null)
			throw new ArgumentNullException("dataStream");

		this.compressedDataOptions = dataOptions;
		this.compressedDataStream = dataStream;
		this.width = width;
		this.height = height;
		this.loadOptions = loadOptions;
		// The codec is chosen once from the compression value in the options, so the options must
		// be fully set before this point. An unsupported compression fails here, not when
		// decoding.
		this.codec = createCompressionObject();
		return;
	}

	/// <summary>
	/// Determines whether this instance has raw data.
	/// </summary>
	@Override
	public boolean isRawDataAvailable()
	{
		// This loader provides only ARGB32 pixels, so loadRawData and getRawDataSettings must not
		// be called.
		return false;
	}

	/// <summary>
	/// Gets the raw data settings for the raw data format currently used to store the image data.
	/// </summary>
	@Override
	public RawDataSettings getRawDataSettings()
	{
		throw new NotImplementedException();
	}

	/// <summary>
	/// Gets the codec responsible for parsing this image.
	/// </summary>
	public
	TiffCodecDataReader getCodec()
	{
		return this.codec;
	}

	/// <summary>
	/// Gets the compressed data options.
	/// </summary>
	public
	TiffOptions getCompressedDataOptions()
	{
		return this.compressedDataOptions;
	}

	/// <summary>
	/// Decodes image argb32 pixels, loading each partial row of the image decoded via <see cref="IPartialArgb32PixelLoader.process"/>
	/// into a provided buffer via a <see cref="IPartialArgb32PixelLoader"/>.
	/// </summary>
	/// <param name="rectangle">The region rectangle.</param>
	/// <param name="pixelLoader">The pixel loader.</param>
	@Override
	public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader pixelLoader)
	{
		// rewind the compressed data stream and create the tiff stream
		this.compressedDataStream.seek(0L, 0);
		// The stream is rewound on every call, so each region decode reads from the start of the
		// compressed data.
		TiffStream stream = TiffStreamFactory.getTiffStream(this.compressedDataStream, this.compressedDataOptions.getByteOrder());

		// Decode the data
		this.getCodec().decode(stream, rectangle.Clone(), pixelLoader);
		return;
	}

	/**
	 * Loads raw data partially.
	 *
	 * @param bounds           Bounds which will update.
	 * @param rawDataSettings  Settings for data.
	 * @param dataLoader       Loader for data.
	 */
	@Override
	public void loadRawData(Rectangle bounds, RawDataSettings rawDataSettings, IPartialRawDataLoader dataLoader)
	{
		throw new NotImplementedException();
	}

	/// <summary>
	/// Creates the compression object.
	/// </summary>
	private TiffCodecDataReader createCompressionObject()
	{
		switch (this.compressedDataOptions.getCompression())
		{
			// CCITT codecs
			case 2:
			case 3:
			case 4:
			{
				return new TiffCcittReader(this.compressedDataOptions, this.width, this.height, this.loadOptions);
			}
			// PackBits
			case 32773:
			{
				TiffPackBitsReader packBitsCodec = new TiffPackBitsReader(this.compressedDataOptions, this.width, this.height, this.loadOptions);
				packBitsCodec.setPredictor(this.compressedDataOptions.getPredictor());
				// Only the first BitsPerSample entry is used, so every channel is assumed to share
				// that bit depth. The row size counts samples per row, not bytes.
				packBitsCodec.setSamplesPerPixel(Operators.castToInt32(this.compressedDataOptions.getSamplesPerPixel(), 8));
				packBitsCodec.setBitsPerSample(Operators.castToInt32(this.compressedDataOptions.getBitsPerSample()[0], 8));
				packBitsCodec.setRowSize(this.width * Operators.castToInt32(this.compressedDataOptions.getSamplesPerPixel(), 8));
				return packBitsCodec;
			}
			// Deflate
			case 8:
			case 32946:
			{
				// Both Deflate compression values are read as zlib-wrapped streams, as described
				// in RFC 1950.
				boolean rfc1950 = true;
				TiffDeflateReader tiffDeflateCodec = new TiffDeflateReader(this.compressedDataOptions, this.width, this.height, this.loadOptions,rfc1950);
				tiffDeflateCodec.setPredictor(this.compressedDataOptions.getPredictor());
				tiffDeflateCodec.setSamplesPerPixel(Operators.castToInt32(this.compressedDataOptions.getSamplesPerPixel(), 8));
				tiffDeflateCodec.setBitsPerSample(Operators.castToInt32(this.compressedDataOptions.getBitsPerSample()[0], 8));
				tiffDeflateCodec.setRowSize(this.width * Operators.castToInt32(this.compressedDataOptions.getSamplesPerPixel(), 8));
				return tiffDeflateCodec;
			}
			// JPEG
			case 7:
			{
				return new TiffJpegReader(this.compressedDataOptions, this.width, this.height);
			}
			// old-style JPEG
			case 6:
			{
				return new TiffOJpegReader(this.compressedDataOptions, this.width, this.height);
			}
			// LZW
			case 5:
			{
				TiffLzwReader tiffLZWCodec = new TiffLzwReader(this.compressedDataOptions, this.width, this.height, this.loadOptions);
				tiffLZWCodec.setPredictor(this.compressedDataOptions.getPredictor());
				tiffLZWCodec.setSamplesPerPixel(Operators.castToInt32(this.compressedDataOptions.getSamplesPerPixel(), 8));
				tiffLZWCodec.setBitsPerSample(Operators.castToInt32(this.compressedDataOptions.getBitsPerSample()[0], 8));
				tiffLZWCodec.setRowSize(this.width * Operators.castToInt32(this.compressedDataOptions.getSamplesPerPixel(), 8));
				// The LZW reader starts with 8-bit codes.
				tiffLZWCodec.setCodeLength(8);
				return tiffLZWCodec;
			}
			// no compression
			case 1:
			{
				return new TiffUncompressedReader(this.compressedDataOptions, this.width, this.height, this.loadOptions);
			}
			default:
			{
				// The name of the compression value is put into the message; the remarks above
				// describe this as "Codec #[CODEC]".
				throw new ArgumentOutOfRangeException(StringExtensions.concat(new String[]{"codec not supported", " - Codec #", com.aspose.ms.System.Enum.getName(TiffCompressions.class, this.compressedDataOptions.getCompression())}));
			}

		}

	}

}
