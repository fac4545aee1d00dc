/*
 * Stores a rendering origin as two int fields kept apart from the flags. Both setters accept any
 * value without a range check.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

public class EmfPlusSetRenderingOrigin extends EmfPlusPropertyRecordType
{
	private int x;
	private int y;

	public EmfPlusSetRenderingOrigin(EmfPlusRecord source)
	{
		super(source);
	}

	public final int getX()
	{
		return this.x;
	}

	public final void setX(int value)
	{
		this.x = value;
	}

	public final int getY()
	{
		return this.y;
	}

	public final void setY(int value)
	{
		this.y = value;
	}
}
