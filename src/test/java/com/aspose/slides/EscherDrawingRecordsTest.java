package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.MemoryStream;
import org.junit.jupiter.api.Test;

/**
 * The drawing atoms a PPT drawing holds (FDGG with its id clusters, FDG, the short client anchor)
 * are read whole and written back byte for byte; a 32-bit client anchor comes back in the short form.
 */
class EscherDrawingRecordsTest {

    private static final byte[] DGG = {
            0x00, 0x00, 0x06, (byte) 0xF0, 24, 0, 0, 0,      // DGG, 24 bytes
            0x02, 0x08, 0, 0, 2, 0, 0, 0,                    // spidMax 0x802, cidcl 2 (one cluster)
            2, 0, 0, 0, 1, 0, 0, 0,                          // 2 shapes saved, 1 drawing saved
            1, 0, 0, 0, 2, 0, 0, 0};                         // drawing 1 uses 2 ids of its cluster

    private static final byte[] DG = {
            0x10, 0x00, 0x08, (byte) 0xF0, 8, 0, 0, 0,       // DG of drawing 1
            2, 0, 0, 0, 0x01, 0x04, 0, 0};                   // 2 shapes, last id 0x401

    private static final byte[] ANCHOR = {
            0x00, 0x00, 0x10, (byte) 0xF0, 8, 0, 0, 0,       // CLIENT_ANCHOR, short form
            (byte) 0xB0, 0x01, 0x20, 0x01, (byte) 0xA0, 0x0F, (byte) 0xF0, 0x0A}; // top, left, right, bottom

    private static final byte[] LONG_ANCHOR = {
            0x00, 0x00, 0x10, (byte) 0xF0, 16, 0, 0, 0,      // CLIENT_ANCHOR, 32-bit form
            0x10, 0, 0, 0, 0x20, 0, 0, 0, 0x30, 0, 0, 0, 0x40, 0, 0, 0};

    private static byte[] roundTrip(EscherRecord record, byte[] bytes) {
        record.read(null, new BinaryReader(new MemoryStream(bytes)));
        assertEquals(bytes.length, record.getRecordSize());
        MemoryStream out = new MemoryStream();
        assertEquals(bytes.length, record.write(new BinaryWriter(out)));
        return out.toArray();
    }

    @Test
    void drawingAtomsWriteBackTheirBytes() {
        assertArrayEquals(DGG, roundTrip(new DrawingGroupRecord(), DGG));
        assertArrayEquals(DG, roundTrip(new PairRecord(), DG));
        assertArrayEquals(ANCHOR, roundTrip(new BoundsRecord(), ANCHOR));
    }

    @Test
    void longAnchorIsWrittenBackInTheShortForm() {
        BoundsRecord anchor = new BoundsRecord();
        anchor.read(null, new BinaryReader(new MemoryStream(LONG_ANCHOR)));
        MemoryStream out = new MemoryStream();
        assertEquals(16, anchor.write(new BinaryWriter(out)));
        assertArrayEquals(new byte[]{0x00, 0x00, 0x10, (byte) 0xF0, 8, 0, 0, 0,
                0x20, 0, 0x10, 0, 0x30, 0, 0x40, 0}, out.toArray());   // top, left, right, bottom
    }
}
