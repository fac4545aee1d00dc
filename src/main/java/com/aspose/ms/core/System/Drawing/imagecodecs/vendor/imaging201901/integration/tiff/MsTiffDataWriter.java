/*
 * Builds the encoder that writes TIFF image data for a given compression code, size and options.
 * The single static method switches on the compression in the options and constructs the matching
 * writer. For LZW and deflate it also sets the sample layout and row size from the options and
 * width. The caller receives the writer ready to use, and no state is kept here.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffCcittWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffJpegWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffLzwWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffPackBitsWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff.codecs.writers.MsTiffDeflateWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff.codecs.writers.MsTiffUncompressedWriter;

/**
 Class for writing Tiff with desktop specific logic.
*/
public class MsTiffDataWriter
{
	/**
	 Creates the codec writer matching the compression of the tiff options.

	 @param tiffOptions The tiff options.
	 @param width The width.
	 @param height The height.
	 @return The codec writer.
	*/
	public static TiffCodecDataWriter createCompressionObject(TiffOptions tiffOptions, int width, int height)
	{
		TiffCodecDataWriter tiffCodec;
		// Codes 6 and 7 both map to the same JPEG writer, and codes 8 and 32946 both map to the
		// same deflate writer. Any code other than 1 through 8, 32773 and 32946 throws.
		switch (tiffOptions.getCompression())
		{
			case 5: // LZW

				TiffLzwWriter tiffLZWCodec = new TiffLzwWriter(tiffOptions, width, height);
				tiffLZWCodec.setPredictor(tiffOptions.getPredictor());
				tiffLZWCodec.setSamplesPerPixel(tiffOptions.getSamplesPerPixel() & 0xFFFF);
				tiffLZWCodec.setBitsPerSample(tiffOptions.getBitsPerSample()[0] & 0xFFFF);
				tiffLZWCodec.setRowSize(width * (tiffOptions.getSamplesPerPixel() & 0xFFFF));
				// LZW is the only writer given a predictor and a fixed code length of 8. For
				// example, width 64 with 4 samples per pixel gives a row size of 256.
				tiffLZWCodec.setCodeLength(8);
				tiffCodec = tiffLZWCodec;

				break;
			case 6: // JPEG variants
			case 7:

				TiffJpegWriter jpegCodec = new TiffJpegWriter(tiffOptions, width, height);
				tiffCodec = jpegCodec;

				break;
			case 32773: // PackBits

				// The PackBits writer gets no predictor, sample count or row size here, unlike the
				// PackBits reader built by MsTiffDataReader.
				TiffPackBitsWriter packBitsWriter = new TiffPackBitsWriter(tiffOptions, width, height);
				tiffCodec = packBitsWriter;

				break;
			case 1: // uncompressed

				tiffCodec = new MsTiffUncompressedWriter(tiffOptions, width, height);
				break;
			case 8: // deflate variants
			case 32946:
				// Deflate output is zlib-wrapped (RFC 1950) for both codes, and unlike LZW no
				// predictor is set.
				boolean rfc1950 = true;
				MsTiffDeflateWriter codec = new MsTiffDeflateWriter(tiffOptions, width, height, rfc1950);
				codec.setSamplesPerPixel(tiffOptions.getSamplesPerPixel() & 0xFFFF);
				codec.setBitsPerSample(tiffOptions.getBitsPerSample()[0] & 0xFFFF);
				codec.setRowSize(width * (tiffOptions.getSamplesPerPixel() & 0xFFFF));
				tiffCodec = codec;
				break;
			case 2: // CCITT variants
			case 3:
			case 4:

				tiffCodec = new TiffCcittWriter(tiffOptions, width, height);
				break;
			default:
				throw new ArgumentOutOfRangeException("codec not supported - Codec #" + EnumExtensions.toString(TiffCompressions.class, tiffOptions.getCompression()));
		}

		return tiffCodec;
	}
}
