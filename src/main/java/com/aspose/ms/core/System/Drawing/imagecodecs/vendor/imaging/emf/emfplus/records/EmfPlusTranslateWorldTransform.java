/*
 * Holds the x and y offsets of a translate world transform record as floats. Bit 13 of the base
 * record flags, readable but with no setter here, reports post-multiplication.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

public class EmfPlusTranslateWorldTransform extends EmfPlusTerminalServerRecordType
{
	private float dx;
	private float dy;

	public EmfPlusTranslateWorldTransform(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean getPostMultipledMatrix()
	{
		return getFlagBit(13);
	}

	public final float getDx()
	{
		return this.dx;
	}

	public final void setDx(float value)
	{
		this.dx = value;
	}

	public final float getDy()
	{
		return this.dy;
	}

	public final void setDy(float value)
	{
		this.dy = value;
	}
}
