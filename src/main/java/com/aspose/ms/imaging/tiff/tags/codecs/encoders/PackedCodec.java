/*
 * Supplies the CCITT strip writer for a TiffCodec: the constructor hands the tag set and image
 * size to the TiffCodec base, and createWriter builds a TiffCcittWriter from the given options and
 * that width and height.
 */
package com.aspose.ms.imaging.tiff.tags.codecs.encoders;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffCcittWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.imaging.tiff.tags.TiffCodec;
import com.aspose.ms.imaging.tiff.tags.TiffTagSet;

/** Bilevel CCITT strips (compression 2, 3 and 4), one bit per pixel. */
public class PackedCodec extends TiffCodec
{
	public PackedCodec(TiffTagSet tags, int width, int height)
	{
		super(tags, width, height);
	}

	@Override
	protected TiffCodecDataWriter createWriter(TiffOptions options)
	{
		// A new writer is made on each call, so writers from separate calls share no encoding
		// state.
		return new TiffCcittWriter(options, width, height);
	}
}
