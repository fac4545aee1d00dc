package com.aspose.e;

import com.aspose.ms.System.Drawing.Image;

/**
 * An image the area tree renderer loaded for an image area.
 */
public class LoadedImage
{
	private final Image image;

	public LoadedImage(Image image)
	{
		this.image = image;
	}

	/** The image. */
	public Image c()
	{
		return image;
	}
}
