/*
 * Reads a javax.print PrintService's capabilities into a PrinterSettings object. A loader is made
 * through getLoader, from either a service or a printer name resolved by PrinterUtils.
 * loadPrinterSettings then stores the target settings and runs the load steps in a fixed order.
 * Each step queries the service's supported values for one category and sets the matching
 * property. The Media values are fetched into a shared field and split by the last two steps into
 * paper sizes (MediaSizeName) and paper sources (MediaTray). Copies, duplex and print-to-file get
 * fixed starting values rather than values from the service.
 */
package com.aspose.ms.core.System.Drawing.Printing.Loaders;

import com.aspose.ms.System.Drawing.Printing.InvalidPrinterException;
import com.aspose.ms.System.Drawing.Printing.PaperSize;
import com.aspose.ms.System.Drawing.Printing.PaperSource;
import com.aspose.ms.System.Drawing.Printing.PrinterSettings;
import com.aspose.ms.core.System.Drawing.Printing.CommonUtils;
import com.aspose.ms.core.System.Drawing.Printing.Converters.MediaSizePaperSizeConverter;
import com.aspose.ms.core.System.Drawing.Printing.Converters.MediaTrayPaperSourceConverter;
import com.aspose.ms.core.System.Drawing.Printing.PrinterUtils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.print.attribute.Attribute;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

public class PrinterSettingsLoader {
    private String printerName;

    private PrintService printService;
    private PrinterSettings printerSettings;
    /**
     * Filled before the paper-size and paper-source steps read it; stays null when the service
     * does not support the Media category.
     */
    private Media[] medias;


    public static PrinterSettingsLoader getLoader(PrintService printService) {
        return new PrinterSettingsLoader(printService);
    }

    public static PrinterSettingsLoader getLoader(String printerName) {
        return new PrinterSettingsLoader(printerName);
    }

    /**
     * Media values are not fetched here; loadPrinterSettings fetches them for both constructors.
     */
    private PrinterSettingsLoader(PrintService printService) {
        this.printService = printService;
        this.printerName = printService.getName();
    }

    private PrinterSettingsLoader(String printerName) {
        this.printerName = printerName;
        this.printService = PrinterUtils.find(printerName);
        // A name that PrinterUtils cannot resolve ends construction with InvalidPrinterException,
        // so a name-built loader always holds a service.
        if (printService == null)
            throw new InvalidPrinterException("PrinterService for " + printerName + " not found");
        this.medias = loadSupportedAttributeValuesArray(Media.class);
    }

    /**
     * The field must be set before the load steps run, because every step writes through it; a
     * null argument fails at setPrinterName.
     */
    public void loadPrinterSettings(final PrinterSettings printerSettings) {
        this.printerSettings = printerSettings;
        // The settings name this printer and keep its service, so later steps use it directly.
        printerSettings.setPrinterName(printerName);
        printerSettings.setPrintService(printService);
        this.medias = loadSupportedAttributeValuesArray(Media.class);
        loadDuplex();
        loadCollate();
        loadCopies();
        loadSupportsColor();
        loadMaximumCopiesSupported();
        loadJobName();
        loadDestination();
        loadPrinterResolutions();
        loadPaperSizes();
        loadPaperSources();
    }


    private void loadCopies() {
        // Fixed at one whatever the service reports.
        printerSettings.setCopies((short) 1);
    }

    private void loadCollate() {
        // getSupportedAttributeValues returns null for an unsupported category, which leaves
        // collate false. Otherwise collate turns true only if COLLATED is among the values.
        SheetCollate[] sheetCollates = loadSupportedAttributeValuesArray(SheetCollate.class);
        printerSettings.setCollate(false);
        if (sheetCollates == null)
            return;

        for (SheetCollate sheetCollate : sheetCollates) {
            if (sheetCollate == SheetCollate.COLLATED) {
                printerSettings.setCollate(true);
                break;
            }
        }
    }

    private void loadMaximumCopiesSupported() {
        // For the Copies category the service answers with a CopiesSupported range, or null, which
        // the cast lets through unchanged.
        CopiesSupported copSupp = (CopiesSupported) printService.getSupportedAttributeValues(Copies.class, null, null);
        int maxCopies = PrinterUtils.getMaximumCopies(copSupp);
        printerSettings.setMaximumCopies(maxCopies);
    }

    /**
     * Duplex is left at -1 on every path, which the attribute loader maps to one-sided. Only
     * Can_duplex reflects the service: it is true when any supported Sides value is two-sided.
     */
    private void loadDuplex() {
        boolean canDuplex = false;
        printerSettings.setDuplex(-1);

        Sides[] supportedSides = loadSupportedAttributeValuesArray(Sides.class);
        if (CommonUtils.isEmpty(supportedSides)) {
            printerSettings.setCan_duplex(canDuplex);
            return;
        }
        for (Sides sides : supportedSides) {
            if (sides.equals(Sides.DUPLEX) || sides.equals(Sides.TWO_SIDED_LONG_EDGE) || sides.equals(Sides.TWO_SIDED_SHORT_EDGE)) {
                canDuplex = true;
                break;
            }
        }
        printerSettings.setCan_duplex(canDuplex);
        printerSettings.setDuplex(-1);
    }

    private void loadDestination() {
        Destination destination = loadSupportedAttributeValue(Destination.class);
        // Print-to-file is turned off even when the service offers a destination; only the file
        // name is taken from it. A URI of file:out.prn gives the part out.prn, made absolute
        // against the working directory; getSchemeSpecificPart also decodes percent escapes.
        printerSettings.setPrintToFile(false);
        if (destination == null)
            return;

        URI destinationUri = destination.getURI();
        File file = new File(destinationUri.getSchemeSpecificPart());
        printerSettings.setPrintFileName(file.getAbsolutePath());
    }

    private PrinterSettings loadJobName() {
        JobName jobName = loadSupportedAttributeValue(JobName.class);
        return printerSettings;
    }


    private PrinterSettings loadPrinterResolutions() {
        PrinterResolution[] supportedResolutions = loadSupportedAttributeValuesArray(PrinterResolution.class);
        if (supportedResolutions == null)
            return printerSettings;

        com.aspose.ms.System.Drawing.Printing.PrinterResolution[] msSupportedPrinterResolutions = new com.aspose.ms.System.Drawing.Printing.PrinterResolution[supportedResolutions.length];
        for (int i = 0; i < supportedResolutions.length; i++) {
            PrinterResolution printerResolution = supportedResolutions[i];
            // The DPI array holds the cross-feed resolution at index 0 and the feed resolution at
            // index 1. A null array from the service leaves the settings' resolutions as they
            // were.
            int xResolution = printerResolution.getResolution(PrinterResolution.DPI)[0];
            int yResolution = printerResolution.getResolution(PrinterResolution.DPI)[1];
            msSupportedPrinterResolutions[i] = new com.aspose.ms.System.Drawing.Printing.PrinterResolution(xResolution, yResolution, 0);
        }
        printerSettings.setPrinterResolutions(new PrinterSettings.PrinterResolutionCollection(msSupportedPrinterResolutions));
        return printerSettings;
    }

    /**
     * Null means no color. A single value counts as color only if it is COLOR, so [MONOCHROME]
     * gives false. Two or more values give true without checking them, as with [MONOCHROME,
     * COLOR]. An empty array skips the loop and leaves the flag as it was.
     */
    private PrinterSettings loadSupportsColor() {
        Chromaticity[] supportedColors = loadSupportedAttributeValuesArray(Chromaticity.class);
        if (supportedColors == null) {
            printerSettings.setSupportsColor(false);
            return printerSettings;
        }
        if (supportedColors.length <= 1) {
            for (Chromaticity chromaticity : supportedColors) {
                if (chromaticity.equals(Chromaticity.COLOR)) {
                    printerSettings.setSupportsColor(true);
                    break;
                } else
                    printerSettings.setSupportsColor(false);
            }
        } else
            printerSettings.setSupportsColor(true);
        return printerSettings;
    }

    private void loadPaperSizes() {
        List<PaperSize> paperSizesList = new ArrayList<PaperSize>();
        // With no Media values the method returns before setting anything, so the settings keep
        // their previous paper sizes. Media values the converter cannot map are dropped rather
        // than stored as null.
        if (medias == null) return;
        for (Media media : medias) {
            if (media instanceof MediaSizeName) {
                MediaSizeName mediaSizeName = (MediaSizeName) media;
                PaperSize paperSize = MediaSizePaperSizeConverter.convertToPaperSize(mediaSizeName);
                if (paperSize != null) paperSizesList.add(paperSize);
            }
        }
        PaperSize[] paperSizes = new PaperSize[paperSizesList.size()];
        paperSizes = paperSizesList.toArray(paperSizes);
        printerSettings.setPaperSizes(new PrinterSettings.PaperSizeCollection(paperSizes));
    }

    private void loadPaperSources() {
        List<PaperSource> paperSourcesList = new ArrayList<PaperSource>();
        // Same handling as paper sizes, but keeps only MediaTray values; a tray the converter
        // returns null for is left out.
        if (medias == null) return;
        for (Media media : medias) {
            if (media instanceof MediaTray) {
                MediaTray mediaTray = (MediaTray) media;
                PaperSource paperSource = MediaTrayPaperSourceConverter.convertToPaperSource(mediaTray);
                if (paperSource != null) paperSourcesList.add(paperSource);
            }
        }
        PaperSource[] paperSources = new PaperSource[paperSourcesList.size()];
        paperSources = paperSourcesList.toArray(paperSources);
        printerSettings.setPaperSources(new PrinterSettings.PaperSourceCollection(paperSources));
    }

    /**
     * The service's answer is cast to an array of the category type; null passes through for an
     * unsupported category.
     */
    private <T extends Attribute> T[] loadSupportedAttributeValuesArray(final Class<T> clazz) {
        return (T[]) printService.getSupportedAttributeValues(clazz, null, null);
    }


    /**
     * For categories whose supported value is a single attribute object rather than an array, as
     * Destination is used here.
     */
    private <T extends Attribute> T loadSupportedAttributeValue(final Class<T> clazz) {
        return (T) printService.getSupportedAttributeValues(clazz, null, null);
    }
}
