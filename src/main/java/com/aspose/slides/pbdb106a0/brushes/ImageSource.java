package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.Encoder;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameter;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.imaging.bitmap.RectBounds;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A picture decoded from its bytes, which can be cropped and saved again. Its format is one of the
 * slides' image type codes: 1 EMF, 2 WMF, 4 JPEG, 5 PNG, 6 BMP, 7 GIF, 8 TIFF, 0 any other.
 */
public class ImageSource
{
	public ImageSource(byte[] data)
	{
		this(Image.fromStream(new MemoryStream(data)));
	}

	private ImageSource(Image image)
	{
		this.image = image;
		this.format = toTypeCode(image.getRawFormat());
	}

	public int getWidth()
	{
		return image.getWidth();
	}

	public int getHeight()
	{
		return image.getHeight();
	}

	public int getFormat()
	{
		return format;
	}

	/** The part of the picture inside bounds, as a new picture of the same format. */
	public ImageSource crop(RectBounds bounds)
	{
		BufferedImage part = new BufferedImage(bounds.getWidth(), bounds.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = part.createGraphics();
		g.drawImage(Image.toJava(image), -bounds.getX(), -bounds.getY(), null);
		g.dispose();
		ImageSource cropped = new ImageSource(Bitmap.fromJava(part));
		cropped.format = format;
		return cropped;
	}

	/** The picture's pixels as 32-bit ARGB. */
	public BufferedImage toBufferedImage()
	{
		BufferedImage pixels = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = pixels.createGraphics();
		g.drawImage(Image.toJava(image), 0, 0, null);
		g.dispose();
		return pixels;
	}

	public void save(Stream stream, int type)
	{
		image.save(stream, toImageFormat(type));
	}

	/** Saves the picture as JPEG with the given quality (0 to 100). */
	public void saveWithQuality(Stream stream, int quality)
	{
		EncoderParameters parameters = new EncoderParameters(1);
		parameters.getParam()[0] = new EncoderParameter(Encoder.Quality, (long) quality);
		image.save(stream, findEncoder(ImageFormat.getJpeg()), parameters);
	}

	public void dispose()
	{
		image.dispose();
	}

	private static ImageCodecInfo findEncoder(ImageFormat format)
	{
		for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
		{
			if (codec.getFormatID().equals(format.getGuid()))
			{
				return codec;
			}
		}
		return null;
	}

	private static int toTypeCode(ImageFormat format)
	{
		for (int type = 1; type <= 8; type++)
		{
			ImageFormat known = toImageFormat(type);
			if (known != null && known.equals(format))
			{
				return type;
			}
		}
		return 0;
	}

	private static ImageFormat toImageFormat(int type)
	{
		switch (type)
		{
			case 1: return ImageFormat.getEmf();
			case 2: return ImageFormat.getWmf();
			case 4: return ImageFormat.getJpeg();
			case 5: return ImageFormat.getPng();
			case 6: return ImageFormat.getBmp();
			case 7: return ImageFormat.getGif();
			case 8: return ImageFormat.getTiff();
			default: return null;
		}
	}

	private final Image image;
	private int format;
}
