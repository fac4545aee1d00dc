/*
 * Looks up printers through the Java print service API. It lists the names of all installed
 * services, gives the default printer's name, and finds a service by printer name, which the
 * validity check relies on. It also reads the largest copy count from a CopiesSupported attribute.
 */
package com.aspose.ms.core.System.Drawing.Printing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.DefaultLocale;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.PrinterName;

public class PrinterUtils {

    public static String[] getInstalledPrinters()
    {
        // A null flavor and null attributes ask for every service; with none installed, the result
        // is an empty array.
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        int numberOfServices = services.length;
        String[] result = new String[numberOfServices];
        for(int i = 0; i < numberOfServices; i++) {
            result[i] = services[i].getName();
        }
        return result;
    }

    public static String getDefaultPrinter()
    {
        PrintService defaultPrinter = PrintServiceLookup.lookupDefaultPrintService();
        // Null when the platform has no default print service.
        return defaultPrinter == null ? null : defaultPrinter.getName();
    }

    public static PrintService find(String printerName)
    {
        if (printerName == null) {
            return null;
        }

        AttributeSet attrSet = new HashAttributeSet();
        // The name is wrapped in a PrinterName attribute tagged with the default locale, so the
        // lookup returns only services carrying that name.
        attrSet.add(new PrinterName(printerName, DefaultLocale.getDefault()));

        PrintService[] foundPrinters = PrintServiceLookup.lookupPrintServices(null, attrSet);
        if (foundPrinters.length == 0) {
            return null;
        }

        // When several services match, the first one the lookup returns is used.
        return foundPrinters[0];
    }

    public static boolean isPrinterValid(String printerName)
    {
        return find(printerName) != null;
    }

    public static int getMaximumCopies(CopiesSupported copiesSupported) {
        int[][] members = copiesSupported.getMembers();
        // Exactly one range of a lower and an upper bound is accepted.
        if (members.length != 1 || members[0].length != 2) {
            throw new ArgumentException("Invalid CopiesSupported value");
        }
        // The upper bound is the maximum; members {{1, 99}} gives 99.
        return members[0][1];
    }
}
