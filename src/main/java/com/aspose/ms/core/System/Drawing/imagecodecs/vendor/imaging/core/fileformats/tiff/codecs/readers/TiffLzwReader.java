package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.LzwVariableWidthTiffDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;

/**
 * Implements TIFF readers with variable bit-depth LZW codec.
 */
public class TiffLzwReader extends TiffSimpleCompressReader
{
    /**
     * Passed to each new LZW decoder; it has to be set before decoding, because the decoder takes
     * its value when a strip starts.
     */
    private int codeLength;
    private LzwVariableWidthTiffDecoder decoder;

    /**
     * Initialize TiffLzwReader from TIFF options.
     *
     * @param options The options.
     * @param width The width in pixels.
     * @param height The height in pixels.
     * @param loadOptions The load options.
     */
    public TiffLzwReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
    {
        super(options, width, height, loadOptions);
    }

    /**
	 * Gets the code length.
     */
    public int getCodeLength()
    {
        return codeLength;
    }
	
	/**
	 * Sets the code length.
	 * @param value The code length value.
	 */
	public void setCodeLength(int value)
	{
		codeLength = value;
	}

    @Override
    protected void initializeDecoderForStrip(StripReader stripReader)
    {
        // Each strip gets its own decoder, so the LZW dictionary starts fresh at every strip
        // boundary.
        decoder = new LzwVariableWidthTiffDecoder(stripReader, codeLength);
        decoder.startDecoding();
    }

    @Override
    protected ValueResult decodeStripData(byte[] outputBuffer, int bufferLength)
    {
        // The number of bytes actually written is returned in the ValueResult.
        return decoder.decode(outputBuffer, bufferLength);
    }
}
