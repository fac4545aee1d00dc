package internal;

import aspose.pdf.Arc;

/**
 * Writes an arc: the part of the circle around PosX, PosY with its radius from angle Alpha to
 * angle Beta (degrees, counter-clockwise from the x axis), as Bézier pieces of at most 90 degrees.
 */
final class ArcSerializer
{
    private ArcSerializer()
    {
    }

    static void write(ContentWriter writer, Arc arc, boolean isRootShape)
    {
        float start = arc.getAlpha();
        float end = arc.getBeta();
        while (end < start)
            end += 360f;
        float r = arc.getRadius();
        float cx = arc.getPosX();
        float cy = arc.getPosY();
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, arc.getGraphInfo());
        }
        double a0 = Math.toRadians(start);
        writer.moveTo((float) (cx + r * Math.cos(a0)), (float) (cy + r * Math.sin(a0)));
        int pieces = Math.max(1, (int) Math.ceil((end - start) / 90f));
        double step = Math.toRadians((end - start) / pieces);
        double k = 4.0 / 3.0 * Math.tan(step / 4.0);
        for (int i = 0; i < pieces; i++)
        {
            double a1 = a0 + step;
            double c0 = Math.cos(a0), s0 = Math.sin(a0), c1 = Math.cos(a1), s1 = Math.sin(a1);
            PathAreaWriter.curve(writer,
                    (float) (cx + r * (c0 - k * s0)), (float) (cy + r * (s0 + k * c0)),
                    (float) (cx + r * (c1 + k * s1)), (float) (cy + r * (s1 - k * c1)),
                    (float) (cx + r * c1), (float) (cy + r * s1));
            a0 = a1;
        }
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, arc.getGraphInfo(), false);
            writer.restoreState();
        }
    }

    /** Reads an Arc element (Position: centre x, centre y, radius, start angle alpha, end angle beta) into an arc of the graph. */
    static void read(aspose.pdf.Pdf pdf, aspose.pdf.Graph graph, com.aspose.ms.System.Xml.ly reader)
    {
        java.util.Map<String, String> attributes = ShapeXml.readAttributes(reader);
        float[] p = java.util.Arrays.copyOf(ShapeXml.numbers(attributes, "Position"), 5);
        Arc arc = new Arc();
        arc.setPosX(p[0]);
        arc.setPosY(p[1]);
        arc.setRadius(p[2]);
        arc.setAlpha(p[3]);
        arc.setBeta(p[4]);
        ShapeXml.addShape(graph, arc, attributes);
    }
}
