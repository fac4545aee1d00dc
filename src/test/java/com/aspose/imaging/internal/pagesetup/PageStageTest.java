/*
 * Drives PageStage over ProcessingContext subclasses whose overrides act as a document's page
 * callbacks, then inspects the page images the stage collects. The stage queries page settings
 * before each page. It hands the print callback a FilterStep that carries the margin rectangle and
 * a bitmap, and keeps printing while setRepeat is true. A cancelled settings query ends the run
 * before any page is printed.
 */
package com.aspose.imaging.internal.pagesetup;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.Printing.Margins;
import com.aspose.ms.System.Drawing.Printing.PageSettings;
import com.aspose.ms.System.Drawing.Printing.PaperSize;
import com.aspose.ms.System.Drawing.Printing.PrinterSettings;
import com.aspose.ms.core.System.Drawing.Printing.Mock.MockPrintService;
import org.junit.jupiter.api.Test;

/** Print preview: a document's pages drawn by PageStage onto page images. */
public class PageStageTest {
    /**
     * The paper is 10 by 5 hundredths of an inch with a margin of 1 on every side, so the
     * printable rectangle is 8 by 3.
     */
    private static PageSettings tinyPage() {
        PrinterSettings printer = new PrinterSettings();
        printer.setPrintService(new MockPrintService());
        PageSettings page = new PageSettings(printer);
        page.setPaperSize(new PaperSize("tiny", 10, 5));
        page.setMargins(new Margins(1, 1, 1, 1));
        return page;
    }

    @Test
    public void previewDrawsEachPage() {
        PageSettings page = tinyPage();
        PrinterSettings printer = page.getPrinterSettings();
        // A one-element array lets the anonymous class count the settings queries in a variable
        // the test reads afterwards.
        final int[] queried = {0};
        ProcessingContext document = new ProcessingContext(printer, page, true) {
            int printed;

            @Override
            public void onQueryPageSettings(StepState e) {
                queried[0]++;
                // the second page is printed landscape
                e.getPageSettings().setLandscape(queried[0] == 2);
            }

            @Override
            public void onPrintPage(FilterStep e) {
                // inside the margins; the landscape page is turned
                assertEquals(printed == 0 ? new Rectangle(1, 1, 8, 3) : new Rectangle(1, 1, 3, 8), e.getInputRect());
                e.getBitmap().fillRectangle(new SolidBrush(Color.getRed()), new Rectangle(0, 0, 20, 10));
                // After the first page, printed becomes 1 and another page is asked for. After the
                // second, it becomes 2 and printing stops, which gives two pages and two queries.
                e.setRepeat(++printed < 2);
            }
        };

        PageStage stage = new PageStage();
        stage.runStep(document);

        GridSizePair[] pages = stage.getLayers();
        assertEquals(2, pages.length);
        assertEquals(2, queried[0]);
        Bitmap first = (Bitmap) pages[0].getImage();
        assertEquals(254, first.getWidth()); // 10 hundredths of an inch, one pixel a hundredth of a mm
        assertEquals(127, first.getHeight());
        assertEquals(10, pages[0].getPageSize().getWidth());
        // drawn in hundredths of an inch from the margins' corner: the margins stay white
        assertEquals(Color.getRed().toArgb(), first.getPixel(127, 63).toArgb());
        // The 20 by 10 fill runs past the 10 by 5 page, so it reaches the last pixel of the
        // bitmap.
        assertEquals(Color.getRed().toArgb(), first.getPixel(253, 126).toArgb());
        // One hundredth of an inch is 25.4 pixels here, so (24, 24) lies inside the margin band
        // the fill starts after.
        assertEquals(Color.getWhite().toArgb(), first.getPixel(24, 24).toArgb());
        Bitmap second = (Bitmap) pages[1].getImage();
        // The landscape page swaps the dimensions: 5 by 10 hundredths of an inch gives 127 by 254
        // pixels.
        assertEquals(127, second.getWidth());
        assertEquals(254, second.getHeight());
        // the document's own settings are not changed by the page handler
        assertFalse(page.getLandscape());
    }

    @Test
    public void cancelledQueryPrintsNoPage() {
        PageSettings page = tinyPage();
        ProcessingContext document = new ProcessingContext(page.getPrinterSettings(), page, false) {
            @Override
            public void onQueryPageSettings(StepState e) {
                e.setCancel(true);
            }

            @Override
            public void onPrintPage(FilterStep e) {
                fail("no page after a cancelled query");
            }
        };
        PageStage stage = new PageStage();
        stage.runStep(document);
        // Cancelling the only query ends the run with no page images and without calling the print
        // callback.
        assertEquals(0, stage.getLayers().length);
    }
}
