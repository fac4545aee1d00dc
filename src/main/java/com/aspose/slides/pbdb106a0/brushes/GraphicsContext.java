/*
 * Wraps a Graphics2 created on a raster image and records its state at construction, so release
 * can return the graphics to that state before disposing it. Drawing goes through drawImage, scale
 * and the clip and state calls, or directly through getGraphics. Once released, the graphics field
 * is null, so none of those calls may follow release or dispose.
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.slides.internal.drawing.Surface;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.GC;
import com.aspose.slides.ms.system.drawing.Graphics2;
import com.aspose.slides.imaging.bitmap.RasterImage2;
import com.aspose.slides.imaging.bitmap.SolidBrush;

public class GraphicsContext implements IDisposable
{
	private Graphics2 graphics;
	private final int saveState;

	public GraphicsContext(ImageHolder source)
	{
		this(source.getImage());
	}

	public GraphicsContext(RasterImage2 image)
	{
		graphics = Graphics2.fromImage(image);
		saveState = graphics.save();
	}

	public void dispose()
	{
		release();
		GC.suppressFinalize(this);
	}

	public void release()
	{
		// The null check lets release do its work once; a later release or dispose does nothing.
		if (graphics != null)
		{
			graphics.restoreGraphicsState(saveState);
			graphics.dispose();
			graphics = null;
		}
	}

	public void restore()
	{
		restoreState();
	}

	public void beginClip()
	{
		graphics.startClip(2);
	}

	public void restoreState()
	{
		graphics.restoreGraphicsState(3);
	}

	public void reset()
	{
		graphics.resetState(7);
	}

	public void scale(float factor)
	{
		graphics.scaleTransform(factor, factor);
	}

	public void drawImage(Surface surface, float locationX, float locationY, float width, float height)
	{
		// The brush wraps the surface's native handle and is disposed in the finally block even
		// when drawing throws.
		SolidBrush brush = new SolidBrush(surface.getNative().getHandle());
		try
		{
			graphics.drawImageRect(brush, locationX, locationY, width, height);

		}
		finally
		{
			if (brush != null)
			{
				brush.dispose();
			}
			
		}
	}

	public Graphics2 getGraphics()
	{
		return graphics;
	}
}
