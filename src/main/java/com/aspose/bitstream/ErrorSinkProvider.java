/*
 * Exposes one getter that hands out an ErrorSink for reporting problems.
 */
package com.aspose.bitstream;

public interface ErrorSinkProvider
{
    ErrorSink getSink();
}
