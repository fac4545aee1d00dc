/*
 * Reads the page unit from the first flag byte, widened to an int, and keeps the page scale in its
 * own float field. The unit has no setter here, so it changes only through the base flags.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.lang.Operators;

public class EmfPlusSetPageTransform extends EmfPlusTerminalServerRecordType
{
	private float pageScale;

	public EmfPlusSetPageTransform(EmfPlusRecord source)
	{
		super(source);
	}

	public final int getPageUnit()
	{
		return Operators.castToInt32(getFirstFlagByte(), 6);
	}

	public final float getPageScale()
	{
		return this.pageScale;
	}

	public final void setPageScale(float value)
	{
		this.pageScale = value;
	}
}
