package com.aspose.ms.System.Drawing;

/**
 * RectangleF under the name 001's engines use; the members they call hand on to RectangleF's.
 */
public class u extends RectangleF
{
	public u()
	{
	}

	public u(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

	/** FromLTRB. */
	public static u a(float left, float top, float right, float bottom)
	{
		u result = new u();
		RectangleF.fromLTRB(left, top, right, bottom).CloneTo(result);
		return result;
	}

	/** Bottom. */
	public float b()
	{
		return getBottom();
	}

	/** Height. */
	public float c()
	{
		return getHeight();
	}

	/** IsEmpty. */
	public boolean d()
	{
		return isEmpty();
	}

	/** Left. */
	public float e()
	{
		return getLeft();
	}

	/** Width. */
	public float j()
	{
		return getWidth();
	}

	/** X. */
	public float k()
	{
		return getX();
	}

	/** Y. */
	public float l()
	{
		return getY();
	}

	/** Clone. */
	public u m()
	{
		return new u(getX(), getY(), getWidth(), getHeight());
	}

	/** Height = value. */
	public void a(float value)
	{
		setHeight(value);
	}

	/** Width = value. */
	public void b(float value)
	{
		setWidth(value);
	}

	/** X = value. */
	public void c(float value)
	{
		setX(value);
	}

	/** Y = value. */
	public void d(float value)
	{
		setY(value);
	}

	/** CloneTo. */
	public void e(RectangleF that)
	{
		CloneTo(that);
	}
}
