/*
 * Describes a fixed fake printer whose capabilities come from three static tables: the categories
 * it accepts, the values it offers for them and the service attributes it reports. Supported-value
 * and default queries both scan the values table by type, so one entry added there changes both
 * answers. The file path, name and extension fields are read by the printer job when it names its
 * output files, and null leaves the job's own defaults in force.
 */
package com.aspose.ms.core.System.Drawing.Printing.Mock;

import com.aspose.ms.System.DefaultLocale;
import com.aspose.ms.System.ObjectExtensions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.ColorSupported;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.Fidelity;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.QueuedJobCount;
import javax.print.attribute.standard.RequestingUserName;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

/**
 * Implementation of a mock print service
 */
public class MockPrintService extends CustomPrintService {

    /**
     * Public and not final, so reassigning it changes getName, but PRINT_SERVICE_ATTRIBUTES
     * captured the value when the class was initialised.
     */
    public static String PRINTER_NAME = "TestPrinter";

    // if you want to redefine file path
    String filePath = null;

    /**
     * Null unless set; the printer job then writes to its own default directory, and a value set
     * here is joined directly to the file name.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    // if you want to redefine file name
    String fileNameWithoutPrefix = null;

    /**
     * Null unless set; the printer job then uses its own default base name, to which it appends an
     * underscore and the page number.
     */
    public String getFileNameWithoutPrefix() {
        return fileNameWithoutPrefix;
    }

    public void setFileNameWithoutPrefix(String fileNameWithoutPrefix) {
        this.fileNameWithoutPrefix = fileNameWithoutPrefix;
    }

    // if you want to redefine file extension
    String fileExtension = null;

    /**
     * Null unless set; when set it should include the leading dot, as the job appends it
     * unchanged.
     */
    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    /**
     * getSupportedAttributeCategories returns this shared static array itself, so a caller writing
     * into it changes what every instance reports.
     */
    public static final Class<?>[] ATTRIBUTE_CATEGORIES = new Class<?>[] {
        JobName.class,
        RequestingUserName.class,
        Copies.class,
        Destination.class,
        OrientationRequested.class,
        PageRanges.class,
        Media.class,
        MediaPrintableArea.class,
        Fidelity.class,
        SheetCollate.class,
        Chromaticity.class,
        PrinterResolution.class,
        Sides.class,
    };
    /**
     * Some categories have several entries (two media sizes, two printable areas, two
     * resolutions), and the first entry of a category acts as its default. Each printable area
     * leaves a one-inch margin: it starts at 1,1 inch and spans the sheet size minus 2 inches, so
     * A4 at about 8.27 by 11.69 in gives about 6.27 by 9.69 in. The page range 1 to
     * Integer.MAX_VALUE covers every page.
     */
    public static final Attribute[] DEFAULT_ATTRIBUTE_VALUES = new Attribute[] {
        new JobName("Java Printing", DefaultLocale.getDefault()),
        new RequestingUserName("TestUser", DefaultLocale.getDefault()),
        new Copies(1),
        new Destination(new File("out.prn").toURI()),
        OrientationRequested.PORTRAIT,
        new PageRanges(1, Integer.MAX_VALUE),
        MediaSizeName.ISO_A4,
        MediaSizeName.ISO_A5,
        new MediaPrintableArea(
            1,
            1,
            MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4).getX(MediaSize.INCH) - 2,
            MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4).getY(MediaSize.INCH) - 2,
            MediaPrintableArea.INCH
            ),
        new MediaPrintableArea(
            1,
            1,
            MediaSize.getMediaSizeForName(MediaSizeName.ISO_A5).getX(MediaSize.INCH) - 2,
            MediaSize.getMediaSizeForName(MediaSizeName.ISO_A5).getY(MediaSize.INCH) - 2,
            MediaPrintableArea.INCH
        ),
        Fidelity.FIDELITY_FALSE,
        SheetCollate.COLLATED,
        Chromaticity.COLOR,
        Sides.ONE_SIDED,
        new PrinterResolution(200, 200, PrinterResolution.DPI),
        new PrinterResolution(600, 600, PrinterResolution.DPI),
    };
    /**
     * Returned through getAttributes, and used by getUnsupportedAttributes, which accepts a
     * requested service attribute only when it equals one of these values.
     */
    public static final PrintServiceAttribute[] PRINT_SERVICE_ATTRIBUTES = new PrintServiceAttribute[] {
        new QueuedJobCount(0),
        new PrinterName(PRINTER_NAME, DefaultLocale.getDefault()),
        PrinterIsAcceptingJobs.ACCEPTING_JOBS,
        ColorSupported.SUPPORTED,
    };

    public String getName() {
        return PRINTER_NAME;
    }

    public PrintServiceAttributeSet getAttributes() {

        // A new set is built on each call, so callers changing it leave the static array
        // unchanged.
        return new HashPrintServiceAttributeSet(PRINT_SERVICE_ATTRIBUTES);
    }

    public Class<?>[] getSupportedAttributeCategories() {

        return ATTRIBUTE_CATEGORIES;
    }

    /**
     * Overrides the base version and ignores flavor and attributes. Single-valued categories
     * return their first table entry itself, multi-valued ones return a typed array of all matches
     * in table order, and Copies returns a CopiesSupported range; any category not tested here
     * falls through to null.
     */
    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {

        if (category == JobName.class) {
            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof JobName) {
                    return attribute;
                }
            }
        }
        else if (category == RequestingUserName.class) {
            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof RequestingUserName) {
                    return attribute;
                }
            }
        }
        else if (category == Copies.class) {
            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof Copies) {
                    Copies copies = (Copies)attribute;
                    // A CopiesSupported built from one value is the range from that value to
                    // itself, so the default Copies(1) gives 1 to 1.
                    return new CopiesSupported(copies.getValue());
                }
            }
        }
        else if (category == Destination.class) {
            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof Destination) {
                    return attribute;
                }
            }
        }
        else if (category == OrientationRequested.class) {

            // The table holds only PORTRAIT, so this yields a one-element array.
            List<OrientationRequested> supportedAttributesList = new ArrayList<>();

            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof OrientationRequested) {
                    supportedAttributesList.add((OrientationRequested) attribute);
                }
            }

            // An array of the category's own type is returned, as the PrintService API describes
            // for categories with several values.
            OrientationRequested[] supportedAttributesArray = new OrientationRequested[supportedAttributesList.size()];

            for (int i = 0; i < supportedAttributesList.size(); i++) {
                supportedAttributesArray[i] = supportedAttributesList.get(i);
            }
            return supportedAttributesArray;
        }
        else if (category == PageRanges.class) {
            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof PageRanges) {
                    return attribute;
                }
            }
        }
        else if (category == Media.class) {
            // The MediaSizeName entries are Media, so this yields ISO_A4 then ISO_A5.
            List<Media> supportedAttributesList = new ArrayList<>();

            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof Media) {
                    supportedAttributesList.add((Media) attribute);
                }
            }
            Media[] supportedAttributesArray = new Media[supportedAttributesList.size()];
            for (int i = 0; i < supportedAttributesList.size(); i++) {
                supportedAttributesArray[i] = supportedAttributesList.get(i);
            }
            return supportedAttributesArray;
        }
        else if (category == MediaPrintableArea.class) {
            // Both printable areas are returned, the A4 one first.
            List<MediaPrintableArea> supportedAttributesList = new ArrayList<>();

            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof MediaPrintableArea) {
                    supportedAttributesList.add((MediaPrintableArea) attribute);
                }
            }
            MediaPrintableArea[] supportedAttributesArray = new MediaPrintableArea[supportedAttributesList.size()];
            for (int i = 0; i < supportedAttributesList.size(); i++) {
                supportedAttributesArray[i] = supportedAttributesList.get(i);
            }
            return supportedAttributesArray;
        }
        else if (category == Fidelity.class) {
            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof Fidelity) return attribute;
            }
        }
        else if (category == SheetCollate.class) {
            // Only COLLATED is listed, so the array has one element.
            List<SheetCollate> supportedAttributesList = new ArrayList<>();

            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof SheetCollate) {
                    supportedAttributesList.add((SheetCollate) attribute);
                }
            }
            SheetCollate[] supportedAttributesArray = new SheetCollate[supportedAttributesList.size()];
            for (int i = 0; i < supportedAttributesList.size(); i++) {
                supportedAttributesArray[i] = supportedAttributesList.get(i);
            }
            return supportedAttributesArray;
        }
        else if (category == Chromaticity.class) {
            // Only COLOR is listed, so the array has one element.
            List<Chromaticity> supportedAttributesList = new ArrayList<>();

            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof Chromaticity) {
                    supportedAttributesList.add((Chromaticity) attribute);
                }
            }
            Chromaticity[] supportedAttributesArray = new Chromaticity[supportedAttributesList.size()];
            for (int i = 0; i < supportedAttributesList.size(); i++) {
                supportedAttributesArray[i] = supportedAttributesList.get(i);
            }
            return supportedAttributesArray;
        }
        else if (category == PrinterResolution.class) {

            // Yields 200 dpi then 600 dpi, in table order.
            List<PrinterResolution> supportedAttributesList = new ArrayList<>();

            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof PrinterResolution) {
                    supportedAttributesList.add((PrinterResolution) attribute);
                }
            }

            PrinterResolution[] supportedAttributesArray = new PrinterResolution[supportedAttributesList.size()];
            for (int i = 0; i < supportedAttributesList.size(); i++) {
                supportedAttributesArray[i] = supportedAttributesList.get(i);
            }
            return supportedAttributesArray;
        }
        else if (category == Sides.class) {
            // Only ONE_SIDED is listed, so the array has one element.
            List<Sides> supportedAttributesList = new ArrayList<>();

            for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                if (attribute instanceof Sides) {
                    supportedAttributesList.add((Sides) attribute);
                }
            }
            Sides[] supportedAttributesArray = new Sides[supportedAttributesList.size()];
            for (int i = 0; i < supportedAttributesList.size(); i++) {
                supportedAttributesArray[i] = supportedAttributesList.get(i);
            }
            return supportedAttributesArray;
        }

        // Reached for any category the chain does not test, and for a tested single-valued
        // category that has no table entry.
        return null;
    }

    /**
     * Returns null unless the category equals an entry of ATTRIBUTE_CATEGORIES; otherwise it
     * returns the first table value that is an instance of it, so Media yields ISO_A4 and
     * PrinterResolution yields 200 dpi. After a listed category matches, the outer loop only keeps
     * scanning when the inner scan finds nothing.
     */
    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        final Class<?>[] supportedAttributeCategories = getSupportedAttributeCategories();

        for (int i = 0, supportedAttributeCategoriesLength = supportedAttributeCategories.length; i < supportedAttributeCategoriesLength; i++) {
            Class<?> clz = supportedAttributeCategories[i];
            if (ObjectExtensions.equals(clz, category)) {
                // values hold several entries for some categories, so indices don't line up with categories
                for (Attribute attribute : DEFAULT_ATTRIBUTE_VALUES) {
                    // isInstance accepts subclasses, which is what lets Media match the
                    // MediaSizeName entries.
                    if (category.isInstance(attribute))
                        return attribute;
                }
            }
        }
        return null;
    }
}
