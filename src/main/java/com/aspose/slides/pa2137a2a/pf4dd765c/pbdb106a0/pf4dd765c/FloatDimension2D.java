package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.pf4dd765c;

/**
 * A java.awt.geom.Dimension2D held as a float width and height (Vector2.toDimension2D).
 */
public class FloatDimension2D extends java.awt.geom.Dimension2D
{
	private float width;
	private float height;

	public FloatDimension2D(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}

	public void setSize(double width, double height)
	{
		this.width = (float) width;
		this.height = (float) height;
	}
}
