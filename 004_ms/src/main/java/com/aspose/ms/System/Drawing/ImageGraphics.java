package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

/**
 * A graphics that draws on an image, as the scene renderer is handed it.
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

	public Graphics getGraphics()
	{
		return graphics;
	}

	public void setTransform(Matrix matrix)
	{
		graphics.setTransform(matrix);
	}

	public void drawImage(Image image, RectangleF destRect, RectangleF srcRect, int srcUnit)
	{
		graphics.drawImage(image, destRect, srcRect, srcUnit);
	}

	public void dispose()
	{
		graphics.dispose();
	}
}
