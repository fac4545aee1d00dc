package internal;

import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.Section;

/**
 * Starts and ends the layout of a section: whether it is laid out, its columns, where its first
 * paragraph goes, the page and column breaks a paragraph asks for, and where the flow stands when
 * the section is done.
 */
final class SectionInitializer
{
    /** Space between columns when the section gives none, in points. */
    private static final float DEFAULT_COLUMN_SPACING = 10f;

    private SectionInitializer()
    {
    }

    /** A disabled section is not laid out. */
    static boolean shouldLayout(Pdf pdf, Section section, int index)
    {
        return section != null && !section.isDisabled();
    }

    /**
     * Binds the section to the document and clears what a previous layout of it left: its page
     * count, its first-page set-up and its lowest column Y.
     */
    static void prepareLayout(Pdf pdf, Section section, PositionCursor cursor, int index)
    {
        section.a(pdf);
        section.e_3 = 0;
        section.g = false;
        section.h = Float.MAX_VALUE;
        section.getColumnInfo().a(0);
    }

    /**
     * A section that goes on on the page of the one before (not a new page) starts below it in
     * its own columns: its column set-up is made at once, the column top is where the flow
     * stands, and the cursor takes the first column.
     */
    static void startLayout(Pdf pdf, Section section, PositionCursor cursor, int index)
    {
        if (pdf.k() == null || section.isNewPage())
            return;
        initialize(section, cursor);
        section.g = true;
        cursor.setColumnTop(cursor.getCurrentY());
        if (section.getColumnInfo().getColumnCount() > 1)
        {
            cursor.setCurrentX(section.getColumnInfo().c[0]);
            cursor.setColumnWidth(section.getColumnInfo().a[0]);
        }
    }

    /**
     * Sets up the section's columns for its page size and margins: the width and left of each
     * column (a and c of the column info), from the given widths (points, or percentages of the
     * room between the margins) or else equal shares, separated by the given spacing; and the
     * page number the section's pages count from.
     */
    static void initialize(Section section, PositionCursor cursor)
    {
        aspose.pdf.ColumnInfo columns = section.getColumnInfo();
        float pageWidth = section.getPageInfo().getPageWidth();
        if (section.isLandscape() && section.getPageInfo().getPageHeight() > pageWidth)
            pageWidth = section.getPageInfo().getPageHeight();
        float left = section.getPageInfo().getMargin().getLeft();
        float room = pageWidth - left - section.getPageInfo().getMargin().getRight();
        int count = Math.max(1, columns.getColumnCount());
        float spacing = DEFAULT_COLUMN_SPACING;
        String spacingText = columns.getColumnSpacing();
        if (spacingText != null && spacingText.trim().length() > 0)
            spacing = parseLength(spacingText.trim().split("\\s+")[0], room);
        if (count == 1)
            spacing = 0f;
        float[] widths = new float[count];
        String widthText = columns.getColumnWidths();
        String[] given = widthText == null || widthText.trim().length() == 0 ? new String[0] : widthText.trim().split("\\s+");
        float givenTotal = 0f;
        int givenCount = Math.min(given.length, count);
        for (int i = 0; i < givenCount; i++)
        {
            widths[i] = parseLength(given[i], room);
            givenTotal += widths[i];
        }
        if (givenCount < count)
        {
            float share = (room - givenTotal - spacing * (count - 1)) / (count - givenCount);
            for (int i = givenCount; i < count; i++)
                widths[i] = Math.max(0f, share);
        }
        float[] lefts = new float[count];
        float x = left;
        for (int i = 0; i < count; i++)
        {
            lefts[i] = x;
            x += widths[i] + spacing;
        }
        columns.a = widths;
        columns.c = lefts;
        columns.a(0);
        Pdf pdf = section.a();
        section.f = pdf == null ? 1 : PageBuilder.computePageNumber(pdf, section);
    }

    private static float parseLength(String text, float whole)
    {
        try
        {
            if (text.endsWith("%"))
                return whole * Float.parseFloat(text.substring(0, text.length() - 1)) / 100f;
            return Float.parseFloat(text);
        }
        catch (NumberFormatException e)
        {
            return 0f;
        }
    }

    /**
     * The breaks a paragraph asks for before it is placed. A disabled paragraph is passed over
     * (its index is returned, the loop goes on after it; at index 0 the paragraph's own layout
     * skips it). One that must start a page starts a new page, and one that must start a column
     * moves the flow to the next column (or page), unless the flow already stands at a fresh
     * page. Returns 0 when the paragraph is to be laid out here.
     */
    static int processParagraphBreak(Pdf pdf, Section section, Paragraph paragraph, PositionCursor cursor, int index, boolean newPage)
    {
        if (paragraph.isDisabled())
            return index;
        if (newPage || pdf.k() == null)
            return 0;
        boolean atColumnTop = Math.abs(cursor.getCurrentY() - cursor.getColumnTop()) < 0.1f;
        if (paragraph.isFirstParagraph() && !atColumnTop)
        {
            PageBuilder.createPage(pdf, section, cursor);
        }
        else if (paragraph.isFirstParagraphInColumn() && !atColumnTop)
        {
            cursor.setCurrentY(cursor.getBottomLimit());
            PageBuilder.flowToNextColumn(pdf, section, cursor);
        }
        return 0;
    }

    /**
     * After the last paragraph: in a section of several columns the flow goes on below the
     * lowest column, at the left of the page's text area, so a following section on the same page
     * starts under all of them.
     */
    static void finishLayout(Pdf pdf, Section section, PositionCursor cursor)
    {
        if (section.getColumnInfo().getColumnCount() > 1)
        {
            if (section.h < cursor.getCurrentY())
                cursor.setCurrentY(section.h);
            cursor.setCurrentX(cursor.getMargin().getLeft());
            float pageWidth = cursor.getPageWidth();
            cursor.setColumnWidth(pageWidth - cursor.getMargin().getLeft() - cursor.getMargin().getRight());
            section.getColumnInfo().a(0);
        }
        section.h = Float.MAX_VALUE;
    }
}
