/*
 * Saves the test deck as an OpenDocument presentation and reads the zip back with ZipInputStream
 * and a namespace-aware DOM parser. The first test checks the package entries, the slide text, the
 * pictures, the master pages, the page size and the evaluation frame. Further tests check that
 * merged table cells are written as spanned and covered cells, and that exporting to ODP leaves
 * the model able to save a .pptx with the same layouts. Others check that OdpExporter, reading an
 * .odp, writes back the same file entries with a matching manifest version, and that a .pptx is
 * refused as ODP input. The package-private helpers unzip and parse key entries by name.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A .pptx saved as .odp (SaveFormat.Odp through OdpExporter) is an
 * OpenDocument presentation package with the slides' text and, in evaluation, the evaluation
 * frame on its master pages.
 */
class PresentationExOdpTest {
    private static final String DECK = "src/test/resources/pptx/deck.pptx";
    /**
     * Namespace URIs of the ODF drawing and style vocabularies, used with the namespace-aware DOM
     * lookups below.
     */
    private static final String DRAW = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
    private static final String STYLE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

    /**
     * Reads every entry into a map from name to bytes; LinkedHashMap keeps the zip order so
     * callers can check which entry comes first, and a repeated name would replace the earlier
     * entry.
     */
    static Map<String, byte[]> unzip(byte[] data) throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
                entries.put(e.getName(), zip.readAllBytes());
        }
        return entries;
    }

    static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // getElementsByTagNameNS and getAttributeNS below match on namespace URIs, which needs a
        // namespace-aware parser.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    @Test
    void pptxSavedAsOdp() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Odp);

        Map<String, byte[]> entries = unzip(out.toByteArray());
        // An ODF package must open with its mimetype entry, hence the check on the first key.
        assertEquals("mimetype", entries.keySet().iterator().next());
        assertEquals("application/vnd.oasis.opendocument.presentation",
                new String(entries.get("mimetype"), StandardCharsets.US_ASCII));
        assertTrue(entries.containsKey("META-INF/manifest.xml"));
        Document content = parse(entries.get("content.xml"));
        Document styles = parse(entries.get("styles.xml"));

        // One draw:page per slide of the three-slide deck.
        NodeList pages = content.getElementsByTagNameNS(DRAW, "page");
        assertEquals(3, pages.getLength());
        // The root element's text content joins every text node in content.xml, so the containment
        // checks below work whichever element holds a string.
        String text = content.getDocumentElement().getTextContent();
        for (int i = 0; i < pres.getSlides().getCount(); i++) {
            SlideEx slide = pres.getSlides().get_Item(i);
            for (int j = 0; j < slide.getShapes().getCount(); j++) {
                ShapeEx shape = slide.getShapes().get_Item(j);
                // Table cell text is checked separately; getCellTextFrame takes the column first,
                // then the row.
                if (shape instanceof TableEx) {
                    TableEx table = (TableEx) shape;
                    for (int r = 0; r < table.getRowCount(); r++)
                        for (int c = 0; c < table.getColumnCount(); c++)
                            assertTrue(text.contains(table.getCellTextFrame(c, r).getText()));
                }
                TextFrameEx tf = shape.getTextFrame();
                // The null check sits in the loop condition, so a shape without a text frame skips
                // the paragraph loop.
                for (int k = 0; tf != null && k < tf.getParagraphs().getCount(); k++)
                    assertTrue(text.contains(tf.getParagraphs().get_Item(k).getText()));
            }
        }
        // the picture as a part of the package, linked from its frame
        Element image = (Element) content.getElementsByTagNameNS(DRAW, "image").item(0);
        // The image's xlink:href is a path relative to the package root and must name an entry
        // that was written.
        assertTrue(entries.containsKey(image.getAttributeNS("http://www.w3.org/1999/xlink", "href")));
        // each page names a master page of styles.xml
        NodeList masters = styles.getElementsByTagNameNS(STYLE, "master-page");
        assertTrue(masters.getLength() > 0);
        for (int i = 0; i < pages.getLength(); i++) {
            String master = ((Element) pages.item(i)).getAttributeNS(DRAW, "master-page-name");
            boolean found = false;
            for (int j = 0; j < masters.getLength(); j++)
                found |= master.equals(((Element) masters.item(j)).getAttributeNS(STYLE, "name"));
            assertTrue(found, master);
        }
        // the page layout the master pages name has the slide size (720 by 405 points)
        Element properties = (Element) styles.getElementsByTagNameNS(STYLE, "page-layout-properties").item(0);
        // 720 points is 10 inches, which is 25.4 cm, so the slide width is written in centimetres.
        assertEquals("25.4cm", properties.getAttributeNS("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "page-width"));
        // the evaluation frame on the master pages, while no licence is set
        assertTrue(LicenseController.isEval());
        Element master = (Element) masters.item(0);
        NodeList frames = master.getElementsByTagNameNS(DRAW, "frame");
        Element evaluation = null;
        // Frames whose draw:name starts with "evaluation" are looked for; if several match, the
        // last one is kept.
        for (int i = 0; i < frames.getLength(); i++)
            if (((Element) frames.item(i)).getAttributeNS(DRAW, "name").startsWith("evaluation"))
                evaluation = (Element) frames.item(i);
        assertNotNull(evaluation);
        assertTrue(evaluation.getTextContent().startsWith("Evaluation only."));
    }

    @Test
    void mergedTableCellsAreWrittenSpanning() throws Exception {
        // deck.pptx's table (slide 3) with its first row's two cells merged
        PresentationEx merged = SlideThumbnailTest.deck(3, xml -> xml.replaceFirst("<a:tc>", "<a:tc gridSpan=\"2\">").replaceFirst("<a:tc>", "<a:tc hMerge=\"1\">"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        merged.save(out, SaveFormat.Odp);

        String table = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";
        Element row = (Element) parse(unzip(out.toByteArray()).get("content.xml")).getElementsByTagNameNS(table, "table-row").item(0);
        // The first child node must be the cell element itself, so the writer puts no whitespace
        // text before a row's first cell.
        Element first = (Element) row.getFirstChild();
        assertEquals("table-cell", first.getLocalName());
        assertEquals("2", first.getAttributeNS(table, "number-columns-spanned"));
        // The spanning cell is followed by a covered-table-cell standing for the column it
        // overlaps.
        assertEquals("covered-table-cell", first.getNextSibling().getLocalName());
    }

    @Test
    void pptxSavedAfterOdpKeepsItsLayouts() {
        // Exporting reads the masters and layouts into the model; saving writes them from it.
        PresentationEx pres = new PresentationEx(DECK);
        // The ODP output is thrown away; this save is kept only for its effect on the model before
        // the .pptx save.
        pres.save(new ByteArrayOutputStream(), SaveFormat.Odp);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        PresentationEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(pres.getLayoutSlides().getCount(), again.getLayoutSlides().getCount());
        // The first slide's void_() name must match after reopening, and the reopened slide's
        // break_() must be the very object the presentation lists as its first master.
        assertEquals(pres.getSlides().get_Item(0).void_().getName(), again.getSlides().get_Item(0).void_().getName());
        assertSame(again.getMasters().get_Item(0), again.getSlides().get_Item(0).break_());
    }

    @Test
    void odpReadIsWrittenBackWholeWithItsVersion() throws Exception {
        byte[] input = java.nio.file.Files.readAllBytes(java.nio.file.Path.of("src/test/resources/pptx/deck.odp"));
        com.aspose.ms.System.IO.MemoryStream written = new com.aspose.ms.System.IO.MemoryStream();
        // OdpExporter reads the .odp from one memory stream and writes it back into another.
        new OdpExporter(new com.aspose.ms.System.IO.MemoryStream(input)).save(written, 3);

        Map<String, byte[]> before = unzip(input), after = unzip(written.toArray());
        // Directory entries (names ending in "/") in the input are not expected back, but every
        // file entry must be.
        assertEquals(before.keySet().stream().filter(n -> !n.endsWith("/")).collect(java.util.stream.Collectors.toSet()), after.keySet());
        // An embedded object's content part is copied byte for byte.
        assertArrayEquals(before.get("Object 1/content.xml"), after.get("Object 1/content.xml"));
        assertEquals(3, parse(after.get("content.xml")).getElementsByTagNameNS(DRAW, "page").getLength());
        // readers refuse a manifest whose version is not the document's
        String version = parse(after.get("content.xml")).getDocumentElement()
                .getAttributeNS("urn:oasis:names:tc:opendocument:xmlns:office:1.0", "version");
        assertEquals(version, parse(after.get("META-INF/manifest.xml")).getDocumentElement()
                .getAttributeNS("urn:oasis:names:tc:opendocument:xmlns:manifest:1.0", "version"));
    }

    @Test
    void pptxIsNoOdp() throws Exception {
        byte[] pptx = java.nio.file.Files.readAllBytes(java.nio.file.Path.of(DECK));
        // Reading a .pptx zip as ODP fails already in the constructor with OdpException, before
        // any save.
        assertThrows(OdpException.class, () -> new OdpExporter(new com.aspose.ms.System.IO.MemoryStream(pptx)));
    }
}
