package com.aspose.g.b;

/**
 * A table of a font being rebuilt: its record and its bytes.
 */
public class v
{
	/** The record (tag; checksum and offset are set when the font is written). */
	public final w d = new w();
	/** The bytes. */
	public byte[] e;

	public v(String tag, byte[] data)
	{
		d.a = tag;
		d.d = data.length;
		e = data;
	}
}
