package com.aspose.bitstream;

/**
 * Base of the font errors raised in this package.
 */
public class FontException extends RuntimeException
{
    public FontException()
    {
    }

    public FontException(String message)
    {
        super(message);
    }

    public FontException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }
}
