/*
 * Sets five viewer preferences, adds them to the catalog through OnePageFile as an extra object,
 * and reads the dictionary back with PDFBox. The checks confirm the PDF names that were written
 * and that unchanged defaults were left out. The last check confirms that an invalid
 * non-full-screen mode is refused.
 */
package com.aspose.slides.core.callout.pdf;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.util.DocumentProperties;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

/** The viewer preferences dictionary writes only what differs from the defaults, as PDF names. */
class ViewerPreferencesTest {

    @Test
    void onlyChangedSettingsAreWrittenAndReadBack() throws Exception {
        PdfContext context = new PdfContext(new PdfSaveOptions(), new DocumentProperties());
        ViewerPreferences preferences = new ViewerPreferences(context);
        // The numeric codes are written as names, as the assertions show: print clip 0 becomes
        // MediaBox, view area 4 becomes ArtBox, and non-full-screen mode 1 becomes UseOutlines.
        preferences.setPrintClip(0);
        preferences.setViewArea(4);
        preferences.setUseNonFullScreenPageMode(true);
        preferences.setNonFullScreenPageMode(1);
        preferences.setHideToolbar(true);
        // The content stream is empty because the page only needs some contents.
        PdfStream content = new PdfStream(context);

        // The reference becomes the catalog entry's value, and the object itself is passed as an
        // extra so that it is written to the file.
        byte[] file = OnePageFile.write(context, content, "<<>>",
                new String[] { "/ViewerPreferences", preferences.getReference() }, preferences);
        try (PDDocument doc = PDDocument.load(file)) {
            COSDictionary dict = doc.getDocumentCatalog().getViewerPreferences().getCOSObject();
            assertEquals(COSName.getPDFName("MediaBox"), dict.getDictionaryObject("PrintClip"));
            assertEquals(COSName.getPDFName("ArtBox"), dict.getDictionaryObject("ViewArea"));
            assertEquals(COSName.getPDFName("UseOutlines"), dict.getDictionaryObject("NonFullScreenPageMode"));
            assertTrue(dict.getBoolean("HideToolbar", false));
            assertFalse(dict.containsKey("PrintArea")); // still the default (CropBox)
            assertFalse(dict.containsKey("FitWindow"));
        }

        // Full screen is no mode to leave full screen for.
        assertThrows(RuntimeException.class, () -> preferences.setNonFullScreenPageMode(3));
    }
}
