package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Table;
import aspose.pdf.Text;

/**
 * Places the segments of a laid-out line: the room before the text's glyphs, the height each
 * segment of a finished line takes, and the rectangles (relative to the text's top left) that
 * the drawing of links, backgrounds and borders of segments uses.
 */
final class TextPlacer
{
    private TextPlacer()
    {
    }

    /**
     * The room the text keeps before its glyphs on each line: the width of the left side of its
     * border (0 without one). Lines are measured without it and drawn shifted by it.
     */
    static float getLeadingWidth(Text text)
    {
        BorderInfo border = text.getTextInfo() == null ? null : text.getTextInfo().getTextBorder();
        if (border == null || border.getLeft() == null)
            return 0f;
        return border.getLeft().getLineWidth();
    }

    /**
     * Gives a segment of a finished line the line's height (segments measured early in the line
     * only saw the heights before them), and the text the height of that line (the painter moves
     * down by it). With keepTaller, a segment already taller keeps its height.
     */
    static void alignSegment(Text text, Segment segment, float lineHeight, boolean keepTaller)
    {
        text.C.e = lineHeight;
        if (keepTaller && segment.c() > lineHeight)
            return;
        segment.a(lineHeight);
    }

    /**
     * Records where the segments from..to of the line just laid out stand: each segment that is a
     * link, has a background colour or a border gets one more rectangle in its chain (e()): its
     * left and width on the line, the line's bottom (from the text's top) and the line's height.
     * A segment broken over several lines gets one rectangle a line.
     */
    static void placeBlock(Pdf pdf, Section section, Table table, Row row, Cell cell, Text text,
            int from, int to, PositionCursor cursor)
    {
        float lineHeight = 0f;
        for (int k = from; k <= to && k < text.getSegments().size(); k++)
            lineHeight = Math.max(lineHeight, text.getSegments().get_Item(k).c());
        for (int k = from; k <= to && k < text.getSegments().size(); k++)
        {
            Segment segment = text.getSegments().get_Item(k);
            boolean decorated = segment.getHyperlink() != null && segment.getHyperlink().getLinkType() != 4
                    || segment.getTextInfo().getBackgroundColor() != null
                    || segment.getTextInfo().getTextBorder() != null;
            if (!decorated || segment.h() <= 0f)
                continue;
            DecorationRect rect = new DecorationRect();
            rect.x = segment.i() < 0f ? 0f : segment.i();
            rect.y = segment.d() - lineHeight;
            rect.width = segment.h();
            rect.height = lineHeight;
            if (segment.e() == null)
            {
                segment.a(rect);
            }
            else
            {
                DecorationRect last = segment.e();
                while (last.next != null)
                    last = last.next;
                last.next = rect;
            }
        }
    }

    /**
     * Puts the paragraphs of a text marked as HTML into the cell: the text's tags are dropped and
     * its content goes into the cell as one plain text with the text's settings.
     */
    static void placeHtmlText(Pdf pdf, Section section, Cell cell, Text text, Object style, int containerType)
    {
        Text plain = (Text) text.completeClone();
        plain.isHtmlTagSupported(false);
        for (int i = 0; i < plain.getSegments().size(); i++)
        {
            Segment segment = plain.getSegments().get_Item(i);
            if (segment.getContent() != null)
                segment.setContent(segment.getContent().replaceAll("<[^>]*>", ""));
        }
        cell.getParagraphs().add(plain);
    }
}
