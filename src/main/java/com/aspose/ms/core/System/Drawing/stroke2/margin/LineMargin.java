package com.aspose.ms.core.System.Drawing.stroke2.margin;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;

/**
 * Line margins.
 * <p>
 * Line margins buffer that contains four float values, two for the forward
 * margins and two for backward margins.
 */
public class LineMargin {

    public float forwardX;
    public float forwardY;
    public float backwardX;
    public float backwardY;

    /**
     * Copies the margin values to another instance.
     *
     * @param to target margin.
     */
    public void CloneTo(LineMargin to) {
        // Copies field values, so the two instances stay independent afterwards.
        to.forwardX = forwardX;
        to.forwardY = forwardY;
        to.backwardX = backwardX;
        to.backwardY = backwardY;
    }

    /**
     * Zeroes both margins so the instance can be reused.
     */
    public void reset() {
        forwardX = 0;
        forwardY = 0;
        backwardX = 0;
        backwardY = 0;
    }

    /**
     * Swaps forward and backward offsets, as needed when the path direction is inverted.
     */
    public void reverse() {
        float t = forwardX;
        forwardX = backwardX;
        backwardX = t;

        t = forwardY;
        forwardY = backwardY;
        backwardY = t;
    }

    /**
     * Our margins may overlap for several lines, so, any point that we want to check should be moved to the center of the line and offsets applied
     * to both start and end of that line. Forward margins will fall to the same point (that make them forward margins) if we apply offsets towards
     * end of the line.
     *
     * @param posX   X coordinate of the line start.
     * @param posY   Y coordinate of the line start.
     * @param deltaX X delta of the line.
     * @param deltaY Y delta of the line.
     * @return position of the forward margin point relative to the center line.
     */
    public LineSegment.Position computeForwardRelPosToCenter(float posX, float posY, float deltaX, float deltaY) {
        // Offsets are added at both ends because the offsets are constant along the line; only the
        // ends differ by delta.
        float startFwMarginX = posX + forwardX;
        float startFwMarginY = posY + forwardY;
        float startBwMarginX = posX + backwardX;
        float startBwMarginY = posY + backwardY;

        float endFwMarginX = posX + deltaX + forwardX;
        float endFwMarginY = posY + deltaY + forwardY;
        float endBwMarginX = posX + deltaX + backwardX;
        float endBwMarginY = posY + deltaY + backwardY;

        // The centre line runs between the midpoints of the forward and backward offset points,
        // e.g. forward (0,1) and backward (0,-3) put the centre at pos + (0,-1).
        PointF segmentStart = new PointF((startFwMarginX + startBwMarginX) / 2.0f, (startFwMarginY + startBwMarginY) / 2.0f);
        PointF segmentEnd = new PointF((endFwMarginX + endBwMarginX) / 2.0f, (endFwMarginY + endBwMarginY) / 2.0f);

        PointF fwPt = new PointF(startFwMarginX, startFwMarginY);
        // Only the start forward point is tested; the end one lies at the same side since it is
        // shifted by the same delta.
        return LineSegment.position(segmentStart, segmentEnd, fwPt);
    }
}
