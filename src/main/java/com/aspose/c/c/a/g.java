package com.aspose.c.c.a;

/**
 * A font of the Word binary font table (FFN): its weight, its font signature (the 24 bytes of
 * Unicode and code page range bits) and its name.
 */
public class g
{
	/** wWeight. */
	public int a;
	/** fs: the FONTSIGNATURE bytes. */
	public byte[] b;
	/** xszFfn: the name. */
	public String c;

	/** Reads an FFN: cbFfnM1, the fixed 40 bytes, then the name (UTF-16, zero-terminated). */
	public void b(com.aspose.ms.System.d.a reader)
	{
		int size = (reader.readByte() & 0xFF) + 1;
		reader.readByte();
		a = reader.readInt16();
		reader.readBytes(2 + 10);
		b = reader.readBytes(24);
		StringBuilder name = new StringBuilder();
		for (int i = 0; i < (size - 40) / 2; i++)
		{
			name.append((char)reader.readUInt16());
		}
		int end = name.indexOf("\0");
		c = end < 0 ? name.toString() : name.substring(0, end);
	}
}
