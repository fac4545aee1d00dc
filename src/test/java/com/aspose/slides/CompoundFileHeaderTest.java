package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;
import org.junit.jupiter.api.Test;

/**
 * The compound-file header a .ppt starts with: a ZIP archive (a .pptx given as a .ppt) is refused
 * with UnsupportedFormatException before anything else is read.
 */
class CompoundFileHeaderTest {

    @Test
    void zipArchiveIsRefused() {
        byte[] zip = new byte[512];
        System.arraycopy(new byte[] {0x50, 0x4B, 0x03, 0x04}, 0, zip, 0, 4);
        UnsupportedFormatException e = assertThrows(UnsupportedFormatException.class,
                () -> new CompoundFileHeader(new MemoryStream(zip)));
        assertTrue(e.getMessage().contains("ZIP archive"));
    }
}
