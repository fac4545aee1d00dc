/*
 * Defines a fixed test print service on top of b, holding its name, its reported service
 * attributes, its supported categories and their defaults in static arrays.
 * getDefaultAttributeValue treats supportedCategories and defaultValues as parallel arrays: it
 * finds the category's index in the first and returns the element at the same index in the second.
 * getAttributes wraps the static attributes array in a new set on every call, and b.getAttribute
 * then scans that set.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p7cce53cf;

import com.aspose.ms.System.ObjectExtensions;

import java.io.File;
import java.util.Locale;

import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.ColorSupported;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.Fidelity;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.QueuedJobCount;
import javax.print.attribute.standard.RequestingUserName;
import javax.print.attribute.standard.SheetCollate;

/*
 * Test print service with a fixed set of attributes and default values.
 */
public class c extends b
{

    /**
     * Public and not final. It is read by getName on every call, but only once by the PrinterName
     * entry in attributes, when the class is initialized. Assigning a new name later therefore
     * changes getName but not the reported PrinterName.
     */
    public static String printerName = "TestPrinter";

    /*
     * Category of the supported attributes.
     */
    public static final Class<?>[] supportedCategories = new Class[] {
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
        PrinterResolution.class
    };

    /*
     * Default values of the supported attributes, in the order of the categories above.
     */
    public static final Attribute[] defaultValues = new Attribute[] {
        new JobName("Java Printing", Locale.getDefault()),
        new RequestingUserName("PrintUser", Locale.getDefault()),
        new Copies(1),
        new Destination( new File("out.prn").toURI()),
        OrientationRequested.PORTRAIT,
        new PageRanges(1, Integer.MAX_VALUE),
        MediaSizeName.ISO_A4,
        new MediaPrintableArea(4.233f, 4.233f, 201.507f, 288.459f, MediaPrintableArea.MM),
        Fidelity.FIDELITY_FALSE,
        SheetCollate.COLLATED,
        Chromaticity.COLOR,
        new PrinterResolution(60000, 60000, PrinterResolution.DPI)
    };

    /*
     * Attributes reported by the service.
     */
    public static final PrintServiceAttribute[] attributes = new PrintServiceAttribute[] {
        new QueuedJobCount(0),
        new PrinterName(printerName, Locale.getDefault()),
        PrinterIsAcceptingJobs.ACCEPTING_JOBS,
        ColorSupported.SUPPORTED
    };

    @Override
    public String getName()
    {
        return printerName;
    }

    @Override
    public PrintServiceAttributeSet getAttributes()
    {
        // A new HashPrintServiceAttributeSet is built from the four static attributes each time,
        // so edits to a returned set do not carry over to later calls.
        return new HashPrintServiceAttributeSet(attributes);
    }

    @Override
    public Class<?>[] getSupportedAttributeCategories()
    {
        // Returns the shared static array itself, so writing into it changes the categories for
        // every instance and can break its index alignment with defaultValues.
        return supportedCategories;
    }

    @Override
    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        // Goes through getSupportedAttributeCategories rather than the field, so a subclass that
        // overrides it must keep its array index-aligned with defaultValues.
        Class<?>[] supported = getSupportedAttributeCategories();
        for (int i = 0; i < supported.length; i++) {
            // Example: Copies.class matches index 2 and returns the Copies(1) stored at
            // defaultValues[2], and OrientationRequested.class matches index 4 and returns
            // PORTRAIT.
            if (ObjectExtensions.equals(supported[i], category)) {
                return defaultValues[i];
            }
        }
        // A category outside the table, such as Sides.class, falls through to null.
        return null;
    }

}
