/*
 * The flags of this clip record hold a compressed bit (bit 15) and a 15-bit rectangle count. The
 * rectangles themselves are kept in an array that is set separately.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class EmfPlusSetTsClip extends EmfPlusTerminalServerRecordType
{
	private Rectangle[] rects;

	public EmfPlusSetTsClip(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean getCompressed()
	{
		// getFlags is sign-extended to int, but masking with 0x8000 leaves either 0 or 0x8000, so
		// this is a plain test of bit 15.
		return (getFlags() & 0x8000) > 0;
	}

	public final short getNumRects()
	{
		return (short)(getFlags() & 0x7FFF);
	}

	public final Rectangle[] getRects()
	{
		return this.rects;
	}

	public final void setRects(Rectangle[] value)
	{
		// Stores the reference as given, with no check that its length matches getNumRects.
		this.rects = value;
	}
}
