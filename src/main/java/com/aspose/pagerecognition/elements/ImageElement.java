package com.aspose.pagerecognition.elements;

import com.aspose.aps.model.ImageInfo2;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * An image of the page: the scene image and its box.
 */
public class ImageElement extends Element
{
	private final ImageInfo2 image;

	public ImageElement(ImageInfo2 image)
	{
		this.image = image;
	}

	public byte[] getData() { return image.getData(); }

	@Override
	public RectangleF getBounds()
	{
		return new RectangleF(image.getLocation().getX(), image.getLocation().getY(), image.getSize().getWidth(),
				image.getSize().getHeight());
	}
}
