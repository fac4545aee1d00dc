/*
 * Wraps one print service, given at construction and kept in a public, reassignable field.
 */
package com.aspose.ms.core.System.Drawing.Printing;

import javax.print.PrintService;

public class GraphicsContext {
    public PrintService printService;
    public GraphicsContext(PrintService printService) {
        this.printService = printService;
    }
}
