/*
 * Decodes LZW-compressed TIFF strips by plugging a variable-width LZW decoder into the
 * strip-reading base class. For each strip, initializeDecoderForStrip builds a new decoder over
 * that strip's reader with the current code length and starts it. decodeStripData then forwards
 * output requests to that decoder.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.LzwVariableWidthTiffDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * Reads LZW compressed TIFF strips; every strip starts a fresh LZW dictionary.
 */
public class TiffLzwReader extends TiffSimpleCompressReader
{
	/**
	 * Stays 0 until setCodeLength is called; it is read only when a strip's decoder is built, so a
	 * change takes effect from the next strip.
	 */
	private int codeLength;
	private LzwVariableWidthTiffDecoder decoder;

	public TiffLzwReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
	{
		super(options, width, height, loadOptions);
	}

	/**
	 * The initial code length (bits) of the LZW decoder; set before decoding.
	 */
	public int getCodeLength()
	{
		return codeLength;
	}

	public void setCodeLength(int value)
	{
		codeLength = value;
	}

	@Override
	protected void initializeDecoderForStrip(StripReader stripReader)
	{
		decoder = new LzwVariableWidthTiffDecoder(stripReader, codeLength);
		decoder.startDecoding();
	}

	@Override
	protected ValueResult decodeStripData(byte[] outputBuffer, int bufferLength)
	{
		// The decoder field is null until initializeDecoderForStrip has run, so this call relies
		// on the base class initialising each strip first.
		return decoder.decode(outputBuffer, bufferLength);
	}
}
