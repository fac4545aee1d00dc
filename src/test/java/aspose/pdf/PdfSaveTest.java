/*
 * Builds Pdf models holding each kind of paragraph, saves them to a PDF file and reads them back
 * with PDFBox to check text, outlines, annotations, form fields, fonts, metadata and XML binding.
 * The static helpers are shared with PdfLayoutTest. text appends a one-segment Text to a section
 * and returns it so callers can adjust it further. save writes out.pdf into the given directory
 * and returns an open PDDocument, which every caller closes through try-with-resources. XML tests
 * feed bindXML a UTF-8 byte stream and then inspect either the bound model or the saved file.
 */
package aspose.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Writes PDF files from the page model and reads them back with
 * PDFBox. Every page carries the evaluation notice (no licence can be applied).
 */
class PdfSaveTest
{
    @TempDir
    Path dir;

    /**
     * The segment is built with its parent Text but must still be added to its segments. Font name
     * and size are set on the segment, so callers style the first segment rather than the Text.
     */
    static Text text(Section section, String content, String font, float size)
    {
        Text text = new Text();
        Segment segment = new Segment(text);
        segment.setContent(content);
        segment.getTextInfo().setFontName(font);
        segment.getTextInfo().setFontSize(size);
        text.getSegments().add(segment);
        section.getParagraphs().add(text);
        return text;
    }

    /** A graph of width x height in section: a line across it, a rectangle and an ellipse. */
    static Graph graph(Section section, float width, float height)
    {
        Graph graph = new Graph(section);
        graph.setGraphWidth(width);
        graph.setGraphHeight(height);
        // Runs from corner (0, 0) to (width, height), across the whole graph.
        graph.getShapes().add(new Line(graph, new float[] { 0, 0, width, height }));
        graph.getShapes().add(new Rectangle(graph, 10, 10, 50, 30));
        Ellipse ellipse = new Ellipse(graph);
        // The ellipse starts at x = 100 and is 60 wide, so it ends at 160; in the 200-wide graph
        // used below it fits inside.
        ellipse.setLeft(100);
        ellipse.setBottom(20);
        ellipse.setWidth(60);
        ellipse.setHeight(40);
        graph.getShapes().add(ellipse);
        section.getParagraphs().add(graph);
        return graph;
    }

    /** A text field named name, 150 x 20, in section. */
    static FormField field(Section section, String name)
    {
        FormField field = new FormField();
        field.setFormFieldType(4);
        field.setFieldName(name);
        field.setFormWidth(150);
        field.setFormHeight(20);
        section.getParagraphs().add(field);
        return field;
    }

    /** Saves pdf into dir and reads it back. */
    static PDDocument save(Pdf pdf, Path dir) throws Exception
    {
        // The fixed name means a second save in the same test would overwrite the first file.
        File file = dir.resolve("out.pdf").toFile();
        pdf.save(file.getPath());
        // The returned document stays open and must be closed by the caller.
        return PDDocument.load(file);
    }

    /** Two sections with text in two fonts, a table, a graph, an image, an attachment, a form field, a header and a bookmark. */
    @Test
    void savesTheModelAsPdf() throws Exception
    {
        Pdf pdf = new Pdf();
        Section first = new Section(pdf);
        pdf.getSections().add(first);
        text(first, "Hello from the first section", "Helvetica", 14);
        text(first, "Courier text", "Courier-Bold", 10);

        Table table = new Table();
        table.setColumnWidths("120 120");
        // add() on rows and cells creates the child, attaches it and returns it for filling.
        Row row = table.getRows().add();
        for (String content : new String[] { "Cell one", "Cell two" })
        {
            Cell cell = row.getCells().add();
            Text cellText = new Text();
            Segment segment = new Segment(cellText);
            segment.setContent(content);
            cellText.getSegments().add(segment);
            cell.getParagraphs().add(cellText);
        }
        first.getParagraphs().add(table);

        graph(first, 200, 100);

        HeaderFooter header = new HeaderFooter();
        Text headerText = new Text();
        Segment headerSegment = new Segment(headerText);
        headerSegment.setContent("Page header");
        headerText.getSegments().add(headerSegment);
        header.getParagraphs().add(headerText);
        // Only the odd header is set; the assertion below searches the text of the whole document.
        first.setOddHeader(header);

        File png = dir.resolve("dot.png").toFile();
        // A 20 × 10 RGB picture with one red pixel is written as PNG and then referenced by its
        // path.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(20, 10, java.awt.image.BufferedImage.TYPE_INT_RGB);
        picture.setRGB(5, 5, 0xFF0000);
        javax.imageio.ImageIO.write(picture, "png", png);
        Image image = new Image();
        image.getImageInfo().setFile(png.getPath());
        image.getImageInfo().setImageFileType(ImageFileType.Png);
        first.getParagraphs().add(image);

        File attached = dir.resolve("note.txt").toFile();
        // The attached file must exist on disk because the attachment refers to it only by path.
        java.nio.file.Files.write(attached.toPath(), "attached".getBytes(StandardCharsets.US_ASCII));
        Attachment attachment = new Attachment();
        attachment.setAttachmentType(0);
        attachment.setAttachedFileName(attached.getPath());
        attachment.setAttachedFileType("txt");
        first.getParagraphs().add(attachment);

        field(first, "name");

        Section second = new Section(pdf);
        pdf.getSections().add(second);
        text(second, "Second section", "Times-Italic", 12);

        Bookmark bookmark = new Bookmark();
        bookmark.setTitle("Start");
        bookmark.setPageNumber(1);
        pdf.getBookmarks().add(bookmark);

        try (PDDocument document = save(pdf, dir))
        {
            // Two sections give two pages, so each section here starts its own page.
            assertEquals(2, document.getNumberOfPages());
            // Runs of whitespace collapse to one space, so line breaks from the stripper don't
            // split the phrases searched for.
            String all = new PDFTextStripper().getText(document).replaceAll("\\s+", " ");
            assertTrue(all.contains("Hello from the first section"), all);
            assertTrue(all.contains("Courier text"), all);
            assertTrue(all.contains("Cell one") && all.contains("Cell two"), all);
            assertTrue(all.contains("Page header"), all);
            assertTrue(all.contains("Second section"), all);
            assertTrue(all.contains("Evaluation Only."), all);
            assertEquals("Start", document.getDocumentCatalog().getDocumentOutline().getFirstChild().getTitle());
            PDPage page = document.getPage(0);
            // The image shows up as at least one XObject in the first page's resources.
            assertTrue(page.getResources().getXObjectNames().iterator().hasNext());
            assertTrue(page.getAnnotations().stream().anyMatch(a -> "FileAttachment".equals(a.getSubtype())));
            // The field added by field is expected as the first AcroForm field, under its plain
            // name.
            assertEquals("name", document.getDocumentCatalog().getAcroForm().getFields().get(0).getFullyQualifiedName());
        }
    }

    /** A description in the model's XML (text, table, graph, header, bookmark, attachment, form field) is read into a Pdf and written. */
    @Test
    void bindsXmlAndSaves() throws Exception
    {
        File attached = dir.resolve("xml.txt").toFile();
        java.nio.file.Files.write(attached.toPath(), "attached".getBytes(StandardCharsets.US_ASCII));
        // The attachment's absolute path is spliced into the XML, and the section uses a small 400
        // × 300 page.
        String xml = "<?xml version='1.0' encoding='utf-8'?>"
                + "<Pdf xmlns='Aspose.Pdf' Title='From XML'>"
                + "<Bookmarks><Bookmark Title='Chapter' PageNumber='1'/></Bookmarks>"
                + "<Section PageWidth='400' PageHeight='300'>"
                + "<Header><Text><Segment>XML header</Segment></Text></Header>"
                + "<Text><Segment FontName='Helvetica' FontSize='12'>Text from XML</Segment></Text>"
                + "<Attachment AttachmentType='File' AttachedFileName='" + attached.getPath() + "' AttachedFileType='txt'/>"
                + "<FormField FormFieldType='Text' FieldName='xmlfield' FormWidth='100' FormHeight='20'/>"
                + "<Table ColumnWidths='100 100'><Row><Cell><Text><Segment>XML cell</Segment></Text></Cell></Row></Table>"
                + "<Graph Width='100' Height='50'><Line Position='0 0 100 50'/><Rectangle Position='10 10 30 20'/></Graph>"
                + "</Section></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // Header, text, attachment, field, table and graph all bind into one section.
        assertEquals(1, pdf.getSections().size());

        try (PDDocument document = save(pdf, dir))
        {
            String all = new PDFTextStripper().getText(document).replaceAll("\\s+", " ");
            assertTrue(all.contains("Text from XML"), all);
            assertTrue(all.contains("XML cell"), all);
            assertTrue(all.contains("XML header"), all);
            assertEquals("Chapter", document.getDocumentCatalog().getDocumentOutline().getFirstChild().getTitle());
            assertEquals("xmlfield", document.getDocumentCatalog().getAcroForm().getFields().get(0).getFullyQualifiedName());
            assertTrue(document.getPage(0).getAnnotations().stream().anyMatch(a -> "FileAttachment".equals(a.getSubtype())));
        }
    }

    /** A Dash of one length (a section's, a shape's, a border's) gives both lengths; a ListLevelFormat may set margins before its Level. */
    @Test
    void bindsOneDashLengthAndLevelAfterMargins() throws Exception
    {
        // Each Dash gives one length, and the assertions read the white length, which must equal
        // it. ListSection follows Section and counts as the second section.
        String xml = "<Pdf xmlns='Aspose.Pdf'><Section Dash='2'><Graph Width='100' Height='50'><GraphBorder><All Dash='3'/></GraphBorder><Line Position='0 0 100 50' Dash='4'/></Graph></Section>"
                + "<ListSection><ListLevelFormat MarginLeft='10' Level='1'/></ListSection></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, pdf.getSections().get_Item(0).getGraphInfo().getDashLengthInWhite());
        // The Graph is the section's first paragraph, and the Line its first shape.
        Graph graph = (Graph) pdf.getSections().get_Item(0).getParagraphs().get_Item(0);
        assertEquals(4, graph.getShapes().get_Item(0).getGraphInfo().getDashLengthInWhite());
        assertEquals(3, graph.getGraphInfo().getGraphBorder().getLeft().getDashLengthInWhite());
        // A MarginLeft read before Level still lands on that level's format, at index 0 of the
        // list.
        assertEquals(10, ((ListSection) pdf.getSections().get_Item(1)).getListFormatArray().get_Item(0).getMargin().getLeft());
    }

    /** The Pdf element's CultureInfo holds only while the XML is read, also when a later attribute is refused. */
    @Test
    void bindXmlGivesTheThreadItsCultureBack()
    {
        // Records the thread's culture name, then binds XML that sets CultureInfo and also carries
        // a refused OpenType value; after the IllegalStateException the name must match again.
        String before = com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture().getName();
        org.junit.jupiter.api.Assertions.assertThrows(IllegalStateException.class, () -> new Pdf().bindXML(
                new ByteArrayInputStream("<Pdf xmlns='Aspose.Pdf' CultureInfo='de-DE' OpenType='x'/>".getBytes(StandardCharsets.UTF_8))));
        assertEquals(before, com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture().getName());
    }

    /** The element after XmpMetadata or JavaScript is read, though no whitespace stands between them. */
    @Test
    void bindsTheSectionsAfterXmpMetadataAndJavaScript() throws Exception
    {
        // Elements abut with no whitespace, and only the two Section elements count as sections,
        // not XmpMetadata or JavaScript.
        String xml = "<Pdf xmlns='Aspose.Pdf'><XmpMetadata><a>1</a></XmpMetadata><Section/><JavaScript>x</JavaScript><Section/></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, pdf.getSections().size());
    }

    /** A TrueType font of the machine and a Type 1 font (AFM + outline) are embedded. */
    @Test
    void embedsTrueTypeAndType1Fonts() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        Text trueType = text(section, "DejaVu line", "DejaVu Sans", 12);
        TextInfo ttInfo = trueType.getSegments().get_Item(0).getTextInfo();
        // Both fonts are taken from absolute paths, so the test needs those files at these
        // locations.
        ttInfo.setTruetypeFontFileName("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
        ttInfo.isFontEmbedded(true);
        Text type1 = text(section, "Nimbus line", "NimbusSans-Regular", 12);
        TextInfo t1Info = type1.getSegments().get_Item(0).getTextInfo();
        t1Info.setFontAfmFile("/usr/share/fonts/type1/urw-base35/NimbusSans-Regular.afm");
        t1Info.setFontOutlineFile("/usr/share/fonts/type1/urw-base35/NimbusSans-Regular.t1");
        t1Info.isFontEmbedded(true);

        try (PDDocument document = save(pdf, dir))
        {
            PDPage page = document.getPage(0);
            int embedded = 0;
            // Every font in the page resources must load, and exactly two must be embedded, so any
            // other font present must not be.
            for (org.apache.pdfbox.cos.COSName name : page.getResources().getFontNames())
            {
                PDFont font = page.getResources().getFont(name);
                assertNotNull(font);
                if (font.isEmbedded())
                    embedded++;
            }
            assertEquals(2, embedded);
            String all = new PDFTextStripper().getText(document).replaceAll("\\s+", " ");
            assertTrue(all.contains("DejaVu line") && all.contains("Nimbus line"), all);
        }
    }

    /** A font that no file holds falls back to Times-Roman; the text is still written. */
    @Test
    void unknownFontFallsBackToTimes() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        text(section, "Fallback text", "NoSuchFont", 12);
        try (PDDocument document = save(pdf, dir))
        {
            PDPage page = document.getPage(0);
            boolean times = false;
            for (org.apache.pdfbox.cos.COSName name : page.getResources().getFontNames())
                times |= "Times-Roman".equals(page.getResources().getFont(name).getName());
            assertTrue(times);
            assertTrue(new PDFTextStripper().getText(document).replaceAll("\\s+", " ").contains("Fallback text"));
        }
    }

    /** Document information outside Latin-1 is kept (as UTF-16 text strings). */
    @Test
    void keepsDocumentInformationOutsideLatin1() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        text(section, "Text", "Helvetica", 12);
        // A Cyrillic author must come back unchanged from the document information.
        pdf.setAuthor("Иван Петров");
        try (PDDocument document = save(pdf, dir))
        {
            assertEquals("Иван Петров", document.getDocumentInformation().getAuthor());
        }
    }

    /** XML without a Pdf element is refused. */
    @Test
    void bindXmlWithoutPdfElementFails()
    {
        Pdf pdf = new Pdf();
        // The root element is Document rather than Pdf, so binding must throw
        // IllegalStateException.
        org.junit.jupiter.api.Assertions.assertThrows(IllegalStateException.class,
                () -> pdf.bindXML(new ByteArrayInputStream("<Document/>".getBytes(StandardCharsets.UTF_8))));
    }

    /** A section whose first paragraph is an image (measured before its page is made) gets its page. */
    @Test
    void imageAsFirstParagraphGetsAPage() throws Exception
    {
        File png = dir.resolve("first.png").toFile();
        // A blank 20 × 10 image is the section's only paragraph.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(20, 10, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        Image image = new Image();
        image.getImageInfo().setFile(png.getPath());
        image.getImageInfo().setImageFileType(ImageFileType.Png);
        section.getParagraphs().add(image);
        try (PDDocument document = save(pdf, dir))
        {
            // Exactly one page, which holds the image as an XObject.
            assertEquals(1, document.getNumberOfPages());
            assertTrue(document.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
    }

    /** An image whose file and default file are missing (errors not ignored) gets a small placeholder. */
    @Test
    void missingImageFileGetsAPlaceholder() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        Image image = new Image();
        // Neither the file nor the default file is created in dir, yet an XObject must still
        // appear on the page.
        image.getImageInfo().setFile(dir.resolve("missing.png").toString());
        image.getImageInfo().setDefaultFile(dir.resolve("default.png").toString());
        image.getImageInfo().setImageFileType(ImageFileType.Png);
        section.getParagraphs().add(image);
        try (PDDocument document = save(pdf, dir))
        {
            assertTrue(document.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
    }
}
