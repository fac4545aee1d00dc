package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

/** 
 Converts RGB color data to ARGB32 color data.
*/
class ColorFromRgb24Converter implements IPartialRawDataLoader
{
	/** 
	 Final loader.
	*/
	private final IPartialArgb32PixelLoader loader;

	/** 
	 Initializes a new instance of the {@link ColorFromRgb24Converter} class. 
	 
	 @param loader Final loader.
	*/
	public ColorFromRgb24Converter(IPartialArgb32PixelLoader loader)
	{
		// Each byte triplet is read in the order blue, green, red, and packed as an opaque ARGB32
		// pixel.
		this.loader = loader;
	}

	/** 
	 Calculate data for the rectangle which represents a part of image or whole image. 
	 
	 @param rectangle Abstract rectangle.
	 @param data Data to process.
	*/
	@Override
	public final void process(Rectangle rectangle, byte[] data, Point start, Point end)
	{
		// A length that is not a multiple of three is rejected before any pixel is built, so the
		// triplet loop cannot overrun.
		if (data.length % 3 != 0)
		{
			throw new ArgumentException("Data must contain 3 bytes for each pixel.");
		}

		int[] pixels = new int[data.length / 3];
		int pIdx = 0;
		// data.Length MUST BE multiple by 3.
		for (int i = 0; i < data.length; i += 3)
		{
			// Alpha is always 0xFF. For example, bytes 0x10 0x20 0x30 give 0xFF302010.
			pixels[pIdx++] = 0xFF000000 | (data[i + 2] & 0xFF) << 16 | (data[i + 1] & 0xFF) << 8 | (data[i] & 0xFF);
		}

		this.loader.process(rectangle.Clone(), pixels, start.Clone(), end.Clone());
	}

	/** 
	 Calculate data for the rectangle which represents a part of image or whole image. 
	 
	 @param rectangle Abstract rectangle.
	 @param data Data to process.
	 @param loadOptions Load options.
	*/
	@Override
	public final void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
	{
		// Only the overload without load options is supported; this one always throws.
		throw new NotImplementedException();
	}
}
