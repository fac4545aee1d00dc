/*
 * Public entry points check an area, build a work list of rectangles, and then work through that
 * list from the front. The list holds either the area itself or full-width rows in interlace-8
 * order. For a smart processor, a memory estimate is checked before each area is processed. If the
 * check is refused, or processing throws LimitMemoryException or OutOfMemoryError, the area goes
 * back to the front and the whole pending list is cut into smaller pieces: first blocks of rows,
 * then single rows, then pixel runs. Local flags record how far splitting has gone and are handed
 * to helpers as one-element arrays so they can write back. Once a one-pixel-wide area is marked as
 * the limit, a later failure that goes through baseSplitAreas throws OutOfMemoryException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Console;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.LimitMemoryException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialSmartProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 Passes areas of an image to a partial processor one by one. When processing an area runs out of memory,
 the area is split into smaller parts (first into lines, then into runs of pixels) and processing continues.
 A smart partial processor is asked how much memory it needs, so areas can be split before they are processed.
*/
public class PartialProcessor {
	/**
	 * The values are plain int constants passed as the processingType argument of the private
	 * process. The private constructor means the class is never instantiated.
	 */
	public static final class ProcessingType extends com.aspose.ms.System.Enum
	{
		/**
		 Process the area as a single piece.
		*/
		public static final int Default = 0;
		/**
		 Process full-width lines in interlace-8 order: lines 0 mod 8 first, then lines 4 mod 8, then lines
		 2 mod 4, then the odd lines.
		*/
		public static final int Interlaced8 = 1;

		/**
		 * Registers both constants and their names with the shared Enum registry.
		 */
		static
		{
			com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ProcessingType.class,
					Integer.class) {
				{
					addConstant("Default", 0L);
					addConstant("Interlaced8", 1L);
				}
			});
		}

		private ProcessingType()
		{
		}
	}

	private static final int DngProcessingLines = 200;

	/**
	 * Processes the area in interlace-8 order, by full-width lines.
	 *
	 * @param areaToProcess The area to process.
	 * @param fullWidth The full width of the image.
	 * @param fullHeight The full height of the image (lines count).
	 * @param partialProcessor The processor that handles each area.
	 */
	public static void processInterlaced(Rectangle areaToProcess, int fullWidth, int fullHeight,
	                                     IPartialProcessor partialProcessor)
	{
		// Both bounds are checked before delegating, because the interlaced rows span the full
		// width and later passes run down to fullHeight.
		if (areaToProcess.getBottom() > fullHeight)
		{
			throw new ArgumentOutOfRangeException("fullHeight",
					"The rectangle bottom is more than full height.");
		}

		if (areaToProcess.getRight() > fullWidth)
		{
			throw new ArgumentOutOfRangeException("fullWidth",
					"The rectangle right is more than full width.");
		}

		// fullHeight goes in as the last argument, fullPixelsCount. The private process uses it as
		// the row limit for every pass built after the first one.
		process(areaToProcess.Clone(), partialProcessor, 1, fullWidth, fullHeight);
	}

	public static void process(Rectangle areaToProcess, IPartialProcessor partialProcessor)
	{
		// The zero widths and heights are never read on the default path, which only queues the
		// area itself.
		process(areaToProcess.Clone(), partialProcessor, 0, 0, 0);
	}

	private static void process(Rectangle areaToProcess, IPartialProcessor partialProcessor, int processingType,
	                            int fullWidth, int fullPixelsCount)
	{
		// Only the left and top edges and a positive size are checked here. The right and bottom
		// edges are bounded only by processInterlaced.
		if (partialProcessor == null)
			throw new ArgumentNullException("partialProcessor");
		if (areaToProcess.getWidth() <= 0)
			throw new ArgumentOutOfRangeException("areaToProcess",
					"The processing area widht must be positive and more than 0.");
		if (areaToProcess.getHeight() <= 0)
			throw new ArgumentOutOfRangeException("areaToProcess",
					"The processing area height must be positive and more than 0.");
		if (areaToProcess.getLeft() < 0)
			throw new ArgumentOutOfRangeException("areaToProcess",
					"The processing area left must be positive.");
		if (areaToProcess.getTop() < 0)
			throw new ArgumentOutOfRangeException("areaToProcess",
					"The processing area top must be positive.");

		// The work list is consumed from index 0, and each entry is one rectangle handed to the
		// processor.
		IGenericList<Rectangle> areas = new List<Rectangle>();

		if (processingType == ProcessingType.Interlaced8)
		{
			int passesCount = 0;
			int bottom = areaToProcess.getBottom();

			// For fewer than 8 rows, only the passes that touch the area's own rows are built. For
			// example, rows 4..5 contain an odd row and give all 4 passes, row 2 alone gives 3
			// passes, row 4 alone gives 2, and row 0 alone gives 1.
			if (areaToProcess.getHeight() < 8)
			{
				for (int i = areaToProcess.getTop(); i < bottom; i++)
				{
					// find which interlace passes touch the lines of a small area
					if (i % 2 == 1)
					{
						passesCount = 4;

						break;
					}
					// A plain assignment is enough here, because the only larger value, 4, would
					// already have ended the loop.
					if (i % 4 == 2)
					{
						passesCount = 3;
					}
					else if (i % 8 == 4)
					{
						passesCount = msMath.max(passesCount, 2);
					}
					else if (i % 8 == 0)
					{
						passesCount = msMath.max(passesCount, 1);
					}
				}
			}
			else
			{
				passesCount = 4;
			}

			// Pass 4 (odd rows) stops at the area's bottom. Every pass built after the highest one
			// runs to fullPixelsCount, and each inserts from index 0 so it lands ahead of the
			// passes built before it.
			if (passesCount == 4)
			{
				for (int i = 1; i < bottom; i = i + 2)
				{
					// Rows always start at x 0 and span fullWidth. The area's own left and width
					// are not used on this path.
					areas.addItem(new Rectangle(0, i, fullWidth, 1));
				}

				bottom = fullPixelsCount;
			}

			// Example with passesCount 4, area bottom 5 and fullPixelsCount 16: odd rows 1 and 3
			// are added, then rows 2, 6, 10, 14 go in front, then 4 and 12, then 0 and 8. The
			// final order is 0,8,4,12,2,6,10,14,1,3.
			if (passesCount >= 3)
			{
				int index = 0;

				for (int i = 2; i < bottom; i = i + 4)
				{
					areas.insertItem(index++, new Rectangle(0, i, fullWidth, 1));
				}

				// When passesCount is exactly 3, this pass was the one limited by the area's
				// bottom, and the remaining two passes cover every row up to fullPixelsCount.
				bottom = fullPixelsCount;
			}

			if (passesCount >= 2)
			{
				int index = 0;

				for (int i = 4; i < bottom; i = i + 8)
					areas.insertItem(index++, new Rectangle(0, i, fullWidth, 1));

				bottom = fullPixelsCount;
			}

			if (passesCount >= 1)
			{
				int index = 0;

				for (int i = 0; i < bottom; i = i + 8)
					areas.insertItem(index++, new Rectangle(0, i, fullWidth, 1));
			}
		}
		else
		{
			// With the default type the area is one work item, and it is split only if processing
			// it fails or its estimate is refused.
			areas.addItem(areaToProcess.Clone());
		}

		// A processor that also implements the smart interface gets memory pre-checks. Any other
		// processor is simply tried and split on failure.
		IPartialSmartProcessor partialSmartProcessor = Operators.as(partialProcessor,
				IPartialSmartProcessor.class);

		if (!ObjectExtensions.referenceEquals(partialSmartProcessor, null))
		{
			processWithSmartPartialProcessor(partialSmartProcessor, areas);
		}
		else
		{
			processWithBasePartialProcessor(partialProcessor, areas);
		}
	}

	/**
	 * Older splitting strategy: an area that runs out of memory is split in half.
	 *
	 * @param areaToProcess
	 * @param partialProcessor
	 * @param areas
	 */
	private static void processAreasWithOldSplitMethod(Rectangle areaToProcess, IPartialProcessor partialProcessor,
	                                                   List<Rectangle> areas)
	{
		boolean messageWrote = false;

		while (areas.size() > 0)
		{
			try
			{
				// areaToProcess is reused as a buffer. Each iteration copies the front item into
				// it, so the catch block sees the area that just failed.
				areas.get_Item(0).CloneTo(areaToProcess);
				areas.removeAt(0);
				partialProcessor.process(areaToProcess.Clone());
			}
			catch (OutOfMemoryError e)
			{
				int newWidth = areaToProcess.getWidth();
				int newHeight = areaToProcess.getHeight();

				// Rows are halved first. Once a single row remains its width is halved instead,
				// and a 1x1 area rethrows the error. For example, height 5 splits into parts of 2
				// and 3 rows.
				if (newHeight > 1)
				{
					newHeight /= 2;
				}
				else if (newWidth == 1)
				{
					throw e;
				}
				else
				{
					newWidth /= 2;
				}

				Rectangle rect1 = new Rectangle(areaToProcess.getLeft(), areaToProcess.getTop(), newWidth, newHeight);
				Rectangle rect2 = new Rectangle();
				//split source area into two area
				if (areaToProcess.getHeight() != newHeight)
				{
					int newTop = areaToProcess.getTop() + newHeight;
					rect2 = new Rectangle(areaToProcess.getLeft(), newTop, newWidth, areaToProcess.getHeight() - newHeight);
				}
				else
				{
					int newLeft = areaToProcess.getLeft() + newWidth;
					rect2 = new Rectangle(
							newLeft,
							areaToProcess.getTop(),
							areaToProcess.getWidth() - newWidth,
							newHeight);
				}

				// Both parts go to the front, so the first part is retried next, before any other
				// pending area.
				areas.insertItem(0, rect1.Clone());
				areas.insertItem(1, rect2.Clone());

				// Only the first split is written to the console, and later splits stay silent.
				if (!messageWrote)
				{
					String message = StringExtensions.format("Splitting area width={0}, height={1} into two new areas: [width={2}, height={3}] and [width={4}, height={5}]. Split can continue without other messages",
							areaToProcess.getWidth(), areaToProcess.getHeight(), newWidth, newHeight,
							rect2.getWidth(), rect2.getHeight());
					Console.getOut().writeLine(message);
					messageWrote = true;
				}
			}
		}
	}

	private static void processWithSmartPartialProcessor(IPartialSmartProcessor partialProcessor,
	                                                     IGenericList<Rectangle> areas)
	{
		// The flags persist for the whole run and only ever turn on. The lines flag means every
		// pending area was already cut to single rows. The smallest flag means a one-pixel-wide
		// area could not be made narrower.
		boolean weSplitAreasToSmallestSizeAlready = false;
		boolean smartSplitAreasUsedAlready = false;
		boolean weSplitAreasToLinesAlready = false;

		while (areas.size() > 0)
		{
			// The area is removed before it is tried. Every split path puts it back at index 0
			// before cutting, so nothing is lost unless an exception is thrown.
			Rectangle areaToProcess = areas.get_Item(0).Clone();
			areas.removeAt(0);

			try
			{
				long sizeInBytes = partialProcessor.getMemorySizeNeededForProcessing(areaToProcess.Clone());
				// Strategy 0 decides whether the estimated byte count fits. A refusal leads to
				// splitting without process ever being called for that area.
				boolean canAllocate = MemoryManager.getStrategy(0).checkAvailableMemory(sizeInBytes);

				if (canAllocate)
				{
					partialProcessor.process(areaToProcess.Clone());
				}
				else
				{
					// One-element arrays act as by-reference arguments. The helper may replace the
					// list and change the flags, and these are copied back right after the call.
					IGenericList<Rectangle>[] referenceToAreas = new IGenericList[]{ areas };
					boolean[] referenceToSmartSplitAreasUsedAlready = { smartSplitAreasUsedAlready };
					boolean[] referenceToWeSplitAreasToSmallestSizeAlready = { weSplitAreasToSmallestSizeAlready };
					boolean[] referenceToWeSplitAreasToLinesAlready = { weSplitAreasToLinesAlready };
					smartSplitAreas(partialProcessor, areaToProcess.Clone(), referenceToAreas,
							referenceToSmartSplitAreasUsedAlready,
							referenceToWeSplitAreasToSmallestSizeAlready, referenceToWeSplitAreasToLinesAlready);
					areas = referenceToAreas[0];
					smartSplitAreasUsedAlready = referenceToSmartSplitAreasUsedAlready[0];
					weSplitAreasToSmallestSizeAlready = referenceToWeSplitAreasToSmallestSizeAlready[0];
					weSplitAreasToLinesAlready = referenceToWeSplitAreasToLinesAlready[0];
				}
			}
			catch (LimitMemoryException ex)
			{
				// The exception's reduce factor decides how many rows each new block gets.
				IGenericList<Rectangle>[] referenceToAreas = new IGenericList[]{ areas };
				boolean[] referenceToWeSplitAreasToSmallestSizeAlready = { weSplitAreasToSmallestSizeAlready };
				boolean[] referenceToWeSplitAreasToLinesAlready = { weSplitAreasToLinesAlready };
				splitAreasOnDemand(areaToProcess.Clone(), referenceToAreas, referenceToWeSplitAreasToSmallestSizeAlready,
						referenceToWeSplitAreasToLinesAlready, (int)ex.getReduceMemoryFactor());
				areas = referenceToAreas[0];
				weSplitAreasToSmallestSizeAlready = referenceToWeSplitAreasToSmallestSizeAlready[0];
				weSplitAreasToLinesAlready = referenceToWeSplitAreasToLinesAlready[0];
			}
			catch (OutOfMemoryError ex)
			{
				// A real OutOfMemoryError falls back to the fixed order: single rows first, then
				// runs of half the failed width.
				IGenericList<Rectangle>[] referenceToAreas = new IGenericList[]{ areas };
				boolean[] referenceToWeSplitAreasToSmallestSizeAlready = { weSplitAreasToSmallestSizeAlready };
				boolean[] referenceToWeSplitAreasToLinesAlready = { weSplitAreasToLinesAlready };
				baseSplitAreas(areaToProcess.Clone(), referenceToAreas, referenceToWeSplitAreasToSmallestSizeAlready,
						referenceToWeSplitAreasToLinesAlready);
				areas = referenceToAreas[0];
				weSplitAreasToSmallestSizeAlready = referenceToWeSplitAreasToSmallestSizeAlready[0];
				weSplitAreasToLinesAlready = referenceToWeSplitAreasToLinesAlready[0];
			}
		}
	}

	private static void smartSplitAreas(IPartialSmartProcessor partialProcessor, Rectangle areaToProcess,
	                                    IGenericList<Rectangle>[] areas, boolean[] smartSplitAreasUsedAlready,
	                                    boolean[] weSplitAreasToSmallestSizeAlready,
	                                    boolean[] weSplitAreasToLinesAlready)
	{
		// The estimate-driven search runs only for the first refused area of a run. Later refusals
		// take the plain path through baseSplitAreas.
		if (!smartSplitAreasUsedAlready[0])
		{
			long sizeInBytesForOneLine = partialProcessor.getMemorySizeNeededForOneLineProcessing(areaToProcess.Clone());
			long sizeInBytesForOnePixel = partialProcessor.getMemorySizeNeededForOnePixelProcessing();
			int newLinesCount = areaToProcess.getHeight();
			int newPixelsCountInLine = areaToProcess.getWidth();
			// The area goes back in front so that the re-split covers it too. Every pending area
			// in the list is re-cut, not only this one.
			areas[0].insertItem(0, areaToProcess.Clone());

			do
			{
				// Example: for 100 rows the loop tries 50, 25, 12, 6, 3 and 1 lines at the
				// per-line cost, and the first count that fits is used to cut the whole list.
				if (newLinesCount > 1)
				{
					newLinesCount /= 2;
					long sizeInBytes = sizeInBytesForOneLine * Operators.castToUInt64(newLinesCount, 9);
					boolean canAllocate = MemoryManager.getStrategy(0).checkAvailableMemory(sizeInBytes);

					if (canAllocate)
					{
						areas[0] = splitAreaIntoLines(areas[0], newLinesCount);

						break;
					}
				}
				else
				{
					// Once even one row does not fit, all areas are cut to single rows, and then
					// the run length is halved until a run of that many pixels fits.
					if (!weSplitAreasToLinesAlready[0])
					{
						areas[0] = splitAreaIntoLines(areas[0], 1);
						weSplitAreasToLinesAlready[0] = true;
					}

					if (newPixelsCountInLine > 1)
					{
						newPixelsCountInLine /= 2;

						if (newPixelsCountInLine < 1)
						{
							weSplitAreasToSmallestSizeAlready[0] = true;

							break;
						}
						long sizeInBytes = sizeInBytesForOnePixel * Operators.castToUInt64(newPixelsCountInLine, 9);
						boolean canAllocate = MemoryManager.getStrategy(0).checkAvailableMemory(sizeInBytes);

						if (canAllocate)
						{
							areas[0] = splitAreaIntoPixels(areas[0], newPixelsCountInLine);

							break;
						}
					}
					else
					{
						// Reached only when the area is already one pixel wide, so no narrower run
						// exists.
						weSplitAreasToSmallestSizeAlready[0] = true;

						break;
					}
				}
			}
			while (newLinesCount > 1 || newPixelsCountInLine > 1);
			// Set even when no size fitted. If every size is refused, the list is left cut only to
			// rows, and any later refusal takes the baseSplitAreas path instead.
			smartSplitAreasUsedAlready[0] = true;
		}
		else
		{
			baseSplitAreas(areaToProcess.Clone(), areas, weSplitAreasToSmallestSizeAlready, weSplitAreasToLinesAlready);
		}
	}

	private static void splitAreasOnDemand(Rectangle areaToProcess, IGenericList<Rectangle>[] areas,
	                                       boolean[] weSplitAreasToSmallestSizeAlready,
	                                       boolean[] weSplitAreasToLinesAlready, int reduceMemoryFactor)
	{
		// Example: 100 rows with factor 4 gives blocks of 25 rows, and 3 rows with factor 4 gives
		// 0, which is raised to 1.
		int linesCount = msMath.max(1, areaToProcess.getHeight() / reduceMemoryFactor);
		baseSplitAreas(areaToProcess.Clone(), areas, weSplitAreasToSmallestSizeAlready, weSplitAreasToLinesAlready, linesCount);
	}

	private static void baseSplitAreas(Rectangle areaToProcess, IGenericList<Rectangle>[] areas,
	                                   boolean[] weSplitAreasToSmallestSizeAlready,
	                                   boolean[] weSplitAreasToLinesAlready)
	{
		// One row per block, which is the finest row split and the one that sets the lines flag.
		baseSplitAreas(areaToProcess.Clone(), areas, weSplitAreasToSmallestSizeAlready, weSplitAreasToLinesAlready, 1);
	}

	private static void baseSplitAreas(Rectangle areaToProcess, IGenericList<Rectangle>[] areas,
	                                   boolean[] weSplitAreasToSmallestSizeAlready,
	                                   boolean[] weSplitAreasToLinesAlready, int linesCount)
	{
		// Throws once a one-pixel-wide area has been marked as the limit, which ends the retry
		// cycle.
		if (weSplitAreasToSmallestSizeAlready[0])
		{
			throw new OutOfMemoryException();
		}

		if (!weSplitAreasToLinesAlready[0])
		{
			// Only a one-row split counts as finished. A coarser on-demand split leaves the flag
			// off, so rows can still be cut further later.
			weSplitAreasToLinesAlready[0] = linesCount == 1;
			areas[0].insertItem(0, areaToProcess.Clone());
			areas[0] = splitAreaIntoLines(areas[0], linesCount);
		}
		else
		{
			areas[0].insertItem(0, areaToProcess.Clone());

			// The failed area's width sets the run length for every pending area. For example,
			// width 7 gives runs of 3, 3 and 1.
			if (areaToProcess.getWidth() / 2 >= 1)
			{
				areas[0] = splitAreaIntoPixels(areas[0], areaToProcess.getWidth() / 2);
			}
			else
			{
				// A one-pixel-wide area cannot shrink. It stays at the front and its next failure
				// throws.
				weSplitAreasToSmallestSizeAlready[0] = true;
			}
		}
	}

	/**
	 * The same loop as the smart variant but without estimates: every area is simply tried, and
	 * only exceptions cause splits.
	 */
	private static void processWithBasePartialProcessor(IPartialProcessor partialProcessor, IGenericList<Rectangle> areas)
	{
		boolean weSplitAreasToSmallestSizeAlready = false;
		boolean weSplitAreasToLinesAlready = false;

		while (areas.size() > 0)
		{
			Rectangle areaToProcess = areas.get_Item(0).Clone();
			areas.removeAt(0);

			try
			{
				partialProcessor.process(areaToProcess.Clone());
			}
			catch (LimitMemoryException ex)
			{
				IGenericList<Rectangle>[] referenceToAreas = new IGenericList[]{ areas };
				boolean[] referenceToWeSplitAreasToSmallestSizeAlready = { weSplitAreasToSmallestSizeAlready };
				boolean[] referenceToWeSplitAreasToLinesAlready = { weSplitAreasToLinesAlready };
				splitAreasOnDemand(areaToProcess.Clone(), referenceToAreas, referenceToWeSplitAreasToSmallestSizeAlready,
						referenceToWeSplitAreasToLinesAlready, (int)ex.getReduceMemoryFactor());
				areas = referenceToAreas[0];
				weSplitAreasToSmallestSizeAlready = referenceToWeSplitAreasToSmallestSizeAlready[0];
				weSplitAreasToLinesAlready = referenceToWeSplitAreasToLinesAlready[0];
			}
			catch (OutOfMemoryError e)
			{
				IGenericList<Rectangle>[] referenceToAreas = new IGenericList[]{ areas };
				boolean[] referenceToWeSplitAreasToSmallestSizeAlready = { weSplitAreasToSmallestSizeAlready };
				boolean[] referenceToWeSplitAreasToLinesAlready = { weSplitAreasToLinesAlready };
				baseSplitAreas(areaToProcess.Clone(), referenceToAreas, referenceToWeSplitAreasToSmallestSizeAlready,
						referenceToWeSplitAreasToLinesAlready);
				areas = referenceToAreas[0];
				weSplitAreasToSmallestSizeAlready = referenceToWeSplitAreasToSmallestSizeAlready[0];
				weSplitAreasToLinesAlready = referenceToWeSplitAreasToLinesAlready[0];
			}
		}
	}

	/**
	 * Applies the run split to every area wider than 1 and keeps the list order. Narrower areas
	 * pass through unchanged, and zero-sized pieces are dropped.
	 */
	private static IGenericList<Rectangle> splitAreaIntoPixels(IGenericList<Rectangle> sourceAreas, int pixelsCount)
	{
		// The capacity is only an initial size hint.
		IGenericList<Rectangle> result = new List<Rectangle>(sourceAreas.size() * 2);
		Iterator tmp0 = sourceAreas.iterator();

		try
		{
			while (tmp0.hasNext())
			{
				Rectangle area = (Rectangle) tmp0.next();

				if (area.getWidth() > 1)
				{
					IGenericList<Rectangle> newAreas = splitAreaIntoPixels(area.Clone(), pixelsCount);
					Iterator tmp1 = newAreas.iterator();

					try
					{
						while (tmp1.hasNext())
						{
							Rectangle newArea = (Rectangle) tmp1.next();

							if (newArea.getWidth() > 0 && newArea.getHeight() > 0)
							{
								result.addItem(newArea.Clone());
							}
						}
					}
					finally
					{
						// An iterator that implements IDisposable is disposed even when splitting
						// throws.
						if (Operators.is(tmp1, IDisposable.class))
						{
							((IDisposable) tmp1).dispose();
						}
					}
				}
				else
				{
					result.addItem(area.Clone());
				}
			}
		}
		finally
		{
			if (Operators.is(tmp0, IDisposable.class))
			{
				((IDisposable) tmp0).dispose();
			}
		}

		return result;
	}

	/**
	 * pixelsCount must be at least 1, because it divides the width and is the loop step. Callers
	 * pass at least 1.
	 */
	private static IGenericList<Rectangle> splitAreaIntoPixels(Rectangle sourceArea, int pixelsCount)
	{
		IGenericList<Rectangle> result = new List<Rectangle>(sourceArea.getWidth() / pixelsCount);

		for (int i = sourceArea.getLeft(); i < sourceArea.getRight(); i += pixelsCount)
		{
			// The last run takes whatever is left. For example, left 0, width 7 and count 3 give
			// widths 3, 3 and 1.
			int newWidth = i + pixelsCount < sourceArea.getRight() ? pixelsCount : sourceArea.getRight() - i;
			Rectangle newArea = new Rectangle(i, sourceArea.getTop(), newWidth, sourceArea.getHeight());
			result.addItem(newArea.Clone());
		}

		return result;
	}

	/**
	 * Like the pixel version but cuts rows. Areas taller than 1 are split, and single rows pass
	 * through unchanged.
	 */
	private static IGenericList<Rectangle> splitAreaIntoLines(IGenericList<Rectangle> sourceAreas, int linesCount)
	{
		IGenericList<Rectangle> result = new List<Rectangle>();
		Iterator tmp0 = sourceAreas.iterator();

		try
		{
			while (tmp0.hasNext())
			{
				Rectangle area = (Rectangle) tmp0.next();

				if (area.getHeight() > 1)
				{
					IGenericList<Rectangle> newAreas = splitAreaIntoLines(area.Clone(), linesCount);
					Iterator tmp1 = newAreas.iterator();

					try
					{
						while (tmp1.hasNext())
						{
							Rectangle newArea = (Rectangle) tmp1.next();

							if (newArea.getWidth() > 0 && newArea.getHeight() > 0)
							{
								result.addItem(newArea.Clone());
							}
						}
					}
					finally
					{
						if (Operators.is(tmp1, IDisposable.class))
						{
							((IDisposable) tmp1).dispose();
						}
					}
				}
				else
				{
					result.addItem(area.Clone());
				}
			}
		}
		finally
		{
			if (Operators.is(tmp0, IDisposable.class))
			{
				((IDisposable) tmp0).dispose();
			}
		}

		return result;
	}

	/**
	 * linesCount must be at least 1. A count equal to or above the height returns the area whole.
	 */
	private static IGenericList<Rectangle> splitAreaIntoLines(Rectangle sourceArea, int linesCount)
	{
		IGenericList<Rectangle> result = new List<Rectangle>(sourceArea.getHeight() / linesCount);

		if (linesCount >= sourceArea.getHeight())
		{
			result.addItem(sourceArea.Clone());
		}
		else
		{
			// Example: top 10, height 10 and count 3 give 3-row blocks at rows 10, 13 and 16, then
			// a 1-row block at 19.
			int linesLeft = sourceArea.getHeight() % linesCount;
			int lastLine = sourceArea.getBottom();

			if (linesLeft > 0)
			{
				lastLine = sourceArea.getTop() + sourceArea.getHeight() / linesCount * linesCount;
			}

			for (int i = sourceArea.getTop(); i < lastLine; i += linesCount)
			{
				Rectangle newArea = new Rectangle(sourceArea.getLeft(), i, sourceArea.getWidth(),
						linesCount);
				result.addItem(newArea.Clone());
			}

			if (linesLeft > 0)
			{
				Rectangle newArea = new Rectangle(sourceArea.getLeft(), lastLine, sourceArea.getWidth(),
						linesLeft);
				result.addItem(newArea.Clone());
			}
		}

		return result;
	}
}
