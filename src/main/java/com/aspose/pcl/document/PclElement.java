package com.aspose.pcl.document;

/**
 * A document element under the PCL 6 composer's names: its box through getters and setters of x,
 * y, width and height (the same box as a, b, c and d).
 */
public abstract class PclElement extends DocumentElement
{
	public float getX()
	{
		return a();
	}

	public void setX(float x)
	{
		a(x);
	}

	public float getY()
	{
		return b();
	}

	public void setY(float y)
	{
		b(y);
	}

	public float getWidth()
	{
		return c();
	}

	public void setWidth(float width)
	{
		c(width);
	}

	public float getHeight()
	{
		return d();
	}

	public void setHeight(float height)
	{
		d(height);
	}
}
