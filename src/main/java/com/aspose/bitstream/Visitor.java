package com.aspose.bitstream;

public interface Visitor extends Node
{
    void visit(Contour arg0);

    void visit(PointPair arg0);

    void visit(Curve arg0);

    void end();
}
