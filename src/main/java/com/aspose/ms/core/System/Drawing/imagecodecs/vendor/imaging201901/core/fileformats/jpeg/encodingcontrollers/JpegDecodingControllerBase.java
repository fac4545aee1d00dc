package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;

/**
 * What every JPEG decoding controller (baseline/progressive, lossless, JPEG-LS) holds: the decoder state read from
 * the stream, the requested raw data settings and the color format chosen for the output.
 */
public abstract class JpegDecodingControllerBase
{
	protected JpegDecoderState decoderState;

	private RawDataSettings rawDataSettings;

	private int colorFormat;

	public JpegDecoderState getDecoderState()
	{
		return decoderState;
	}

	public void setDecoderState(JpegDecoderState value)
	{
		decoderState = value;
	}

	public RawDataSettings getRawDataSettings()
	{
		return rawDataSettings;
	}

	public void setRawDataSettings(RawDataSettings value)
	{
		rawDataSettings = value;
	}

	/**
	 * The color format of the decoded data (a JpegCompressionColorMode value).
	 */
	public int getColorFormat()
	{
		return colorFormat;
	}

	public void setColorFormat(int value)
	{
		colorFormat = value;
	}
}
