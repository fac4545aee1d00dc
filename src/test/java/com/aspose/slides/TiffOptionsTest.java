package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import org.junit.jupiter.api.Test;

/** Slides as TIFF rest on the page size the options carry: 720 by 540 unless set. */
class TiffOptionsTest {

    @Test
    void imageSizeDefaultsTo720By540AndTakesTheSetSize() {
        TiffOptions options = new TiffOptions();
        assertEquals(new Dimension(720, 540), options.getImageSize());

        Dimension wanted = new Dimension(1024, 768);
        options.setImageSize(wanted);
        wanted.setSize(1, 1);
        assertEquals(new Dimension(1024, 768), options.getImageSize());
    }
}
