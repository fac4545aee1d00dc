/*
 * A Node that visits contours, point pairs and curves, with a separate end callback.
 */
package com.aspose.bitstream;

public interface Visitor extends Node
{
    void visit(Contour contour);

    void visit(PointPair pair);

    void visit(Curve curve);

    void end();
}
