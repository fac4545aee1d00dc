package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

/**
 Partially crop or expand input data before loading it to destination
*/
public class PartialCropOrExpandRawDataLoader extends DisposableObject implements IPartialRawDataLoader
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
	 Indicate whether each LoadRawData call should be padded with nulls
	*/
	private boolean autoComplement = false;

	/**
	 Bytes per pixel ratio.
	*/
	private int bytesPerPixel = 0;
	/**
	 Current count of processed lines.
	*/
	private int processedBottom = 0;
	/**
	 Line width of previous portion
	*/
	private int lastProcessWidth = -1;
	/**
	 The final raw data loader.
	*/
	private IPartialRawDataLoader finalProcessor;

	/**
	 Partially crop or expand input data before loading it to destination

	 @param rasterImage Source raster image.
	 @param rawDataSettings Target raw data settings.
	 @param destImageBounds The bounds of destination image.
	 @param finalProcessor Final data loader.
	 @param autoComplement Indicate whether each LoadArgb32Pixels call should be padded with nulls.
	*/
	public PartialCropOrExpandRawDataLoader(RasterImage rasterImage, RawDataSettings rawDataSettings, Rectangle destImageBounds, IPartialRawDataLoader finalProcessor, boolean autoComplement)
	{
		// The offset is source position minus destination position. It is applied to every
		// incoming rectangle so that portions land in destination coordinates.
		Rectangle srcImageBounds = rasterImage.getBounds().Clone();
		int dx = srcImageBounds.getX() - destImageBounds.getX();
		int dy = srcImageBounds.getY() - destImageBounds.getY();
		locationOffset = new Point(dx, dy);
		destImageBounds.CloneTo(this.destImageBounds);

		// Padding is only possible when source and destination bounds differ; for equal bounds,
		// data is always passed straight through.
		this.autoComplement = srcImageBounds.equals(destImageBounds.Clone()) ? false : autoComplement;
		initialize(rasterImage, destImageBounds.Clone(), finalProcessor, rawDataSettings);
	}

	/**
	 Partially crop or expand input data before loading it to destination

	 @param rasterImage Source raster image.
	 @param rawDataSettings Target raw data settings.
	 @param destImageBounds The bounds of destination image.
	 @param finalProcessor Final data loader.
	*/
	public PartialCropOrExpandRawDataLoader(RasterImage rasterImage, RawDataSettings rawDataSettings, Rectangle destImageBounds, IPartialRawDataLoader finalProcessor)
	{
		this(rasterImage, rawDataSettings, destImageBounds.Clone(), finalProcessor, false);
	}

	/**
	 Loads the raw data which match the specified rectangle

	 @param rectangle Rectangle specifies what data to load
	 @param data Raw data buffer.
	 @param start The start point.
	 @param end The end point.
	*/
	public final void process(Rectangle rectangle, byte[] data, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end)
	{
		rectangle.setX(rectangle.getX() + locationOffset.getX());
		rectangle.setY(rectangle.getY() + locationOffset.getY());
		if (autoComplement)
		{
			// The pixel size is inferred from each portion. For example, 2400 bytes for a 20x30
			// rectangle gives 4 bytes per pixel. Integer division drops any remainder, and a
			// zero-area rectangle divides by zero.
			bytesPerPixel = data.length / (rectangle.getWidth() * rectangle.getHeight());
			// bytesPerPixel must be set before the gap fill, because processEmpyPixels sizes its
			// zero buffer from it.
			processLeftData(rectangle.Clone());
			extendAndProcess(rectangle.Clone(), data, start.Clone(), end.Clone());
		}
		else
		{
			finalProcessor.process(rectangle.Clone(), data, start.Clone(), end.Clone());
		}
	}

	/**
	 Not Implemented
	*/
	public final void process(Rectangle rectangle, byte[] data, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end, LoadOptions loadOptions)
	{
		// The overload with load options always throws, so callers must use the four-argument
		// form.
		throw new NotImplementedException();
	}

	/**
	 Finish all operations.
	*/
	public final void finish()
	{
		// Zero rows are added after the last portion so the final loader receives the full
		// destination height. If no portion was ever processed, bytesPerPixel is still 0 and the
		// buffer is empty.
		if (autoComplement)
		{
			if (processedBottom < destImageBounds.getHeight())
			{
				Rectangle nullsRect = new Rectangle(0, processedBottom, destImageBounds.getWidth(), destImageBounds.getHeight() - processedBottom);
				processEmpyPixels(nullsRect.Clone());
			}
		}
	}

	protected void releaseManagedResources()
	{
		// Only an evaluation wrapper has its restrictor removed and its reference cleared before
		// the base class releases its resources.
		if (Operators.is(finalProcessor, PartialCropOrExpandRawDataLoaderEvaluation.class))
		{
			((PartialCropOrExpandRawDataLoaderEvaluation)finalProcessor).removeRestrictor();
			finalProcessor = null;
		}

		super.releaseManagedResources();
	}

	private void processLeftData(Rectangle rect)
	{
		// The first portion's width becomes the required width for all later portions; a mismatch
		// throws.
		if (lastProcessWidth < 0)
		{
			lastProcessWidth = rect.getWidth();
		}
		else if (lastProcessWidth != rect.getWidth())
		{
			throw new FrameworkException("Support only interlaced processing.");
		}
		if (processedBottom < rect.getY())
		{
			Rectangle nullsRect = new Rectangle(0, processedBottom, destImageBounds.getWidth(), rect.getY() - processedBottom);
			processEmpyPixels(nullsRect.Clone());
		}
	}

	private void extendAndProcess(Rectangle rect, byte[] data, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end)
	{
		// Portions must be contiguous and top-down. A top row different from the running bottom
		// throws, even after gaps are filled.
		if (processedBottom != rect.getY())
		{
			throw new FrameworkException("Incorrect current bottom.");
		}
		if (rect.getWidth() < destImageBounds.getWidth())
		{
			Rectangle extRect = new Rectangle(0, processedBottom, destImageBounds.getWidth(), rect.getHeight());
			// The widened buffer is sized in bytes. For example, a width of 10, 3 rows and 3 bytes
			// per pixel give 90 bytes. Every offset below is also in bytes.
			byte[] extData = new byte[extRect.getWidth() * extRect.getHeight() * bytesPerPixel];
			int leftShift = rect.getX() * bytesPerPixel;
			int srcLineSize = rect.getWidth() * bytesPerPixel;
			// The right padding is the columns from the portion's right edge to the destination's
			// right edge, both in destination coordinates, multiplied by bytes per pixel.
			int rightShift = (destImageBounds.getWidth() - rect.getRight()) * bytesPerPixel;
			int destOffset = 0;
			int srcOffset = 0;
			for (int i = 0; i < rect.getHeight(); i++)
			{
				destOffset += leftShift;
				System.arraycopy(data, srcOffset, extData, destOffset, srcLineSize);
				destOffset += srcLineSize + rightShift;
				srcOffset += srcLineSize;
			}
			finalProcessor.process(extRect.Clone(), extData, extRect.getLocation().Clone(), new com.aspose.ms.System.Drawing.Point(extRect.getRight(), extRect.getBottom()));
		}
		else
		{
			finalProcessor.process(rect.Clone(), data, start.Clone(), end.Clone());
		}
		// Both paths advance processedBottom, which keeps the rule that the next portion begins
		// right below this one.
		processedBottom += rect.getHeight();
	}

	private void processEmpyPixels(Rectangle rect)
	{
		// The Java byte array starts zeroed, so padding rows are all zero bytes in whatever layout
		// the final loader expects.
		byte[] emptyData = new byte[rect.getWidth() * rect.getHeight() * bytesPerPixel];
		finalProcessor.process(rect.Clone(), emptyData, rect.getLocation().Clone(), new com.aspose.ms.System.Drawing.Point(rect.getRight(), rect.getBottom()));
		processedBottom += rect.getHeight();
	}

	/**
	 Initialize the PartialCropOrExpandRawDataLoader parameters

	 @param rasterImage Source image.
	 @param destImageBounds Destination image.
	 @param finalProcessor RawDataLoader.
	 @param rawDataSettings Settings.
	*/
	private void initialize(RasterImage rasterImage, Rectangle destImageBounds, IPartialRawDataLoader finalProcessor, RawDataSettings rawDataSettings)
	{
		this.finalProcessor = finalProcessor;
	}
}
