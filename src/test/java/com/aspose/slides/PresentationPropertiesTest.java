/*
 * Copies deck.ppt into an in-memory POI compound file and adds a SummaryInformation stream holding
 * a title, an author and a revision number. It then opens the copy with Presentation and checks
 * that getDocumentProperties() returns those values, while an unchanged deck.ppt gives a null
 * title.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

/** The document properties that the page formats' information dictionary takes (bbu). */
class PresentationPropertiesTest {

    @Test
    void summaryInformationGivesTheDocumentProperties() throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The POI file system is loaded from deck.ppt, so the written copy keeps its slide
        // streams; the only change is the summary stream added under its default name.
        try (POIFSFileSystem fs = new POIFSFileSystem(PresentationPropertiesTest.class.getResourceAsStream("/ppt/deck.ppt"))) {
            SummaryInformation summary = PropertySetFactory.newSummaryInformation();
            summary.setTitle("Quarterly deck");
            summary.setAuthor("A. Writer");
            summary.setRevNumber("7");
            summary.write(fs.getRoot(), SummaryInformation.DEFAULT_STREAM_NAME);
            fs.writeFilesystem(file);
        }
        Presentation pres = new Presentation(new ByteArrayInputStream(file.toByteArray()));
        assertEquals("Quarterly deck", pres.getDocumentProperties().getTitle());
        assertEquals("A. Writer", pres.getDocumentProperties().getAuthor());
        // The revision is stored as the string "7" but read back as the int 7.
        assertEquals(7, pres.getDocumentProperties().getRevisionNumber());
        // A file without the summary stream has empty properties.
        assertNull(new Presentation(PresentationPropertiesTest.class.getResourceAsStream("/ppt/deck.ppt")).getDocumentProperties().getTitle());
    }
}
