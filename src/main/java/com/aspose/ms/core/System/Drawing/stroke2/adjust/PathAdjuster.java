/*
 * Builds a StrokePath by adjusting both ends of a path for the pen's start and end caps. The start
 * pass runs first. Its output is reversed so the end cap can be handled as another start, then
 * reversed back. Each end gets an adjuster chosen from its cap code. The rotated caps, the final
 * items and the margin positions and deltas of both passes are stored in the StrokePath.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;
import com.aspose.ms.core.System.Drawing.stroke2.path.StrokePath;

public class PathAdjuster {

    public StrokePath adjust(StrokePen pen, PathItems srcItems) {
        StrokePath strokePath = new StrokePath();

        CapPathAdjuster.Result startAdjustResult = adjustStart(pen, srcItems);
        strokePath.setResultStartCustomLineCap(startAdjustResult.updatedCustomLineCap);

        // The end pass works on the start result, so both adjustments land in one path.
        CapPathAdjuster.Result endAdjustResult = adjustEnd(pen, startAdjustResult.adjustedItems);
        strokePath.setResultEndCustomLineCap(endAdjustResult.updatedCustomLineCap);

        strokePath.setResultPath(endAdjustResult.adjustedItems);
        strokePath.setStartPos(startAdjustResult.marginPos);
        strokePath.setStartDelta(startAdjustResult.marginDelta);
        strokePath.setEndPos(endAdjustResult.marginPos);
        strokePath.setEndDelta(endAdjustResult.marginDelta);

        return strokePath;
    }

    private CapPathAdjuster.Result adjustStart(StrokePen pen, PathItems srcItems) {
        CustomLineCap customLineCap = null;
        // Only cap code 255 consults the custom cap. If fetching it throws ArgumentException,
        // customLineCap stays null, createCapPathAdjuster returns null, and this end is left
        // unchanged.
        if (pen.getOriginPen().getStartCap() == 255) {
            try {
                customLineCap = pen.getOriginPen().getCustomStartCap();
            } catch (ArgumentException e) {
                // no usable custom cap: leave it null
            }
        }
        return adjust(pen, pen.getOriginPen().getStartCap(), customLineCap, srcItems);
    }

    private CapPathAdjuster.Result adjustEnd(StrokePen pen, PathItems srcItems) {
        // Reversing turns the path's end into its start, so the same start-side adjusters can
        // handle it.
        PathItems revertedSrcItems = srcItems.getRevertedItems();

        CustomLineCap customLineCap = null;
        if (pen.getOriginPen().getEndCap() == 255) {
            try {
                customLineCap = pen.getOriginPen().getCustomEndCap();
            } catch (ArgumentException e) {
                // no usable custom cap: leave it null
            }
        }

        CapPathAdjuster.Result resultEnd = adjust(pen, pen.getOriginPen().getEndCap(), customLineCap, revertedSrcItems);
        // Restores the original direction. The delta is negated because it was measured along the
        // reversed path, so (3, -1) becomes (-3, 1).
        resultEnd.adjustedItems = resultEnd.adjustedItems.getRevertedItems();
        if (resultEnd.marginDelta != null) {
            resultEnd.marginDelta.setX(-resultEnd.marginDelta.getX());
            resultEnd.marginDelta.setY(-resultEnd.marginDelta.getY());
        }
        return resultEnd;
    }

    private CapPathAdjuster.Result adjust(StrokePen pen, int lineCap, CustomLineCap customLineCap, PathItems srcItems) {
        CapPathAdjuster capPathAdjuster =  createCapPathAdjuster(pen, lineCap, customLineCap);
        // Cap codes with no adjuster pass the items through unchanged and leave the other result
        // fields unset, which is why adjustEnd checks marginDelta for null.
        if (capPathAdjuster == null) {
            CapPathAdjuster.Result result = new CapPathAdjuster.Result();
            result.adjustedItems = srcItems;
            return result;
        }

        return capPathAdjuster.adjust(srcItems);
    }

    private CapPathAdjuster createCapPathAdjuster(StrokePen pen, int lineCap, CustomLineCap customLineCap) {
        // Codes 17 to 20 share StandartCapPathAdjuster. Code 255 also needs a non-null custom cap,
        // whose isStrokeCap flag picks the stroke-path or fill-path adjuster.
        if (lineCap == 20 || lineCap == 19 || lineCap == 18 || lineCap == 17) {
            return new StandartCapPathAdjuster(pen, lineCap);

        } else if (lineCap == 255 && customLineCap != null) {
            if (customLineCap.isStrokeCap()) {
                return new StrokeCustomCapPathAdjuster(pen, customLineCap);

            } else {
                return new FillCustomCapPathAdjuster(pen, customLineCap);
            }

        } else {
            return null;
        }
    }
}
