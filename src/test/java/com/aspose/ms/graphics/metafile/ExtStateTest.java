/*
 * Records a small WMF drawing red text, loads it through ExtState.load, and checks that its
 * records include function 0x0521 and that the default rendering shows red pixels; a second test
 * checks that arbitrary bytes are refused with MetaException.
 */
package com.aspose.ms.graphics.metafile;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.WmfRecorderGraphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** 001's metafile engine: a WMF recorded with 004's recorder loads and plays through ExtState. */
class ExtStateTest {

    @Test
    void recordedWmfLoadsAndRenders() throws Exception {
        WmfRecorderGraphics2D g = new WmfRecorderGraphics2D(new java.awt.Rectangle(0, 0, 200, 100), (short) 96, StandardCharsets.US_ASCII, null);
        g.setColor(java.awt.Color.RED);
        g.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 20));
        g.drawString("Hello", 20, 60);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // endRecording ends the recording, and write serialises the metafile into the byte buffer
        // that load reads.
        g.endRecording().write(out);

        ExtState state = ExtState.load(new ByteArrayInputStream(out.toByteArray()));
        assertTrue(state instanceof MetaContext);
        assertTrue(state.isValid());
        boolean textOut = false;
        for (int i = 0; i < state.getRecordCount(); i++) {
            // Scans every record and ORs the matches together, so the order of the records does
            // not matter.
            textOut |= state.getRecord(i).getFunction() == 0x0521;
        }
        assertTrue(textOut, "a TEXTOUT record");
        BufferedImage image = (BufferedImage) state.createDefaultRendering();
        int red = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int rgb = image.getRGB(x, y);
                // A pixel counts as red when its alpha is above 128, red above 200 and blue below
                // 80; green is not checked, and >>> keeps the alpha non-negative.
                if (rgb >>> 24 > 128 && (rgb >> 16 & 0xFF) > 200 && (rgb & 0xFF) < 80) red++;
            }
        }
        assertTrue(red > 20, "red text pixels " + red);
    }

    @Test
    void notAMetafileIsRefused() {
        // Eight arbitrary bytes that load is expected to reject.
        assertThrows(MetaException.class, () -> ExtState.load(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6, 7, 8})));
    }
}
