/*
 * Builds themes for deck.pptx and for a PPT master and checks their colours. The notes master
 * reads its theme through its relationship, and the part store pres.for_ then holds one theme
 * model per theme part. A changed theme is written back with do__6, saved and reopened. The scheme
 * of the second record in deck.ppt's PowerPoint Document stream, read with Apache POI, becomes a
 * theme and a colour map.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/**
 * Themes of deck.pptx: the notes master's theme reached through its theme relationship, and a
 * master's theme (as MasterSlideEx.do__13 makes it from its theme part) changed and saved.
 */
class MasterThemeExTest {
    private static final String THEME = "/ppt/theme/theme1.xml";

    private static MasterThemeEx theme(PresentationEx pres) {
        // The model is built over the loaded part's owner document, so the save test can see its
        // change in the written file.
        return new MasterThemeEx(pres, (bon) pres.loadPart(THEME).getOwnerDocument());
    }

    @Test
    void notesMasterReadsItsThemeThroughItsRelationship() {
        PresentationEx pres = new PresentationEx("src/test/resources/pptx/deck.pptx");
        // One context over pres.for_ goes both to the constructor and to do__13, which reads the
        // theme.
        bdo context = new bdo(pres.for_);
        MasterNotesSlideEx master = new MasterNotesSlideEx(pres,
                (bfp) pres.loadPart("/ppt/notesMasters/notesMaster1.xml"), context);
        master.do__13(context);
        ColorSchemeEx scheme = master.getTheme().getColorScheme();
        assertEquals("Office", scheme.getName());
        // Accent 1 is a plain RGB colour and dark 1 is a system colour, so both kinds of colour
        // get read.
        assertEquals(new java.awt.Color(0x4f81bd), scheme.getAccent1().getColor());
        assertEquals(ColorTypeEx.System, scheme.getDark1().getColorType());
        // the theme is made once per theme part
        assertSame(master.getTheme(), pres.for_.do__11("/ppt/theme/theme2.xml").model);
        // the presentation's own theme is theme1's
        assertSame(pres.const_, pres.for_.do__11("/ppt/theme/theme1.xml").model);
        assertEquals(new java.awt.Color(0xc0504d), pres.const_.getColorScheme().getAccent2().getColor());
    }

    @Test
    void changedColorSchemeIsSavedInTheThemePart() throws Exception {
        PresentationEx pres = new PresentationEx("src/test/resources/pptx/deck.pptx");
        MasterThemeEx changed = theme(pres);
        changed.getColorScheme().getAccent1().setColor(new java.awt.Color(0x123456));
        // The change is made on the model, and do__6 is called before the save that the reopened
        // copy checks.
        changed.do__6();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        // Reopening from the saved bytes means the checks read the written XML, not the live
        // model.
        PresentationEx reopened = new PresentationEx(new ByteArrayInputStream(out.toByteArray()));
        ColorSchemeEx saved = theme(reopened).getColorScheme();
        assertEquals(new java.awt.Color(0x123456), saved.getAccent1().getColor());
        // Accent 2 was not touched and keeps its value from the file.
        assertEquals(new java.awt.Color(0xc0504d), saved.getAccent2().getColor());
        assertEquals(ColorTypeEx.System, saved.getDark1().getColorType());
        // the scheme stays the first of the theme elements, the font scheme after it
        XmlElement themeElements = (XmlElement) reopened.loadPart(THEME).getFirstChild();
        assertEquals("clrScheme", themeElements.getFirstChild().getLocalName());
        assertNotNull(themeElements.byte__3("fontScheme", PresentationEx.DML_NS));
    }

    @Test
    void aPptMastersColourSchemeBecomesTheTheme() throws Exception {
        byte[] doc;
        try (java.io.InputStream file = MasterThemeExTest.class.getResourceAsStream("/ppt/deck.ppt");
             org.apache.poi.poifs.filesystem.POIFSFileSystem fs = new org.apache.poi.poifs.filesystem.POIFSFileSystem(file);
             java.io.InputStream s = fs.createDocumentInputStream("PowerPoint Document")) {
            // The whole stream is read so RecordReader can parse its records from offset 0 to its
            // length.
            doc = s.readAllBytes();
        }
        auk master = (auk) RecordReader.readRecords(null, doc, 0, doc.length).get_Item(1);
        MasterThemeEx theme = new MasterThemeEx(new PresentationEx("src/test/resources/pptx/deck.pptx"));
        // do__5 fills this map along with the theme, and its entry 0 is checked last.
        jn map = new jn();
        theme.do__5(master, map);
        // the master's own scheme (instance 1), not its extra schemes (instance 6, the first of which starts 0000ff)
        ColorSchemeEx scheme = theme.getColorScheme();
        assertEquals(new java.awt.Color(0, 204, 153), scheme.getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent1).getColor());
        assertEquals(new java.awt.Color(51, 51, 204), scheme.getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent2).getColor());
        assertEquals(java.awt.Color.WHITE, scheme.getByColorSchemeIndexEx(ColorSchemeIndexEx.Light1).getColor());
        assertEquals(java.awt.Color.BLACK, scheme.getByColorSchemeIndexEx(ColorSchemeIndexEx.Dark1).getColor());
        assertEquals(ColorSchemeIndexEx.Light1, map.do__5(0)); // the white background is the light slot
    }
}
