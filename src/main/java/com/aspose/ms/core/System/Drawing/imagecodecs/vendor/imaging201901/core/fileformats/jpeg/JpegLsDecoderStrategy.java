package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;


/**
 * Reads the bits of a JPEG-LS entropy coded segment (after a 0xFF byte only 7 bits follow) and writes each decoded line
 * out through the process lines.
 */
public class JpegLsDecoderStrategy implements IJpegLsCodecStrategy
{
	private final byte[] data;
	private int position;
	private int current;
	private int bitsLeft;
	private boolean afterFF;
	private IJpegLsProcessLine[] processLines;

	/**
	 * @param data the entropy coded bytes of the scan (without the following marker).
	 */
	public JpegLsDecoderStrategy(byte[] data)
	{
		this.data = data;
	}

	public void setProcessLines(IJpegLsProcessLine[] value)
	{
		processLines = value;
	}

	public void beginLine(int line, byte[] output, int offset, int pixelStride, int quantizedBitsPerSample)
	{
	}

	public void endLine(int line, byte[] output, int offset, int pixelStride, int quantizedBitsPerSample)
	{
		processLines[line].writeLine(output, offset, pixelStride, quantizedBitsPerSample);
	}

	public void endScan()
	{
	}

	public int readBit()
	{
		if (bitsLeft == 0)
		{
			fill();
		}
		bitsLeft--;
		return (current >> bitsLeft) & 1;
	}

	public int readValue(int length)
	{
		int value = 0;
		for (int i = 0; i < length; i++)
		{
			value = (value << 1) | readBit();
		}
		return value;
	}

	/**
	 * Counts the 0 bits before the next 1 bit (and reads that 1 bit).
	 */
	public int readHighBits()
	{
		int count = 0;
		while (readBit() == 0)
		{
			count++;
			if (count > 65535)
			{
				throw new JpegLsDecodingException("Invalid JPEG-LS data: too long unary code.");
			}
		}
		return count;
	}

	private void fill()
	{
		if (position >= data.length)
		{
			// past the end of the segment zero bits are read
			current = 0;
			bitsLeft = 8;
			afterFF = false;
			return;
		}

		int b = data[position++] & 0xff;
		if (afterFF)
		{
			current = b & 0x7f;
			bitsLeft = 7;
		}
		else
		{
			current = b;
			bitsLeft = 8;
		}
		afterFF = b == 0xff;
	}
}
