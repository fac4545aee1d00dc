package internal;

import aspose.pdf.Line;

/** Writes a line (a polyline through the points of its position array: x0 y0 x1 y1 …). */
final class LineSerializer
{
    private LineSerializer()
    {
    }

    static void write(ContentWriter writer, Line line, boolean isRootShape)
    {
        Line.PositionArray points = line.getPositionArray();
        if (points == null || points.getLength() < 4)
            return;
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, line.getGraphInfo());
        }
        writer.moveTo(points.get_Item(0), points.get_Item(1));
        for (int i = 2; i + 1 < points.getLength(); i += 2)
            writer.lineTo(points.get_Item(i), points.get_Item(i + 1));
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, line.getGraphInfo(), false);
            writer.restoreState();
        }
    }

    /** Reads a Line element (Position: the points x0 y0 x1 y1 …) into a line of the graph. */
    static void read(aspose.pdf.Pdf pdf, aspose.pdf.Graph graph, com.aspose.ms.System.Xml.ly reader)
    {
        java.util.Map<String, String> attributes = ShapeXml.readAttributes(reader);
        ShapeXml.addShape(graph, new Line(graph, ShapeXml.numbers(attributes, "Position")), attributes);
    }
}
