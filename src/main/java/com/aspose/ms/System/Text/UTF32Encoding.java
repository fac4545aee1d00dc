package com.aspose.ms.System.Text;

/**
 * UTF-32, little endian (code page 12000) or big endian (12001). The preamble is the byte order mark
 * when the encoding was made to emit it.
 */
public class UTF32Encoding extends Encoding
{
	private final boolean bigEndian;
	private final boolean byteOrderMark;

	public UTF32Encoding()
	{
		this(false, true);
	}

	public UTF32Encoding(boolean bigEndian, boolean byteOrderMark)
	{
		super(bigEndian ? 12001 : 12000);
		this.bigEndian = bigEndian;
		this.byteOrderMark = byteOrderMark;
	}

	@Override
	public byte[] getPreamble()
	{
		if (!byteOrderMark)
			return new byte[0];
		return bigEndian ? new byte[] { 0, 0, (byte) 0xFE, (byte) 0xFF } : new byte[] { (byte) 0xFF, (byte) 0xFE, 0, 0 };
	}

	@Override
	public boolean equals(Object value)
	{
		return value instanceof UTF32Encoding && ((UTF32Encoding) value).byteOrderMark == byteOrderMark && super.equals(value);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() + (byteOrderMark ? 4 : 0);
	}
}
