/*
 * Reads a Canvas element from the document XML into a Canvas paragraph, and later turns that
 * canvas into a one-row, one-cell table that is laid out in its place. readCanvas attaches the new
 * canvas to a section, a header or footer, or a table cell according to location. It fills the
 * canvas from the element's attributes, then reads FloatingBox and Border children.
 * convertCanvasToTable runs on a canvas already read this way: it copies the canvas settings onto
 * the table, swaps the table into the canvas's container slot, and repeats table layout while the
 * result asks for a retry.
 */
package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Canvas;
import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.FloatingBox;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Table;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

final class CanvasConverter
{

    // location: 0 = section, 1 = header or footer, 2 and 3 = table cell
    static Canvas readCanvas(Pdf doc, Section section, HeaderFooter footer, Cell cell, com.aspose.ms.System.Xml.ly xmlReader, int location)
    {
        // The canvas joins its container before any attribute is read, so it is already there even
        // when null is returned later; a location outside 0 to 3 leaves it unattached.
        Canvas canvas = new Canvas();
        if (location == 0)
        {
            section.getParagraphs().add(canvas);
        }
        else if (location == 1)
        {
            footer.getParagraphs().add(canvas);
        }
        else if (location == 2 || location == 3)
        {
            cell.getParagraphs().add(canvas);
        }

        new CultureInfo("en-US", false).getNumberFormat();
        boolean next2 = xmlReader.h();
        while (next2)
        {
            String attrName = xmlReader.u();
            String attrValue = xmlReader.C();
            // Blank or whitespace-only values are skipped before the name is checked, so an
            // unknown attribute with a blank value never throws, and a blank Width leaves the
            // width unset.
            if (attrValue == null || StringExtensions.trim(attrValue).length() == 0)
            {
                next2 = xmlReader.i();
                continue;
            }

            // Names are matched ignoring case through the shared culture field, so "fillcolor" and
            // "FILLCOLOR" both select this branch.
            if (StringExtensions.compare(attrName, "FillColor", true, culture) == 0)
            {
                canvas.setFillColor(new Color());
                ColorParser.parse(canvas.getFillColor(), attrValue);
            }
            else if (StringExtensions.compare(attrName, "ID", true, culture) == 0)
            {
                canvas.setID(attrValue);
            }
            else if (StringExtensions.compare(attrName, "IsDisabled", true, culture) == 0)
            {
                canvas.isDisabled(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Width", true, culture) == 0)
            {
                // The same parsed Width value goes to both setBoxWidth and e.
                canvas.setBoxWidth(DocumentBase.a(attrValue));
                canvas.e(DocumentBase.a(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Height", true, culture) == 0)
            {
                canvas.f(DocumentBase.a(attrValue));
            }
            else if (StringExtensions.compare(attrName, "xmlns", true, culture) == 0)
            {
                // namespace declarations are ignored
            }
            else if (StringExtensions.compare(attrName, "IsKeptWithNext", true, culture) == 0)
            {
                canvas.isKeptWithNext(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(xmlReader.u(), "Border", true, culture) == 0)
            {
                canvas.setBorder(new BorderInfo());
                BorderRenderer.parseBorder(canvas.getBorder(), xmlReader);
            }
            else
            {
                // An unrecognised attribute throws only when the document has schema checking on
                // bind turned on; otherwise it is ignored.
                if (doc.isXmlSchemaCheckedOnBind())
                {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown attribute in Canvas element. The attribute name is ", attrName, canvas.getID() == null ? "" : canvas.getID(), "."}));
                }
            }

            next2 = xmlReader.i();
        }

        // s() is tested both before and after d(); either test being true ends reading with a null
        // result.
        if (xmlReader.s())
        {
            return null;
        }
        xmlReader.d();

        if (xmlReader.s())
        {
            return null;
        }
        // The child loop skips nodes whose x() is 8 and stops at a node whose x() is 15 and whose
        // name is Canvas; children other than FloatingBox and Border are passed over.
        while (xmlReader.j())
        {
            if (xmlReader.x() == 8)
            {
                continue;
            }

            if (xmlReader.x() == 15 && StringExtensions.compare(xmlReader.u(), "Canvas", true, culture) == 0)
            {
                break;
            }

            if (StringExtensions.compare(xmlReader.u(), "FloatingBox", true, culture) == 0)
            {
                // Floating boxes are read with location 8, and only non-null results are kept as
                // canvas paragraphs.
                FloatingBox fb = FloatingBoxBuilder.readFloatingBox(doc, section, null, null, xmlReader, 8);
                if (fb != null)
                {
                    canvas.getParagraphs().add(fb);
                }
            }
            else if (StringExtensions.compare(xmlReader.u(), "Border", true, culture) == 0)
            {
                // A Border child replaces any border already set from a Border attribute.
                canvas.setBorder(new BorderInfo());
                BorderRenderer.parseBorder(canvas.getBorder(), xmlReader);
            }
        }

        // A canvas with no child paragraphs, for example one holding only a Border, yields null.
        if (canvas.getParagraphs().size() == 0)
        {
            return null;
        }
        return canvas;
    }

    // replaces the canvas by a one-cell table holding its paragraphs and lays that table out
    static void convertCanvasToTable(Pdf doc, Section section, HeaderFooter footer, Cell cell, Canvas canvas, int location, PositionCursor position, boolean firstParagraph)
    {
        // A disabled canvas is left as it is in its container, with no table built for it.
        if (canvas.isDisabled())
        {
            return;
        }
        if (!canvas.a)
        {
            // Without a.a set, the width comes from the cursor's page: page width minus both
            // margins minus 2, e.g. 595 - 72 - 72 - 2 = 449.
            float width = position.getPageWidth() - position.getMargin().getLeft() - position.getMargin().getRight();
            width -= 2f;
            canvas.e(width);
        }

        DocumentBase.a(position);

        Table table = new Table();
        table.U = true;
        table.setID(canvas.getID());
        table.isDisabled(canvas.isDisabled());
        // The table counts as a first paragraph if either the canvas or the caller says so.
        table.isFirstParagraph(canvas.isFirstParagraph() || firstParagraph);
        table.isKeptWithNext(canvas.isKeptWithNext());
        table.z = canvas.z;
        // The canvas width becomes the table's only column width, formatted with the en-US number
        // format so the decimal separator is always a dot.
        table.setColumnWidths(HtmlWeb.toString(canvas.s(), new CultureInfo("en-US", false).getNumberFormat()));
        if (canvas.getBorder() != null)
        {
            // Only the border's deepClone() result is given to the table as its default cell
            // border.
            table.setDefaultCellBorder(Operators.as(canvas.getBorder().deepClone(), BorderInfo.class));
        }

        Row row = table.getRows().add();
        row.a(table);
        row.setFixedRowHeight(canvas.t());
        Cell tableCell = row.getCells().add();
        tableCell.a(row);
        if (canvas.getFillColor() != null)
        {
            tableCell.setBackgroundColor(Operators.as(canvas.getFillColor().b(), Color.class));
        }
        // The cell takes over the canvas's paragraph collection, so the floating boxes read into
        // the canvas become the cell's content.
        tableCell.setParagraphs(canvas.getParagraphs());

        if (location == 0)
        {
            // The canvas's slot is recorded before the table is inserted beside it, and removeAt
            // then uses that recorded slot.
            int index = section.getParagraphs().indexOf(canvas);
            section.getParagraphs().insert(canvas, table);
            section.getParagraphs().removeAt(index);

            // layoutTable reports through this one-element array; while the reported result has
            // retry set, layout runs again with the pdf, section, header or footer, table, cursor
            // and placement it carries, and with the first-paragraph flag false.
            BorderRenderer.PlacementResult[] placed = {null};
            TableReader.layoutTable(doc, section, null, table, position, location, table.isFirstParagraph(), placed);
            BorderRenderer.PlacementResult tablePlaced = placed[0];
            while (tablePlaced.retry)
            {
                placed[0] = tablePlaced;
                TableReader.layoutTable(
                        tablePlaced.pdf,
                        tablePlaced.section,
                        tablePlaced.headerFooter,
                        Operators.as(tablePlaced.table, Table.class),
                        tablePlaced.cursor,
                        tablePlaced.placement,
                        false,
                        placed);
                tablePlaced = placed[0];
            }
        }
        else if (location == 1)
        {
            int index = footer.getParagraphs().indexOf(canvas);
            footer.getParagraphs().insert(canvas, table);
            footer.getParagraphs().removeAt(index);

            BorderRenderer.PlacementResult[] placed = {null};
            // In a header or footer, the first layout pass always gets false for the
            // first-paragraph flag, whatever the table's own flag is.
            TableReader.layoutTable(doc, section, footer, table, position, location, false, placed);
            BorderRenderer.PlacementResult tablePlaced = placed[0];
            while (tablePlaced.retry)
            {
                placed[0] = tablePlaced;
                TableReader.layoutTable(
                        tablePlaced.pdf,
                        tablePlaced.section,
                        tablePlaced.headerFooter,
                        Operators.as(tablePlaced.table, Table.class),
                        tablePlaced.cursor,
                        tablePlaced.placement,
                        false,
                        placed);
                tablePlaced = placed[0];
            }
        }
        else if (location == 2 || location == 3)
        {
            int index = cell.getParagraphs().indexOf(canvas);
            cell.getParagraphs().insert(canvas, table);
            cell.getParagraphs().removeAt(index);
            table.a(cell);

            BorderRenderer.PlacementResult[] placed = {null};
            TableReader.layoutTable(doc, section, null, table, position, location, table.isFirstParagraph(), placed);
            BorderRenderer.PlacementResult tablePlaced = placed[0];
            while (tablePlaced.retry)
            {
                placed[0] = tablePlaced;
                TableReader.layoutTable(
                        tablePlaced.pdf,
                        tablePlaced.section,
                        tablePlaced.headerFooter,
                        Operators.as(tablePlaced.table, Table.class),
                        tablePlaced.cursor,
                        tablePlaced.placement,
                        false,
                        placed);
                tablePlaced = placed[0];
            }
        }
    }

    /**
     * Shared by every name comparison in both methods.
     */
    private static CultureInfo culture = new CultureInfo("");
}
