/*
 * Feeds a rectangular region to an IPartialProcessor piece by piece, and shrinks the pieces when
 * memory runs short. The public entry points build a work queue of rectangles and hand it to one
 * of two drain loops. The queue holds either the area itself or, in interlaced mode, the
 * full-width rows that 8-row interlacing must deliver before the area is complete. A processor
 * that also implements IPartialSmartProcessor is asked how many bytes a piece needs, and its
 * pieces are pre-split to fit; any other processor is just retried after OutOfMemoryError.
 * Splitting goes from bands of lines to ever-narrower pixel runs, and an OutOfMemoryException is
 * thrown once nothing smaller can be made.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Console;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialSmartProcessor;
import com.aspose.ms.lang.Operators;

/**
 * Holds only static methods and keeps no state between calls; all split progress lives in locals
 * of the drain loops.
 */
public class PartialProcessor {
    /**
     * Chooses how the queue is built: Default queues the requested rectangle as one piece, and
     * Interlaced8 expands it into the rows of an 8-row interlaced layout.
     */
    public static final class ProcessingType extends com.aspose.ms.System.Enum {
        public static final int Default = 0;
        public static final int Interlaced8 = 1;
        private ProcessingType() {
        }
        static {
            com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ProcessingType.class, Integer.class) {
                {
                    addConstant("Default", 0L);
                    addConstant("Interlaced8", 1L);
                }
            });
        }
    }

    /**
     * Checks only the far edges against the full image size here; the other rectangle checks
     * happen in the private process. The full sizes are needed because the generated rows span the
     * whole image width, and earlier passes cover the whole height.
     */
    public static void processInterlaced(Rectangle areaToProcess, int fullWidth, int fullHeight, IPartialProcessor partialProcessor) {
        if ((areaToProcess.getBottom()) > fullHeight) {
            throw new ArgumentOutOfRangeException("fullHeight", "The rectangle bottom is more than full height.");
        }

        if ((areaToProcess.getRight()) > fullWidth) {
            throw new ArgumentOutOfRangeException("fullWidth", "The rectangle right is more than full width.");
        }

        process(areaToProcess.Clone(), partialProcessor, ProcessingType.Interlaced8, fullWidth, fullHeight);
    }

    /**
     * Queues the rectangle as a single piece; Default mode never reads the full sizes, so zeros
     * are passed.
     */
    public static void process(Rectangle areaToProcess, IPartialProcessor partialProcessor) {
        process(areaToProcess.Clone(), partialProcessor, ProcessingType.Default, 0, 0);
    }

    /**
     * Rejects zero or negative width or height and a negative left or top before anything is
     * processed, then builds the queue and drains it with the smart or basic loop.
     */
    private static void process(Rectangle areaToProcess, IPartialProcessor partialProcessor, int processingType, int fullWidth, int fullHeight) {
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

        List<Rectangle> areas = new List<Rectangle>();
        int passesCount = 0;
        // passesCount becomes the last of four passes that holds a row of the area: 1 for rows 0
        // mod 8, 2 for rows 4 mod 8, 3 for rows 2 mod 4 and 4 for odd rows. Every row of the
        // earlier passes must be processed before that pass.
        if (processingType == ProcessingType.Interlaced8) {
            int bottom = areaToProcess.getBottom();
            // An area of 8 or more rows always holds an odd row, so it needs pass 4; shorter areas
            // are scanned row by row. Example: a one-row area at row 4 gives 4 % 2 = 0, 4 % 4 = 0
            // and 4 % 8 = 4, so passesCount = 2.
            if (areaToProcess.getHeight() < 8) {
                for (int i = areaToProcess.getTop(); i < bottom; i++) {
                    int remainder2 = i % 2;
                    // An odd row belongs to the final pass, so later rows cannot raise the count
                    // and the scan stops.
                    if (remainder2 == 1) {
                        passesCount = 4;
                        break;
                    }

                    int remainder4 = i % 4;
                    if (remainder4 == 2) {
                        passesCount = 3;
                        // Skips the mod-8 tests, which cannot match a row that is 2 mod 4.
                        continue;
                    }

                    int remainder8 = i % 8;
                    if (remainder8 == 4) {
                        passesCount = msMath.max(passesCount, 2);
                    } else if (remainder8 == 0) {
                        passesCount = msMath.max(passesCount, 1);
                    }
                }
            } else {
                passesCount = 4;
            }

            // The deepest pass needs rows only up to the area's bottom. Each earlier pass then
            // sets bottom to fullHeight, because it must be complete before the next pass starts.
            if (passesCount == 4) {
                for (int i = 1; i < bottom; i += 2) {
                    areas.addItem(new Rectangle(0, i, fullWidth, 1));
                }
                bottom = fullHeight;
            }

            // Each earlier pass inserts its rows at the front with a rising index, so the queue
            // ends in pass order: pass 1 rows, then passes 2, 3 and 4, each ascending. Example
            // with passesCount 2 and fullHeight 20: rows 0, 8, 16, then row 4.
            if (passesCount >= 3) {
                int index = 0;
                for (int i = 2; i < bottom; i += 4) {
                    areas.insertItem(index++, new Rectangle(0, i, fullWidth, 1));
                }
                bottom = fullHeight;
            }

            if (passesCount >= 2) {
                int index = 0;
                for (int i = 4; i < bottom; i += 8) {
                    areas.insertItem(index++, new Rectangle(0, i, fullWidth, 1));
                }
                bottom = fullHeight;
            }

            if (passesCount >= 1) {
                int index = 0;
                for (int i = 0; i < bottom; i += 8) {
                    areas.insertItem(index++, new Rectangle(0, i, fullWidth, 1));
                }
            }
        } else {
            // Default mode queues a copy of the area as the only piece.
            areas.addItem(areaToProcess.Clone());
        }

        // Operators.as yields null when the processor lacks IPartialSmartProcessor, which selects
        // the basic loop.
        IPartialSmartProcessor partialSmartProcessor = Operators.as(partialProcessor, IPartialSmartProcessor.class);
        if (!ObjectExtensions.referenceEquals(partialSmartProcessor, null)) {
            processWithSmartPartialProcessor(partialSmartProcessor, areas);
        } else {
            processWithBasePartialProcessor(partialProcessor, areas);
        }
    }

    private static void processAreasWithOldSplitMethod(Rectangle areaToProcess, IPartialProcessor partialProcessor, List<Rectangle> areas) {
        boolean messageWrote = false;
        while (areas.size() > 0) try {
            areas.get_Item(0).CloneTo(areaToProcess);
            areas.removeAt(0);
            partialProcessor.process(areaToProcess.Clone());
        }
        catch (OutOfMemoryError e) {
            int newWidth = areaToProcess.getWidth();
            int newHeight = areaToProcess.getHeight();
            if (newHeight > 1) {
                newHeight /= 2;
            } else if (newWidth == 1) {
                throw e;
            } else {
                newWidth /= 2;
            }

            Rectangle rect1 = new Rectangle(areaToProcess.getLeft(), areaToProcess.getTop(), newWidth, newHeight);
            Rectangle rect2 = new Rectangle();
            if (areaToProcess.getHeight() != newHeight) {
                int newTop = areaToProcess.getTop() + newHeight;
                rect2 = new Rectangle(areaToProcess.getLeft(), newTop, newWidth, areaToProcess.getHeight() - newHeight);
            } else {
                int newLeft = areaToProcess.getLeft() + newWidth;
                rect2 = new Rectangle(newLeft, areaToProcess.getTop(), areaToProcess.getWidth() - newWidth, newHeight);
            }

            areas.insertItem(0, rect1.Clone());
            areas.insertItem(1, rect2.Clone());
            if (!messageWrote) {
                String s1 = StringExtensions.format("Splitting area width={0}, height={1} into two new areas: [width={2}, height={3}] and [width={4}, height={5}]. Split can continue without other messages", new Object[]{Operators.boxing(areaToProcess.getWidth()), Operators.boxing(areaToProcess.getHeight()), Operators.boxing(newWidth),
                        Operators.boxing(newHeight), Operators.boxing(rect2.getWidth()), Operators.boxing(rect2.getHeight())});
                Console.getOut().writeLine(s1);
                messageWrote = true;
            }
        }
    }

    /**
     * Takes pieces from the front of the queue and checks each piece's byte estimate against
     * available memory before processing it. A piece that does not fit is split, and the parts are
     * requeued at the front. The three flags carry split progress across iterations: the smart
     * split runs once, and later shortfalls go through baseSplitAreas.
     */
    private static void processWithSmartPartialProcessor(IPartialSmartProcessor partialProcessor, IGenericList<Rectangle> areas) {
        boolean weSplitAreasToSmallestSizeAlready = false;
        boolean smartSplitAreasUsedAlready = false;
        boolean weSplitAreasToLinesAlready = false;
        while (areas.size() > 0) {
            Rectangle areaToProcess = areas.get_Item(0).Clone();
            areas.removeAt(0);
            try {
                long sizeInBytes = partialProcessor.getMemorySizeNeededForProcessing(areaToProcess.Clone());
                boolean canAllocate = BufferHelper.checkAvailableMemory(sizeInBytes);
                if (canAllocate) {
                    partialProcessor.process(areaToProcess.Clone());
                } else {
                    // The one-element arrays act as by-reference arguments: the split methods
                    // replace the queue and update flags through them, and the values are copied
                    // back into the locals afterwards.
                    IGenericList<Rectangle>[] referenceToAreas = new IGenericList[]{areas};
                    boolean[] referenceToSmartSplitAreasUsedAlready = {smartSplitAreasUsedAlready};
                    boolean[] referenceToWeSplitAreasToSmallestSizeAlready = {weSplitAreasToSmallestSizeAlready};
                    boolean[] referenceToWeSplitAreasToLinesAlready = {weSplitAreasToLinesAlready};
                    smartSplitAreas(partialProcessor, areaToProcess.Clone(), referenceToAreas, referenceToSmartSplitAreasUsedAlready, referenceToWeSplitAreasToSmallestSizeAlready, referenceToWeSplitAreasToLinesAlready);
                    areas = referenceToAreas[0];
                    smartSplitAreasUsedAlready = referenceToSmartSplitAreasUsedAlready[0];
                    weSplitAreasToSmallestSizeAlready = referenceToWeSplitAreasToSmallestSizeAlready[0];
                    weSplitAreasToLinesAlready = referenceToWeSplitAreasToLinesAlready[0];
                }
            }
            catch (OutOfMemoryError ex) {
                IGenericList<Rectangle>[] referenceToAreas = new IGenericList[]{areas};
                boolean[] referenceToWeSplitAreasToSmallestSizeAlready = {weSplitAreasToSmallestSizeAlready};
                boolean[] referenceToWeSplitAreasToLinesAlready = {weSplitAreasToLinesAlready};
                baseSplitAreas(areaToProcess.Clone(), referenceToAreas, referenceToWeSplitAreasToSmallestSizeAlready, referenceToWeSplitAreasToLinesAlready);
                areas = referenceToAreas[0];
                weSplitAreasToSmallestSizeAlready = referenceToWeSplitAreasToSmallestSizeAlready[0];
                weSplitAreasToLinesAlready = referenceToWeSplitAreasToLinesAlready[0];
            }
        }

    }

    /**
     * On first use, derives a split size from the per-line and per-pixel estimates and applies it
     * to every queued area. Line counts are halved until a band fits, so height 100 tries 50, 25,
     * 12, 6, 3, 1. If one line still does not fit, everything is cut to single lines and the width
     * is halved the same way. Later calls delegate to baseSplitAreas.
     */
    private static void smartSplitAreas(IPartialSmartProcessor partialProcessor, Rectangle areaToProcess, IGenericList<Rectangle>[] areas, boolean[] smartSplitAreasUsedAlready, boolean[] weSplitAreasToSmallestSizeAlready, boolean[] weSplitAreasToLinesAlready) {
        if (!smartSplitAreasUsedAlready[0]) {
            long sizeInBytesForOneLine = partialProcessor.getMemorySizeNeededForOneLineProcessing(areaToProcess.Clone());
            long sizeInBytesForOnePixel = partialProcessor.getMemorySizeNeededForOnePixelProcessing();
            int newLinesCount = areaToProcess.getHeight();
            int newPixelsCountInLine = areaToProcess.getWidth();
            // Puts the failed area back first so the split below also cuts it; if the loop ends
            // without a split, the area is retried as it is.
            areas[0].insertItem(0, areaToProcess.Clone());
            do {
                if (newLinesCount > 1) {
                    newLinesCount /= 2;
                    long sizeInBytes = sizeInBytesForOneLine * newLinesCount;
                    boolean canAllocate = BufferHelper.checkAvailableMemory(sizeInBytes);
                    if (canAllocate) {
                        areas[0] = splitAreaIntoLines(areas[0], newLinesCount);
                        break;
                    }

                } else {
                    // Cuts the queue to single lines only once, although this branch repeats while
                    // the width is halved.
                    if (!weSplitAreasToLinesAlready[0]) {
                        areas[0] = splitAreaIntoLines(areas[0], 1);
                        weSplitAreasToLinesAlready[0] = true;
                    }

                    // A one-pixel-wide line cannot shrink further; the flag makes the next
                    // shortfall throw in baseSplitAreas.
                    if (newPixelsCountInLine <= 1) {
                        weSplitAreasToSmallestSizeAlready[0] = true;
                        break;
                    }

                    newPixelsCountInLine /= 2;
                    if (newPixelsCountInLine < 1) {
                        weSplitAreasToSmallestSizeAlready[0] = true;
                        break;
                    }

                    long sizeInBytes = sizeInBytesForOnePixel * newPixelsCountInLine;
                    boolean canAllocate = BufferHelper.checkAvailableMemory(sizeInBytes);
                    if (canAllocate) {
                        areas[0] = splitAreaIntoPixels(areas[0], newPixelsCountInLine);
                        break;
                    }
                }
            }
            while (newLinesCount > 1 || newPixelsCountInLine > 1);

            smartSplitAreasUsedAlready[0] = true;
        } else {
            baseSplitAreas(areaToProcess.Clone(), areas, weSplitAreasToSmallestSizeAlready, weSplitAreasToLinesAlready);
        }
    }

    /**
     * Escalates one step per call. The first call cuts every queued area into single lines, and
     * later calls cut every area wider than one pixel into runs half the failing area's width.
     * Example: a failing 10-pixel line gives runs of 5; a failing 5-pixel run then gives 2, 2, 1.
     * A failing one-pixel area sets the flag, so the following call throws.
     */
    private static void baseSplitAreas(Rectangle areaToProcess, IGenericList<Rectangle>[] areas, boolean[] weSplitAreasToSmallestSizeAlready, boolean[] weSplitAreasToLinesAlready) {
        // Reached once a one-pixel piece has already failed after the smallest split, so no
        // smaller piece is possible.
        if (weSplitAreasToSmallestSizeAlready[0]) {
            throw new OutOfMemoryException();
        }

        if (!weSplitAreasToLinesAlready[0]) {
            weSplitAreasToLinesAlready[0] = true;
            areas[0].insertItem(0, areaToProcess.Clone());
            areas[0] = splitAreaIntoLines(areas[0], 1);
        } else {
            areas[0].insertItem(0, areaToProcess.Clone());
            if (areaToProcess.getWidth() / 2 >= 1) {
                areas[0] = splitAreaIntoPixels(areas[0], areaToProcess.getWidth() / 2);
            } else {
                weSplitAreasToSmallestSizeAlready[0] = true;
            }
        }
    }

    /**
     * Runs the same front-of-queue loop without estimates: each piece is attempted, and an
     * OutOfMemoryError requeues it through baseSplitAreas.
     */
    private static void processWithBasePartialProcessor(IPartialProcessor partialProcessor, IGenericList<Rectangle> areas) {
        boolean weSplitAreasToSmallestSizeAlready = false;
        boolean weSplitAreasToLinesAlready = false;
        while (areas.size() > 0) {
            Rectangle areaToProcess = areas.get_Item(0).Clone();
            areas.removeAt(0);
            try {
                partialProcessor.process(areaToProcess.Clone());
            }
            catch (OutOfMemoryError e) {
                IGenericList<Rectangle>[] referenceToAreas = new IGenericList[]{areas};
                boolean[] referenceToWeSplitAreasToSmallestSizeAlready = {weSplitAreasToSmallestSizeAlready};
                boolean[] referenceToWeSplitAreasToLinesAlready = {weSplitAreasToLinesAlready};
                baseSplitAreas(areaToProcess.Clone(), referenceToAreas, referenceToWeSplitAreasToSmallestSizeAlready, referenceToWeSplitAreasToLinesAlready);
                areas = referenceToAreas[0];
                weSplitAreasToSmallestSizeAlready = referenceToWeSplitAreasToSmallestSizeAlready[0];
                weSplitAreasToLinesAlready = referenceToWeSplitAreasToLinesAlready[0];
            }
        }

    }

    /**
     * Cuts each queued area wider than one pixel into runs of pixelsCount columns, keeping queue
     * order; one-pixel-wide areas pass through. pixelsCount must be at least 1.
     */
    private static IGenericList<Rectangle> splitAreaIntoPixels(IGenericList<Rectangle> sourceAreas, int pixelsCount) {
        IGenericList<Rectangle> result = new List<Rectangle>(sourceAreas.size() * 2);
        for (Rectangle area : sourceAreas) {
            if (area.getWidth() > 1) {
                IGenericList<Rectangle> newAreas = splitAreaIntoPixels(area.Clone(), pixelsCount);
                for (Rectangle newArea : newAreas) {
                    if (newArea.getWidth() > 0 && newArea.getHeight() > 0) {
                        result.addItem(newArea.Clone());
                    }
                }
            } else {
                result.addItem(area.Clone());
            }
        }

        return result;
    }

    /**
     * Steps from left to right by pixelsCount, and the last run takes what remains. Example: left
     * 0, width 10, pixelsCount 4 gives widths 4, 4 and 2 at x 0, 4 and 8; the list argument is
     * only an initial capacity.
     */
    private static IGenericList<Rectangle> splitAreaIntoPixels(Rectangle sourceArea, int pixelsCount) {
        IGenericList<Rectangle> result = new List<Rectangle>(sourceArea.getWidth() / pixelsCount);
        for (int i = sourceArea.getLeft(); i < sourceArea.getRight(); i += pixelsCount) {
            int newWidth = i + pixelsCount < sourceArea.getRight() ? pixelsCount : sourceArea.getRight() - i;
            Rectangle newArea = new Rectangle(i, sourceArea.getTop(), newWidth, sourceArea.getHeight());
            result.addItem(newArea.Clone());
        }

        return result;
    }

    /**
     * Cuts each queued area taller than one line into bands of linesCount rows, keeping queue
     * order; single-line areas pass through.
     */
    private static IGenericList<Rectangle> splitAreaIntoLines(IGenericList<Rectangle> sourceAreas, int linesCount) {
        IGenericList<Rectangle> result = new List<Rectangle>();
        for (Rectangle area : sourceAreas) {
            if (area.getHeight() > 1) {
                IGenericList<Rectangle> newAreas = splitAreaIntoLines(area.Clone(), linesCount);
                for (Rectangle newArea : newAreas) {
                    if (newArea.getWidth() > 0 && newArea.getHeight() > 0) {
                        result.addItem(newArea.Clone());
                    }
                }
            } else {
                result.addItem(area.Clone());
            }
        }

        return result;
    }

    /**
     * Returns an area no taller than linesCount whole; otherwise full bands come first and the
     * leftover rows form a shorter last band. Example: top 0, height 10, linesCount 4 gives
     * linesLeft 2 and lastLine 8, so bands at rows 0 and 4 of height 4, then one at row 8 of
     * height 2. linesCount must be positive.
     */
    private static IGenericList<Rectangle> splitAreaIntoLines(Rectangle sourceArea, int linesCount) {
        IGenericList<Rectangle> result = new List<Rectangle>(sourceArea.getHeight() / linesCount);
        if (linesCount >= sourceArea.getHeight()) {
            result.addItem(sourceArea.Clone());
        } else {
            int linesLeft = sourceArea.getHeight() % linesCount;
            int lastLine = sourceArea.getBottom();
            if (linesLeft > 0) {
                lastLine = sourceArea.getTop() + (sourceArea.getHeight() / linesCount) * linesCount;
            }

            for (int i = sourceArea.getTop(); i < lastLine; i += linesCount) {
                Rectangle newArea = new Rectangle(sourceArea.getLeft(), i, sourceArea.getWidth(), linesCount);
                result.addItem(newArea.Clone());
            }

            if (linesLeft > 0) {
                Rectangle newArea = new Rectangle(sourceArea.getLeft(), lastLine, sourceArea.getWidth(), linesLeft);
                result.addItem(newArea.Clone());
            }
        }

        return result;
    }
}
