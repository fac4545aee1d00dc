package internal;

import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.FloatingBox;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Pdf;
import aspose.pdf.Section;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

/**
 * Reads FloatingBox elements and places floating boxes: a box stands at a place of its own
 * (its Left and Top from where its container's flow is) and takes no room in the flow.
 */
final class FloatingBoxBuilder
{
    private static final CultureInfo culture = new CultureInfo("en-US", false);

    private FloatingBoxBuilder()
    {
    }

    /**
     * Reads a FloatingBox element into a box that joins its container by location: 0 the section,
     * 1 the header or footer, 2 and 3 the cell; a box of a canvas (8) or a watermark (7) is only
     * returned. Child elements are skipped (the box holds no paragraphs).
     */
    static FloatingBox readFloatingBox(Pdf pdf, Section section, HeaderFooter headerFooter, Cell cell,
            com.aspose.ms.System.Xml.ly reader, int location)
    {
        FloatingBox box = new FloatingBox();
        if (location == 0)
            section.getParagraphs().add(box);
        else if (location == 1)
            headerFooter.getParagraphs().add(box);
        else if (location == 2 || location == 3)
            cell.getParagraphs().add(box);
        java.util.Map<String, String> attributes = ShapeXml.readAttributes(reader);
        for (java.util.Map.Entry<String, String> attribute : attributes.entrySet())
        {
            String name = attribute.getKey();
            String value = attribute.getValue();
            if (value == null || StringExtensions.trim(value).length() == 0)
                continue;
            if (StringExtensions.compare(name, "ID", true, culture) == 0)
                box.setID(value);
            else if (StringExtensions.compare(name, "Width", true, culture) == 0)
            {
                box.setWidth(DocumentBase.a(value));
                box.a = true;
            }
            else if (StringExtensions.compare(name, "Height", true, culture) == 0)
                box.setHeight(DocumentBase.a(value));
            else if (StringExtensions.compare(name, "Left", true, culture) == 0)
                box.setLeft(DocumentBase.a(value));
            else if (StringExtensions.compare(name, "Top", true, culture) == 0)
            {
                box.setTop(DocumentBase.a(value));
                box.b = true;
            }
            else if (StringExtensions.compare(name, "BackgroundColor", true, culture) == 0)
                box.setBackgroundColor(ColorParser.parseColor(value));
            else if (StringExtensions.compare(name, "ZIndex", true, culture) == 0)
                box.setZIndex(Convert.toInt32(value));
            else if (StringExtensions.compare(name, "xmlns", true, culture) != 0 && pdf.isXmlSchemaCheckedOnBind())
                throw new IllegalStateException(StringExtensions.concat(new String[] { "Unknown attribute in FloatingBox element. The attribute name is ", name, "." }));
        }
        return box;
    }

    /**
     * Places the box from the cursor: at Left from the flow's left edge and Top below the flow's
     * current line. The cursor does not move (the box takes no room).
     */
    static void layoutFloatingBox(Pdf pdf, Section section, HeaderFooter headerFooter, Cell cell, FloatingBox box,
            PositionCursor cursor, int location, boolean newPage)
    {
        box.c(cursor.getLeft() + box.getLeft());
        box.d(cursor.getY() - box.getTop());
        box.e(box.getWidth() > 0f ? box.getWidth() : cursor.getWidth());
        box.f(box.getHeight());
        box.positioned = true;
    }

    /** {@link #layoutFloatingBox} under the header and footer layout's name. */
    static void placeFloatingBox(Pdf pdf, Section section, HeaderFooter headerFooter, Cell cell, FloatingBox box,
            PositionCursor cursor, int location, boolean newPage)
    {
        layoutFloatingBox(pdf, section, headerFooter, cell, box, cursor, location, newPage);
    }
}
