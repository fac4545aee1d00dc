package com.aspose.pcl.document;

/**
 * An element of a section: its box on the page in points, a x and b y (top left; a text block's
 * y is its baseline), c width and d height, with a getter and a setter of each name.
 */
public abstract class DocumentElement
{
	public float a;
	public float b;
	public float c;
	public float d;

	public float a()
	{
		return a;
	}

	public void a(float x)
	{
		a = x;
	}

	public float b()
	{
		return b;
	}

	public void b(float y)
	{
		b = y;
	}

	public float c()
	{
		return c;
	}

	public void c(float width)
	{
		c = width;
	}

	public float d()
	{
		return d;
	}

	public void d(float height)
	{
		d = height;
	}
}
