/*
 * Holds a rotation angle and the multiplication order flag kept in the shared header flags.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Rotates the world transform; flag bit 13 chooses post-multiplication.
 */
public class EmfPlusRotateWorldTransform extends EmfPlusTransformRecordType
{
	public EmfPlusRotateWorldTransform(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean getPostMultipledMatrix()
	{
		return getFlagBit(13);
	}

	public final void setPostMultipledMatrix(boolean value)
	{
		setFlagBit(13, value);
	}

	/**
	 * Stored as read, with no normalisation.
	 */
	private float angle;

	public float getAngle()
	{
		return angle;
	}

	public void setAngle(float value)
	{
		angle = value;
	}
}
