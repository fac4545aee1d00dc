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
 * bytes again. The compound file is opened with POI, since the code's own compound file header
 * is not recognised (its signature is among the hidden resources).
 */
class PptRecordStreamTest {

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

    private static void collectText(EscherRecord r, List<String> texts) {
        if (r instanceof ContainerRecord) {
            RecordList children = ((ContainerRecord) r).getChildren();
            for (int i = 0; i < children.size(); i++)
                collectText((EscherRecord) children.get_Item(i), texts);
        }
        if (r instanceof PropertyRecord)   // the client text box: its text body's first block
            texts.add(((PropertyRecord) r).for_().getStringValue());
    }

    @Test
    void documentStreamReadsIntoItsContainersAndWritesBackByteForByte() throws Exception {
        byte[] doc = documentStream();
        ArrayList records = RecordReader.readRecords(null, doc, 0, doc.length);
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < records.size(); i++)
            kinds.append(records.get_Item(i).getClass().getSimpleName()).append(' ');
        // document, main master, notes master, three slides, three notes pages, persist directory, user edit
        assertEquals("sz auk aul aun aun aun aul aul aul aws cfw ", kinds.toString());

        byte[] out = new byte[doc.length];
        int pos = 0;
        for (int i = 0; i < records.size(); i++) {
            bhq r = (bhq) records.get_Item(i);
            apt.do__5(out, pos, r.short_());
            apt.if__4(out, pos + 2, r.do__5());
            apt.for__3(out, pos + 4, r.f_());
            pos += r.do__4(pos + 8, out) + 8;
        }
        assertEquals(doc.length, pos);
        assertArrayEquals(doc, out);
    }

    @Test
    void slideDrawingsGiveTheShapesTextInOrder() throws Exception {
        byte[] doc = documentStream();
        ArrayList records = RecordReader.readRecords(null, doc, 0, doc.length);
        java.util.List<List<String>> slides = new java.util.ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            if (!(records.get_Item(i) instanceof aun))
                continue;
            List<String> texts = new java.util.ArrayList<>();
            ArrayList children = ((aun) records.get_Item(i)).for_;
            for (int j = 0; j < children.size(); j++)
                if (children.get_Item(j) instanceof auf)
                    collectText(((auf) children.get_Item(j)).try_(), texts);
            slides.add(texts);
        }
        assertEquals(3, slides.size());
        assertEquals(List.of("Quarterly Review", "Prepared for the test bench"), slides.get(0));
        assertEquals(List.of("Key points", "First bullet\rSecond bullet"), slides.get(1));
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
            xh drawing = ((ll) records.get_Item(i)).for__3().getDataContainer();
            RecordList top = drawing.getChildren();
            ya background = (ya) top.get_Item(top.size() - 1);      // the shape after the shape tree
            assertTrue(((ShapeRecord) background.getChildren().get_Item(0)).isBackground());
            List<String> texts = new java.util.ArrayList<>();
            RecordList shapes = drawing.getShapeTree().getChildren();
            for (int j = 0; j < shapes.size(); j++) {
                if (!(shapes.get_Item(j) instanceof ya))
                    continue;
                ya shape = (ya) shapes.get_Item(j);
                assertFalse(shape.long_().isBackground());
                PropertyRecord textBox = (PropertyRecord) shape.getRecord(RecordTypes.CLIENT_TEXTBOX);
                if (textBox != null && textBox.getTextInfo().isValid()) {
                    texts.add(textBox.getTextBody().getStringValue());
                    if (textBox.getTextBody().getBoxId() == 0)       // a slide number field at the start
                        slideNumberFields++;
                }
            }
            if (records.get_Item(i) instanceof aul)
                notesPages.add(texts);
        }
        assertEquals(4, notesPages.size());                          // the notes master, then one page a slide
        assertTrue(notesPages.get(1).contains("Speaker notes for the title slide"), notesPages.toString());
        assertTrue(slideNumberFields >= 1);
    }

    @Test
    void picturesStreamHoldsThePngBlipAndWritesItBack() throws Exception {
        byte[] pictures = stream("Pictures");
        EscherRecord record = RecordFactory.create(null,
                new com.aspose.ms.System.IO.BinaryReader(new com.aspose.ms.System.IO.MemoryStream(pictures)));
        assertTrue(record instanceof wt);
        ImageBase blip = (ImageBase) record;
        assertEquals(6, blip.new_());                                  // PNG
        byte[] png = blip.int_();
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
        assertEquals(pictures.length - 8 - 16 - 1, png.length);       // header, id, marker byte
        com.aspose.ms.System.IO.MemoryStream out = new com.aspose.ms.System.IO.MemoryStream();
        assertEquals(pictures.length, blip.write(new com.aspose.ms.System.IO.BinaryWriter(out)));
        assertArrayEquals(pictures, out.toArray());
    }

    @Test
    void readingStopsAtALengthPastTheBufferAndKeepsWhatCameBefore() {
        byte[] buf = {
            0, 0, (byte) 0xEA, 0x03, 0, 0, 0, 0,                  // EndDocumentAtom (1002), empty
            0, 0, (byte) 0xF2, 0x07, 0x40, 0, 0, 0, 1, 2, 3, 4};  // ColorSchemeAtom claiming 64 bytes
        ArrayList records = RecordReader.readRecords(null, buf, 0, buf.length);
        assertEquals(1, records.size());
        assertTrue(records.get_Item(0) instanceof vn);
    }

    @Test
    void containerSizeIsItsChildrenWithTheirHeaders() {
        byte[] body = {
            0, 0, (byte) 0xBA, 0x0F, 4, 0, 0, 0, 'A', 0, 'B', 0,   // CString "AB"
            0x10, 0, (byte) 0xC9, 0x13, 0, 0, 0, 0};               // an empty record of version 1
        bgh tag = new bgh(null, bgh.RECORD_TYPE, 0, body.length, body);
        assertEquals(2, tag.for_.size());
        assertEquals("AB", ((fy) tag.for_.get_Item(0)).for__3());
        assertEquals(1, ((bhq) tag.for_.get_Item(1)).getVersion());
        assertEquals(body.length, tag.f_());
        byte[] out = new byte[tag.f_()];
        assertEquals(body.length, tag.do__4(0, out));
        assertArrayEquals(body, out);
    }

    @Test
    void textBytesAtomReadsAsTextAndWritesBackAsBytes() {
        byte[] body = {'H', 'i', (byte) 0xE9};
        bhq rec = RecordReader.createRecord(null, (short) 0, 4008, 0, body.length, body);
        assertTrue(rec instanceof bvj);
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
        tabs.removeAt(0);
        byte[] out = new byte[ruler.f_()];
        assertEquals(12, ruler.do__4(0, out));
        assertArrayEquals(new byte[]{0x0C, 0, 0, 0, 1, 0, (byte) 0x80, 0, 2, 0, 0x10, 0}, out);
    }
}
