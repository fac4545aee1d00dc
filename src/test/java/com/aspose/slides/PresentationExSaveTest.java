/*
 * Round trips through the Open XML writers: each test opens the test deck, changes something in
 * the model, saves the result and opens it again. It then checks the change and the parts left
 * untouched. The changes covered are portion text, fills and lines, a cloned slide, notes and
 * comments, document properties, an added video and a table cell. Other tests read the saved zip
 * directly to check [Content_Types].xml for the slide-show, template and macro formats, and the
 * media part of a video. The lookups grew and table find the same portion and table in any opened
 * copy, so the objects before and after saving are located the same way.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/**
 * A changed text survives saving as .pptx and opening again; the Open XML
 * formats differ in the presentation part's content type.
 */
class PresentationExSaveTest {
    private static final String DECK = "src/test/resources/pptx/deck.pptx";

    /**
     * On the second slide, finds the first text frame whose first paragraph has exactly three
     * portions and returns its middle portion, or null when no frame fits.
     */
    private static PortionEx grew(PresentationEx pres) {
        SlideEx slide = pres.getSlides().get_Item(1);
        for (int i = 0; i < slide.getShapes().getCount(); i++) {
            TextFrameEx tf = slide.getShapes().get_Item(i).getTextFrame();
            if (tf != null && tf.getParagraphs().get_Item(0).getPortions().getCount() == 3)
                return tf.getParagraphs().get_Item(0).getPortions().get_Item(1);
        }
        return null;
    }

    @Test
    void changedTextSurvivesSaveAndReopen() {
        PresentationEx pres = new PresentationEx(DECK);
        // Only the middle portion is replaced, so its neighbours' text and its own bold formatting
        // must be kept.
        grew(pres).setText("fell");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        PresentationEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(3, again.getSlides().getCount());
        PortionEx portion = grew(again);
        assertEquals("fell", portion.getText());
        // getFontBold returns an int here; 1 means the bold flag carried over to the replaced
        // text.
        assertEquals(1, portion.getFontBold());
        // The whole paragraph of shape 1 must read with the new word between the unchanged
        // neighbouring portions.
        assertEquals("Sales fell ten percent", again.getSlides().get_Item(1).getShapes().get_Item(1)
                .getTextFrame().getParagraphs().get_Item(0).getText());
    }

    @Test
    void changedFillAndLineSurviveSaveAndReopen() {
        PresentationEx pres = new PresentationEx(DECK);
        ShapeEx shape = pres.getSlides().get_Item(1).getShapes().get_Item(0); // solid 729fcf, line 3465a4
        assertEquals(FillTypeEx.Solid, shape.getFillFormat().getFillType());
        assertEquals(new java.awt.Color(0x729fcf), shape.getFillFormat().getSolidFillColor().getColor());
        // setColor makes the fill an explicit colour, which the reopened shape reports as
        // ColorTypeEx.RGB.
        shape.getFillFormat().getSolidFillColor().setColor(java.awt.Color.ORANGE);
        shape.getLineFormat().setWidth(2.5);
        // The outline loses its colour through NoFill, while the width set just above must still
        // be saved.
        shape.getLineFormat().getFillFormat().setFillType(FillTypeEx.NoFill);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        ShapeEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(1)
                .getShapes().get_Item(0);
        assertEquals(java.awt.Color.ORANGE, again.getFillFormat().getSolidFillColor().getColor());
        assertEquals(ColorTypeEx.RGB, again.getFillFormat().getSolidFillColor().getColorType());
        assertEquals(2.5, again.getLineFormat().getWidth(), 1e-9);
        assertEquals(FillTypeEx.NoFill, again.getLineFormat().getFillFormat().getFillType());
        // The shape's text is left alone by the fill and line edits.
        assertEquals("Main points", again.getTextFrame().getText());
    }

    @Test
    void clonedSlideIsSavedAsNewSlide() {
        PresentationEx pres = new PresentationEx(DECK);
        // addClone appends the copy after the last slide, making four slides.
        SlideEx clone = pres.getSlides().addClone(pres.getSlides().get_Item(1));
        assertEquals(4, pres.getSlides().getCount());
        // A new slide takes the id after the largest the presentation lists (256..258).
        assertEquals(259, clone.getSlideId());
        clone.setName("Copy slide");
        // Only the clone's first portion changes; the source slide's text must still read "Main
        // points" after reopening.
        clone.getShapes().get_Item(0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText("Copy");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        PresentationEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(4, again.getSlides().getCount());
        assertEquals("Main points", again.getSlides().get_Item(1).getShapes().get_Item(0).getTextFrame().getText());
        SlideEx last = again.getSlides().get_Item(3);
        assertEquals(259, last.getSlideId());
        assertEquals("Copy slide", last.getName());
        // The source slide had no name, and naming the clone must not name it too.
        assertEquals("", again.getSlides().get_Item(1).getName());
        assertEquals("Copy", last.getShapes().get_Item(0).getTextFrame().getText());
        // The copy keeps the picture but not the source's notes.
        assertEquals("image/png", ((PictureFrameEx) last.getShapes().get_Item(2)).getImage().getContentType());
        assertNull(last.getNotesSlide());
    }

    @Test
    void changedNotesAndCommentsSurviveSaveAndReopen() {
        PresentationEx pres = new PresentationEx(DECK);
        NotesSlideEx notes = pres.getSlides().get_Item(1).getNotesSlide();
        notes.getShapes().get_Item(0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText("Other notes.");
        // The first comment author and its first comment are edited: name, initials, text,
        // position and creation time.
        CommentAuthorEx reviewer = pres.getCommentAuthors().get_Item(0);
        reviewer.setName("Editor");
        reviewer.setInitials("E");
        reviewer.getComments().get_Item(0).setText("Numbers checked");
        reviewer.getComments().get_Item(0).setPosition(new java.awt.geom.Point2D.Float(100, 200));
        // 86,400,123 ms includes 123 milliseconds, so the equality check after reopening means the
        // time is kept to the millisecond.
        reviewer.getComments().get_Item(0).setCreatedTime(new java.util.Date(86_400_123L));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        PresentationEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("Other notes.", again.getSlides().get_Item(1).getNotesSlide().getShapes().get_Item(0).getTextFrame().getText());
        CommentAuthorEx author = again.getCommentAuthors().get_Item(0);
        assertEquals("Editor", author.getName());
        assertEquals("E", author.getInitials());
        assertEquals("Numbers checked", author.getComments().get_Item(0).getText());
        // Point2D.Float equality compares both coordinates exactly.
        assertEquals(new java.awt.geom.Point2D.Float(100, 200), author.getComments().get_Item(0).getPosition());
        assertEquals(new java.util.Date(86_400_123L), author.getComments().get_Item(0).getCreatedTime());
    }

    @Test
    void slideShowFormatChangesMainContentType() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Ppsx changes the main part's content type, which is checked by reading the raw zip.
        new PresentationEx(DECK).save(out, SaveFormat.Ppsx);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            ZipEntry first = zip.getNextEntry();
            // The content types part is the first entry the writer puts into the zip.
            assertEquals("[Content_Types].xml", first.getName());
            String types = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(types.contains("presentationml.slideshow.main+xml"));
            assertFalse(types.contains("presentationml.presentation.main+xml"));
        }
        // .ppt is not a format PresentationEx saves; the call throws rather than writing anything.
        assertThrows(com.aspose.ms.System.NotSupportedException.class,
                () -> new PresentationEx(DECK).save(new ByteArrayOutputStream(), SaveFormat.Ppt));
    }

    @Test
    void templateAndMacroFormatsSavedToPathOpenAgain(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception {
        // The two arrays run in parallel: each format pairs with the content type its main part
        // must carry.
        int[] formats = {SaveFormat.Potx, SaveFormat.Pptm};
        String[] types = {"presentationml.template.main+xml", "ms-powerpoint.presentation.macroEnabled.main+xml"};
        for (int i = 0; i < formats.length; i++) {
            PresentationEx pres = new PresentationEx(DECK);
            grew(pres).setText("fell");
            // Each format gets its own file in JUnit's temporary directory, which is removed after
            // the test.
            String path = dir.resolve("out" + i).toString();
            pres.save(path, formats[i]);
            PresentationEx again = new PresentationEx(path);
            assertEquals("fell", grew(again).getText());
            // ZipFile gives random access to the saved file, so only [Content_Types].xml is read.
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(path)) {
                String ct = new String(zip.getInputStream(zip.getEntry("[Content_Types].xml")).readAllBytes(),
                        StandardCharsets.UTF_8);
                assertTrue(ct.contains(types[i]), types[i]);
            }
        }
    }

    @Test
    void documentPropertiesSavedIntoTheirParts() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        DocumentPropertiesEx props = pres.getDocumentProperties();
        props.setTitle("Annual Review");
        props.setCompany("Example Ltd");
        // Custom properties take typed values, an Integer and a String here, and each is read back
        // with the same type.
        props.set_Item("Quarter", 2);
        props.set_Item("Owner", "Ops");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        DocumentPropertiesEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getDocumentProperties();
        assertEquals("Annual Review", again.getTitle());
        // Author and creation time were not touched and must come through the save unchanged.
        assertEquals("pptx tests", again.getAuthor());
        assertEquals(java.time.Instant.parse("2026-01-02T03:04:05Z"), again.getCreatedTime().toInstant());
        assertEquals("Example Ltd", again.getCompany()); // app.xml had no Company: added
        // Four custom properties: the two set here plus those custom.xml already held, Reviewed
        // among them.
        assertEquals(4, again.getCount());
        assertEquals(2, again.get_Item("Quarter"));
        assertEquals("Ops", again.get_Item("Owner"));
        // A boolean property already present in the deck comes back as Boolean.TRUE.
        assertEquals(Boolean.TRUE, again.get_Item("Reviewed"));

        // a package without custom.xml gets one for the properties added
        ByteArrayOutputStream bare = new ByteArrayOutputStream();
        // Builds a copy of the deck without docProps/custom.xml and removes its relationship from
        // _rels/.rels, so no relationship points at a missing part.
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.FileInputStream(DECK));
             java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bare)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                byte[] data = in.readAllBytes();
                if (e.getName().equals("docProps/custom.xml"))
                    continue;
                if (e.getName().equals("_rels/.rels"))
                    data = new String(data, "UTF-8").replaceAll("<Relationship [^>]*custom-properties[^>]*/>", "").getBytes("UTF-8");
                // Fresh ZipEntry objects let sizes and checksums be computed again for data that
                // may have been shortened.
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        pres = new PresentationEx(new ByteArrayInputStream(bare.toByteArray()));
        // With no custom part, the collection is empty.
        assertEquals(0, pres.getDocumentProperties().getCount());
        pres.getDocumentProperties().set_Item("Owner", "Ops");
        // The buffer is reused; reset empties it before the second save.
        out.reset();
        pres.save(out, SaveFormat.Pptx);
        assertEquals("Ops", new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getDocumentProperties().get_Item("Owner"));
    }

    @Test
    void addedVideoIsTypedByItsBytesKeptOnceAndSaved() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        // A RIFF header with the AVI form type at bytes 8 to 11, the signature that types it as
        // video/avi.
        byte[] avi = {'R', 'I', 'F', 'F', 9, 9, 9, 9, 'A', 'V', 'I', ' ', 'L', 'I', 'S', 'T', 0};
        VideoEx video = pres.getVideos().addVideo(avi);
        // addVideo compares content, so a clone with equal bytes returns the existing VideoEx
        // instead of adding a second one.
        assertSame(video, pres.getVideos().addVideo(avi.clone())); // the same bytes are one video
        assertEquals("video/avi", video.getContentType());
        // Twenty zero bytes match no signature and are typed video/unknown.
        assertEquals("video/unknown", pres.getVideos().addVideo(new byte[20]).getContentType());
        assertEquals("video/unknown", pres.getVideos().addVideo(new byte[3]).getContentType()); // shorter than a signature
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            boolean found = false;
            for (ZipEntry e; (e = zip.getNextEntry()) != null;)
                found |= e.getName().equals("ppt/media/media1.avi") && java.util.Arrays.equals(avi, zip.readAllBytes());
            assertTrue(found);
        }
    }

    /**
     * Returns the first table on the third slide, or null when the slide has none.
     */
    private static TableEx table(PresentationEx pres) {
        ShapeExCollection shapes = pres.getSlides().get_Item(2).getShapes();
        for (int i = 0; i < shapes.getCount(); i++)
            if (shapes.get_Item(i) instanceof TableEx)
                return (TableEx) shapes.get_Item(i);
        return null;
    }

    @Test
    void changedTableCellSurvivesSaveAndReopen() {
        PresentationEx pres = new PresentationEx(DECK);
        TableEx table = table(pres);
        assertEquals(3, table.getRows().getCount());
        assertEquals(2, table.getColumns().getCount());
        // Open XML lengths are in EMU, 12700 per point: the second column's 1800000 EMU is about
        // 141.73 pt and the third row's 360000 EMU about 28.35 pt.
        assertEquals(1800000 / 12700.0, table.getColumns().get_Item(1).getWidth(), 1e-9);
        assertEquals(360000 / 12700.0, table.getRows().get_Item(2).getHeight(), 1e-9);
        // Rows index first: row 2, column 1 is the bottom-right cell of the 3 by 2 table.
        CellEx cell = table.getRows().get_Item(2).get_Item(1);
        assertEquals("80", cell.getTextFrame().getText());
        assertEquals(new java.awt.Color(0x729fcf), cell.getFillFormat().getSolidFillColor().getColor());
        cell.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText("95");
        cell.getFillFormat().getSolidFillColor().setColor(java.awt.Color.ORANGE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        TableEx again = table(new PresentationEx(new ByteArrayInputStream(out.toByteArray())));
        assertEquals(3, again.getRows().getCount());
        CellEx changed = again.getRows().get_Item(2).get_Item(1);
        assertEquals("95", changed.getTextFrame().getText());
        assertEquals(java.awt.Color.ORANGE, changed.getFillFormat().getSolidFillColor().getColor());
        // The cell's left margin of 90000 EMU, about 7.09 pt, is kept even though only text and
        // fill changed.
        assertEquals(90000 / 12700.0, changed.getMarginLeft(), 1e-9);
        assertEquals(FillTypeEx.NoFill, changed.getBorderRight().getFillFormat().getFillType()); // its a:lnR
        // Neighbouring cells keep their own text and fill.
        assertEquals("South", again.getRows().get_Item(2).get_Item(0).getTextFrame().getText());
        assertEquals(new java.awt.Color(0x729fcf), again.getRows().get_Item(0).get_Item(0).getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void cellSplitOutsideItsSpanIsRefused() {
        CellEx cell = table(new PresentationEx(DECK)).getRows().get_Item(0).get_Item(0);
        // The first cell spans a single column, so splitting at column 1 lies outside its span and
        // throws ArgumentOutOfRangeException.
        assertThrows(com.aspose.ms.System.ArgumentOutOfRangeException.class, () -> cell.splitByColSpan(1));
    }
}
