package com.aspose.slides.format.records;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.graphics.callout.PathFigure;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.graphics.drawing.Color;

/**
 * Writes a PathGeometry as a "Bezier" element holding a color and four points. writeNode leaves
 * the element open; ApsContainerSerializer.writeElement closes it after any children.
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
        PathGeometry element = Operators.castTo(node, PathGeometry[].class.getComponentType());
        getContext().getWriter().startElement(getTagName());
        getContext().getWriter().writeColor("CurveColor", element.getColor());
        getContext().getWriter().writePoint("StartPoint", element.getFigure().getStart().toPoint());
        getContext().getWriter().writePoint("ControlPoint1", element.getFigure().getControl1().toPoint());
        getContext().getWriter().writePoint("ControlPoint2", element.getFigure().getControl2().toPoint());
        getContext().getWriter().writePoint("EndPoint", element.getFigure().getEnd().toPoint());
    }

    @Override
    protected Element readNode() {
        Color color = null;
        boolean hasColor;

        { // simulate ref params
            Color[] buf = new Color[] { color };
            hasColor = getContext().getFieldWriter().readColor("CurveColor", buf);
            color = buf[0];
        }
        // "CurveColor" decides whether a node exists at all: without it the result is null, even
        // if the points are present.
        if (hasColor) {
            PathPoint startPoint = new PathPoint();
            PathPoint endPoint = new PathPoint();
            PathPoint controlPoint1 = new PathPoint();
            PathPoint controlPoint2 = new PathPoint();

            // simulate ref params
            PathPoint[] startBuf = new PathPoint[] { startPoint };
            PathPoint[] control1Buf = new PathPoint[] { controlPoint1 };
            PathPoint[] control2Buf = new PathPoint[] { controlPoint2 };
            PathPoint[] endBuf = new PathPoint[] { endPoint };
            // The && chain stops at the first missing point, so later points are never read and
            // their buffers keep the freshly constructed values.
            boolean isImplemented = getContext().getFieldWriter().readPoint("StartPoint", startBuf)
                    && getContext().getFieldWriter().readPoint("ControlPoint1", control1Buf)
                    && getContext().getFieldWriter().readPoint("ControlPoint2", control2Buf)
                    && getContext().getFieldWriter().readPoint("EndPoint", endBuf);
            // readPoint may put a new object in a buffer, so each result is copied back into its
            // local. This happens even when a read failed.
            startBuf[0].copyTo(startPoint);
            control1Buf[0].copyTo(controlPoint1);
            control2Buf[0].copyTo(controlPoint2);
            endBuf[0].copyTo(endPoint);
            // If any point is missing, the geometry keeps its color but has no figure.
            if (isImplemented) {
                // The constructor needs three points, so it gets placeholders that the setters
                // below overwrite.
                PathFigure figure = new PathFigure(PathPoint.DEFAULT.toPoint(), PathPoint.DEFAULT.toPoint(), PathPoint.DEFAULT.toPoint());
                figure.setStart(startPoint.toPoint());
                figure.setControl1(controlPoint1.toPoint());
                figure.setControl2(controlPoint2.toPoint());
                figure.setEnd(endPoint.toPoint());
                return new PathGeometry(figure.toGeometryList(), color);
            }
            return new PathGeometry(color);
        }
        return null;
    }

}
