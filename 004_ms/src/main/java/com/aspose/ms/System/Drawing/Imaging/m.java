package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.t;

/**
 * MetafileHeader under the name 001's engines use: the members they call hand on to a
 * MetafileHeader. Both resolution fields hold the header's DpiX and DpiY.
 */
public final class m
{
	/** The resolution read for a WMF: b is DpiX, c is DpiY. */
	public final b_2 a = new b_2();

	/** The resolution read for other metafiles: a is DpiX, b is DpiY. */
	public final a_2 b = new a_2();

	private final MetafileHeader c;

	m(MetafileHeader header)
	{
		c = header;
		a.b = header.getDpiX();
		a.c = header.getDpiY();
		b.a = header.getDpiX();
		b.b = header.getDpiY();
	}

	/** IsWmf. */
	public boolean b()
	{
		return c.isWmf();
	}

	/** Bounds. */
	public t a()
	{
		Rectangle bounds = c.getBounds();
		return new t(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	public static final class a_2
	{
		public float a;
		public float b;
	}

	public static final class b_2
	{
		public float b;
		public float c;
	}
}
