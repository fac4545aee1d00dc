package com.aspose.ms.System.Text;

/**
 * UTF-16, little endian (code page 1200) or big endian (1201). The preamble is the byte order mark when
 * the encoding was made to emit it.
 */
public class UnicodeEncoding extends Encoding
{
	private final boolean bigEndian;
	private final boolean byteOrderMark;

	public UnicodeEncoding()
	{
		this(false, true);
	}

	public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark)
	{
		super(bigEndian ? 1201 : 1200);
		this.bigEndian = bigEndian;
		this.byteOrderMark = byteOrderMark;
	}

	@Override
	public byte[] getPreamble()
	{
		if (!byteOrderMark)
			return new byte[0];
		return bigEndian ? new byte[] { (byte) 0xFE, (byte) 0xFF } : new byte[] { (byte) 0xFF, (byte) 0xFE };
	}

	@Override
	public boolean equals(Object value)
	{
		return value instanceof UnicodeEncoding && ((UnicodeEncoding) value).byteOrderMark == byteOrderMark && super.equals(value);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() + (byteOrderMark ? 4 : 0);
	}

	/** getBytes and getChars under the names 001's compound-file entries use. */
	public byte[] encodeChars(char[] chars)
	{
		return getBytes(chars);
	}

	public char[] decodeBytes(byte[] bytes, int index, int count)
	{
		return getChars(bytes, index, count);
	}
}
