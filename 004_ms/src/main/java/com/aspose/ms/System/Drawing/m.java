package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Drawing.Imaging.Metafile;

/**
 * Graphics under the name 001's engines use: the members they call hand on to a Graphics.
 */
public final class m
{
	private final Graphics a;

	private m(Graphics graphics)
	{
		a = graphics;
	}

	/** FromImage. */
	public static m a(Image image)
	{
		return new m(Graphics.fromImage(image));
	}

	/** FillRectangle. */
	public void a(Brush brush, RectangleF rect)
	{
		a.fillRectangle(brush, rect);
	}

	/** DrawString. */
	public void a(String s, i font, Brush brush, PointF point)
	{
		a.drawString(s, font.a, brush, point);
	}

	/** DrawImage at a point. */
	public void b(Image image, int x, int y)
	{
		a.drawImage(image, x, y);
	}

	/** DrawImage of a metafile into a rectangle. */
	public void a(Metafile metafile, Rectangle rect)
	{
		a.drawImage(metafile, rect);
	}

	/** InterpolationMode = value. */
	public void c(int value)
	{
		a.setInterpolationMode(value);
	}

	/** PixelOffsetMode = value. */
	public void e(int value)
	{
		a.setPixelOffsetMode(value);
	}

	/** SmoothingMode = value. */
	public void f(int value)
	{
		a.setSmoothingMode(value);
	}

	public void dispose()
	{
		a.dispose();
	}
}
