/*
 * Pairs the inherited Cm flag accessors with a clip rectangle. The rectangle field starts as a new
 * RectangleF and is never reassigned.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.lang.Operators;

public class EmfPlusSetClipRect extends EmfPlusClippingRecordType
{
	private RectangleF clipRect = new RectangleF();

	public EmfPlusSetClipRect(EmfPlusRecord source)
	{
		super(source);
	}

	public final byte getCm()
	{
		return Operators.castToByte(getCmFlag(), 6);
	}

	public final void setCm(byte value)
	{
		setCmFlag(value);
	}

	public final RectangleF getClipRect()
	{
		return this.clipRect;
	}

	public final void setClipRect(RectangleF value)
	{
		// Copies into the held rectangle through CloneTo, so getClipRect keeps returning the same
		// instance. A null argument throws here.
		value.CloneTo(this.clipRect);
	}
}
