package internal;

import aspose.pdf.Rectangle;

/** Writes a rectangle (left, bottom, width, height in the graph's space). */
final class RectangleSerializer
{
    private RectangleSerializer()
    {
    }

    static void write(ContentWriter writer, Rectangle rect, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, rect.getGraphInfo());
        }
        write(writer, rect);
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, rect.getGraphInfo(), true);
            writer.restoreState();
        }
    }

    /** Only the path (a clip, or a part of a path area). */
    static void write(ContentWriter writer, Rectangle rect)
    {
        writer.rectangle(new float[] { rect.getLeft(), rect.getBottom(), rect.getWidth(), rect.getHeight() });
    }

    /** Reads a Rectangle element (Position: left bottom width height) into a rectangle of the graph. */
    static void read(aspose.pdf.Pdf pdf, aspose.pdf.Graph graph, com.aspose.ms.System.Xml.ly reader)
    {
        java.util.Map<String, String> attributes = ShapeXml.readAttributes(reader);
        float[] p = java.util.Arrays.copyOf(ShapeXml.numbers(attributes, "Position"), 4);
        ShapeXml.addShape(graph, new Rectangle(graph, p[0], p[1], p[2], p[3]), attributes);
    }
}
