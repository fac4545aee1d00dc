/*
 * Supplies an LZW strip writer for a TiffCodec, set up from the owner's tags (predictor, samples
 * per pixel, bits per sample) and the image width, with bitDepth as the code length.
 */
package com.aspose.ms.imaging.tiff.tags.codecs.encoders;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffLzwWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.imaging.tiff.tags.TiffCodec;
import com.aspose.ms.imaging.tiff.tags.TiffTagSet;

/** LZW strips (compression 5); bitDepth is the starting LZW code length. */
public class TiffCodecWrapper extends TiffCodec
{
	/**
	 * Read on every createWriter call, so a change affects only writers made after it.
	 */
	public int bitDepth = 8;

	public TiffCodecWrapper(TiffTagSet tags, int width, int height)
	{
		super(tags, width, height);
	}

	@Override
	protected TiffCodecDataWriter createWriter(TiffOptions options)
	{
		TiffLzwWriter writer = new TiffLzwWriter(options, width, height);
		// Masked to the low 16 bits so the count reads as an unsigned SHORT.
		int samples = owner.getSamplesPerPixel() & 0xFFFF;
		writer.setPredictor(owner.getPredictor());
		writer.setSamplesPerPixel(samples);
		// Only the first BitsPerSample entry is used for every sample, so the array needs at least
		// one entry.
		writer.setBitsPerSample(owner.getBitsPerSample()[0] & 0xFFFF);
		// Row size counts samples, not pixels: 100 pixels of 3 samples give 300.
		writer.setRowSize(width * samples);
		writer.setCodeLength(bitDepth);
		return writer;
	}
}
