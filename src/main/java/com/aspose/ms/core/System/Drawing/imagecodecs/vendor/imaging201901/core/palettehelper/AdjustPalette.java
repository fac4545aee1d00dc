/*
 * Reduces an image's colors to a palette of a given size and writes that palette back to the
 * image. Both entry points pick a ColorQuantization, build a palette from the pixels' histogram,
 * then replace each pixel with its nearest palette color. process works on a RasterImage in place:
 * it loads all pixels at once when it can, otherwise it splits the bounds into tiles and streams
 * them twice, first through ColorQuantizer to fill the histogram and then through ColorAdapter to
 * rewrite the pixels. One ColorQuantization instance carries all state between the passes, so
 * every tile must be counted before the palette is taken.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.palettehelper;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterCachedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RectangleSplitHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.Buffer2D;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;

public class AdjustPalette
{
	/**
	 * Maps bits per pixel to an entry count through Helper (for example 4 bits gives 16 entries),
	 * then uses popularity quantization (method 1) with squared ARGB distance (method 0).
	 */
	public static IColorPalette getPalette(int[] pixels, Rectangle rectangle, int bitsPerPixes)
	{
		int entriesCount = Helper.getEntriesByBits(bitsPerPixes);
		return getPalette(pixels, rectangle.Clone(), entriesCount, 1, 0);
	}

	static IColorPalette getPalette(int[] areaColors, Rectangle rectangle, int entriesCount, int colorQuantizationMethod, int colorCompareMethod)
	{
		IColorPalette palette = null;
		ColorQuantization colorQuantization = ColorQuantization.create(colorQuantizationMethod);
		try
		{
			palette = colorQuantization.generatePalette4Image(areaColors, entriesCount);
			if (palette != null)
			{
				// The entries are read before adjustColors2Palette, and the returned ColorPalette
				// is built from them; if isPaletteValid fails, the generated palette is returned
				// as it is and areaColors is not mapped.
				int[] paletteEntries = palette.getArgb32Entries();
				if (ColorQuantization.isPaletteValid(palette))
				{
					areaColors = colorQuantization.adjustColors2Palette(areaColors, palette, colorCompareMethod);
					palette = new ColorPalette(paletteEntries);
				}
			}

			return palette;
		}
		catch (OutOfMemoryError ex)
		{
			// OutOfMemoryError is an Error, not an exception, so it is caught on its own and
			// rethrown as FrameworkException with the cause kept.
			throw new FrameworkException("Not enough memory for color palette adjustment. ", ex);
		}
	}

	static IColorPalette process(RasterImage image, int entriesCount)
	{
		return process(image, entriesCount, 1, 0);
	}
	/**
	 * Returns null without touching any pixel when the image is not a RasterCachedImage or has no
	 * format-specific palette; that palette only decides whether work is done, since the new
	 * palette comes from the pixel histogram.
	 */
	static IColorPalette process(RasterImage image, int entriesCount, int colorQuantizationMethod, int colorCompareMethod)
	{
		try
		{
			Rectangle rectangle = new Rectangle(0, 0, image.getWidth(), image.getHeight());
			IColorPalette palette = getFormatSpecificPaletteEx(image);
			if (palette == null)
			{
				return null;
			}

			ColorQuantization colorQuantization = ColorQuantization.create(colorQuantizationMethod);
			// The whole-image attempt is made only when getMaxAllowedAllocation returns 0; any
			// other value goes straight to the tiled path.
			if (ColorHelper.getMaxAllowedAllocation() == 0)
			{
				// first try to process the whole image at once
				try
				{
					int[] areaColors = image.loadArgb32Pixels(rectangle.Clone());
					palette = colorQuantization.generatePalette4Image(areaColors, entriesCount);
					if (palette != null)
					{
						int[] paletteEntries = palette.getArgb32Entries();
						if (ColorQuantization.isPaletteValid(palette))
						{
							areaColors = colorQuantization.adjustColors2Palette(areaColors, palette, colorCompareMethod);
							setFormatSpecificPaletteEx(image, new ColorPalette(paletteEntries));
						}
					}

					// Pixels are saved even when the palette was null or rejected, in which case
					// they are written back unchanged.
					image.saveArgb32Pixels(new Rectangle(Point.Empty.Clone(), rectangle.getSize().Clone()), areaColors);
					return palette;
				}
				catch (OutOfMemoryError outOfMemory)
				{
				}
			}

			// fall back to two passes over image parts: histogram first, then color adjustment
			Rectangle desiredRectangle = allocate(image.getBounds().Clone()).Clone();
			// The tile size is whatever allocate could actually get for a buffer the size of the
			// full bounds; split then covers the bounds with rectangles no larger than that.
			List<Rectangle> processRectangles = RectangleSplitHelper.split(image.getBounds().Clone(), desiredRectangle.Clone());
			ColorQuantizer colorQuantizer = new ColorQuantizer(colorQuantization, entriesCount);
			for (Rectangle processRectangle : processRectangles)
			{
				// Each tile reaches ColorQuantizer.process, which adds its pixels to the histogram
				// and distinct-color table held by colorQuantization.
				image.loadPartialArgb32Pixels(processRectangle.Clone(), colorQuantizer);
			}

			// The palette is taken once, after every tile was counted; taking it earlier would
			// miss the colors of later tiles.
			ColorAdapter colorAdapter = new ColorAdapter(colorQuantization, image, colorQuantizer.getPalette(), colorCompareMethod);
			for (Rectangle processRectangle : processRectangles)
			{
				// The second pass reloads every tile and writes the mapped pixels back through the
				// cached image.
				image.loadPartialArgb32Pixels(processRectangle.Clone(), colorAdapter);
			}

			if (colorAdapter.getPalette() != null)
			{
				int[] paletteEntries = colorAdapter.getPalette().getArgb32Entries();
				// This check looks at the adapter's palette, not the palette read from the image.
				if (ColorQuantization.isPaletteValid(colorAdapter.getPalette()))
				{
					setFormatSpecificPaletteEx(image, new ColorPalette(paletteEntries));
				}
			}

			return colorAdapter.getPalette();
		}
		catch (RuntimeException ex)
		{
			// Any RuntimeException, including the ArgumentException that create throws for an
			// unknown method, is wrapped in FrameworkException.
			throw new FrameworkException(String.format("Can't perform color palette adjustment."), ex);
		}
	}

	/**
	 * Returns null for any image that is not a RasterCachedImage.
	 */
	static IColorPalette getFormatSpecificPaletteEx(RasterImage image)
	{
		RasterCachedImage rasterCachedImage = com.aspose.ms.lang.Operators.as(image, RasterCachedImage.class);
		if (rasterCachedImage != null)
		{
			return rasterCachedImage.getFormatSpecificPalette();
		}

		return null;
	}

	/**
	 * Does nothing for an image that is not a RasterCachedImage.
	 */
	static void setFormatSpecificPaletteEx(RasterImage image, IColorPalette newPalette)
	{
		RasterCachedImage rasterCachedImage = com.aspose.ms.lang.Operators.as(image, RasterCachedImage.class);
		if (rasterCachedImage != null)
		{
			rasterCachedImage.setFormatSpecificPalette(newPalette);
		}
	}

	/**
	 * First-pass loader: it keeps no pixels and only feeds the shared quantization state;
	 * getPalette is meant to be read after all tiles have been processed.
	 */
	private static class ColorQuantizer implements IPartialArgb32PixelLoader
	{
		private ColorQuantization colorQuantization;
		private int entriesCount;

		public ColorQuantizer(ColorQuantization colorQuantization, int entriesCount)
		{
			this.colorQuantization = colorQuantization;
			this.entriesCount = entriesCount;
		}

		public final IColorPalette getPalette()
		{
			return colorQuantization.getColorPalette(entriesCount);
		}

		public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
		{
			//Just counts colors for histogram and store them. We have no palette yet.
			colorQuantization.generatePartialHistogram(pixels);
		}
	}

	/**
	 * Second-pass loader: holds the finished palette and rewrites each tile it receives.
	 */
	private static class ColorAdapter implements IPartialArgb32PixelLoader
	{
		private ColorQuantization colorQuantization;
		private IColorPalette palette;
		private Image image;
		private int colorCompareMethod;

		public ColorAdapter(ColorQuantization colorQuantization, Image image, IColorPalette palette, int colorCompareMethod)
		{
			this.colorQuantization = colorQuantization;
			this.palette = palette;
			this.image = image;
			this.colorCompareMethod = colorCompareMethod;
		}

		public final IColorPalette getPalette()
		{
			return palette;
		}

		public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
		{
			// Recomputes, for every distinct color collected in the first pass, its nearest
			// palette color; adjustColors2PalettePartial then only looks those colors up.
			colorQuantization.prepareNearestColors(palette);
			pixels = colorQuantization.adjustColors2PalettePartial(pixels, palette, colorCompareMethod);
			RasterCachedImage cachedImage = com.aspose.ms.lang.Operators.as(image, RasterCachedImage.class);
			// Saves to pixelsRectangle, the tile just loaded, so each pixel goes back where it
			// came from.
			cachedImage.saveArgb32Pixels(pixelsRectangle.Clone(), pixels);
		}
	}

	/**
	 * Asks memory strategy 0 for a 2D int buffer as large as the rectangle; the buffer's real
	 * width and height, at the rectangle's top-left, become the tile size.
	 */
	private static Rectangle allocate(Rectangle rectangle)
	{
		Buffer2D<Integer> colorInfoBuffer = MemoryManager.getStrategy(0).<Integer>allocate2D(Integer.class,
				rectangle.getWidth(), rectangle.getHeight());
		return new Rectangle(rectangle.getLeft(), rectangle.getTop(), colorInfoBuffer.getWidth(), colorInfoBuffer.getHeight());
	}
}
