package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.Collections.ArrayList;

public class RegionProcessor {
	/**
	 * Processes the specified image area.
	 *
	 * @param areaToProcess    Area to process.
	 * @param fullWidth        Full width.
	 * @param fullHeight       Full height.
	 * @param partialProcessor The partial processor.
	 */
	public static void processRegion(Rectangle2 areaToProcess, int fullWidth, int fullHeight, PartialProcessor partialProcessor) {
		if (areaToProcess.getBottom() > fullHeight) {
			throw new ArgumentOutOfRangeException("fullHeight", "The rectangle bottom is more than full height.");
		}
		if (areaToProcess.getRight() > fullWidth) {
			throw new ArgumentOutOfRangeException("fullWidth", "The rectangle right is more than full width.");
		}
		// Mode 1 queues whole rows of fullWidth, so the area must fit inside the full size. The
		// copy keeps the caller's rectangle from being overwritten in the loop.
		processArea(areaToProcess.copy(), partialProcessor, 1, fullWidth, fullHeight);
	}

	/**
	 * Processes the specified image area.
	 *
	 * @param areaToProcess    Area to process.
	 * @param partialProcessor The partial processor.
	 */
	public static void processImage(Rectangle2 areaToProcess, PartialProcessor partialProcessor) {
		// Mode 0 processes the area as one rectangle, and the full size is ignored.
		processArea(areaToProcess.copy(), partialProcessor, 0, 0, 0);
	}

	private static void processArea(Rectangle2 areaToProcess, PartialProcessor partialProcessor, int interlaceMode, int fullWidth, int fullHeight) {
		if (partialProcessor == null) {
			throw new ArgumentNullException("partialProcessor");
		}

		if (areaToProcess.getWidth() <= 0) {
			throw new ArgumentOutOfRangeException("areaToProcess", "The processing area widht must be positive and more than 0.");
		}
		if (areaToProcess.getHeight() <= 0) {
			throw new ArgumentOutOfRangeException("areaToProcess", "The processing area height must be positive and more than 0.");
		}
		if (areaToProcess.getLeft() < 0) {
			throw new ArgumentOutOfRangeException("areaToProcess", "The processing area left must be positive.");
		}
		if (areaToProcess.getTop() < 0) {
			throw new ArgumentOutOfRangeException("areaToProcess", "The processing area top must be positive.");
		}
		// Used as an ordered work list where index 0 is processed next.
		ArrayList areas = new ArrayList();
		if (interlaceMode == 1) {
			// Holds the last interlace pass the area touches: 1 for rows 0 mod 8, 2 for rows 4 mod
			// 8, 3 for rows 2 mod 4, and 4 for odd rows.
			int optimalDivisor = 0b000;

			int areaBottom = areaToProcess.getBottom();

			/* Если высота области меньше 8 строчек, то перебираем все строчки по отдельности,
			 * определяя, какие проходы нужно разобрать */

			if (areaToProcess.getHeight() < 8) {
				// An area of 8 or more rows always holds an odd row, which is why the else branch
				// picks pass 4.
				for (int j = areaToProcess.getTop(); j < areaBottom; j++)
					if (j % 2 == 1)			//Если нечетная строка, то фиксируем что будем разбирать 4 поток
					{
						optimalDivisor = 0b100;
						break;
					} else if (j % 4 == 2)	  //Если строка четная, но не кратна 4 - будем разбирать 3 поток
						optimalDivisor = 0b011;
					else if (j % 8 == 4) { //Если строка кратна 4, но не 8 - будем разбирать 2 поток
						optimalDivisor = msMath.max(optimalDivisor, 0b010);
					} else if (j % 8 == 0) {   //Если строка кратна 8 - будем разбирать 1 поток
						optimalDivisor = msMath.max(optimalDivisor, 0b001);
					}
			} else
				optimalDivisor = 0b100;

			/* Последний нужный поток разбирается до низа области, все предшествующие ему потоки - целиком;
			 * потоки вставляются в начало списка, чтобы идти в порядке чередования */
			if (optimalDivisor == 0b100) {
				// Example: an area covering rows 4 and 5 needs pass 4. Passes 1 to 3 are queued
				// for the whole height, and pass 4 only for rows 1, 3 and 5.
				for (int j = 1; j < areaBottom; j += 2) {
					areas.addItem(new Rectangle2(0, j, fullWidth, 1));
				}
				areaBottom = fullHeight;
			}
			if (optimalDivisor >= 0b011) {
				for (int i = 0, j = 2; j < areaBottom; j += 4) {
					areas.insertItem(i++, new Rectangle2(0, j, fullWidth, 1));
				}
				areaBottom = fullHeight;
			}
			if (optimalDivisor >= 0b010) {
				for (int i = 0, j = 4; j < areaBottom; j += 8) {
					areas.insertItem(i++, new Rectangle2(0, j, fullWidth, 1));
				}
				areaBottom = fullHeight;
			}
			if (optimalDivisor >= 0b001) {
				for (int i = 0, j = 0; j < areaBottom; j += 8) {
					areas.insertItem(i++, new Rectangle2(0, j, fullWidth, 1));
				}
			}
		} else {
			areas.addItem(areaToProcess.copy());
		}

		while (areas.size() > 0) {
			try {
				((Rectangle2) areas.get_Item(0)).copyTo(areaToProcess);
				areas.removeAt(0);
				// The processor gets a copy, so its changes cannot affect the split below.
				partialProcessor.process(areaToProcess.copy());
			} catch (OutOfMemoryException | OutOfMemoryError pex) {
				int width = areaToProcess.getWidth();
				int height = areaToProcess.getHeight();

				// A failing area is halved, height first and then width, and a 1x1 area rethrows.
				// Example: a height of 5 splits into 2 and 3.
				if (height > 1) {
					height /= 2;
				} else if (width != 1) {
					width /= 2;
				} else {
					throw pex;
				}

				Rectangle2 area1 = new Rectangle2(areaToProcess.getLeft(), areaToProcess.getTop(), width, height);
				Rectangle2 area2 = new Rectangle2();
				if (areaToProcess.getHeight() != height) {
					int top = areaToProcess.getTop() + height;
					area2 = new Rectangle2(areaToProcess.getLeft(), top, width, areaToProcess.getHeight() - height);
				} else {
					int left = areaToProcess.getLeft() + width;
					area2 = new Rectangle2(left, areaToProcess.getTop(), areaToProcess.getWidth() - width, height);
				}

				// Both halves go to the front, top or left half first, so they are retried before
				// the remaining areas.
				areas.insertItem(0, area1.copy());
				areas.insertItem(1, area2.copy());
			}
		}

	}
}
