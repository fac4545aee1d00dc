package com.aspose.imaging;

import com.aspose.ms.System.Drawing.PointF;

/**
 * A shape whose points run in an order: it has a start and an end point and can be reversed.
 */
public interface IOrderedShape {
    PointF getStartPoint();

    PointF getEndPoint();

    boolean isClosed();

    void isClosed(boolean value);

    /** Reverses the order of the points. */
    void reverse();
}
