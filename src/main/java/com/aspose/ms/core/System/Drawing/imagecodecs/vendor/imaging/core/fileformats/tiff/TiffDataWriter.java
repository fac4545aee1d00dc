/*
 * Chooses and configures the strip encoder for one TIFF frame from the compression code held in
 * the options. The single static method switches on that code, builds the matching writer with the
 * frame's width and height, applies any per-codec settings, and returns it as the common writer
 * type. The JPEG branch also changes the options object itself, adding tags and fixing the strip
 * size.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers.TiffCcittWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers.TiffDeflateWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers.TiffJpegWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers.TiffLzwWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers.TiffPackBitsWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers.TiffUncompressedWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

class TiffDataWriter
{
	public static TiffCodecDataWriter createCompressionObject(TiffOptions tiffOptions, int width, int height)
	{
		TiffCodecDataWriter tiffCodec;
		switch (tiffOptions.getCompression())
		{
			case 5:
			{
				TiffLzwWriter tiffLZWCodec = new TiffLzwWriter(tiffOptions, width, height);
				tiffLZWCodec.setPredictor(tiffOptions.getPredictor());
				tiffLZWCodec.setSamplesPerPixel(tiffOptions.getSamplesPerPixel());
				tiffLZWCodec.setBitsPerSample(tiffOptions.getBitsPerSample()[0]);
				// Row size counts samples, not bytes: a 100-pixel row with 3 samples per pixel
				// gives 300. Only the first bits-per-sample entry is read, so it stands for every
				// channel.
				tiffLZWCodec.setRowSize(width * tiffOptions.getSamplesPerPixel());
				tiffLZWCodec.setCodeLength(8);
				tiffCodec = tiffLZWCodec;
				break;
			}

			case 32773:
			{
				TiffPackBitsWriter packBitsWriter;
				packBitsWriter = new TiffPackBitsWriter(tiffOptions, width, height);
				tiffCodec = packBitsWriter;
				break;
			}

			// Both codes share the deflate writer, which is always created with wrapped set to
			// true.
			case 32946:
			case 8:
			{
				TiffDeflateWriter codec;
				boolean wrapped = true;
				codec = new TiffDeflateWriter(tiffOptions, width, height, wrapped);
				codec.setSamplesPerPixel(tiffOptions.getSamplesPerPixel());
				codec.setBitsPerSample(tiffOptions.getBitsPerSample()[0]);
				codec.setRowSize((width * tiffOptions.getSamplesPerPixel()));
				tiffCodec = codec;
				break;
			}

			case 2:
			case 3:
			case 4:
			{
				// CCITT related compressions
				tiffCodec = new TiffCcittWriter(tiffOptions, width, height);
				break;
			}

			case 7:
			{
				//assign the JPEG specific tags.

				tiffOptions.setRowsPerStrip(com.aspose.ms.lang.Operators.castToUInt32(height, 9)); //entire image is one strip

				// Tag 530 (YCbCrSubSampling) gets 2,2, meaning 2x2 chroma subsampling. Tag 284
				// (PlanarConfiguration) gets 1, meaning interleaved samples.
				TiffShortType ycbcrTag = new TiffShortType(530);
				ycbcrTag.setValues(new int[] { 2, 2 });
				TiffShortType planarConfigTag = new TiffShortType(284);
				planarConfigTag.setValues(new int[] { 1 });

				tiffOptions.addTag(ycbcrTag);
				tiffOptions.addTag(planarConfigTag);

				TiffJpegWriter jpegCodec = new TiffJpegWriter(tiffOptions, width, height);
				tiffCodec = jpegCodec;
				break;
			}

			case 1:
			{
				tiffCodec = new TiffUncompressedWriter(tiffOptions, width, height);
				break;
			}

			// Any other code fails with ArgumentOutOfRangeException, and the message carries the
			// enum name for that code.
			default:
				throw new ArgumentOutOfRangeException(StringExtensions.concat(new String[] { "codec not supported - Codec #", com.aspose.ms.System.Enum.getName(TiffCompressions.class, tiffOptions.getCompression()) }));
		}

		return tiffCodec;
	}
}
