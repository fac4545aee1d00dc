/*
 * Signals a failed drawing as an unchecked exception, with an optional cause.
 */
package com.aspose.imaging.internal.arrays;

/**
 * Raised when drawing fails.
 */
public class RenderException extends RuntimeException
{
    public RenderException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is reported too.
     */
    public RenderException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
