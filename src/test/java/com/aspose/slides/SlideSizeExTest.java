/*
 * Loads the size of a presentation part read straight from the deck.pptx package and checks the
 * raw EMU extents, the point size and the size type. It also checks that naming a part the package
 * lacks makes loadFromDocument throw PptxReadException.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

/**
 * SlideSizeEx.loadFromDocument: the slide size of a presentation part read straight from its
 * package (deck.pptx: 9144000 x 5143500 EMU, no type attribute).
 */
class SlideSizeExTest {
    /**
     * A relative path, resolved against the working directory the tests run from.
     */
    private static final String DECK = "src/test/resources/pptx/deck.pptx";

    @Test
    void sizeIsReadFromThePresentationPartInThePackage() throws Exception {
        SlideSizeEx size = new SlideSizeEx();
        try (InputStream in = new FileInputStream(DECK)) {
            size.loadFromDocument(new SourceDocument(in, "/ppt/presentation.xml"));
        }
        // do__2 and if__2 hold the raw EMU width and height as read.
        assertEquals(9144000L, size.do__2);
        assertEquals(5143500L, size.if__2);
        // 12700 EMU make a point: 9144000 / 12700 = 720 and 5143500 / 12700 = 405.
        assertEquals(720f, (float) size.getSize().getWidth());
        assertEquals(405f, (float) size.getSize().getHeight());
        assertEquals(SlideSizeTypeEx.Custom, size.sizeType);
    }

    @Test
    void aPackageWithoutThePartIsRefused() throws Exception {
        // The stream sits in try-with-resources, so it is closed whether or not the expected
        // exception is thrown.
        try (InputStream in = new FileInputStream(DECK)) {
            assertThrows(PptxReadException.class,
                    () -> new SlideSizeEx().loadFromDocument(new SourceDocument(in, "/ppt/missing.xml")));
        }
    }
}
