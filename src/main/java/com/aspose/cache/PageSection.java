package com.aspose.cache;

import com.aspose.pagerecognition.DocumentStyle;

/**
 * The document section being laid out, with its style.
 */
public class PageSection
{
    public DocumentStyle style = new DocumentStyle();
}
