/*
 * Writes a link's /A entry as a URI action dictionary that holds the URI given at construction.
 */
package com.aspose.slides.internal.export.pdf.actions;

import com.aspose.slides.core.callout.pdf.ContentStreamWriter;

/**
 * Link action that opens a URI.
 */
public class UriAction extends PdfAction
{
    private final String uri;

    public UriAction(String uri)
    {
        this.uri = uri;
    }

    public void writeTo(ContentStreamWriter w)
    {
        w.writeRaw("/A");
        w.beginDictionary();
        w.writeEntry("/Type", "/Action");
        w.writeEntry("/S", "/URI");
        // The key text carries its own trailing space, which separates /URI from the string value
        // that follows.
        w.writeNamedString("/URI ", uri, true);
        w.writeNewline();
        w.endDictionary();
    }
}
