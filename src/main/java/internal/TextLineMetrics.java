package internal;

import aspose.pdf.Cell;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.TabStop;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.StringExtensions;

/**
 * The steps of a text's layout around its lines: reading its tab stops, preparing it, a text
 * that is passed over, a text with no room left where it stands, placing a text that waits for its
 * page, and the rectangle its border is drawn along.
 */
final class TextLineMetrics
{
    private static com.aspose.ms.System.Globalization.CultureInfo culture = new com.aspose.ms.System.Globalization.CultureInfo("");

    private TextLineMetrics()
    {
    }

    /**
     * Reads the TabStop elements of a TabStops element into the text's tab stops: Position (a
     * length), AlignmentType (Left, Center, Right, Decimal) and LeaderType (Solid, Dash, Dot, None).
     */
    static void readTabStops(Pdf pdf, Text text, com.aspose.ms.System.Xml.ly reader)
    {
        if (reader.s())
            return;
        while (reader.j())
        {
            if (reader.x() == 15 && StringExtensions.compare(reader.u(), "TabStops", true, culture) == 0)
                break;
            if (reader.x() != 1 || StringExtensions.compare(reader.u(), "TabStop", true, culture) != 0)
                continue;
            TabStop stop = new TabStop();
            stop.setLeaderType(3);
            boolean more = reader.h();
            while (more)
            {
                String name = reader.u();
                String value = reader.C();
                if (value != null && StringExtensions.trim(value).length() != 0)
                {
                    if (StringExtensions.compare(name, "Position", true, culture) == 0)
                        stop.setPosition(DocumentBase.a(value));
                    else if (StringExtensions.compare(name, "AlignmentType", true, culture) == 0)
                        stop.setAlignmentType(indexOf(value, new String[] { "Left", "Center", "Right", "Decimal" }));
                    else if (StringExtensions.compare(name, "LeaderType", true, culture) == 0)
                        stop.setLeaderType(indexOf(value, new String[] { "Solid", "Dash", "Dot", "None" }));
                }
                more = reader.i();
            }
            text.getTabStops().add(stop);
        }
    }

    private static int indexOf(String value, String[] names)
    {
        for (int i = 0; i < names.length; i++)
            if (StringExtensions.compare(value, names[i], true, culture) == 0)
                return i;
        throw new IllegalStateException(StringExtensions.concat(new String[] { "Invalid tab stop value: ", value }));
    }

    /** Before the first layout pass: a right-to-left text has its segments in reverse order (done once). */
    static void prepareText(Pdf pdf, Section section, Table table, Cell cell, Text text, HeaderFooter headerFooter,
            PositionCursor cursor, int elementType)
    {
        if (text.getTextInfo() != null && text.getTextInfo().isRightToLeft())
            TextMeasurer.reverseSegments(text);
    }

    /** A text the layout passes over takes no room. */
    static void handleSkippedText(Pdf pdf, Text text)
    {
        text.f(0f);
    }

    /**
     * A text of a section that has no room for its first line where it stands starts in the next
     * column (or on the next page) and is laid out there; true when that happened. A text already
     * at the top of its column is laid out where it is.
     */
    static boolean handleOverflow(Pdf pdf, Section section, HeaderFooter headerFooter, Row row, Cell cell, Text text,
            PositionCursor cursor, PositionCursor textCursor, int elementType)
    {
        if (elementType != 0 || text.getSegments().size() == 0 || text.getPositioningType() != 0)
            return false;
        float firstLine = text.getSegments().get_Item(0).getTextInfo().getFontSize();
        if (textCursor.getY() - textCursor.getBottom() >= firstLine)
            return false;
        if (Math.abs(cursor.getCurrentY() - cursor.getColumnTop()) < 0.1f)
            return false;
        cursor.setCurrentY(cursor.getBottomLimit());
        PageBuilder.flowToNextColumn(pdf, section, cursor);
        // the flow stands on its new column or page: laid out there, the text starts no page of its own
        TextElements.layoutText(pdf, section, headerFooter, null, row, cell, text, cursor, elementType, false);
        return true;
    }

    /**
     * Places a text that waits for its page (z) on the section's current page: a text that is not
     * in the flow goes on the page where it stands and takes no room; a text of the flow goes on
     * the page when it fits, else (or when it must start an odd page) it starts the next page or
     * column and is laid out again there.
     */
    static void placeInSection(Pdf pdf, Section section, Text text, PositionCursor cursor, PositionCursor start, boolean atParaBeginning)
    {
        if (pdf.k() == null)
            PageBuilder.createPage(pdf, section, cursor);
        ResourceRegistry page = PageBuilder.getLastPage(pdf);
        boolean toNextPage = text.isOnOddPage() && page.getPageNumber() % 2 == 0;
        text.b(page.getPageNumber());
        if (page.getParagraphs() == null)
            page.setParagraphs(new Paragraphs());
        if (!toNextPage && text.getPositioningType() != 0)
        {
            page.getParagraphs().add(text);
            cursor.setX(start.getX());
            cursor.setY(start.getY());
        }
        else if (text.getPositioningType() == 0)
        {
            if (!toNextPage && text.r() - text.t() >= cursor.getBottom())
            {
                cursor.setY(start.getY() - text.t());
                cursor.setX(start.getX());
                page.getParagraphs().add(text);
            }
            else if (!(atParaBeginning || text.isFirstParagraph() || text.isFirstParagraphInColumn()) || toNextPage)
            {
                if (toNextPage)
                    text.isFirstParagraph(true);
                else
                    text.isFirstParagraphInColumn(true);
                text.A = true;
                text.z = true;
                TextElements.layoutText(pdf, section, null, null, null, null, text, cursor, 0, false);
            }
            else
            {
                page.getParagraphs().add(text);
            }
        }
        FooterPositioner.place(page, text);
    }

    /**
     * The edges a text's border is drawn along, from the bottom left x, y of the text's box, its
     * height and its width, in the order the text writer reads them: {left, right, top, bottom}
     * (it passes items 0, 2, 1, 3 as left, top, right, bottom).
     */
    static float[] getBorderRect(Text text, float x, float y, float height, float width)
    {
        return new float[] { x, x + width, y + height, y };
    }

    /**
     * Splits a text at height: the segments whose lines fit (measured at the text's laid-out width)
     * stay, the rest move to a copy of the text, which is returned; null when the whole text fits.
     * A first segment that does not fit alone moves the whole text (a copy with all segments).
     */
    static Text splitText(Pdf pdf, Section section, Text text, float height)
    {
        float width = text.s();
        if (TextMeasurer.measureTextHeight(pdf, text, width) <= height)
            return null;
        Text rest = (Text) text.completeClone();
        aspose.pdf.Segments kept = new aspose.pdf.Segments();
        Text probe = (Text) text.completeClone();
        probe.setSegments(kept);
        int count = 0;
        while (count < text.getSegments().size())
        {
            kept.add(text.getSegments().get_Item(count));
            if (TextMeasurer.measureTextHeight(pdf, probe, width) > height)
                break;
            count++;
        }
        for (int i = 0; i < count; i++)
        {
            rest.getSegments().removeAt(0);
        }
        while (text.getSegments().size() > count)
        {
            text.getSegments().removeAt(count);
        }
        return rest;
    }
}
