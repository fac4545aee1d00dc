package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoaderInfo;
import com.aspose.ms.lang.Operators;

/**
 Partially crop or expand input data before loading it to destination
*/
public class PartialCropOrExpandArgb32PixelLoader extends DisposableObject implements IPartialArgb32PixelLoader, IPartialArgb32PixelLoaderInfo
{
	/**
	 Destination image rectangle.
	*/
	private final Rectangle destImageBounds = new Rectangle();
	/**
	 Offset of source image.
	*/
	private Point locationOffset = new Point();
	/**
	 Indicate whether each LoadArgb32Pixels call should be padded with nulls
	*/
	private boolean autoComplement = false;

	/**
	 The final pixel loader.
	*/
	private IPartialArgb32PixelLoader finalProcessor;
	/**
	 Current count of processed lines.
	*/
	private int processedBottom = 0;
	/**
	 Line width of previous portion
	*/
	private int lastProcessWidth = -1;

	/**
	 Partially crop or expand input data before loading it to destination

	 @param rasterImage The source raster image.
	 @param destImageBounds The bounds of destination image.
	 @param finalProcessor Final pixel loader.
	 @param palette Palette.
	 @param autoComplement Indicate whether each LoadArgb32Pixels call should be padded with nulls.
	*/
	public PartialCropOrExpandArgb32PixelLoader(RasterImage rasterImage, com.aspose.ms.System.Drawing.Rectangle destImageBounds, IPartialArgb32PixelLoader finalProcessor, IColorPalette palette, boolean autoComplement)
	{
		// The offset is source position minus destination position. For example, a source at (10,
		// 5) and a destination at (2, 0) give an offset of (8, 5), and that offset is added to
		// every incoming rectangle.
		Rectangle srcImageBounds = rasterImage.getBounds().Clone();
		int dx = srcImageBounds.getX() - destImageBounds.getX();
		int dy = srcImageBounds.getY() - destImageBounds.getY();
		locationOffset = new Point(dx, dy);
		destImageBounds.CloneTo(this.destImageBounds);

		// Padding is switched off when source and destination bounds are equal, since there is
		// nothing to fill; otherwise the caller's choice is kept.
		this.autoComplement = srcImageBounds.equals(destImageBounds.Clone()) ? false : autoComplement;
		initialize(rasterImage, destImageBounds.Clone(), finalProcessor, palette);
	}

	/**
	 Partially crop or expand input data before loading it to destination

	 @param rasterImage The source raster image.
	 @param destImageBounds The bounds of destination image.
	 @param finalProcessor Final pixel loader.
	 @param palette Palette.
	*/
	public PartialCropOrExpandArgb32PixelLoader(RasterImage rasterImage, com.aspose.ms.System.Drawing.Rectangle destImageBounds, IPartialArgb32PixelLoader finalProcessor, IColorPalette palette)
	{
		this(rasterImage, destImageBounds.Clone(), finalProcessor, palette, false);
	}

	/**
	 Filters the raw data and loads it to previously specified target.

	 @param pixelsRectangle Rectangle.
	 @param pixels Raw data. Pixel format is sRGB with 8 bit per component.
	 @param start The start point.
	 @param end The end point.
	*/
	public final void process(com.aspose.ms.System.Drawing.Rectangle pixelsRectangle, int[] pixels, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end)
	{
		// The incoming rectangle is moved into destination coordinates in place, so the caller's
		// rectangle object is changed by this call.
		pixelsRectangle.setX(pixelsRectangle.getX() + locationOffset.getX());
		pixelsRectangle.setY(pixelsRectangle.getY() + locationOffset.getY());
		if (autoComplement)
		{
			// Empty rows above this portion must be sent before the portion itself, because
			// extendAndProcess requires processedBottom to equal the portion's top.
			processLeftData(pixelsRectangle.Clone());
			extendAndProcess(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
		}
		else
		{
			finalProcessor.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
		}
	}

	/**
	 Finish all operations. Call when no more pixels left.
	*/
	public final void finish()
	{
		if (autoComplement)
		{
			// Sends zero-filled rows for every line below the last one processed, so the final
			// loader always receives the full destination height.
			if (processedBottom < destImageBounds.getHeight())
			{
				Rectangle nullsRect = new Rectangle(0, processedBottom, destImageBounds.getWidth(), destImageBounds.getHeight() - processedBottom);
				processEmpyPixels(nullsRect.Clone());
			}
		}
	}

	/**
	 Gets required amount of memory to allocate this filter for image with specified length

	 @param pixelsCount Count of pixels (pixel is 4 bytes length).
	 @return The result is a sum of all required memory
	*/
	public final long getRequiredAmountOfMemory(long pixelsCount)
	{
		long requiredAmountOfMemory = 0;

		// This loader allocates nothing it reports itself; only the memory the final processor
		// reports is counted, and a processor that does not report memory counts as 0.
		IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(finalProcessor, IPartialArgb32PixelLoaderInfo.class);
		if (loaderInfo != null)
		{
			requiredAmountOfMemory += loaderInfo.getRequiredAmountOfMemory(pixelsCount);
		}

		return requiredAmountOfMemory;
	}

	protected void releaseManagedResources()
	{
		// Only an evaluation wrapper gets its restrictor removed and the reference dropped; any
		// other final processor is left as it is.
		if (Operators.is(finalProcessor, PartialCropOrExpandArgb32PixelLoaderEvaluation.class))
		{
			((PartialCropOrExpandArgb32PixelLoaderEvaluation)finalProcessor).removeRestrictor();
			finalProcessor = null;
		}

		super.releaseManagedResources();
	}

	/**
	 Initialize the PartialCropOrExpandArgb32PixelLoader parameters

	 @param rasterImage Source image.
	 @param destinationBounds Destination image.
	 @param procesor Procesor.
	 @param colorPalette Palette.
	*/
	private void initialize(RasterImage rasterImage, Rectangle destinationBounds, IPartialArgb32PixelLoader procesor, IColorPalette colorPalette)
	{
		finalProcessor = procesor;
	}

	private void processLeftData(Rectangle rect)
	{
		// The first portion fixes the expected width. Any later portion of a different width
		// throws, so every portion must span the same columns.
		if (lastProcessWidth < 0)
		{
			lastProcessWidth = rect.getWidth();
		}
		else if (lastProcessWidth != rect.getWidth())
		{
			throw new FrameworkException("Support only interlaced processing.");
		}
		// A gap between the rows already processed and this portion's top is filled with zero
		// pixels of full destination width.
		if (processedBottom < rect.getY())
		{
			Rectangle nullsRect = new Rectangle(0, processedBottom, destImageBounds.getWidth(), rect.getY() - processedBottom);
			processEmpyPixels(nullsRect.Clone());
		}
	}

	private void extendAndProcess(Rectangle rect, int[] pixels, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end)
	{
		// Portions must arrive top to bottom with no overlap; after processLeftData fills the gap,
		// a top that still differs from processedBottom throws.
		if (processedBottom != rect.getY())
		{
			throw new FrameworkException("Incorrect current bottom.");
		}
		if (rect.getWidth() < destImageBounds.getWidth())
		{
			// A narrow portion is placed inside a zeroed full-width buffer. Each row starts
			// leftShift pixels in and is followed by rightShift padding. For example, a
			// destination width of 10 with a portion at x=2 and width 6 gives left 2, right 2.
			Rectangle extRect = new Rectangle(0, processedBottom, destImageBounds.getWidth(), rect.getHeight());
			int[] extPixels = new int[extRect.getWidth() * extRect.getHeight()];
			int leftShift = rect.getX();
			int srcLineSize = rect.getWidth();
			int rightShift = destImageBounds.getRight() - (rect.getRight() - locationOffset.getX());
			int destOffset = 0;
			int srcOffset = 0;
			for (int i = 0; i < rect.getHeight(); i++)
			{
				destOffset += leftShift;
				System.arraycopy(pixels, srcOffset, extPixels, destOffset, srcLineSize);
				destOffset += srcLineSize + rightShift;
				srcOffset += srcLineSize;
			}
			// The widened block is passed with its own full-width rectangle and end point, not the
			// caller's start and end values.
			finalProcessor.process(extRect.Clone(), extPixels, extRect.getLocation().Clone(), new com.aspose.ms.System.Drawing.Point(extRect.getRight(), extRect.getBottom()));
		}
		else
		{
			// Portions at least as wide as the destination are passed on unchanged, with no
			// cropping.
			finalProcessor.process(rect.Clone(), pixels, start.Clone(), end.Clone());
		}
		// processedBottom advances by the portion height on both paths, so the next portion must
		// begin where this one ended.
		processedBottom += rect.getHeight();
	}

	/**
	 * The new int array is zero-filled by Java, so the padded area is sent as all-zero ARGB
	 * values. processedBottom also advances here.
	 */
	private void processEmpyPixels(Rectangle rect)
	{
		int[] emptyPixels = new int[rect.getWidth() * rect.getHeight()];
		finalProcessor.process(rect.Clone(), emptyPixels, rect.getLocation().Clone(), new com.aspose.ms.System.Drawing.Point(rect.getRight(), rect.getBottom()));
		processedBottom += rect.getHeight();
	}
}
