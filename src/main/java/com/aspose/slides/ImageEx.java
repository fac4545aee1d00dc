package com.aspose.slides;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.awt.image.BufferedImage;

/**
 * An image of the presentation: the bytes of its media part and that part's content type. Width
 * and height are the pixel size the image decodes to (0 when it does not decode, as a metafile).
 */
public class ImageEx
{
	private final byte[] data;
	private final String contentType;
	private int width = -1, height = -1;

	ImageEx(byte[] data, String contentType)
	{
		this.data = data;
		this.contentType = contentType;
	}

	public byte[] getBinaryData()
	{
		return data;
	}

	byte[] getImageBytes()
	{
		return data;
	}

	public String getContentType()
	{
		return contentType;
	}

	private void decodeSize()
	{
		if (width >= 0)
			return;
		width = height = 0;
		try
		{
			BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(data));
			if (image != null)
			{
				width = image.getWidth();
				height = image.getHeight();
			}
		}
		catch (IOException e)
		{
			// not a raster format ImageIO reads: size stays 0
		}
	}

	public int getWidth()
	{
		decodeSize();
		return width;
	}

	public int getHeight()
	{
		decodeSize();
		return height;
	}
}
