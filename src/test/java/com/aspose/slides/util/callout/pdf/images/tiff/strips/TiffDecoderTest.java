package com.aspose.slides.util.callout.pdf.images.tiff.strips;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

/**
 * The TIFF strip reader that feeds a TIFF picture's data into a PDF image: it follows the IFD of a
 * file in either byte order and hands on the bytes of the strips that the image's rows cover.
 */
class TiffDecoderTest {

    @Test
    void readsTheStripsInBothByteOrders() {
        for (ByteOrder order : new ByteOrder[] {ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            MemoryStream out = new MemoryStream();
            TiffDecoder.decode(new MemoryStream(tiff(order)), out);
            // the strip tables hold two strips, but the image has one row: only its strip is read
            assertArrayEquals(new byte[] {1, 2, 3, 4}, out.toArray(), order.toString());
        }
    }

    @Test
    void readsTheOneStripOfAFileWithoutRowsPerStrip() {
        ByteBuffer b = ByteBuffer.allocate(70).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8);
        b.putShort((short) 4);
        shortEntry(b, 0x101, 2);    // ImageLength: two rows
        shortEntry(b, 0x103, 1);    // Compression: none; no RowsPerStrip, so one strip holds all rows
        entry(b, 0x111, 4, 1, 62);  // StripOffsets
        entry(b, 0x117, 4, 1, 8);   // StripByteCounts
        b.putInt(0);                // no next IFD
        b.put(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        MemoryStream out = new MemoryStream();
        TiffDecoder.decode(new MemoryStream(b.array()), out);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, out.toArray());
    }

    @Test
    void readsTwoShortStripOffsetsAndCountsFromTheEntries() {
        for (ByteOrder order : new ByteOrder[] {ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            ByteBuffer b = ByteBuffer.allocate(70).order(order);
            b.putShort(order == ByteOrder.LITTLE_ENDIAN ? (short) 0x4949 : (short) 0x4D4D).putShort((short) 42).putInt(8);
            b.putShort((short) 4);
            shortEntry(b, 0x101, 2);    // ImageLength: two rows
            shortEntry(b, 0x116, 1);    // RowsPerStrip: one row a strip
            b.putShort((short) 0x111).putShort((short) 3).putInt(2).putShort((short) 62).putShort((short) 66);
            b.putShort((short) 0x117).putShort((short) 3).putInt(2).putShort((short) 4).putShort((short) 4);
            b.putInt(0);                // no next IFD
            b.put(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
            MemoryStream out = new MemoryStream();
            TiffDecoder.decode(new MemoryStream(b.array()), out);
            assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, out.toArray(), order.toString());
        }
    }

    /** Rows of four 8-bit pixels, one row a strip; the strip tables stand after the IFD. */
    private static byte[] tiff(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(86).order(order);
        b.put(order == ByteOrder.LITTLE_ENDIAN ? (byte) 'I' : (byte) 'M');
        b.put(order == ByteOrder.LITTLE_ENDIAN ? (byte) 'I' : (byte) 'M');
        b.putShort((short) 42).putInt(8);
        b.putShort((short) 4);
        shortEntry(b, 0x101, 1);    // ImageLength: one row only, SHORT
        entry(b, 0x111, 4, 2, 62);  // StripOffsets at 62
        entry(b, 0x116, 4, 1, 1);   // RowsPerStrip, LONG
        entry(b, 0x117, 4, 2, 70);  // StripByteCounts at 70
        b.putInt(0);                // no next IFD
        b.putInt(78).putInt(82);
        b.putInt(4).putInt(4);
        b.put(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        return b.array();
    }

    /** A single SHORT value stands in the first two bytes of the value field. */
    private static void shortEntry(ByteBuffer b, int tag, int value) {
        b.putShort((short) tag).putShort((short) 3).putInt(1).putShort((short) value).putShort((short) 0);
    }

    private static void entry(ByteBuffer b, int tag, int type, int count, int value) {
        b.putShort((short) tag).putShort((short) type).putInt(count).putInt(value);
    }
}
