package com.aspose.xps.graphics;

import com.aspose.ms.System.Drawing.RectangleF;

/**
 * An image of the scene as the XPS exporter visits it: its encoded data placed in its box.
 */
public class ImageInfo2 extends com.aspose.h.scene.ImageInfo2
{
	public ImageInfo2(com.aspose.h.scene.ImageInfo2 source)
	{
		super(source.getLocation(), source.getSize(), source.getData());
	}

	/** The image with its data at hand, or null when it has none. */
	public ImageInfo2 resolve(GraphicsVisitor visitor, com.aspose.h.f.recording.ResourceCache cache, boolean a, boolean b)
	{
		return getData() == null || getData().length == 0 ? null : this;
	}

	public String getHyperlink()
	{
		return null;
	}

	public byte[] getMask()
	{
		return null;
	}

	public byte[] getImageData()
	{
		return getData();
	}

	/** The image's own extent (pixels at 96 dpi). */
	public RectangleF getViewport()
	{
		java.awt.image.BufferedImage img = null;
		try
		{
			img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(getData()));
		}
		catch (java.io.IOException e)
		{
		}
		return img == null ? new RectangleF(0, 0, 1, 1) : new RectangleF(0, 0, img.getWidth(), img.getHeight());
	}

	public ImageInfo2 getPlacement()
	{
		return this;
	}

	public RectangleF getBounds()
	{
		return new RectangleF(getLocation().getX(), getLocation().getY(), getSize().getWidth(), getSize().getHeight());
	}
}
