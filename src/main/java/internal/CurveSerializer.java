package internal;

import aspose.pdf.Curve;

/** Writes a curve: the Bézier curve from its first point to its fourth, the second and third steering it. */
final class CurveSerializer
{
    private CurveSerializer()
    {
    }

    static void write(ContentWriter writer, Curve curve, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, curve.getGraphInfo());
        }
        writer.moveTo(curve.getPosition1X(), curve.getPosition1Y());
        PathAreaWriter.curve(writer, curve.getPosition2X(), curve.getPosition2Y(), curve.getPosition3X(), curve.getPosition3Y(),
                curve.getPosition4X(), curve.getPosition4Y());
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, curve.getGraphInfo(), false);
            writer.restoreState();
        }
    }

    /** Reads a Curve element (Position: the four points of the Bezier curve) into a curve of the graph. */
    static void read(aspose.pdf.Pdf pdf, aspose.pdf.Graph graph, com.aspose.ms.System.Xml.ly reader)
    {
        java.util.Map<String, String> attributes = ShapeXml.readAttributes(reader);
        ShapeXml.addShape(graph, new Curve(graph, java.util.Arrays.copyOf(ShapeXml.numbers(attributes, "Position"), 8)), attributes);
    }
}
