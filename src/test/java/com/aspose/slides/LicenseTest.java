/*
 * Checks that licences the check cannot accept are refused and that evaluation mode stays on after
 * each refusal: a file that fails the check, bytes that are not a licence, and a path that does
 * not exist. One test reads a PPT deck after a refusal to show that portions keep their text and
 * formatting. Another runs the SAX handler over the file on its own to see the data it rebuilds.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** A licence file is read and checked; a made-up one is refused. */
class LicenseTest {

    /**
     * A path relative to the working directory, so the tests expect to run from the project root.
     */
    private static final String MADE_UP = new File("src/test/resources/ppt/madeup.lic").getPath();

    @Test
    void madeUpLicenceIsRefusedAndEvaluationModeStays() {
        License license = new License();
        assertThrows(com.aspose.ms.System.InvalidOperationException.class, () -> license.setLicense(MADE_UP));
        // After the refused file the library still reports evaluation mode, and this
        // nine-character text comes back whole.
        assertTrue(LicenseController.isEval());
        assertEquals("Some text", LicenseController.getTruncatedText("Some text"));
    }

    @Test
    void aSlidesPortionsGiveTheirTextAsEvaluationModeLeavesIt() throws Exception {
        // Refusing the file first puts the library in evaluation mode before the deck loads,
        // whatever ran before.
        assertThrows(com.aspose.ms.System.InvalidOperationException.class, () -> new License().setLicense(MADE_UP));
        Presentation pres = new Presentation(new File("src/test/resources/ppt/deck.ppt").getPath());
        ParagraphCollection paragraphs = pres.getSlideByPosition(2).getShapes().get_Item(1).getTextFrame().getParagraphs();
        assertEquals(2, paragraphs.getCount());
        Portion first = paragraphs.get_Item(0).getPortions()[0];
        assertEquals("First bullet", first.getText());
        assertEquals("Second bullet", paragraphs.get_Item(1).getPortions()[0].getText());
        // the StyleTextPropAtom: one character run per paragraph, each setting an RGB colour (black)
        assertEquals(1, paragraphs.get_Item(1).getPortions().length);
        assertEquals(0, paragraphs.get_Item(1).getDepth());
        assertEquals(java.awt.Color.BLACK, first.getRawFontColor());
        assertEquals(-1, first.getRawFontHeight());                    // no height of its own: the master's
        assertEquals(18, first.getFontHeight());                       // the main master's style of type 4 (other):
        assertEquals(1, first.getFontIndex());                         // its font 1 (the default style says 0)
        assertTrue(LicenseController.isEval());
        // a portion holds no paragraph break: its text stays as it was
        PptException e = assertThrows(PptException.class, () -> first.setText("two\rparagraphs"));
        // The message is compared word for word, so any change to it in the library breaks this
        // test.
        assertEquals("Can't assign string which contains paragraph break character", e.getMessage());
        assertEquals("First bullet", first.getText());
    }

    @Test
    void handlerRebuildsTheSignedDataFromTheFile() throws Exception {
        // Built with no anj, the handler only collects what the SAX parse feeds it.
        LicenseHandler handler = new LicenseHandler((anj) null);
        javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(new File(MADE_UP), handler);
        // The expected text is the Data element serialised again, with no whitespace between
        // elements and the ampersand escaped back to &amp;.
        assertEquals("<Data><LicensedTo>Test Bench &amp; Co</LicensedTo><Products><Product>Presentations</Product>"
                + "</Products><EditionType>Professional</EditionType><SerialNumber>00000000-0000-0000-0000-000000000000"
                + "</SerialNumber><SubscriptionExpiry>20991231</SubscriptionExpiry><LicenseVersion>3.0</LicenseVersion></Data>",
                handler.getData());
        assertEquals("Professional", handler.getEditionType());
        assertEquals(1, handler.getProducts().size());
    }

    @Test
    void unreadableOrMissingLicenceIsRefused() {
        License license = new License();
        assertThrows(com.aspose.ms.System.InvalidOperationException.class,
                () -> license.setLicense(new ByteArrayInputStream("not a licence".getBytes(StandardCharsets.US_ASCII))));
        // A missing path gives FileNotFoundException rather than the InvalidOperationException
        // that unreadable content gives.
        assertThrows(com.aspose.ms.System.IO.FileNotFoundException.class, () -> license.setLicense("no/such/file.lic"));
        assertTrue(LicenseController.isEval());
    }
}
