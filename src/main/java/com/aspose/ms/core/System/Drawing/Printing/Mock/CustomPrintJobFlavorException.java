/*
 * A print exception that also acts as a FlavorException, reporting the one document flavor it was
 * constructed with as the unsupported flavor.
 */
package com.aspose.ms.core.System.Drawing.Printing.Mock;

import javax.print.DocFlavor;
import javax.print.FlavorException;
import javax.print.PrintException;

class CustomPrintJobFlavorException extends PrintException implements FlavorException {
    private DocFlavor flavor;
    CustomPrintJobFlavorException(String s, DocFlavor f) {
        super(s);
        flavor = f;
    }
    public DocFlavor[] getUnsupportedFlavors() {
        DocFlavor[] flavors = { flavor };
        return flavors;
    }
}
