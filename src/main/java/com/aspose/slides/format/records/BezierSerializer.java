/*
 * Converts a cubic curve to and from the record format for the base NodeSerializer. canHandle
 * selects it for PathGeometry elements, writeNode emits the points, and readNode rebuilds a
 * PathGeometry from the fields that the context's field reader holds.
 */
package com.aspose.slides.format.records;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.PathGeometry;

/**
 * Writes a PathGeometry (one cubic curve of a figure) as a "Bezier" element holding its four
 * points. writeNode leaves the element open; ApsContainerSerializer.writeElement closes it.
 */
public class BezierSerializer extends NodeSerializer {
    public BezierSerializer(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "Bezier";
    }

    @Override
    public boolean canHandle(Element node) {
        return (node instanceof PathGeometry);
    }

    @Override
    public void writeNode(Element node) {
        // canHandle has already limited this serializer to PathGeometry, so the cast result is
        // used directly.
        PathGeometry element = Operators.castTo(node, PathGeometry.class);
        getContext().getWriter().startElement(getTagName());
        getContext().getWriter().writePoint("StartPoint", element.getBezier().getStartPoint().toPoint());
        getContext().getWriter().writePoint("ControlPoint1", element.getBezier().getControlPoint1().toPoint());
        getContext().getWriter().writePoint("ControlPoint2", element.getBezier().getControlPoint2().toPoint());
        getContext().getWriter().writePoint("EndPoint", element.getBezier().getEndPoint().toPoint());
    }

    @Override
    protected Element readNode() {
        PathPoint startPoint = new PathPoint();
        PathPoint endPoint = new PathPoint();
        PathPoint controlPoint1 = new PathPoint();
        PathPoint controlPoint2 = new PathPoint();

        // simulate ref params
        PathPoint[] startBuf = new PathPoint[] { startPoint };
        PathPoint[] control1Buf = new PathPoint[] { controlPoint1 };
        PathPoint[] control2Buf = new PathPoint[] { controlPoint2 };
        PathPoint[] endBuf = new PathPoint[] { endPoint };
        // The && chain reads the points in write order and stops at the first missing one. The
        // later buffers then keep their fresh default points.
        boolean isImplemented = getContext().getFieldWriter().readPoint("StartPoint", startBuf)
                && getContext().getFieldWriter().readPoint("ControlPoint1", control1Buf)
                && getContext().getFieldWriter().readPoint("ControlPoint2", control2Buf)
                && getContext().getFieldWriter().readPoint("EndPoint", endBuf);
        // These copies happen even when a read failed. That is harmless, because readNode then
        // returns null and the points are thrown away.
        startBuf[0].copyTo(startPoint);
        control1Buf[0].copyTo(controlPoint1);
        control2Buf[0].copyTo(controlPoint2);
        endBuf[0].copyTo(endPoint);
        // A curve needs all four points: without one there is no record.
        if (isImplemented) {
            return new PathGeometry(startPoint, controlPoint1, controlPoint2, endPoint);
        }
        return null;
    }

}
