package com.aspose.slides.core.callout.pdf;

/**
 * The page settings of PdfSaveOptions (no member of it is read yet).
 */
public class PageSettings
{
}
