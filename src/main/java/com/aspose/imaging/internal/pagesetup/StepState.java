package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.Drawing.Printing.PageSettings;

/**
 * The arguments asked before each page: the page settings that the page will be printed with,
 * which a handler may change, and whether the run stops here.
 */
public class StepState extends PassState
{
    private final PageSettings pageSettings;

    public StepState(PageSettings pageSettings)
    {
        super(0);
        this.pageSettings = pageSettings;
    }

    public PageSettings getPageSettings()
    {
        return this.pageSettings;
    }
}
