package com.aspose.b;

import aspose.pdf.CSSResourceLoadingAdapter;

/**
 * The CSS resource loader of the SVG import: it loads the resources that style rules name through
 * the document's resource adapter.
 */
public class ae
{
    private final CSSResourceLoadingAdapter adapter;

    public ae(CSSResourceLoadingAdapter adapter)
    {
        this.adapter = adapter;
    }
}
