/*
 * Looks up TIFF tag names and paper size names through the runtime's Enum helpers, both by value
 * and by name.
 */
package com.aspose.imaging.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.fileformats.tiff.enums.TiffTags;
import com.aspose.imaging.internal.pagesetup.PaperSizeConstants;
import com.aspose.ms.System.Enum;
import org.junit.jupiter.api.Test;

/**
 * The TIFF tag and paper size constants register their names with the runtime's enum tables.
 */
public class NameTablesTest {
    @Test
    public void tiffTagNames() {
        assertEquals("ImageWidth", Enum.getName(TiffTags.class, TiffTags.ImageWidth));
        assertEquals("Copyright", Enum.getName(TiffTags.class, 33432));
        assertEquals(TiffTags.ImageLength, Enum.getValue(TiffTags.class, "ImageLength"));
        assertTrue(Enum.isDefined(TiffTags.class, 259));
        // Tag 259 has a name but 260 does not.
        assertFalse(Enum.isDefined(TiffTags.class, 260));
        // an unnamed tag reads back as its number
        assertEquals("260", Enum.getName(TiffTags.class, 260));
    }

    @Test
    public void paperSizeNames() {
        assertEquals("A4", Enum.getName(PaperSizeConstants.class, PaperSizeConstants.PAPER_A4));
        assertEquals(PaperSizeConstants.PAPER_LETTER, Enum.getValue(PaperSizeConstants.class, "Letter"));
        // getValue returns the plain number, 66 for A2.
        assertEquals(66, Enum.getValue(PaperSizeConstants.class, "A2"));
        // 1000 has no paper size name.
        assertFalse(Enum.isDefined(PaperSizeConstants.class, 1000));
    }
}
