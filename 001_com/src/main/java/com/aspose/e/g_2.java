package com.aspose.e;

import com.aspose.ms.System.Drawing.Image;

/**
 * An image the area tree renderer loaded for an image area.
 */
public class g_2
{
	private final Image image;

	public g_2(Image image)
	{
		this.image = image;
	}

	/** The image. */
	public Image c()
	{
		return image;
	}
}
