/*
 * Checks how Presentation reads and writes .ppt files, using the deck.ppt, deck.pps,
 * deck-locked.ppt and deck.pptx test resources. Slides are fetched by 1-based position and
 * compared through their shapes' text, which the text helper gives as null for a shape without a
 * text frame. Writing is checked by saving as Ppt and reopening the bytes. Load failures are
 * checked by exception type and message: encryption, a wrong password, a ZIP archive, plain text
 * and a wrong Current User token.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

/**
 * A .ppt opened with {@link Presentation} gives its slides in order, each with its
 * shapes and their text; files that are not presentations are refused.
 */
class PresentationTest {

    /**
     * Returns null for a shape with no text frame, such as the picture frame on the third slide,
     * so text comparisons run over every shape without a separate null check.
     */
    private static String text(Shape shape) {
        return shape.getTextFrame() == null ? null : shape.getTextFrame().getText();
    }

    @Test
    void opensAPptAndReadsItsSlidesShapesAndTextInOrder() throws Exception {
        String path = new File(PresentationTest.class.getResource("/ppt/deck.ppt").toURI()).getPath();
        Presentation pres = new Presentation(path);

        // Three slides with a last position of 3 means positions run from 1 to 3, so
        // getSlideByPosition is 1-based.
        assertEquals(3, pres.getSlides().size());
        assertEquals(3, pres.getSlides().getLastSlidePosition());
        Slide first = pres.getSlideByPosition(1);
        // 256 (0x100) is the lowest slide id that [MS-PPT] allows, and getSlideById must return
        // the same Slide object as the position lookup.
        assertEquals(256, first.getSlideId());
        assertSame(first, pres.getSlideById(256));
        assertEquals(2, first.getShapes().getCount());
        assertEquals("Quarterly Review", text(first.getShapes().get_Item(0)));
        assertEquals("Prepared for the test bench", text(first.getShapes().get_Item(1)));
        assertNotNull(first.getBackground());
        // the title's anchor in master units (576 an inch): 2 cm, 2 cm, 21.4 cm by 3 cm in deck.fodp
        Shape title = first.getShapes().get_Item(0);
        // Worked for the first value: 2 cm / 2.54 × 576 = 453.5, rounded to 454; likewise 21.4 cm
        // gives 4852.9 → 4853 and 3 cm gives 680.3 → 680, in the order double_, import_, native_,
        // public_.
        assertArrayEquals(new int[]{454, 454, 4853, 680}, new int[]{title.double_(), title.import_(), title.native_(), title.public_()});

        Slide second = pres.getSlideByPosition(2);
        // The two bullet paragraphs come back joined by a carriage return.
        assertEquals("First bullet\rSecond bullet", text(second.getShapes().get_Item(1)));
        // transitions: type * 100 + direction, from each slide's SlideShowSlideInfoAtom
        assertEquals(2300, first.getSlideShowTransition().getEntryEffect());      // fade (alpha fade)
        // By the formula above, 2300 is type 23 with direction 0, 1002 is type 10 with direction
        // 2, and the third slide's 2 is type 0 with direction 2.
        assertEquals(1002, second.getSlideShowTransition().getEntryEffect());     // wipe to the right
        assertEquals(2, pres.getSlideByPosition(3).getSlideShowTransition().getEntryEffect());  // none: the default
        assertEquals(0, first.getComments().length);
        assertEquals(1, second.getComments().length);                // the reviewer's comment
        Comment comment = second.getComments()[0];
        assertEquals("Check these numbers", comment.getText());
        assertEquals("Reviewer", comment.getAuthor().getName());
        java.util.Calendar made = java.util.Calendar.getInstance();
        // Only the year and month of the creation time are checked, read through a Calendar in the
        // default time zone.
        made.setTime(comment.getCreatedTime());
        assertEquals(2024, made.get(java.util.Calendar.YEAR));
        assertEquals(java.util.Calendar.JANUARY, made.get(java.util.Calendar.MONTH));

        // the third slide: a title, the picture and the table, a group of cells
        ShapeCollection third = pres.getSlideByPosition(3).getShapes();
        assertEquals("Picture and table", text(third.get_Item(0)));
        PictureFrame picture = (PictureFrame) third.get_Item(1);
        assertNull(picture.getTextFrame());
        assertEquals(1, picture.getPictureId());
        byte[] png = picture.getImageData();                       // the picture's bytes, from the "Pictures" stream
        // 0x89 followed by "PNG" begins the PNG file signature, so no stream header is left in
        // front of the returned bytes.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
        // ImageIO must be able to decode the bytes, and the decoded picture must be 16 pixels
        // wide.
        assertEquals(16, javax.imageio.ImageIO.read(new ByteArrayInputStream(png)).getWidth());
        // The table is read as a GroupShape whose children are its cells in row order: A1, B1,
        // then A2, B2.
        GroupShape table = (GroupShape) third.get_Item(2);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < table.getShapes().getCount(); i++)
            cells.append(text(table.getShapes().get_Item(i))).append(' ');
        assertEquals("A1 B1 A2 B2 ", cells.toString());
        Shape b2 = table.getShapes().get_Item(3);                     // a cell's child anchor: right and below A1
        assertArrayEquals(new int[]{3629, 1588, 1361, 454}, new int[]{b2.double_(), b2.import_(), b2.native_(), b2.public_()});
        // findShape on the slide finds a cell inside the group by its shape id and returns that
        // same object, so the lookup reaches into group children.
        assertSame(table.getShapes().get_Item(3), pres.getSlideByPosition(3).findShape(table.getShapes().get_Item(3).getShapeId()));
    }

    @Test
    void readsTheMainMasterAndEachSlidesNotesPage() throws Exception {
        Presentation pres = new Presentation(PresentationTest.class.getResourceAsStream("/ppt/deck.ppt"));
        MainMaster master = pres.getMainMaster();
        assertEquals(0x80000000L, master.getSlideId());               // the first master id [MS-PPT] allows
        assertSame(master, pres.getMainMaster());
        assertTrue(master.isMasterSlide());
        assertTrue(master.getShapes().getCount() > 0);
        assertNotNull(master.getBackground());
        assertEquals("", master.getName());                           // LibreOffice writes no SlideNameAtom
        master.setName("Plain");
        assertEquals("Plain", master.getName());
        // the master text styles (TextMasterStyleAtoms): title 44 pt; body 32, 28, 24 pt by level
        assertEquals(44, master.getStyle(0, (short) 0).if__2.try_);
        // Body level 1 gives 28 pt, the second entry of the 32, 28, 24 list, so levels count from
        // 0.
        assertEquals(28, master.getStyle(1, (short) 1).if__2.try_);
        assertEquals(20, master.getStyle(1, (short) 4).if__2.try_);    // a level not set takes the one below

        Notes notes = pres.getSlideByPosition(1).getNotes();
        assertEquals(256, notes.getSlideId());                        // the NotesAtom names its slide
        assertSame(pres.getSlideByPosition(1), notes.getParentSlide());
        // Each notes shape's text is joined with '|'; a shape without a text frame adds "null".
        // For that reason only containment of the speaker text is asserted.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < notes.getShapes().getCount(); i++)
            text.append(text(notes.getShapes().get_Item(i))).append('|');
        assertTrue(text.toString().contains("Speaker notes for the title slide|"), text.toString());
        // the notes text proper is a text body of type 2 (notes); LibreOffice marks its body 4 (other)
        assertEquals("", notes.getText());
        assertEquals(12, notes.getMasterStyle((short) 0).if__2.try_);    // notes text style, through the slide's master
        assertFalse(notes.isMasterSlide());
        // The master's notes page is the notes master, so unlike a slide's notes page it counts as
        // a master slide.
        assertTrue(master.getNotes().isMasterSlide());                // the notes master
        assertNotNull(pres.getSlideByPosition(3).getNotes());
    }

    @Test
    void aNotesPageWithoutItsNotesAtomIsRefused() throws Exception {
        Presentation pres = new Presentation(PresentationTest.class.getResourceAsStream("/ppt/deck.ppt"));
        // notesContainer belongs to the loaded notes page, so removing a child also changes the
        // presentation's own record tree, not just the container passed to the new Notes.
        aul container = pres.getSlideByPosition(1).getNotes().notesContainer;
        // 1009 (0x03F1) is the NotesAtom record type in [MS-PPT]. Without it, the Notes
        // constructor must refuse the container with the message checked below.
        container.children.removeItem(container.findChild(1009));
        PptException e = assertThrows(PptException.class, () -> new Notes(pres.getSlideByPosition(1), container));
        assertEquals("Notes creating error. NotesAtom record not found.", e.getMessage());
    }

    @Test
    void opensAPpsFromAStreamWithLoadOptions() throws Exception {
        try (InputStream pps = PresentationTest.class.getResourceAsStream("/ppt/deck.pps")) {
            // With LoadFormat.Auto the .pps slide-show file opens and gives the same three slide
            // titles as deck.ppt, in order.
            Presentation pres = new Presentation(pps, new LoadOptions(LoadFormat.Auto));
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < pres.getSlides().size(); i++)
                titles.append(text(pres.getSlides().get_Item(i).getShapes().get_Item(0))).append('|');
            assertEquals("Quarterly Review|Key points|Picture and table|", titles.toString());
        }
    }

    @Test
    void savesAsPptAndTheResultOpensWithTheSameContentAndTheChangesMade() throws Exception {
        Presentation pres = new Presentation(PresentationTest.class.getResourceAsStream("/ppt/deck.ppt"));
        pres.getSlideByPosition(3).getSlideShowTransition().setEntryEffect(1002);   // adds the slide's transition atom
        pres.getSlideByPosition(1).getSlideShowTransition().setAdvanceTime(2.5);
        Shape title = pres.getSlideByPosition(1).getShapes().get_Item(0);
        title.byte_(500);                                                  // moved right and narrowed
        title.char_(4000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);

        Presentation again = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(3, again.getSlides().size());
        for (int i = 1; i <= 3; i++) {
            ShapeCollection before = pres.getSlideByPosition(i).getShapes();
            ShapeCollection after = again.getSlideByPosition(i).getShapes();
            assertEquals(before.getCount(), after.getCount());
            for (int j = 0; j < before.getCount(); j++)
                assertEquals(text(before.get_Item(j)), text(after.get_Item(j)));
        }
        assertEquals(1002, again.getSlideByPosition(3).getSlideShowTransition().getEntryEffect());
        assertEquals(2.5, again.getSlideByPosition(1).getSlideShowTransition().getAdvanceTime());
        Shape moved = again.getSlideByPosition(1).getShapes().get_Item(0);
        // The first and third values now read 500 and 4000, the values passed to byte_ and char_.
        // The second and fourth keep 454 and 680 from the anchor checked in the first test.
        assertArrayEquals(new int[]{500, 454, 4000, 680}, new int[]{moved.double_(), moved.import_(), moved.native_(), moved.public_()});
        assertEquals("Check these numbers", again.getSlideByPosition(2).getComments()[0].getText());
        // The getBlip().int_() arrays of the loaded and the reopened picture must be equal element
        // for element.
        assertArrayEquals(((PictureFrame) pres.getSlideByPosition(3).getShapes().get_Item(1)).getBlip().int_(),
                ((PictureFrame) again.getSlideByPosition(3).getShapes().get_Item(1)).getBlip().int_());
        // Saving the same presentation as Pptx is refused with a PptException.
        assertThrows(PptException.class, () -> pres.save(new ByteArrayOutputStream(), SaveFormat.Pptx));
    }

    @Test
    void anEncryptedPptOpensWithItsPasswordAndIsRefusedWithoutIt() throws Exception {
        // deck-locked.ppt: deck.ppt encrypted by Apache POI's HSLF (RC4 CryptoAPI, password "secret")
        PptReadException noPassword = assertThrows(PptReadException.class,
                () -> new Presentation(PresentationTest.class.getResourceAsStream("/ppt/deck-locked.ppt")));
        assertEquals("The presentation is encrypted.", noPassword.getMessage());
        LoadOptions wrong = new LoadOptions();
        wrong.setPassword("wrong");
        PptReadException e = assertThrows(PptReadException.class,
                () -> new Presentation(PresentationTest.class.getResourceAsStream("/ppt/deck-locked.ppt"), wrong));
        // A wrong password gives a different message from a missing one, so the two failures can
        // be told apart.
        assertEquals("The password is wrong.", e.getMessage());

        LoadOptions options = new LoadOptions();
        options.setPassword("secret");
        Presentation locked = new Presentation(PresentationTest.class.getResourceAsStream("/ppt/deck-locked.ppt"), options);
        Presentation plain = new Presentation(PresentationTest.class.getResourceAsStream("/ppt/deck.ppt"));
        assertEquals(3, locked.getSlides().size());
        for (int i = 1; i <= 3; i++) {
            ShapeCollection expected = plain.getSlideByPosition(i).getShapes();
            ShapeCollection actual = locked.getSlideByPosition(i).getShapes();
            assertEquals(expected.getCount(), actual.getCount());
            for (int j = 0; j < expected.getCount(); j++)
                assertEquals(text(expected.get_Item(j)), text(actual.get_Item(j)));
        }
        assertEquals("Check these numbers", locked.getSlideByPosition(2).getComments()[0].getText());
        // the "Pictures" stream: each picture's header, UID, tag and data decrypt apart
        assertArrayEquals(((PictureFrame) plain.getSlideByPosition(3).getShapes().get_Item(1)).getBlip().int_(),
                ((PictureFrame) locked.getSlideByPosition(3).getShapes().get_Item(1)).getBlip().int_());
    }

    @Test
    void aZipArchiveIsRefusedByTheCompoundFileHeader() throws Exception {
        try (InputStream pptx = PresentationTest.class.getResourceAsStream("/pptx/deck.pptx")) {
            // A .pptx is a ZIP archive rather than a compound file, so it is refused with an
            // UnsupportedFormatException whose message names the ZIP archive.
            UnsupportedFormatException e = assertThrows(UnsupportedFormatException.class, () -> new Presentation(pptx));
            assertTrue(e.getMessage().contains("ZIP archive"));
        }
    }

    @Test
    void aFileThatIsNotACompoundFileIsRefused() {
        byte[] text = "not a presentation at all, just some text".getBytes();
        assertThrows(UnsupportedFormatException.class, () -> new Presentation(new ByteArrayInputStream(text)));
    }

    @Test
    void aCompoundFileWithoutTheCurrentUserTokenIsNotAPresentation() throws Exception {
        // a "Current User" stream holding a CurrentUserAtom whose header token is not PowerPoint's
        byte[] user = new byte[8 + 20];
        // The 28 bytes follow the CurrentUserAtom layout: an 8-byte record header, then a 20-byte
        // body. Offsets 4 and 8 hold the record length and the atom size, both 20, and offset 12
        // holds the header token.
        apt.do__5(user, 0, (short) 0);
        apt.do__5(user, 2, (short) mk.RECORD_TYPE);
        apt.for__3(user, 4, 20);
        apt.for__3(user, 8, 20);
        apt.for__3(user, 12, 0x12345678);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            fs.createDocument(new ByteArrayInputStream(user), "Current User");
            // A PowerPoint Document stream of 16 zero bytes is added so that the file holds both
            // streams a .ppt has.
            fs.createDocument(new ByteArrayInputStream(new byte[16]), "PowerPoint Document");
            fs.writeFilesystem(out);
        }
        // The expected failure is a PptReadException, not the UnsupportedFormatException of the
        // two tests above, because this input is a well-formed compound file.
        assertThrows(PptReadException.class, () -> new Presentation(new ByteArrayInputStream(out.toByteArray())));
    }
}
