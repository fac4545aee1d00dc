/*
 * Supplies the uncompressed strip writer for a TiffCodec: the constructor hands the tag set and
 * image size to the TiffCodec base, and createWriter builds a TiffUncompressedWriter from the
 * options and that width and height.
 */
package com.aspose.ms.imaging.tiff.tags.codecs.encoders;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffUncompressedWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.imaging.tiff.tags.TiffCodec;
import com.aspose.ms.imaging.tiff.tags.TiffTagSet;

/** Uncompressed strips (compression 1). */
public class PlainCodec extends TiffCodec
{
	public PlainCodec(TiffTagSet tags, int width, int height)
	{
		super(tags, width, height);
	}

	@Override
	protected TiffCodecDataWriter createWriter(TiffOptions options)
	{
		// Each call returns a fresh writer, so no state carries over between calls.
		return new TiffUncompressedWriter(options, width, height);
	}
}
