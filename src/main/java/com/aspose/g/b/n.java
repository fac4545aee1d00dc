package com.aspose.g.b;

/**
 * The hhea table of a font being rebuilt.
 */
public class n extends v
{
	/** numberOfHMetrics. */
	public final int a;
	/** minLeftSideBearing. */
	public short b;
	/** xMaxExtent. */
	public short c;

	public n(byte[] data)
	{
		super("hhea", data);
		b = (short) m.u16(data, 12);
		c = (short) m.u16(data, 16);
		a = m.u16(data, 34);
	}

	/** advanceWidthMax. */
	public void a(int value)
	{
		m.put(e, 10, value);
	}

	/** minLeftSideBearing (as the font's xMin bounds it). */
	public void a(short value)
	{
		c(value);
	}

	/** xMaxExtent (as the font's xMax bounds it). */
	public void b(short value)
	{
		e(value);
	}

	/** minLeftSideBearing. */
	public void c(short value)
	{
		b = value;
		m.put(e, 12, value);
	}

	/** minRightSideBearing. */
	public void d(short value)
	{
		m.put(e, 14, value);
	}

	/** xMaxExtent. */
	public void e(short value)
	{
		c = value;
		m.put(e, 16, value);
	}
}
