package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * A JPEG marker segment: the marker, the length and the payload.
 */
public class JpegMarkerSegment extends JpegSegment
{
	private static final int START_OF_FRAME_JPEG_LS = 0xF7;
	private static final int JPEG_LS_EXTENDED_PARAMETERS = 0xF8;
	private static final int START_OF_SCAN = 0xDA;

	private final int marker;
	private final byte[] content;

	public JpegMarkerSegment(int marker, byte[] content)
	{
		this.marker = marker;
		this.content = content;
	}

	/**
	 * The JPEG-LS start of frame (SOF55): precision, size and the components with their sampling factors.
	 */
	public static JpegMarkerSegment createStartOfFrameSegment(int width, int height, int bitsPerSample, int componentCount, byte[] h, byte[] v)
	{
		byte[] content = new byte[6 + componentCount * 3];
		content[0] = (byte) bitsPerSample;
		content[1] = (byte) (height >> 8);
		content[2] = (byte) height;
		content[3] = (byte) (width >> 8);
		content[4] = (byte) width;
		content[5] = (byte) componentCount;
		for (int ci = 0; ci < componentCount; ci++)
		{
			int hf = h != null ? h[ci] & 0x0f : 1;
			int vf = v != null ? v[ci] & 0x0f : 1;
			content[6 + ci * 3] = (byte) (ci + 1);
			content[7 + ci * 3] = (byte) ((hf << 4) | vf);
			content[8 + ci * 3] = 0;
		}
		return new JpegMarkerSegment(START_OF_FRAME_JPEG_LS, content);
	}

	/**
	 * The start of scan of the given components (0-based indexes), with the allowed error and the interleave mode.
	 */
	public static JpegMarkerSegment createStartOfScanSegment(int[] componentIndexes, int allowedLossyError, int interleaveMode)
	{
		byte[] content = new byte[1 + componentIndexes.length * 2 + 3];
		content[0] = (byte) componentIndexes.length;
		for (int i = 0; i < componentIndexes.length; i++)
		{
			content[1 + i * 2] = (byte) (componentIndexes[i] + 1);
			content[2 + i * 2] = 0;
		}
		int offset = 1 + componentIndexes.length * 2;
		content[offset] = (byte) allowedLossyError;
		content[offset + 1] = (byte) interleaveMode;
		content[offset + 2] = 0;
		return new JpegMarkerSegment(START_OF_SCAN, content);
	}

	/**
	 * The JPEG-LS preset coding parameters (LSE, id 1): MAXVAL, T1, T2, T3 and RESET.
	 */
	public static JpegMarkerSegment createJpegLsExtendedParametersSegment(JpegLsPresetCodingParameters presets)
	{
		int[] values = {presets.getMaximumSampleValue(), presets.getThreshold1(), presets.getThreshold2(), presets.getThreshold3(), presets.getResetValue()};
		byte[] content = new byte[1 + values.length * 2];
		content[0] = 1;
		for (int i = 0; i < values.length; i++)
		{
			content[1 + i * 2] = (byte) (values[i] >> 8);
			content[2 + i * 2] = (byte) values[i];
		}
		return new JpegMarkerSegment(JPEG_LS_EXTENDED_PARAMETERS, content);
	}

	@Override
	public void serialize(JpegStream stream)
	{
		stream.writeShort(0xFF00 | marker);
		stream.writeShort(content.length + 2);
		stream.write(content);
	}
}
