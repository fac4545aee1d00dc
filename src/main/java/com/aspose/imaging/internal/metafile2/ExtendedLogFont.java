package com.aspose.imaging.internal.metafile2;

/**
 * An extended logical font (EMR_EXTCREATEFONTINDIRECTW): the logical font and the full name,
 * style and script names.
 */
final class ExtendedLogFont
{
    LogFont logFont = new LogFont();
    String fullName;
    String style;
    String script;
}
