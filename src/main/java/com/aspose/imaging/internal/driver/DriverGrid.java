package com.aspose.imaging.internal.driver;

import com.aspose.ms.System.Drawing.Printing.PaperSize;

/**
 * A page's settings as the printer takes them for a job: the paper size it prints on.
 */
public final class DriverGrid
{
    private final PaperSize paperSize;

    public DriverGrid(PaperSize paperSize)
    {
        this.paperSize = paperSize;
    }

    public PaperSize getPaperSize()
    {
        return this.paperSize;
    }
}
