/*
 * Receives the two sides of a stroke outline as separate front and back segment calls, plus
 * subpath closes, and at pathEnd the points that cap drawing needs. Front calls extend the outline
 * in order; AbstractStrokeBuilder emits the back segments in reverse.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

import com.aspose.ms.System.Drawing.PointF;

public interface StrokeBuilder
{
    void addFrontFirstMoveTo(float x, float y);

    void addBackFirstLineTo(float x, float y);

    void addFrontMoveTo(float x, float y);

    void addFrontLineTo(float x, float y);

    void addFrontQuadTo(float x0, float y0, float x1, float y1, float x2, float y2);

    void addFrontCubicTo(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3);

    void addBackLineTo(float x, float y);

    void addBackQuadTo(float x0, float y0, float x1, float y1, float x2, float y2);

    void addBackCubicTo(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3);

    void addClose();

    /**
     * Implementations may emit nothing until this call.
     */
    void pathEnd(PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint, PointF startMPoint, PointF currentMPoint);

    SubPath firstSubPath();

    SubPath lastSubPath();

}
