package com.aspose.slides.core.callout.pdf;

/**
 * The document information of PdfSaveOptions (no member of it is read yet).
 */
public class DocumentInfo
{
}
