package com.aspose.slides.engine.export.pdf.images;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.engine.export.pdf.base.FlateFilter;
import com.aspose.slides.export.pdf.writer.filters.PdfFilter;
import com.aspose.slides.halftone.ColorRange;
import com.aspose.slides.halftone.RelativeRect;
import com.aspose.slides.pbdb106a0.brushes.ImageSource;

import java.awt.image.BufferedImage;

/**
 * A picture as an image XObject. A JPEG picture (grey or RGB) that is not cropped stays JPEG
 * (/DCTDecode), re-encoded with the options' JPEG quality when that is below 100; any other
 * picture is written as 8-bit RGB samples (Flate unless compression is off), its alpha, when it
 * has one, as a soft mask of its own. A colour range makes a colour-key mask: pixels inside it
 * are not painted.
 */
public class ImageXObject extends PdfStream
{
	private final int width;
	private final int height;
	private final String colorSpace;
	private final boolean dct;
	private final ColorRange colorRange;
	private final SoftMask softMask;

	public ImageXObject(PdfContext context, byte[] data, RelativeRect sourceRect, ColorRange colorRange)
	{
		super(context);
		this.colorRange = colorRange;

		boolean cropped = sourceRect != null && sourceRect.hasPositive();
		int jpegComponents = cropped ? 0 : jpegComponents(data);
		ImageSource source = cropped ? sourceRect.cropImage(data) : new ImageSource(data);
		try
		{
			width = source.getWidth();
			height = source.getHeight();
			if (jpegComponents == 1 || jpegComponents == 3)
			{
				dct = true;
				colorSpace = jpegComponents == 1 ? "/DeviceGray" : "/DeviceRGB";
				int quality = context.getSaveOptions().getJpegQuality();
				byte[] jpeg = data;
				if (quality < 100)
				{
					MemoryStream encoded = new MemoryStream();
					source.saveWithQuality(encoded, quality);
					jpeg = encoded.toArray();
					// The encoder writes colour JPEG; a grey picture comes back as RGB.
					if (jpegComponents(jpeg) != jpegComponents)
					{
						jpeg = data;
					}
				}
				writeBytes(jpeg, 0, jpeg.length);
				softMask = null;
			}
			else
			{
				dct = false;
				colorSpace = "/DeviceRGB";
				BufferedImage pixels = source.toBufferedImage();
				byte[] rgb = new byte[width * height * 3];
				byte[] alpha = new byte[width * height];
				boolean hasAlpha = false;
				int i = 0;
				for (int y = 0; y < height; y++)
				{
					for (int x = 0; x < width; x++, i++)
					{
						int argb = pixels.getRGB(x, y);
						rgb[3 * i] = (byte) (argb >> 16);
						rgb[3 * i + 1] = (byte) (argb >> 8);
						rgb[3 * i + 2] = (byte) argb;
						alpha[i] = (byte) (argb >>> 24);
						hasAlpha |= (argb >>> 24) != 0xFF;
					}
				}
				writeBytes(rgb, 0, rgb.length);
				softMask = hasAlpha ? new SoftMask(context, width, height, alpha) : null;
			}
		}
		finally
		{
			source.dispose();
		}
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	@Override
	public void writeHeaderEntries(PdfWriter writer)
	{
		writer.writeEntry("/Type", "/XObject");
		writer.writeEntry("/Subtype", "/Image");
		writer.writeIntEntry("/Width", width);
		writer.writeIntEntry("/Height", height);
		writer.writeEntry("/ColorSpace", colorSpace);
		writer.writeIntEntry("/BitsPerComponent", 8);
		if (softMask != null)
		{
			writer.writeEntry("/SMask", softMask.getReference());
		}
		if (colorRange != null)
		{
			writer.writeEntry("/Mask", "[" + colorRange.getLowColor().getR() + " " + colorRange.getHighColor().getR() + " "
					+ colorRange.getLowColor().getG() + " " + colorRange.getHighColor().getG() + " "
					+ colorRange.getLowColor().getB() + " " + colorRange.getHighColor().getB() + "]");
		}
	}

	@Override
	public PdfFilter createFilter()
	{
		if (dct)
		{
			return new PdfFilter()
			{
				public Stream createStream(Stream stream)
				{
					// The data is JPEG already.
					return stream;
				}

				public void writeFilterParams(PdfWriter writer)
				{
					writer.writeEntry("/Filter", "/DCTDecode");
				}
			};
		}
		return context.isCompressionDisabled() ? null : new FlateFilter();
	}

	@Override
	public void writeTo(PdfWriter writer)
	{
		super.writeTo(writer);
		if (softMask != null)
		{
			softMask.writeTo(writer);
		}
	}

	/**
	 * The number of colour components of a baseline or progressive JPEG (from its SOF marker), or
	 * 0 when the data is not JPEG.
	 */
	private static int jpegComponents(byte[] data)
	{
		if (data.length < 4 || (data[0] & 0xFF) != 0xFF || (data[1] & 0xFF) != 0xD8)
		{
			return 0;
		}
		int pos = 2;
		while (pos + 4 <= data.length)
		{
			if ((data[pos] & 0xFF) != 0xFF)
			{
				return 0;
			}
			int marker = data[pos + 1] & 0xFF;
			if (marker == 0xFF)
			{
				pos++;
				continue;
			}
			int length = ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
			boolean sof = marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
			if (sof)
			{
				return pos + 9 < data.length ? data[pos + 9] & 0xFF : 0;
			}
			pos += 2 + length;
		}
		return 0;
	}

	/**
	 * The alpha channel as a grey image (the soft mask of the picture).
	 */
	private static final class SoftMask extends PdfStream
	{
		private final int width;
		private final int height;

		SoftMask(PdfContext context, int width, int height, byte[] alpha)
		{
			super(context);
			this.width = width;
			this.height = height;
			writeBytes(alpha, 0, alpha.length);
		}

		@Override
		public void writeHeaderEntries(PdfWriter writer)
		{
			writer.writeEntry("/Type", "/XObject");
			writer.writeEntry("/Subtype", "/Image");
			writer.writeIntEntry("/Width", width);
			writer.writeIntEntry("/Height", height);
			writer.writeEntry("/ColorSpace", "/DeviceGray");
			writer.writeIntEntry("/BitsPerComponent", 8);
		}

		@Override
		public PdfFilter createFilter()
		{
			return context.isCompressionDisabled() ? null : new FlateFilter();
		}
	}
}
