package internal;

import aspose.pdf.Ellipse;

/** Writes an ellipse, the one inscribed in its box (left, bottom, width, height). */
final class EllipseSerializer
{
    private EllipseSerializer()
    {
    }

    static void write(ContentWriter writer, Ellipse ellipse, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, ellipse.getGraphInfo());
        }
        write(writer, ellipse);
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, ellipse.getGraphInfo(), true);
            writer.restoreState();
        }
    }

    /** Only the path. */
    static void write(ContentWriter writer, Ellipse ellipse)
    {
        float rx = ellipse.getWidth() / 2f;
        float ry = ellipse.getHeight() / 2f;
        PathAreaWriter.appendEllipse(writer, ellipse.getLeft() + rx, ellipse.getBottom() + ry, rx, ry);
    }

    /** Reads an Ellipse element (Position: left bottom width height of its box) into an ellipse of the graph. */
    static void read(aspose.pdf.Pdf pdf, aspose.pdf.Graph graph, com.aspose.ms.System.Xml.ly reader)
    {
        java.util.Map<String, String> attributes = ShapeXml.readAttributes(reader);
        float[] p = java.util.Arrays.copyOf(ShapeXml.numbers(attributes, "Position"), 4);
        Ellipse ellipse = new Ellipse(graph);
        ellipse.setLeft(p[0]);
        ellipse.setBottom(p[1]);
        ellipse.setWidth(p[2]);
        ellipse.setHeight(p[3]);
        ShapeXml.addShape(graph, ellipse, attributes);
    }
}
