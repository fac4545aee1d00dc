/*
 * Builds a small DWG image in memory and checks that DwgHeaderReader fills a DwgFileHeader,
 * including the object header of the table record. It then checks that DwgTableReader, given the
 * same header values, reads that table's box and entries. Both tests share the byte builder dwg().
 * The second test also checks that a wrong version string or data cut short raise CadException,
 * and that a refused version leaves the header it was given unset.
 */
package com.aspose.imaging.internal.dwgreader;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.exceptions.imageformats.CadException;
import com.aspose.imaging.internal.dwgmodel.DwgBlockRecord;
import com.aspose.imaging.internal.dwgmodel.DwgFileHeader;
import com.aspose.imaging.internal.dwgmodel.DwgObjectHeader;
import com.aspose.imaging.internal.dwgmodel.DwgTableRecord;
import com.aspose.ms.System.IO.MemoryStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * The DWG header reader and table reader on bytes built here: the 128-byte file header, the object
 * header (0x60 bytes) of the table that follows it, the table's box and two block-record entries.
 */
public class DwgReaderTest {
    /**
     * The buffer holds 284 bytes: the 128-byte file header, the 0x60-byte object header at 128,
     * and from 224 the 60 bytes of table data. The buffer is little-endian, so every int and short
     * is written low byte first. The indexed put forms take absolute offsets, so the order of the
     * puts does not matter.
     */
    private static byte[] dwg(String version) {
        ByteBuffer b = ByteBuffer.allocate(128 + 0x60 + 20 + 2 * 20).order(ByteOrder.LITTLE_ENDIAN);
        b.put(version.getBytes(StandardCharsets.US_ASCII));
        // Count, code, offset and size go at the fixed positions 13, 19, 24 and 32;
        // readsHeaderThenTable pairs each one with its getter.
        b.putInt(13, 7).putShort(19, (short) 0x1F).putInt(24, 0x1234).putInt(32, 4096);
        int o = 128;
        b.putInt(o, 0x11);                                 // flags
        b.putInt(o + 0x08, 0x2A);                          // handle
        b.put(o + 0x0C, "BLOCKS".getBytes(StandardCharsets.US_ASCII), 0, 6);
        b.putInt(o + 0x18, 3);                             // count (reactors)
        b.putInt(o + 0x1C, 20 + 2 * 20);                   // size of the table data
        b.putInt(o + 0x20, 0x05);                          // owner
        int t = o + 0x60;
        // Table data at 224 is box x0, y0, x1, y1, then a zero int, then two entries of five ints.
        // The 60-byte size written at 0x1C covers 20 bytes of box and 20 per entry, and the test
        // expects exactly two entries.
        b.putInt(t, -10).putInt(t + 4, -20).putInt(t + 8, 300).putInt(t + 12, 400).putInt(t + 16, 0);
        // The values run from 1 to 10, so the second entry holds 6 to 10 as left, top, right,
        // bottom and depth.
        for (int i = 0; i < 10; i++) {
            b.putInt(t + 20 + 4 * i, i + 1);
        }
        return b.array();
    }

    @Test
    public void readsHeaderThenTable() {
        MemoryStream stream = new MemoryStream(dwg("AC1018"));
        DwgFileHeader header = new DwgFileHeader();
        new DwgHeaderReader(stream, header).read();

        assertEquals("AC1018", header.getVersion());
        assertEquals(7, header.getCount());
        assertEquals(0x1F, header.getCode());
        assertEquals(0x1234, header.getOffset());
        assertEquals(4096, header.getSize());
        DwgTableRecord table = header.getHeaderValues().getTableRecord();
        DwgObjectHeader object = table.getHeader();
        assertEquals(128, object.getOffset());
        assertEquals(128 + 0x60, header.getHeaderValues().getTableOffset());
        assertEquals(0x11, object.getFlags());
        assertEquals("BLOCKS", object.getName());
        assertEquals(3, object.getReactorCount());
        assertEquals(60, object.getDataSize());
        assertEquals(5, object.getOwnerHandle());
        assertEquals(0x2A, object.getHandleMap().get_Item(0));

        // This rewinds the stream the header reader has moved through. The table reader is handed
        // the header values, which hold the table offset 224 checked above.
        stream.seek(0, 0);
        new DwgTableReader(stream, header.getHeaderValues()).read();
        assertEquals(-10, table.getBox().getX0());
        assertEquals(-20, table.getBox().getY0());
        assertEquals(300, table.getBox().getX1());
        assertEquals(400, table.getBox().getY1());
        assertEquals(2, table.getEntries().size());
        DwgBlockRecord second = (DwgBlockRecord) table.getEntries().get_Item(1);
        assertEquals(6, second.getLeft());
        assertEquals(7, second.getTop());
        assertEquals(8, second.getRight());
        assertEquals(9, second.getBottom());
        assertEquals(10, second.getDepth());
    }

    @Test
    public void refusesOtherVersionsAndShortData() {
        DwgFileHeader header = new DwgFileHeader();
        assertThrows(CadException.class, () -> new DwgHeaderReader(new MemoryStream(dwg("AC1015")), header).read());
        // A refused version leaves the header passed in with its version null and its count zero.
        assertNull(header.getVersion());
        assertEquals(0, header.getCount());

        // Cutting at 192 leaves only 0x40 of the 0x60-byte object header, and that must be refused
        // too.
        byte[] cut = java.util.Arrays.copyOf(dwg("AC1018"), 128 + 0x40);
        assertThrows(CadException.class, () -> new DwgHeaderReader(new MemoryStream(cut), new DwgFileHeader()).read());
    }
}
