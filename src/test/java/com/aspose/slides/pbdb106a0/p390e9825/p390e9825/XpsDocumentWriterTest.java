/*
 * Writes two pages from PdfDocumentWriterTest.page into an XPS package and unpacks the zip into a
 * map of parts. It then checks the core properties, the fixed document, the second page's text and
 * size, and the font, picture and fill that page uses. Pages go through do__18 one by one, do__19
 * follows the last, and only then are the package bytes taken from if__6.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p390e9825;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.PdfDocumentWriterTest;
import com.aspose.slides.util.DocumentProperties;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Pages of the scene written as an XPS package of fixed pages. */
class XpsDocumentWriterTest {

    @Test
    void fixedPagesHoldTheTextShapesAndPictureWithTheirParts() throws Exception {
        DocumentProperties info = new DocumentProperties();
        info.setTitle("Deck");
        w xps = new w(info, new o());
        for (String text : new String[] { "First slide", "Second slide" })
            xps.do__18(PdfDocumentWriterTest.page(text));
        xps.do__19();

        Map<String, byte[]> parts = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(xps.if__6().toArray()))) {
            // Names get a leading slash so the absolute part names in the FontUri and ImageSource
            // attributes can be looked up directly.
            for (ZipEntry e; (e = zip.getNextEntry()) != null;)
                parts.put("/" + e.getName(), zip.readAllBytes());
        }
        assertTrue(parts.containsKey("/[Content_Types].xml"));
        assertTrue(new String(parts.get("/docProps/core.xml"), "UTF-8").contains("<dc:title>Deck</dc:title>"));
        // One PageContent for each of the two pages written.
        assertEquals(2, parse(parts.get("/Documents/1/FixedDocument.fdoc")).getElementsByTagName("PageContent").getLength());

        Document page = parse(parts.get("/Documents/1/Pages/2.fpage"));
        // The 720-point scene page is 720 * 96 / 72 = 960 units wide.
        assertEquals("960", page.getDocumentElement().getAttribute("Width"));
        Element glyphs = (Element) page.getElementsByTagName("Glyphs").item(0);
        assertEquals("Second slide", glyphs.getAttribute("UnicodeString"));
        String rels = new String(parts.get("/Documents/1/Pages/_rels/2.fpage.rels"), "UTF-8");
        // The font and the picture (a GIF, stored as PNG) are parts of the package that the page names.
        assertTrue(parts.containsKey(glyphs.getAttribute("FontUri")) && rels.contains(glyphs.getAttribute("FontUri")));
        // The font is stored obfuscated: its first 32 bytes XOR the GUID of its name, read from the
        // end; undone, it is a TrueType font that shows the text.
        String fontUri = glyphs.getAttribute("FontUri");
        assertTrue(fontUri.endsWith(".odttf"));
        byte[] font = parts.get(fontUri).clone();
        // The key is the font file's name with its dashes removed: 32 hex digits for 16 bytes.
        String guid = fontUri.substring(fontUri.lastIndexOf('/') + 1, fontUri.lastIndexOf('.')).replace("-", "");
        // Byte i takes key byte 15 - i % 16, the hex pairs read from the end. Byte 0 uses the last
        // pair, byte 15 the first, and byte 16 the last again.
        for (int i = 0; i < 32; i++)
            font[i] ^= (byte) Integer.parseInt(guid.substring(2 * (15 - i % 16), 2 * (15 - i % 16) + 2), 16);
        java.awt.Font awt = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new ByteArrayInputStream(font));
        // -1 means every character of both slides' text has a glyph.
        assertEquals(-1, awt.canDisplayUpTo("First slideSecond slide"));
        assertTrue(font.length < 100_000, "a subset: " + font.length);
        Element brush = (Element) page.getElementsByTagName("ImageBrush").item(0);
        assertTrue(brush.getAttribute("ImageSource").endsWith(".png"));
        assertNotNull(ImageIO.read(new ByteArrayInputStream(parts.get(brush.getAttribute("ImageSource")))));
        NodeList paths = page.getElementsByTagName("Path");
        // ARGB of the box's colour: alpha FF, then 200, 30, 30 as C8, 1E, 1E.
        assertEquals("#FFC81E1E", ((Element) paths.item(0)).getAttribute("Fill"));
    }

    private static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }
}
