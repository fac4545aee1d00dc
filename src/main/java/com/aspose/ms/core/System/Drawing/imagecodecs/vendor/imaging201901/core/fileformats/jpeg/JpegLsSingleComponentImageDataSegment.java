/*
 * Stores one component's sample plane and, when serialized, encodes it as a non-interleaved
 * JPEG-LS scan into the given stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

public class JpegLsSingleComponentImageDataSegment extends JpegSegment
{

	private final byte[] rawData;
	private final int rawOffset;
	private final JpegLsParameters parameters;
	private final int ci;

	public JpegLsSingleComponentImageDataSegment(int ci, byte[] rawData, int rawOffset, JpegLsParameters parameters)
	{
		this.ci = ci;
		this.rawData = rawData;
		this.rawOffset = rawOffset;
		this.parameters = parameters;
	}


	@Override
	public void serialize(JpegStream jpegStream)
	{
		JpegLsCodec codec = createEncoder(jpegStream, parameters, parameters.getCustom());

		// The line processor is built for component ci with that component's width from getX.
		IJpegLsProcessLine processLine = createProcess(
			ci,
			rawData,
			rawOffset,
			parameters,
			parameters.getX()[ci]);

		codec.encodeScanInterleaveNone(ci, processLine);
	}
}
