package com.aspose.slides;

/**
 * Base of the options a presentation is saved with (PdfOptions, TiffOptions, HtmlOptions); exporters take it as
 * the options of any save format.
 */
public abstract class SaveOptions
{
}
