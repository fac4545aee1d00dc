package internal;

import aspose.pdf.Cell;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Table;

/**
 * Lays out and draws headings: a heading is laid out and drawn as the text it is, with its image
 * label (when it has one) drawn at its top left.
 */
final class HeadingBuilder
{
    private HeadingBuilder()
    {
    }

    /** Lays out the heading as a text of its container (phase as TextElements.layoutText takes it). */
    static void layoutHeading(Pdf pdf, Section section, Table table, Row row, Cell cell, Heading heading,
            PositionCursor cursor, int phase, boolean newPage)
    {
        TextElements.layoutText(pdf, section, null, table, row, cell, heading, cursor, phase, newPage);
    }

    /** Draws the heading's image label at its top left, then the heading's text. */
    static void drawHeading(ContentWriter writer, Pdf pdf, Heading heading, ResourceRegistry page)
    {
        Image label = heading.getImageLabel();
        if (label != null)
        {
            label.c(heading.p());
            label.d(heading.r() - label.t());
            ImageElements.drawImage(pdf, writer, label);
        }
        TextElements.drawText(writer, pdf, heading, page);
    }

    /**
     * Reads a Heading element: it is read as a text of its owner (parentType as TextElements.createText
     * takes it: 0 a section, 2 a cell), and a heading with the text's settings and segments takes
     * its place there.
     */
    static void readHeading(Pdf pdf, Section section, Cell cell, int parentType, com.aspose.ms.System.Xml.ly reader)
    {
        aspose.pdf.Text text = TextElements.createText(pdf, section, null, cell, parentType, reader, null);
        Heading heading = new Heading();
        heading.setTextInfo(text.getTextInfo());
        heading.setSegments(text.getSegments());
        heading.setMargin(text.getMargin());
        heading.setID(text.getID());
        aspose.pdf.Paragraphs owner = cell != null ? cell.getParagraphs() : section.getParagraphs();
        int at = owner == null ? -1 : owner.indexOf(text);
        if (at >= 0)
            owner.set_Item(at, heading);
    }
}
