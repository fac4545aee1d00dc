package com.aspose.slides.internal.imaging.system.emf;

/**
 * Raised when a metafile's records can't be read.
 */
class ParseException extends Exception
{
    ParseException(String message)
    {
        super(message);
    }
}
