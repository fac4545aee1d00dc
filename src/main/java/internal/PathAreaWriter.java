package internal;

import aspose.pdf.Circle;
import aspose.pdf.Curve;
import aspose.pdf.Ellipse;
import aspose.pdf.GraphInfo;
import aspose.pdf.Line;
import aspose.pdf.PathArea;
import aspose.pdf.Rectangle;
import aspose.pdf.Shape;

/**
 * Writes a path area (one path made of the outlines of its shapes) and holds the painting the
 * shape writers share: a shape's line settings and colours, and the operator that paints its path.
 */
final class PathAreaWriter
{
    /** The distance of the Bézier control points of a quarter circle of radius 1. */
    static final float KAPPA = 0.5522848f;

    private PathAreaWriter()
    {
    }

    /** Writes the shapes' paths as one path and paints it with the area's own settings when it is drawn on its own. */
    static void write(ContentWriter writer, PathArea area, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            applyStyle(writer, area.getGraphInfo());
        }
        writePaths(writer, area);
        writer.writeOperator("h\n");
        if (isRootShape)
        {
            paint(writer, area.getGraphInfo(), true);
            writer.restoreState();
        }
    }

    /** Writes only the path (a clip). */
    static void write(ContentWriter writer, PathArea area)
    {
        writePaths(writer, area);
        writer.writeOperator("h\n");
    }

    private static void writePaths(ContentWriter writer, PathArea area)
    {
        for (int i = 0; i < area.a.size(); i++)
        {
            Shape shape = area.a.get_Item(i);
            if (shape instanceof Line)
                LineSerializer.write(writer, (Line) shape, false);
            else if (shape instanceof Rectangle)
                RectangleSerializer.write(writer, (Rectangle) shape);
            else if (shape instanceof Ellipse)
                EllipseSerializer.write(writer, (Ellipse) shape);
            else if (shape instanceof Circle)
                CircleSerializer.write(writer, (Circle) shape);
            else if (shape instanceof Curve)
                CurveSerializer.write(writer, (Curve) shape, false);
            else if (shape instanceof PathArea)
                writePaths(writer, (PathArea) shape);
        }
    }

    /** The line width, dash and colours of the shape's graph info. */
    static void applyStyle(ContentWriter writer, GraphInfo info)
    {
        if (info == null)
            return;
        writer.setLineWidth(info.getLineWidth());
        if (info.a() != null)
            writer.setDashPattern(info.a());
        else if (info.getDashLengthInBlack() > 0f)
            writer.setDash(info.getDashLengthInBlack(), info.getDashLengthInWhite() > 0f ? info.getDashLengthInWhite() : info.getDashLengthInBlack());
        if (info.getColor() != null)
            ColorParser.applyColor(writer, info.getColor(), "stroke");
        if (info.isFilled() && info.getFillColor() != null)
            ColorParser.applyColor(writer, info.getFillColor(), "fill");
    }

    /**
     * Paints the path: filled (by the even-odd rule when the graph info asks for it) and/or
     * stroked; an open path (closed false) is only stroked. A path neither filled nor stroked is
     * ended unpainted.
     */
    static void paint(ContentWriter writer, GraphInfo info, boolean closed)
    {
        boolean fill = closed && info != null && info.isFilled();
        boolean stroke = info == null || info.getLineWidth() > 0f;
        boolean evenOdd = info != null && info.getFillRule() != null && info.getFillRule().toLowerCase(java.util.Locale.ROOT).startsWith("even");
        String op;
        if (fill && stroke)
            op = evenOdd ? "B*" : "B";
        else if (fill)
            op = evenOdd ? "f*" : "f";
        else if (stroke)
            op = "S";
        else
            op = "n";
        writer.writeOperator(op + "\n");
    }

    /** Appends an ellipse centred on cx, cy with radii rx, ry as four Bézier arcs, closed. */
    static void appendEllipse(ContentWriter writer, float cx, float cy, float rx, float ry)
    {
        float kx = KAPPA * rx;
        float ky = KAPPA * ry;
        writer.moveTo(cx + rx, cy);
        curve(writer, cx + rx, cy + ky, cx + kx, cy + ry, cx, cy + ry);
        curve(writer, cx - kx, cy + ry, cx - rx, cy + ky, cx - rx, cy);
        curve(writer, cx - rx, cy - ky, cx - kx, cy - ry, cx, cy - ry);
        curve(writer, cx + kx, cy - ry, cx + rx, cy - ky, cx + rx, cy);
        writer.writeOperator("h\n");
    }

    /** c */
    static void curve(ContentWriter writer, float x1, float y1, float x2, float y2, float x3, float y3)
    {
        writer.writeOperator(ContentWriter.num(x1) + " " + ContentWriter.num(y1) + " "
                + ContentWriter.num(x2) + " " + ContentWriter.num(y2) + " "
                + ContentWriter.num(x3) + " " + ContentWriter.num(y3) + " c\n");
    }
}
