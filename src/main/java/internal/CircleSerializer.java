package internal;

import aspose.pdf.Circle;

/** Writes a circle (centre PosX, PosY and its radius). */
final class CircleSerializer
{
    private CircleSerializer()
    {
    }

    static void write(ContentWriter writer, Circle circle, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, circle.getGraphInfo());
        }
        write(writer, circle);
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, circle.getGraphInfo(), true);
            writer.restoreState();
        }
    }

    /** Only the path. */
    static void write(ContentWriter writer, Circle circle)
    {
        PathAreaWriter.appendEllipse(writer, circle.getPosX(), circle.getPosY(), circle.getRadius(), circle.getRadius());
    }

    /** Reads a Circle element (Position: centre x, centre y, radius) into a circle of the graph. */
    static void read(aspose.pdf.Pdf pdf, aspose.pdf.Graph graph, com.aspose.ms.System.Xml.ly reader)
    {
        java.util.Map<String, String> attributes = ShapeXml.readAttributes(reader);
        float[] p = java.util.Arrays.copyOf(ShapeXml.numbers(attributes, "Position"), 3);
        Circle circle = new Circle(graph);
        circle.setPosX(p[0]);
        circle.setPosY(p[1]);
        circle.setRadius(p[2]);
        ShapeXml.addShape(graph, circle, attributes);
    }
}
