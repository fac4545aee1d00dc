/*
 * Writes a link's /A entry as a GoTo action dictionary; the destination name given at construction
 * is converted by PdfMarkers.toName to form the /D value.
 */
package com.aspose.slides.internal.export.pdf.actions;

import com.aspose.slides.core.callout.pdf.ContentStreamWriter;
import com.aspose.slides.core.callout.pdf.PdfMarkers;

/**
 * Link action that goes to a named destination of the document.
 */
public class GotoAction extends PdfAction
{
    private final String name;

    public GotoAction(String name)
    {
        this.name = name;
    }

    public void writeTo(ContentStreamWriter w)
    {
        // The /A key is written just before the dictionary opens, so the dictionary becomes its
        // value.
        w.writeRaw("/A");
        w.beginDictionary();
        w.writeEntry("/Type", "/Action");
        w.writeEntry("/S", "/GoTo");
        w.writeEntry("/D", PdfMarkers.toName(name));
        w.endDictionary();
    }
}
