package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

/**
 * A Graphics that draws on an image, under the name 001's engines use: the members they call hand
 * on to the Graphics it holds.
 */
public final class ImageGraphics
{
	private final Graphics graphics;

	private ImageGraphics(Graphics graphics)
	{
		this.graphics = graphics;
	}

	public static ImageGraphics fromImage(Image image)
	{
		return new ImageGraphics(Graphics.fromImage(image));
	}

	/** Same as fromImage. */
	public static ImageGraphics create(Image image)
	{
		return fromImage(image);
	}

	public Graphics getGraphics()
	{
		return graphics;
	}

	public void drawImage(Image image, int x, int y)
	{
		graphics.drawImage(image, x, y);
	}

	public void drawImage(Image image, float x, float y)
	{
		graphics.drawImage(image, x, y);
	}

	public void drawImage(Image image, int x, int y, int width, int height)
	{
		graphics.drawImage(image, x, y, width, height);
	}

	public void drawImage(Image image, RectangleF destRect, RectangleF srcRect, int srcUnit)
	{
		graphics.drawImage(image, destRect, srcRect, srcUnit);
	}

	public void drawString(String s, PaintSource font, Brush brush, PointF point)
	{
		graphics.drawString(s, font.font, brush, point);
	}

	public void fillRectangle(Brush brush, Rectangle rect)
	{
		graphics.fillRectangle(brush, rect);
	}

	/** Same as fillRectangle. */
	public void fillRect(Brush brush, int x, int y, int width, int height)
	{
		graphics.fillRectangle(brush, x, y, width, height);
	}

	public void setTransform(Matrix matrix)
	{
		graphics.setTransform(matrix);
	}

	/** Same as setTransform. */
	public void setMatrix(Matrix matrix)
	{
		graphics.setTransform(matrix);
	}

	public void dispose()
	{
		graphics.dispose();
	}
}
