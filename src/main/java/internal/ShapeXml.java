package internal;

import aspose.pdf.Graph;
import aspose.pdf.GraphInfo;
import aspose.pdf.Shape;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;

/**
 * Reads a shape element of a Graph (Line, Rectangle, Ellipse, Circle, Arc, Curve): its attributes
 * (Position and the GraphInfo settings Color, FillColor, LineWidth, IsFilled, Dash), then skips to
 * its end.
 */
final class ShapeXml
{
    private static final NumberFormatInfo numberFormat = new CultureInfo("en-US", false).getNumberFormat();
    private static final com.aspose.ms.System.Globalization.CultureInfo culture = new CultureInfo("en-US", false);

    private ShapeXml()
    {
    }

    /** The attributes of the element the reader is on, by name; the reader ends after the element. */
    static java.util.Map<String, String> readAttributes(com.aspose.ms.System.Xml.ly reader)
    {
        java.util.Map<String, String> attributes = new java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (boolean more = reader.h(); more; more = reader.i())
            attributes.put(reader.u(), reader.C());
        reader.d();
        if (!reader.s())
        {
            int depth = 1;
            while (depth > 0 && reader.j())
            {
                if (reader.x() == 1 && !reader.s())
                    depth++;
                else if (reader.x() == 15)
                    depth--;
            }
        }
        return attributes;
    }

    /** The numbers of a Position value ("x1 y1 x2 y2 …"); an empty array when there is none. */
    static float[] numbers(java.util.Map<String, String> attributes, String name)
    {
        String value = attributes.get(name);
        if (value == null || StringExtensions.trim(value).length() == 0)
            return new float[0];
        String[] parts = StringExtensions.trim(value).split("\\s+");
        float[] result = new float[parts.length];
        for (int i = 0; i < parts.length; i++)
            result[i] = (float) Convert.toDouble(parts[i], numberFormat);
        return result;
    }

    /** The shape takes a copy of the graph's GraphInfo, then the element's own settings, and joins the graph. */
    static void addShape(Graph graph, Shape shape, java.util.Map<String, String> attributes)
    {
        GraphInfo info = (GraphInfo) graph.getGraphInfo().deepClone();
        for (java.util.Map.Entry<String, String> attribute : attributes.entrySet())
        {
            String name = attribute.getKey();
            String value = attribute.getValue();
            if (StringExtensions.compare(name, "Color", true, culture) == 0)
                info.setColor(ColorParser.parseColor(value));
            else if (StringExtensions.compare(name, "FillColor", true, culture) == 0)
                info.setFillColor(ColorParser.parseColor(value));
            else if (StringExtensions.compare(name, "LineWidth", true, culture) == 0)
                info.setLineWidth((float) Convert.toDouble(value, numberFormat));
            else if (StringExtensions.compare(name, "IsFilled", true, culture) == 0)
                info.isFilled(Convert.toBoolean(value));
            else if (StringExtensions.compare(name, "Dash", true, culture) == 0)
            {
                String[] dashes = StringExtensions.trim(value).split("\\s+");
                info.setDashLengthInBlack((float) Convert.toDouble(dashes[0], numberFormat));
                info.setDashLengthInWhite((float) Convert.toDouble(dashes[dashes.length > 1 ? 1 : 0], numberFormat));
            }
        }
        shape.setGraphInfo(info);
        shape.setGraph(graph);
        graph.getShapes().add(shape);
    }
}
