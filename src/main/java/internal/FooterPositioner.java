package internal;

import aspose.pdf.Attachment;
import aspose.pdf.FormField;
import aspose.pdf.Graph;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Table;
import aspose.pdf.Text;

/**
 * Keeps the paragraphs that are placed outside the flow (a z-index of their own) in the lists
 * that the page writer draws before or after the body, in z order, and draws such a list.
 */
final class FooterPositioner
{
    private FooterPositioner()
    {
    }

    /**
     * Inserts the paragraph into the list after every paragraph of the same or a lower z-index,
     * so the list is drawn from the lowest z-index up and equal ones keep their order.
     */
    static void addParagraph(Paragraphs list, Paragraph p)
    {
        if (list.indexOf(p) >= 0)
            return;
        int index = list.size();
        while (index > 0 && list.get_Item(index - 1).getZIndex() > p.getZIndex())
            index--;
        list.insertItem(index, p);
    }

    /**
     * A body paragraph of the page with a z-index of its own leaves the page's body list for the
     * list drawn before the body (below 0) or after it (above 0).
     */
    static void place(ResourceRegistry page, Paragraph p)
    {
        if (page == null || p == null || p.getZIndex() == 0)
            return;
        if (page.getParagraphs() != null)
            page.getParagraphs().remove(p);
        if (p.getZIndex() < 0)
        {
            if (page.precedingParagraphs == null)
                page.precedingParagraphs = new Paragraphs();
            addParagraph(page.precedingParagraphs, p);
        }
        else
        {
            if (page.followingParagraphs == null)
                page.followingParagraphs = new Paragraphs();
            addParagraph(page.followingParagraphs, p);
        }
    }

    /**
     * A header or footer paragraph with a z-index of its own goes to the header/footer's list
     * behind the body (z-index below 0) or the one in front (the rest); every page that takes the
     * header/footer takes both lists. The others are drawn with the header/footer's paragraphs.
     */
    static void place(HeaderFooter hf, Paragraph p)
    {
        if (hf == null || p == null || p.getZIndex() == 0)
            return;
        if (p.getZIndex() < 0)
        {
            if (hf.b == null)
                hf.b = new Paragraphs();
            addParagraph(hf.b, p);
        }
        else
        {
            if (hf.c == null)
                hf.c = new Paragraphs();
            addParagraph(hf.c, p);
        }
    }

    /** Places the paragraph in the header/footer when one is given, else on the page. */
    static void place(HeaderFooter hf, ResourceRegistry page, Paragraph p)
    {
        if (hf != null)
            place(hf, p);
        else
            place(page, p);
    }

    /** {@link #place(HeaderFooter, ResourceRegistry, Paragraph)} under the table reader's name. */
    static void positionFooter(HeaderFooter hf, ResourceRegistry page, Paragraph p)
    {
        place(hf, page, p);
    }

    /** {@link #place(HeaderFooter, Paragraph)} under the text reader's name. */
    static void placeInHeaderFooter(HeaderFooter hf, Paragraph p)
    {
        place(hf, p);
    }

    /**
     * Draws the paragraphs of the list on the page in their order. The fixed lists (header and
     * footer) hold the section's own paragraphs, which each page draws again.
     */
    static void drawParagraphs(Pdf doc, ContentWriter writer, Paragraphs list, ResourceRegistry page, boolean fixed)
    {
        for (Paragraph p : (Iterable<Paragraph>) list)
        {
            if (p.isDisabled())
                continue;
            if (p instanceof Heading)
                HeadingBuilder.drawHeading(writer, doc, (Heading) p, page);
            else if (p instanceof Text)
                TextElements.drawText(writer, doc, (Text) p, page);
            else if (p instanceof Graph)
                GraphWriter.writeGraph(doc, writer, (Graph) p);
            else if (p instanceof Image)
                ImageElements.drawImage(doc, writer, (Image) p);
            else if (p instanceof Table)
                TableReader.drawTable(writer, doc, (Table) p, page);
            else if (p instanceof Attachment && !fixed)
                AttachmentXmlLoader.drawAttachment(writer, (Attachment) p);
            else if (p instanceof FormField && !fixed)
                FormFieldBuilder.writeFormField(writer, (FormField) p);
        }
    }
}
