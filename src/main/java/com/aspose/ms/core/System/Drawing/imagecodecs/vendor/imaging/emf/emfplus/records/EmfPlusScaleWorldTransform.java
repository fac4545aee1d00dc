/*
 * Holds the two float scale factors of a scale world transform record. Bit 13 of the base record
 * flags reports post-multiplication and has no setter here, so it changes only through the base
 * flags.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

public class EmfPlusScaleWorldTransform extends EmfPlusTerminalServerRecordType
{
	private float sx;
	private float sy;

	public EmfPlusScaleWorldTransform(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean getPostMultipledMatrix()
	{
		return this.getFlagBit(13);
	}

	public final float getSx()
	{
		return this.sx;
	}

	public final void setSx(float value)
	{
		this.sx = value;
	}

	public final float getSy()
	{
		return this.sy;
	}

	public final void setSy(float value)
	{
		this.sy = value;
	}
}
