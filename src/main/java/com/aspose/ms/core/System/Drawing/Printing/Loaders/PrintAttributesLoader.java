/*
 * Builds a javax.print request attribute set from a PrinterSettings object and its default
 * PageSettings. The constructor takes the print service from the settings and asks it once for the
 * attribute categories it supports. convert() then runs the private assign steps in order. Each
 * step checks its category against that list and, when the category is supported, adds one
 * attribute translated from the settings. Tray, orientation and resolution are separate methods
 * that convert does not call. convert returns this, so the filled set can be read through
 * getPrintRequestAttributeSet afterwards.
 */
package com.aspose.ms.core.System.Drawing.Printing.Loaders;

import com.aspose.ms.System.Drawing.Printing.PageSettings;
import com.aspose.ms.System.Drawing.Printing.PaperSize;
import com.aspose.ms.System.Drawing.Printing.PaperSource;
import com.aspose.ms.System.Drawing.Printing.PrinterSettings;
import com.aspose.ms.core.System.Drawing.Printing.Converters.MediaSizePaperSizeConverter;
import com.aspose.ms.core.System.Drawing.Printing.Converters.MediaTrayPaperSourceConverter;

import java.io.File;
import java.net.URI;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.Sides;

public class PrintAttributesLoader {
    private PrinterSettings printerSettings;
    private PageSettings pageSettings;
    private PrintService printService;
    private PrintRequestAttributeSet printRequestAttributeSet;
    private Class[] supportedAttributeCategories;


    public PrintAttributesLoader(PrinterSettings printerSettings) {
        this.printerSettings = printerSettings;
        this.pageSettings = printerSettings.getDefaultPageSettings();
        this.printService = this.printerSettings.getPrintService();
        // Queried only once, here; a null print service on the settings fails at this call with a
        // NullPointerException.
        this.supportedAttributeCategories = printService.getSupportedAttributeCategories();
        printRequestAttributeSet = new HashPrintRequestAttributeSet();
    }


    public PrintAttributesLoader convert() {
        assignColorSupported();
        assignMediaSize();
        assignMediaPrintableArea();
        assignCopies();
        assignSides();
        assignPrintFileName();
        // The set keys attributes by category, so each PrintQuality add replaces the one before it
        // and HIGH is the value left in the set.
        printRequestAttributeSet.add(PrintQuality.NORMAL);
        printRequestAttributeSet.add(PrintQuality.DRAFT);
        printRequestAttributeSet.add(PrintQuality.HIGH);

        return this;
    }

    /**
     * Destination needs a URI, so the configured file name goes through File.toURI. That call
     * resolves a relative name such as out.prn against the current working directory and yields a
     * file: URI.
     */
    private void assignPrintFileName() {
        if (printerSettings.getPrintToFile()) {
            File file = new File(printerSettings.getPrintFileName());
            URI uri = file.toURI();
            printRequestAttributeSet.add(new Destination(uri));
        }
    }

    /**
     * Trays are Media values. MediaSizeName shares the Media category, so calling this after
     * convert replaces the media size added there. An unmapped paper-source kind gives null from
     * the converter and adds nothing.
     */
    void assignMediaTray() {
        if (!checkSupportedAttribute(Media.class))
            return;

        PaperSource paperSource = pageSettings.getPaperSource();
        int paperSourceKind = paperSource.getKind();
        MediaTray mediaTray = MediaTrayPaperSourceConverter.convertToMediaTray(paperSourceKind);
        if (mediaTray == null) return;
        printRequestAttributeSet.add(mediaTray);
    }

    /**
     * Goes from the paper name through the converter's MediaSize to its MediaSizeName, because the
     * request set takes the name rather than the size itself.
     */
    private void assignMediaSize() {
        if (!checkSupportedAttribute(Media.class))
            return;
        PaperSize paperSize = pageSettings.getPaperSize();
        String paperName = paperSize.getPaperName();
        MediaSize mediaSize = MediaSizePaperSizeConverter.convertToMediaSize(paperName);
        MediaSizeName mediaSizeName = mediaSize.getMediaSizeName();
        printRequestAttributeSet.add(mediaSizeName);
    }

    private void assignColorSupported() {
        if (!checkSupportedAttribute(Chromaticity.class))
            return;
        boolean color = pageSettings.getColor();
        if (color)
            printRequestAttributeSet.add(Chromaticity.COLOR);
        else
            printRequestAttributeSet.add(Chromaticity.MONOCHROME);
    }


    /**
     * Reads the PageSettings passed in, not the field captured by the constructor.
     */
    public void assignPageLandscape(final PageSettings pageSettings) {
        if (!checkSupportedAttribute(OrientationRequested.class))
            return;
        boolean pageLandscape = pageSettings.getLandscape();
        if (pageLandscape)
            printRequestAttributeSet.add(OrientationRequested.LANDSCAPE);
        else
            printRequestAttributeSet.add(OrientationRequested.PORTRAIT);
    }

    private void assignCopies() {
        if (!checkSupportedAttribute(Copies.class))
            return;

        // Clamped to the maximum the settings report, so copies 10 with a maximum of 5 requests
        // Copies(5). Copies rejects values below 1 with an IllegalArgumentException.
        int copies = printerSettings.getCopies();
        int maxCops = printerSettings.getMaximumCopies();
        if (copies > maxCops)
            copies = maxCops;
        printRequestAttributeSet.add(new Copies(copies));
    }

    public void assignResolution(final PageSettings pageSettings) {
        if (!checkSupportedAttribute(PrinterResolution.class))
            return;

        com.aspose.ms.System.Drawing.Printing.PrinterResolution msResolution = pageSettings.getPrinterResolution();

        // The unit argument 100 equals PrinterResolution.DPI, so the X and Y values are read as
        // dots per inch.
        printRequestAttributeSet.add(new PrinterResolution(msResolution.getX(), msResolution.getY(), 100));
    }

    private void assignSides() {
        if (!checkSupportedAttribute(Sides.class))
            return;
        // Any duplex value other than -1 (default) or 1 (simplex) counts as two-sided; those mean one-sided.
        if (printerSettings.getDuplex() != -1 && printerSettings.getDuplex() != 1)
            printRequestAttributeSet.add(Sides.DUPLEX);
        else
            printRequestAttributeSet.add(Sides.ONE_SIDED);
    }

    /**
     * Uses exact class equality, so a subclass of a supported category does not match.
     */
    private boolean checkSupportedAttribute(final Class attributeClass) {
        for (Class clazz : supportedAttributeCategories)
            if (attributeClass.equals(clazz)) return true;
        return false;
    }

    /**
     * Bounds of 0, 0, 850, 1100 become a printable area of 0, 0, 8.5, 11 inches.
     * MediaPrintableArea throws IllegalArgumentException for a negative origin or a width or
     * height that is not positive.
     */
    private void assignMediaPrintableArea() {
        if (!checkSupportedAttribute(MediaPrintableArea.class))
            return;
        // page bounds are in hundredths of an inch
        printRequestAttributeSet.add(new MediaPrintableArea(pageSettings.getBounds().getX() / 100f, pageSettings.getBounds().getY() / 100f,
                pageSettings.getBounds().getWidth() / 100f, pageSettings.getBounds().getHeight() / 100f, MediaPrintableArea.INCH));
    }

    /**
     * Returns the field itself, so attributes added later through this loader show up in a set
     * already handed out.
     */
    public PrintRequestAttributeSet getPrintRequestAttributeSet() {
        return printRequestAttributeSet;
    }
}
