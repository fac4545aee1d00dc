package com.aspose.slides.internal.export.pdf.actions;

import com.aspose.slides.core.callout.pdf.PdfMarkers;

/**
 * Link action that goes to a page (1-based), through the page's destination.
 */
public class GotoPageAction extends GotoAction
{
    public GotoPageAction(int pageNumber)
    {
        super(PdfMarkers.pageName(pageNumber));
    }
}
