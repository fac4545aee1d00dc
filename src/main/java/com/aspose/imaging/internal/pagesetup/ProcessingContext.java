package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.Drawing.Printing.PageSettings;
import com.aspose.ms.System.Drawing.Printing.PrinterSettings;

/**
 * The document that a {@link ProcessingStage} prints: its printer and page settings, and the
 * hooks the stage calls at the start and the end of the run, before each page and for each page.
 * The hooks do nothing here; a document overrides onPrintPage to draw its pages.
 */
public class ProcessingContext
{
    private final PrinterSettings printerSettings;
    private final PageSettings pageSettings;
    private final boolean originAtMargins;

    public ProcessingContext(PrinterSettings printerSettings, PageSettings pageSettings, boolean originAtMargins)
    {
        this.printerSettings = printerSettings;
        this.pageSettings = pageSettings;
        this.originAtMargins = originAtMargins;
    }

    public PrinterSettings getPrinterSettings()
    {
        return this.printerSettings;
    }

    public PageSettings getPageSettings()
    {
        return this.pageSettings;
    }

    public boolean isOriginAtMargins()
    {
        return this.originAtMargins;
    }

    public void onBeginPrint(PassState e)
    {
    }

    public void onEndPrint(PassState e)
    {
    }

    public void onQueryPageSettings(StepState e)
    {
    }

    public void onPrintPage(FilterStep e)
    {
    }
}
