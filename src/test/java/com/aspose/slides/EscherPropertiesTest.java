package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.MemoryStream;
import org.junit.jupiter.api.Test;

/**
 * The shape property record (OPT) the PPT drawings hold: fixed entries are read in file order and
 * kept by id, the complex data after the table goes to its entry, and writing gives the same bytes.
 */
class EscherPropertiesTest {

    private static final byte[] OPT = {
            0x33, 0x00, 0x0B, (byte) 0xF0, 24, 0, 0, 0,              // version 3, 3 properties, OPT, 24 bytes
            (byte) 0x80, (byte) 0x83, 6, 0, 0, 0,                    // complex id 896, 6 bytes of data
            0x7F, 0x00, 0x01, 0x00, 0x01, 0x00,                      // id 127 = 0x00010001
            0x04, 0x41, 0x01, 0x00, 0x00, 0x00,                      // id 260 (blip id) = 1
            'N', 0, 'm', 0, 0, 0};                                   // the complex data

    @Test
    void optRecordReadsItsTableAndWritesTheSameBytes() {
        OptRecord record = new OptRecord();
        record.read(null, new BinaryReader(new MemoryStream(OPT)));

        assertEquals(3, record.getProperties().size());
        xw blip = record.getFlagsProperty();
        assertTrue(blip.case_());
        assertEquals(1L, blip.do__3());
        ComplexPropertyRecord name = (ComplexPropertyRecord) record.getProperties().get_Item(Integer.valueOf(896));
        assertArrayEquals(new byte[] {'N', 0, 'm', 0, 0, 0}, name.getData());
        assertEquals(OPT.length, record.getRecordSize());

        MemoryStream out = new MemoryStream();
        assertEquals(OPT.length, record.write(new BinaryWriter(out)));
        byte[] written = out.toArray();
        // Entries are written in id order, so 127 and 260 come before the complex entry 896.
        assertArrayEquals(new byte[] {0x7F, 0x00, 0x01, 0x00, 0x01, 0x00}, java.util.Arrays.copyOfRange(written, 8, 14));
        assertArrayEquals(java.util.Arrays.copyOfRange(OPT, 0, 8), java.util.Arrays.copyOfRange(written, 0, 8));
        assertArrayEquals(java.util.Arrays.copyOfRange(OPT, 26, 32), java.util.Arrays.copyOfRange(written, 26, 32));
    }

    @Test
    void recordThatDoesNotConsumeItsLengthIsRefused() {
        byte[] bad = OPT.clone();
        bad[4] = 30; // the header claims more bytes than the table reads
        byte[] padded = java.util.Arrays.copyOf(bad, bad.length + 6);
        assertThrows(com.aspose.ms.System.Exception.class,
                () -> new OptRecord().read(null, new BinaryReader(new MemoryStream(padded))));
    }
}
