/*
 * Holds XPS part content type strings as public constants with no state or methods, so callers
 * read each value directly by name.
 */
package com.aspose.slides.export.support;

/**
 * Content type strings for the parts of an XPS package.
 */
public class XpsContentTypes
{
    /**
     * Unlike the XPS-specific types below, this one uses the openxmlformats package prefix rather
     * than the ms-package one.
     */
    public static final String CORE_PROPERTIES_TYPE = "application/vnd.openxmlformats-package.core-properties+xml";
    public static final String FIXED_DOCUMENT_TYPE = "application/vnd.ms-package.xps-fixeddocument+xml";
    public static final String FIXED_DOCUMENT_SEQUENCE_TYPE = "application/vnd.ms-package.xps-fixeddocumentsequence+xml";
    public static final String FIXED_PAGE_TYPE = "application/vnd.ms-package.xps-fixedpage+xml";
    public static final String DISCARD_CONTROL_TYPE = "application/vnd.ms-package.xps-discard-control+xml";
    public static final String DOCUMENT_STRUCTURE_TYPE = "application/vnd.ms-package.xps-documentstructure+xml";
    public static final String OPENTYPE_FONT_TYPE = "application/vnd.ms-opentype";
    public static final String ICC_PROFILE_TYPE = "application/vnd.ms-color.iccprofile";
    /**
     * Image types such as this one use the standard image/ top level, unlike the vendor-specific
     * application/ types above.
     */
    public static final String JPEG_IMAGE_TYPE = "image/jpeg";
    public static final String OBFUSCATED_FONT_TYPE = "application/vnd.ms-package.obfuscated-opentype";
    public static final String PNG_IMAGE_TYPE = "image/png";
    public static final String PRINT_TICKET_TYPE = "application/vnd.ms-printing.printticket+xml";
    public static final String RESOURCE_DICTIONARY_TYPE = "application/vnd.ms-package.xps-resourcedictionary+xml";
    public static final String STORY_FRAGMENTS_TYPE = "application/vnd.ms-package.xps-storyfragments+xml";
    public static final String TIFF_IMAGE_TYPE = "image/tiff";
    /**
     * Holds the same string as JPEG_IMAGE_TYPE, so either constant yields the same content type
     * for a JPEG part.
     */
    public static final String JPEG_IMAGE_TYPE_ALT = "image/jpeg";
    public static final String HD_PHOTO_TYPE = "image/vnd.ms-photo";
}
