/*
 * Decodes image bytes through ImageIO into one BufferedImage, which applyMask can replace by an
 * ARGB copy whose alpha comes from a grey mask. saveTo then encodes that image into the stream as
 * PNG for format 5 and JPEG otherwise. Calls must come before dispose, which drops the image.
 */
package com.aspose.xps.imaging;

import com.aspose.ms.System.IO.Stream;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * An encoded image decoded for editing: a mask (an encoded grey image) becomes its alpha, and
 * it is encoded again (format 5 = PNG, else JPEG).
 */
public class ImageStream
{
	private BufferedImage image;

	public ImageStream(byte[] data)
	{
		this.image = read(data);
	}

	private static BufferedImage read(byte[] data)
	{
		try
		{
			BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
			if (img == null)
				throw new IllegalArgumentException("Unknown image format");
			return img;
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	public void applyMask(byte[] mask)
	{
		BufferedImage m = read(mask);
		BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				// Maps each pixel to the mask's nearest pixel by integer scaling, so masks of
				// another size still fit; with a 50-wide mask over a 100-wide image, x = 99 reads
				// mask column 49.
				int mv = m.getRGB(x * m.getWidth() / image.getWidth(), y * m.getHeight() / image.getHeight());
				// Averages red, green and blue: 255, 255, 0 gives alpha 170.
				int alpha = (((mv >> 16) & 0xFF) + ((mv >> 8) & 0xFF) + (mv & 0xFF)) / 3;
				out.setRGB(x, y, (alpha << 24) | (image.getRGB(x, y) & 0xFFFFFF));
			}
		}
		image = out;
	}

	public void saveTo(Stream stream, int format)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// ImageIO.write returns false rather than throwing when no writer takes this image and
			// format.
			if (!ImageIO.write(image, format == 5 ? "png" : "jpg", bytes))
				throw new IllegalStateException("No writer for this image and format");
			byte[] b = bytes.toByteArray();
			stream.write(b, 0, b.length);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void dispose()
	{
		image = null;
	}
}
