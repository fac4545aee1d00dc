package com.aspose.conversion.elements;

import com.aspose.ms.System.Drawing.RectBox;

/**
 * An image of the page layout: its bounds and encoded picture.
 */
public class ImageElement extends LayoutNode
{
	private final byte[] image;

	public ImageElement(RectBox bounds, byte[] image)
	{
		setBounds(bounds);
		this.image = image;
	}

	public byte[] getImage()
	{
		return image;
	}
}
