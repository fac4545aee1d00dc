package com.aspose.ms.System.Drawing;

/**
 * PointF under the name 001's engines use; the members they call hand on to PointF's.
 */
public class s extends PointF
{
	/** Empty. */
	public static final s a = new s();

	public s()
	{
	}

	public s(float x, float y)
	{
		super(x, y);
	}

	/** X. */
	public float b()
	{
		return getX();
	}

	/** Y. */
	public float c()
	{
		return getY();
	}

	/** Clone. */
	public s d()
	{
		return new s(getX(), getY());
	}

	/** CloneTo. */
	public void a(PointF that)
	{
		CloneTo(that);
	}

	/** X = value. */
	public void a(float value)
	{
		setX(value);
	}

	/** Y = value. */
	public void b(float value)
	{
		setY(value);
	}
}
