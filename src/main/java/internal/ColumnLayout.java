package internal;

import aspose.pdf.EndNote;
import aspose.pdf.FootNote;
import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Table;
import aspose.pdf.Text;

/**
 * Foot notes in the column flow: a segment's note waits in the document's pending list (pdf.f)
 * from the line it is on; the room the pending notes take is kept free at the bottom of the column
 * and they are laid out there; and the numbering and reading of notes.
 */
final class ColumnLayout
{
    private ColumnLayout()
    {
    }

    /** A segment with a foot note not laid out yet puts the note's paragraphs in the pending list. */
    static void layoutSegment(Pdf pdf, Section section, Table table, Text text, Segment segment, PositionCursor cursor)
    {
        FootNote note = segment.getFootNote();
        if (note == null || note.a || note instanceof EndNote)
            return;
        note.a = true;
        for (int i = 0; i < note.getParagraphs().size(); i++)
        {
            Paragraph p = note.getParagraphs().get_Item(i);
            p.a(section);
            pdf.f.add(p);
        }
    }

    /** The height the pending paragraphs take in the column's width (with their margins). */
    static float measureHeadings(Pdf pdf, Section section, PositionCursor cursor)
    {
        float height = 0f;
        for (int i = 0; i < pdf.f.size(); i++)
        {
            Paragraph p = pdf.f.get_Item(i);
            height += TextFlowHelper.getParagraphHeight(pdf, p, cursor.getWidth()) + p.getMargin().getTop() + p.getMargin().getBottom();
        }
        return height;
    }

    /**
     * Lays out the pending paragraphs at the bottom of the column (from the height they take down
     * to the bottom limit) and empties the pending list; returns that height.
     */
    static float flowColumn(Pdf pdf, Section section, PositionCursor cursor)
    {
        float height = measureHeadings(pdf, section, cursor);
        if (height <= 0f)
        {
            pdf.f.clear();
            return 0f;
        }
        float bottom = cursor.getBottomLimit();
        cursor.setBottomLimit(bottom - height);
        cursor.setY(bottom);
        Paragraph[] pending = new Paragraph[pdf.f.size()];
        for (int i = 0; i < pending.length; i++)
            pending[i] = pdf.f.get_Item(i);
        pdf.f.clear();
        for (Paragraph p : pending)
        {
            if (p instanceof Text)
                TextElements.layoutText(pdf, section, null, null, null, null, (Text) p, cursor, 0, false);
        }
        cursor.setBottomLimit(bottom);
        return height;
    }

    /** {@link #flowColumn} under the section layout's name (the notes left after the last paragraph). */
    static float layoutPendingItems(Pdf pdf, Section section, PositionCursor cursor)
    {
        return flowColumn(pdf, section, cursor);
    }

    /** Reads a FootNote element's content into the note. */
    static void readFootNote(Pdf pdf, FootNote note, com.aspose.ms.System.Xml.ly reader)
    {
        if (reader.s())
            return;
        EndNoteUtil.readNoteContent(pdf, note, reader, "FootNote");
    }

    /** A note number in the note's numbering format. */
    static String formatNumber(int number, int numberingFormat)
    {
        return NumberFormatter.format(number, numberingFormat);
    }

    /**
     * The note's own text settings (when it has them) go to the segments of its texts: each
     * segment takes a copy, keeping whether it sits on the baseline (the mark's number does not).
     */
    static void applyTextStyles(EndNote note)
    {
        if (note.getTextInfo() == null)
            return;
        for (int i = 0; i < note.getParagraphs().size(); i++)
        {
            Paragraph p = note.getParagraphs().get_Item(i);
            if (!(p instanceof Text))
                continue;
            for (int j = 0; j < ((Text) p).getSegments().size(); j++)
            {
                Segment segment = ((Text) p).getSegments().get_Item(j);
                boolean baseline = segment.getTextInfo().isBaseline();
                segment.setTextInfo((aspose.pdf.TextInfo) note.getTextInfo().deepClone());
                segment.getTextInfo().isBaseline(baseline);
            }
        }
    }
}
