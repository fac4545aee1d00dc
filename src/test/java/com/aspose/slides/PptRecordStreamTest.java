/*
 * Most tests load one stream of the test deck through POI, parse it with RecordReader.readRecords,
 * and walk the resulting records by class, descending into drawings, lists and children to check
 * text, ids and parts. Round-trip checks size an output array from f_(), write it with do__4, and
 * compare it with the input bytes. The helper write puts an 8-byte header in front of the body so
 * that whole records can be compared with the stream. Other tests build small record bodies by
 * hand to check bounds, sizes and edits. The last test follows offsets from the Current User
 * stream to the slides.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Collections.ArrayList;
import java.io.InputStream;
import java.util.List;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

/**
 * The PPT records of a presentation's "PowerPoint Document" stream (deck.ppt, written by
 * LibreOffice): RecordReader splits the stream into the document, master, slide and notes
 * containers, each container reads its children (the drawings through the Escher records, the
 * shapes' text through the client text boxes' text bodies), and the records written back give the stream's
 * bytes again (but for the header of a table's row-height array, which the code writes its own way). The compound file is opened with POI, since the code's own compound file header
 * is not recognised (its signature is among the hidden resources).
 */
class PptRecordStreamTest {

    /**
     * Copies one named stream of the compound file fully into memory; try-with-resources closes
     * the file system and both streams before the bytes are returned.
     */
    private static byte[] stream(String name) throws Exception {
        try (InputStream file = PptRecordStreamTest.class.getResourceAsStream("/ppt/deck.ppt");
             POIFSFileSystem fs = new POIFSFileSystem(file);
             InputStream s = fs.createDocumentInputStream(name)) {
            return s.readAllBytes();
        }
    }

    private static byte[] documentStream() throws Exception {
        return stream("PowerPoint Document");
    }

    /**
     * Depth-first walk: a container's children are visited in order before the record's own text
     * is added, so texts come out in the order their records appear in the drawing.
     */
    private static void collectText(EscherRecord r, List<String> texts) {
        if (r instanceof ContainerRecord) {
            RecordList children = ((ContainerRecord) r).getChildren();
            for (int i = 0; i < children.size(); i++)
                collectText((EscherRecord) children.get_Item(i), texts);
        }
        if (r instanceof PropertyRecord)   // the client text box: its text body's first block
            texts.add(((PropertyRecord) r).for_().getStringValue());
    }

    /**
     * Rebuilds a whole record: short_()'s value goes at offset 0, the type at 2, the body length
     * at 4 and the body at 8. The assert requires do__4 to write exactly f_() bytes, so the
     * header's length and the body agree.
     */
    private static byte[] write(bhq r) {
        byte[] out = new byte[r.f_() + 8];
        apt.do__5(out, 0, r.short_());
        apt.if__4(out, 2, r.do__5());
        apt.for__3(out, 4, r.f_());
        assertEquals(r.f_(), r.do__4(8, out));
        return out;
    }

    /**
     * Pre-order search: the record itself is checked before its children, and the first
     * ValueListRecord found wins; returns null when the subtree holds none.
     */
    private static ValueListRecord findTableInfo(EscherRecord r) {
        if (r instanceof ValueListRecord)
            return (ValueListRecord) r;
        if (r instanceof ContainerRecord) {
            RecordList children = ((ContainerRecord) r).getChildren();
            for (int i = 0; i < children.size(); i++) {
                ValueListRecord found = findTableInfo((EscherRecord) children.get_Item(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    void documentStreamReadsIntoItsContainersAndWritesBackByteForByte() throws Exception {
        byte[] doc = documentStream();
        // The whole stream is read as one flat list of top-level records; joining their class
        // names pins both which records appear and in what order.
        ArrayList records = RecordReader.readRecords(null, doc, 0, doc.length);
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < records.size(); i++)
            kinds.append(records.get_Item(i).getClass().getSimpleName()).append(' ');
        // document, main master, notes master, three slides, three notes pages, persist directory, user edit
        assertEquals("sz auk aul aun aun aun aul aul aul aws cfw ", kinds.toString());

        // pos walks the stream record by record; a record ends 8 header bytes plus the length
        // stored four bytes into its header after its start.
        int pos = 0;
        for (int i = 0; i < records.size(); i++) {
            bhq r = (bhq) records.get_Item(i);
            int end = pos + 8 + apt.int_(doc, pos + 4);
            byte[] written = write(r);
            // Index 5 in the class list above is the third slide, the one holding the table; every
            // other record must give back its stream bytes exactly.
            if (i != 5) {
                assertArrayEquals(java.util.Arrays.copyOfRange(doc, pos, end), written, "record " + i);
            } else {
                // The third slide's table: the row heights' array header is written as the code makes it
                // (4-byte elements) in place of LibreOffice's; the values and the slide's size stay.
                ValueListRecord before = findTableInfo(((aun) r).int__3().try_());
                // Because the bytes differ, the written slide is parsed again and its table values
                // are compared with those of the original.
                ArrayList again = RecordReader.readRecords(null, written, 0, written.length);
                ValueListRecord after = findTableInfo(((aun) again.get_Item(0)).int__3().try_());
                assertEquals(2, before.getValues().length);
                assertArrayEquals(before.getValues(), after.getValues());
                // An equal length keeps the offsets of the records that follow aligned with the
                // stream.
                assertEquals(end - pos, written.length);
            }
            pos = end;
        }
        // Ending exactly at the stream's length shows that the parsed records cover every byte,
        // with nothing left over.
        assertEquals(doc.length, pos);
    }

    @Test
    void slideDrawingsGiveTheShapesTextInOrder() throws Exception {
        byte[] doc = documentStream();
        ArrayList records = RecordReader.readRecords(null, doc, 0, doc.length);
        java.util.List<List<String>> slides = new java.util.ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            // Only records of class aun are scanned, which the class list above shows to be the
            // three slides; within each, only children of class auf are walked for text.
            if (!(records.get_Item(i) instanceof aun))
                continue;
            List<String> texts = new java.util.ArrayList<>();
            ArrayList children = ((aun) records.get_Item(i)).children;
            for (int j = 0; j < children.size(); j++)
                if (children.get_Item(j) instanceof auf)
                    collectText(((auf) children.get_Item(j)).try_(), texts);
            slides.add(texts);
        }
        assertEquals(3, slides.size());
        assertEquals(List.of("Quarterly Review", "Prepared for the test bench"), slides.get(0));
        // The two bullets come back as one string joined by \r: one entry per text body, not one
        // per paragraph.
        assertEquals(List.of("Key points", "First bullet\rSecond bullet"), slides.get(1));
        // Only the first five texts of the third slide are pinned; any later ones are not checked.
        assertEquals(List.of("Picture and table", "A1", "B1", "A2", "B2"), slides.get(2).subList(0, 5));
    }

    @Test
    void drawingsMarkTheirBackgroundShapeAndNotesPagesHoldTheirText() throws Exception {
        byte[] doc = documentStream();
        ArrayList records = RecordReader.readRecords(null, doc, 0, doc.length);
        java.util.List<List<String>> notesPages = new java.util.ArrayList<>();
        int slideNumberFields = 0;
        for (int i = 0; i < records.size(); i++) {
            if (!(records.get_Item(i) instanceof aun) && !(records.get_Item(i) instanceof aul))
                continue;
            Object r = records.get_Item(i);
            // Slides reach their drawing through int__3(); notes records are taken as
            // SlideContainer and reach it through for__3(). Both paths lead to a data container of
            // type xh.
            xh drawing = (r instanceof aun ? ((aun) r).int__3() : ((SlideContainer) r).for__3()).getDataContainer();
            RecordList top = drawing.getChildren();
            ya background = (ya) top.get_Item(top.size() - 1);      // the shape after the shape tree
            // Only the first child of that last shape carries the background flag; the loop below
            // asserts that no shape inside the shape tree carries it.
            assertTrue(((ShapeRecord) background.getChildren().get_Item(0)).isBackground());
            List<String> texts = new java.util.ArrayList<>();
            RecordList shapes = drawing.getShapeTree().getChildren();
            for (int j = 0; j < shapes.size(); j++) {
                if (!(shapes.get_Item(j) instanceof ya))
                    continue;
                ya shape = (ya) shapes.get_Item(j);
                assertFalse(shape.long_().isBackground());
                PropertyRecord textBox = (PropertyRecord) shape.getRecord(RecordTypes.CLIENT_TEXTBOX);
                // getRecord gives null for a shape without a client text box, and text boxes whose
                // text info is not valid are skipped.
                if (textBox != null && textBox.getTextInfo().isValid()) {
                    texts.add(textBox.getTextBody().getStringValue());
                    if (textBox.getTextBody().getBoxId() == 0)       // a slide number field at the start
                        slideNumberFields++;
                }
            }
            // Text is gathered for slides too, but only notes records keep their list; index 0 is
            // the notes master, so the title slide's notes sit at index 1.
            if (records.get_Item(i) instanceof aul)
                notesPages.add(texts);
        }
        assertEquals(4, notesPages.size());                          // the notes master, then one page a slide
        assertTrue(notesPages.get(1).contains("Speaker notes for the title slide"), notesPages.toString());
        assertTrue(slideNumberFields >= 1);
    }

    @Test
    void mainMasterHoldsTextStylesForTitleBodyAndOtherText() throws Exception {
        byte[] doc = documentStream();
        ArrayList records = RecordReader.readRecords(null, doc, 0, doc.length);
        // Index 1 is the main master in the class list. The set is sorted and collapses
        // duplicates, so the assert only requires 0, 1 and 4 among whatever final_() values
        // appear.
        ArrayList master = ((auk) records.get_Item(1)).children;
        java.util.Set<Integer> kinds = new java.util.TreeSet<>();
        for (int i = 0; i < master.size(); i++)
            if (master.get_Item(i) instanceof cfi)
                kinds.add(((cfi) master.get_Item(i)).final_());
        assertTrue(kinds.containsAll(List.of(0, 1, 4)), kinds.toString());
    }

    @Test
    void slidesKeepTheirPowerPoint2002ExtensionInAProgrammableBinaryTag() throws Exception {
        byte[] doc = documentStream();
        ArrayList records = RecordReader.readRecords(null, doc, 0, doc.length);
        int slides = 0;
        for (int i = 0; i < records.size(); i++) {
            if (!(records.get_Item(i) instanceof aun))
                continue;
            // The tag container is looked up by record type; do__7 returns null for a tag name
            // that is absent, as the ___PPT9 check relies on.
            bgi tags = (bgi) ((aun) records.get_Item(i)).if__2(bgi.RECORD_TYPE);
            bgg tag = tags.do__7("___PPT10");
            assertNotNull(tag);
            assertNull(tags.do__7("___PPT9"));
            en data = tag.for__3();
            assertTrue(data.children.size() > 0);              // the blob is read as records
            slides++;
        }
        assertEquals(3, slides);
    }

    @Test
    void notesPagesPointAtTheSlidesOfTheSlideListAndMastersHoldTheirParts() throws Exception {
        byte[] doc = documentStream();
        ArrayList records = RecordReader.readRecords(null, doc, 0, doc.length);
        // the slide ids in the document's SlideListWithText of the slides (instance 0)
        java.util.Set<Long> slideIds = new java.util.HashSet<>();
        ArrayList document = ((sz) records.get_Item(0)).children;
        for (int i = 0; i < document.size(); i++) {
            if (!(document.get_Item(i) instanceof TextBodyContainer))
                continue;
            TextBodyContainer list = (TextBodyContainer) document.get_Item(i);
            // The instance check sits in the loop condition, so lists of any other instance add
            // nothing; each entry's first do__2 child gives the unsigned slide id through try__3.
            for (int j = 0; j < list.try_.size() && list.getInstance() == 0; j++)
                slideIds.add(((boz) ((bso) list.try_.get_Item(j)).do__2.get_Item(0)).try__3());
        }
        assertEquals(3, slideIds.size());
        java.util.Set<Long> notesFor = new java.util.HashSet<>();
        // The first aul record is the notes master and points at no slide; the flag skips it, so
        // only the notes pages' ids are compared with the slide list.
        boolean notesMaster = true;
        for (int i = 0; i < records.size(); i++) {
            if (records.get_Item(i) instanceof aul) {
                aul notes = (aul) records.get_Item(i);
                assertNotNull(notes.getColorScheme());
                assertTrue(notes.findChild(auf.RECORD_TYPE) instanceof auf);
                if (!notesMaster)                      // the notes pages, after the notes master
                    notesFor.add(notes.getSlideId());
                notesMaster = false;
            }
        }
        assertEquals(slideIds, notesFor);

        auk master = (auk) records.get_Item(1);
        assertNotNull(master.try__3());
        // for__3 and byte__3 must return the very same object, not merely equal ones.
        assertSame(master.for__3(), master.byte__3());
        for (jr scheme : master.new__3())
            assertEquals(6, scheme.getInstance());
        assertTrue(master.new__3().length > 0);
    }

    @Test
    void picturesStreamHoldsThePngBlipAndWritesItBack() throws Exception {
        byte[] pictures = stream("Pictures");
        // The whole Pictures stream is parsed as a single record, which must be of class wt and is
        // then used through ImageBase.
        EscherRecord record = RecordFactory.create(null,
                new com.aspose.ms.System.IO.BinaryReader(new com.aspose.ms.System.IO.MemoryStream(pictures)));
        assertTrue(record instanceof wt);
        ImageBase blip = (ImageBase) record;
        assertEquals(6, blip.new_());                                  // PNG
        byte[] png = blip.int_();
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
        // For a stream of N bytes the PNG data is N - 25 bytes long.
        assertEquals(pictures.length - 8 - 16 - 1, png.length);       // header, id, marker byte
        com.aspose.ms.System.IO.MemoryStream out = new com.aspose.ms.System.IO.MemoryStream();
        // write must report the whole stream's length and reproduce its bytes, so the one record
        // spans the stream with nothing after it.
        assertEquals(pictures.length, blip.write(new com.aspose.ms.System.IO.BinaryWriter(out)));
        assertArrayEquals(pictures, out.toArray());
    }

    @Test
    void readingStopsAtALengthPastTheBufferAndKeepsWhatCameBefore() {
        byte[] buf = {
            0, 0, (byte) 0xEA, 0x03, 0, 0, 0, 0,                  // EndDocumentAtom (1002), empty
            0, 0, (byte) 0xF2, 0x07, 0x40, 0, 0, 0, 1, 2, 3, 4};  // ColorSchemeAtom claiming 64 bytes
        // Of the 20 bytes, only 4 follow the second header, but it claims 64; readRecords drops
        // that record without throwing and keeps the first.
        ArrayList records = RecordReader.readRecords(null, buf, 0, buf.length);
        assertEquals(1, records.size());
        assertTrue(records.get_Item(0) instanceof vn);
    }

    @Test
    void containerSizeIsItsChildrenWithTheirHeaders() {
        // The children take 12 bytes (8 of header plus 4 of text) and 8 bytes (header only), 20 in
        // all. f_() equal to body.length therefore shows that a container counts each child's
        // header. 0x10 in the first byte is instance 1, because the instance sits above the 4 low
        // version bits.
        byte[] body = {
            0, 0, (byte) 0xBA, 0x0F, 4, 0, 0, 0, 'A', 0, 'B', 0,   // CString "AB"
            0x10, 0, (byte) 0xC9, 0x13, 0, 0, 0, 0};               // an empty record of instance 1
        bgh tag = new bgh(null, bgh.RECORD_TYPE, 0, body.length, body);
        assertEquals(2, tag.children.size());
        assertEquals("AB", ((fy) tag.children.get_Item(0)).for__3());
        assertEquals(1, ((bhq) tag.children.get_Item(1)).getInstance());
        assertEquals(body.length, tag.f_());
        byte[] out = new byte[tag.f_()];
        assertEquals(body.length, tag.do__4(0, out));
        assertArrayEquals(body, out);
    }

    @Test
    void binaryTagDataThatIsNotRecordsIsKeptAsBytes() {
        byte[] body = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};   // a "record" claiming far more than is there
        // Read as a header, the first eight bytes claim 0x08070605 bytes, far more than the three
        // left, so no children are made and the 11 bytes are written back as they came.
        en blob = new en(null, en.RECORD_TYPE, 0, body.length, body);
        assertEquals(0, blob.children.size());
        byte[] out = new byte[blob.f_()];
        assertEquals(body.length, blob.do__4(0, out));
        assertArrayEquals(body, out);
    }

    @Test
    void movieIsFoundByItsMediaIdAndANewPathResizesItsContainers() {
        byte[] body = {
            0x0F, 0, 0x06, 0x10, 42, 0, 0, 0,                    // ExAviMovieContainer
            0x0F, 0, 0x05, 0x10, 34, 0, 0, 0,                    //   ExVideoContainer
            0, 0, 0x04, 0x10, 8, 0, 0, 0, 7, 0, 0, 0, 1, 0, 0, 0, //     ExMediaAtom: id 7, loop
            0, 0, (byte) 0xBA, 0x0F, 10, 0, 0, 0, 'a', 0, '.', 0, 'a', 0, 'v', 0, 'i', 0};  // CString
        yw objects = new yw(yw.RECORD_TYPE, 0, body.length, body);
        // The only media atom holds id 7, so looking up id 8 gives null.
        assertNull(objects.for__3(8));
        aiq movie = objects.for__3(7);
        assertTrue(movie instanceof ye);
        assertTrue(movie.int_().int_());                       // loops
        assertFalse(movie.int_().new_());                      // does not rewind
        assertEquals("a.avi", movie.for_().int_());

        // "a.avi" is 10 bytes of UTF-16 and "movie.avi" is 18, so the string grows by 8. The
        // lengths of both enclosing containers must grow by the same 8: 42 to 50, and 34 to 42.
        movie.for_().do__7("movie.avi");
        movie.int_().if__2(true);
        byte[] out = new byte[objects.f_()];
        assertEquals(body.length + 8, objects.do__4(0, out));
        assertEquals(50, apt.int_(out, 4));                    // both containers grew by the 8 bytes
        assertEquals(42, apt.int_(out, 12));
        // Parsing the written bytes again checks that the new path and both flags survive a round
        // trip, not only the in-memory objects.
        aiq again = new yw(yw.RECORD_TYPE, 0, out.length, out).for__3(7);
        assertEquals("movie.avi", again.for_().int_());
        assertTrue(again.int_().new_());
        assertTrue(again.int_().int_());
    }

    @Test
    void textBytesAtomReadsAsTextAndWritesBackAsBytes() {
        byte[] body = {'H', 'i', (byte) 0xE9};
        bhq rec = RecordReader.createRecord(null, (short) 0, 4008, 0, body.length, body);
        assertTrue(rec instanceof bvj);
        // Each byte becomes one character, so 0xE9 reads as U+00E9; on writing, the text goes back
        // to one byte a character.
        assertEquals("Hi\u00E9", ((bvj) rec).int__3());
        assertEquals(4008, rec.do__5());
        byte[] out = new byte[rec.f_()];
        rec.do__4(0, out);
        assertArrayEquals(body, out);
    }

    @Test
    void rulerWritesChangedTabStopsAndKeepsItsOtherFields() {
        byte[] body = {
            0x0C, 0, 0, 0,          // mask: tab stops (bit 2) and left margin 1 (bit 3)
            2, 0,                   // two tab stops
            0x40, 0, 0, 0,          // at 64, left
            (byte) 0x80, 0, 2, 0,   // at 128, right
            0x10, 0};               // left margin 1 = 16
        bxq ruler = new bxq(null, bxq.RECORD_TYPE, 0, body.length, body, null);
        TabCollection tabs = ruler.for__3();
        assertEquals(2, tabs.getCount());
        assertEquals(128, tabs.get_Item(1).getPosition());
        // Removing the first stop shrinks the body by its 4 bytes, from 16 to 12. The count drops
        // to 1, the stop at 128 keeps its 2, and the mask and the left margin are written as read.
        tabs.removeAt(0);
        byte[] out = new byte[ruler.f_()];
        assertEquals(12, ruler.do__4(0, out));
        assertArrayEquals(new byte[]{0x0C, 0, 0, 0, 1, 0, (byte) 0x80, 0, 2, 0, 0x10, 0}, out);
    }

    /**
     * Parses exactly one record at an absolute offset: the range is its 8-byte header plus the
     * length stored in it, so readRecords returns that record alone. The offset is narrowed to
     * int.
     */
    private static bhq recordAt(byte[] doc, long offset) {
        ArrayList one = RecordReader.readRecords(null, doc, (int) offset, 8 + apt.int_(doc, (int) offset + 4));
        return (bhq) one.get_Item(0);
    }

    @Test
    void currentUserLeadsThroughTheUserEditAndPersistDirectoryToTheDocumentAndItsSlides() throws Exception {
        byte[] user = stream("Current User");
        mk current = (mk) RecordReader.readRecords(null, user, 0, user.length).get_Item(0);
        assertEquals(mk.TOKEN_PLAIN, current.getHeaderToken());

        byte[] doc = documentStream();
        // Each step reads one record at an offset taken from the previous one: the edit from the
        // current user record, the persist directory from the edit, and the document from the
        // directory by its persist id.
        cfw edit = (cfw) recordAt(doc, current.getOffsetToCurrentEdit());
        assertEquals(0, edit.getOffsetLastEdit());          // LibreOffice writes a single edit
        aws directory = (aws) recordAt(doc, edit.getOffsetPersistDirectory());
        sz document = (sz) recordAt(doc, directory.getOffset(edit.getDocPersistIdRef()));
        // One past the persist id seed has no entry, and the directory answers -1 for it.
        assertEquals(-1, directory.getOffset(edit.getPersistIdSeed() + 1));

        // the slide list's persist ids give the slides in their order
        StringBuilder slides = new StringBuilder();
        for (int i = 0; i < document.children.size(); i++) {
            if (!(document.children.get_Item(i) instanceof TextBodyContainer))
                continue;
            TextBodyContainer list = (TextBodyContainer) document.children.get_Item(i);
            for (int j = 0; j < list.try_.size() && list.getInstance() == 0; j++) {
                boz persist = (boz) ((bso) list.try_.get_Item(j)).do__2.get_Item(0);
                // Each slide's persist id is mapped through the directory to its offset, so the
                // slides are visited in the slide list's order.
                long offset = directory.getOffset(persist.for__3());
                aun slide = (aun) recordAt(doc, offset);
                List<String> texts = new java.util.ArrayList<>();
                collectText(((auf) slide.findChild(auf.RECORD_TYPE)).try_(), texts);
                // Only the first collected text of each slide is kept; texts.get(0) throws if a
                // slide yields no text.
                slides.append(texts.get(0)).append('|');
            }
        }
        assertEquals("Quarterly Review|Key points|Picture and table|", slides.toString());
    }
}
