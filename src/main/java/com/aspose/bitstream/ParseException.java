/*
 * Font exception for parse failures, with no-argument, message, and message-with-cause
 * constructors.
 */
package com.aspose.bitstream;

public class ParseException extends FontException
{
    public ParseException()
    {
    }

    public ParseException(String message)
    {
        super(message);
    }

    public ParseException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }
}
