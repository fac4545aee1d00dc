/*
 * Each test builds one record from a byte array, either at offset 0 or inside a larger buffer, and
 * checks what its getters read. It then sizes an output array from f_(), writes the body into it
 * with do__4 at offset 0, and compares the result with the input bytes or with the expected edits.
 * Where it is checked, the return value of do__4 is the number of bytes written.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The PPT atoms a shape's client data holds (ExObjRefAtom, PlaceholderAtom) read their bodies as
 * [MS-PPT] lays them out and write them back byte for byte; a record of a type the reader does not
 * model keeps its body and type as read.
 */
class PptAtomsTest {

    @Test
    void exObjRefReadsTheIdUnsignedAndWritesItBack() {
        // Read little-endian, these bytes are 0xFFFFFFFE; the top bit is set, so the expected long
        // holds only if the value is read without sign extension (a signed int would give -2).
        byte[] body = {(byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        yy ref = new yy(null, yy.RECORD_TYPE, 0, body.length, body);
        assertEquals(0xFFFFFFFEL, ref.for_());
        byte[] out = new byte[ref.f_()];
        assertEquals(4, ref.do__4(0, out));
        assertArrayEquals(body, out);
    }

    @Test
    void placeholderAtomInsideABufferRoundTripsWithItsUnusedBytes() {
        byte[] buf = {9, 9, 1, 0, 0, 0, 0x0F, 0x00, 0x34, 0x12, 9};  // body at 2: position 1, title, full size
        // The record starts at offset 2 and spans 8 bytes; the 9s on either side lie outside it,
        // so any of them leaking into the write breaks the comparison with buf[2..10).
        atb atom = new atb(null, atb.RECORD_TYPE, 2, 8, buf);
        byte[] out = new byte[atom.f_()];
        atom.do__4(0, out);
        assertArrayEquals(java.util.Arrays.copyOfRange(buf, 2, 10), out);
    }

    @Test
    void unmodelledRecordKeepsItsBodyAndType() {
        byte[] buf = {7, 1, 2, 3, 7};
        // The body is the three bytes between the two 7s (offset 1, length 3); the type passed in
        // must come back from do__5 and be kept when writing.
        cfo rec = new cfo(null, 0x2EE0, 1, 3, buf);
        rec.new__2((short) 0x001F);
        assertTrue(rec.isExtended());
        assertEquals(0x2EE0, rec.do__5());
        byte[] out = new byte[rec.f_()];
        assertEquals(3, rec.do__4(0, out));
        assertArrayEquals(new byte[]{1, 2, 3}, out);
    }

    @Test
    void cStringReadsUtf16TextAndWritesItBack() {
        byte[] body = {'P', 0, 'P', 0, 'T', 0, 0x39, 0x04};   // "PPT" and Cyrillic small i (U+0439)
        fy str = new fy(fy.RECORD_TYPE, 0, body.length, body);
        // Two bytes make one character, low byte first: 0x39, 0x04 becomes U+0439, which fails if
        // the text were read one byte per character.
        assertEquals("PPT\u0439", str.for__3());
        byte[] out = new byte[str.f_()];
        assertEquals(8, str.do__4(0, out));
        assertArrayEquals(body, out);
    }

    @Test
    void notesAtomFlagsChangeOnlyTheirOwnBits() {
        byte[] body = {0x00, 0x01, 0, 0, 0x09, 0, 0x55, 0x66};  // slide 256, objects + bit 3, unused
        asp atom = new asp(null, asp.RECORD_TYPE, 0, 8, body);
        assertTrue(atom.getFollowMasterObjects());
        assertFalse(atom.getFollowMasterScheme());
        // Clearing one flag and setting the other turns byte 4 from 0x09 to 0x0A: bit 0 goes off,
        // bit 1 comes on and bit 3 stays; bytes 0-3 and 6-7 must come back untouched.
        atom.setFollowMasterObjects(false);
        atom.setFollowMasterScheme(true);
        byte[] out = new byte[atom.f_()];
        atom.do__4(0, out);
        assertArrayEquals(new byte[]{0x00, 0x01, 0, 0, 0x0A, 0, 0x55, 0x66}, out);
    }

    @Test
    void slidePersistAtomKeepsPersistIdAndUnsignedSlideIdApart() {
        byte[] body = new byte[20];
        body[0] = 5;                                                    // persistIdRef 5
        body[8] = 2;                                                    // two text bodies
        body[12] = 0x00; body[13] = 0x01; body[14] = 0; body[15] = (byte) 0x80;  // slide id 0x80000100
        body[16] = 0x77;                                                // reserved, kept
        boz atom = new boz(null, boz.RECORD_TYPE, 0, 20, body);
        assertEquals(5, atom.for__3());
        // 0x80000100 has its top bit set, so the long result shows the id is read unsigned, apart
        // from the persist id taken from the first four bytes.
        assertEquals(0x80000100L, atom.try__3());
        // 257 is written little-endian as 01 01 00 00, which clears the 0x80; the patched expected
        // array below mirrors that, while the persist id and the reserved byte stay as read.
        atom.do__8(257);
        byte[] out = new byte[atom.f_()];
        assertEquals(20, atom.do__4(0, out));
        body[12] = 1; body[13] = 1; body[15] = 0;
        assertArrayEquals(body, out);
    }

    @Test
    void colorSchemeAtomReadsEightRgbEntriesInOrder() {
        byte[] body = new byte[32];
        for (int i = 0; i < 8; i++) {
            body[i * 4] = (byte) (0x10 + i);      // red
            body[i * 4 + 1] = (byte) (0x20 + i);  // green
            body[i * 4 + 2] = (byte) (0xA0 + i);  // blue
        }
        jr scheme = new jr(null, jr.RECORD_TYPE, 0, 32, body);
        // Entry 0 packs its bytes 0x10, 0x20, 0xA0 with red highest; entry 7 reads bytes 28 to 30.
        // Each entry's fourth byte is zero and must also survive the write.
        assertEquals(0x1020A0, scheme.do__2(0));
        assertEquals(0x1727A7, scheme.getEntry(7));
        byte[] out = new byte[scheme.f_()];
        scheme.do__4(0, out);
        assertArrayEquals(body, out);
    }
}
