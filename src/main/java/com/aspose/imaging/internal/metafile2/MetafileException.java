package com.aspose.imaging.internal.metafile2;

/**
 * Raised when a metafile can't be read or played.
 */
public class MetafileException extends RuntimeException
{
    public MetafileException(String message)
    {
        super(message);
    }

    public MetafileException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
