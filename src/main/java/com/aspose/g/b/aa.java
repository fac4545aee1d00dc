package com.aspose.g.b;

/**
 * The OS/2 table of a font being rebuilt.
 */
public class aa extends v
{
	/** version. */
	public final int a;

	public aa(byte[] data)
	{
		super("OS/2", data);
		a = m.u16(data, 0);
	}

	/** Puts head's macStyle bold (bit 0) and italic (bit 1) into fsSelection's bold (bit 5) and italic (bit 0). */
	public void a(int macStyle)
	{
		if (e.length < 64)
			return;
		int selection = m.u16(e, 62) & ~0x21;
		if ((macStyle & 1) != 0)
			selection |= 0x20;
		if ((macStyle & 2) != 0)
			selection |= 0x01;
		m.put(e, 62, selection);
	}
}
