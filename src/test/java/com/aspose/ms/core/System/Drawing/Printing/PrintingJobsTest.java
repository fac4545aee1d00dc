/*
 * Drives printing through javax.print against MockPrintService, which writes each rendered page as
 * a PNG into a directory. The first test registers the service and finds it by name. It loads
 * PrinterSettings from the service, turns them into a request attribute set and prints a two-page
 * Printable, then reads the pages back. It also checks that an unsupported document flavour is
 * refused. The second test checks that simplex duplex maps to one-sided printing.
 */
package com.aspose.ms.core.System.Drawing.Printing;

import com.aspose.ms.System.Drawing.Printing.PrinterSettings;
import com.aspose.ms.core.System.Drawing.Printing.Loaders.PrintAttributesLoader;
import com.aspose.ms.core.System.Drawing.Printing.Loaders.PrinterSettingsLoader;
import com.aspose.ms.core.System.Drawing.Printing.Mock.MockPrintService;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.FlavorException;
import javax.print.PrintException;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.Sides;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/** Printing through javax.print with the mock service, which writes each page as a PNG. */
public class PrintingJobsTest {
    @Test
    public void printToMockService() throws Exception {
        File dir = Files.createTempDirectory("print").toFile();
        MockPrintService service = new MockPrintService();
        // Pages go to the temporary directory under the base name page, to be read back as
        // page_0.png and page_1.png.
        service.setFilePath(dir.getPath() + "/");
        service.setFileNameWithoutPrefix("page");
        // Registering with PrintServiceLookup makes the mock findable through PrinterUtils as
        // "TestPrinter"; an unknown name yields null.
        PrintServiceLookup.registerService(service);
        assertTrue(Arrays.asList(PrinterUtils.getInstalledPrinters()).contains("TestPrinter"));
        assertSame(service, PrinterUtils.find("TestPrinter"));
        assertNull(PrinterUtils.find("No such printer"));

        PrinterSettings ps = new PrinterSettings();
        PrinterSettingsLoader.getLoader("TestPrinter").loadPrinterSettings(ps);
        assertTrue(ps.isValid());
        assertTrue(ps.getSupportsColor());
        assertFalse(ps.canDuplex());
        // The loaded paper kind becomes ISO_A4 media in the attribute set, with the default of one
        // copy.
        assertEquals(9, ps.getPaperSizes().get_Item(0).getKind()); // A4
        PrintRequestAttributeSet attrs = new PrintAttributesLoader(ps).convert().getPrintRequestAttributeSet();
        assertEquals(MediaSizeName.ISO_A4, attrs.get(javax.print.attribute.standard.Media.class));
        assertEquals(new Copies(1), attrs.get(Copies.class));

        // Paints pages 0 and 1 and returns NO_SUCH_PAGE for any later index, so two files are
        // written; each page gets a 100x100 square at the imageable origin, red first and blue
        // second.
        Printable p = (g, pf, i) -> {
            if (i > 1) return Printable.NO_SUCH_PAGE;
            Graphics2D g2 = (Graphics2D) g;
            g2.setColor(i == 0 ? java.awt.Color.RED : java.awt.Color.BLUE);
            g2.fillRect((int) pf.getImageableX(), (int) pf.getImageableY(), 100, 100);
            return Printable.PAGE_EXISTS;
        };
        DocPrintJob job = service.createPrintJob();
        job.print(new SimpleDoc(p, DocFlavor.SERVICE_FORMATTED.PRINTABLE, null), attrs);
        BufferedImage page0 = ImageIO.read(new File(dir, "page_0.png"));
        BufferedImage page1 = ImageIO.read(new File(dir, "page_1.png"));
        assertEquals(0xFFFF0000, page0.getRGB(300, 300)); // inside the 1-inch margins
        assertEquals(0xFF0000FF, page1.getRGB(300, 300));
        assertTrue(page0.getHeight() > page0.getWidth()); // portrait A4
        // A PDF byte-array flavour is refused with a PrintException that is in fact a
        // FlavorException.
        PrintException e = assertThrows(PrintException.class, () -> job.print(new SimpleDoc(new byte[1], DocFlavor.BYTE_ARRAY.PDF, null), attrs));
        assertTrue(e instanceof FlavorException);
        // Files are deleted first because File.delete cannot remove a directory that is not empty.
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
    }

    @Test
    public void simplexPrintsOneSided() {
        PrinterSettings ps = new PrinterSettings();
        // The loader also accepts a service instance directly, with no lookup registration.
        PrinterSettingsLoader.getLoader(new MockPrintService()).loadPrinterSettings(ps);
        ps.setDuplex(1); // Duplex.Simplex
        assertEquals(Sides.ONE_SIDED, new PrintAttributesLoader(ps).convert().getPrintRequestAttributeSet().get(Sides.class));
    }
}
