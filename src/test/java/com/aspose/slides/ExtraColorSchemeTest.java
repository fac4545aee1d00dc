package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import org.junit.jupiter.api.Test;

/**
 * A master's extra colour scheme (ColorSchemeAtom, instance 6) read through ExtraColorScheme:
 * each entry's red, green and blue bytes give an opaque colour, and a colour set is written back
 * in the same byte order (its alpha is not kept).
 */
class ExtraColorSchemeTest {

    private static byte[] atom(int... rgbBytes) {
        byte[] buf = new byte[32];
        for (int i = 0; i < rgbBytes.length; i++)
            buf[i] = (byte) rgbBytes[i];
        return buf;
    }

    @Test
    void schemeEntriesAreRedGreenBlueBytesAndAreWrittenBackInThatOrder() {
        byte[] body = atom(0x11, 0x22, 0x33, 0, 0xFF, 0x80, 0x00, 0);
        jr scheme = new jr(null, jr.RECORD_TYPE, 0, 32, body);
        ExtraColorScheme extra = new ExtraColorScheme(scheme);
        assertEquals(new Color(0x11, 0x22, 0x33), extra.getSchemeColor(0));
        assertEquals(new Color(0xFF, 0x80, 0x00), extra.getSchemeColor(1));
        assertEquals(255, extra.getSchemeColor(1).getAlpha());

        extra.setSchemeColor(2, new Color(0x0A, 0x0B, 0x0C, 0x40));   // the atom keeps no alpha
        assertEquals(new Color(0x0A, 0x0B, 0x0C), extra.getSchemeColor(2));
        byte[] out = new byte[32];
        scheme.do__4(0, out);
        assertArrayEquals(new byte[]{0x0A, 0x0B, 0x0C, 0}, java.util.Arrays.copyOfRange(out, 8, 12));
        assertArrayEquals(java.util.Arrays.copyOf(body, 8), java.util.Arrays.copyOf(out, 8));
    }
}
