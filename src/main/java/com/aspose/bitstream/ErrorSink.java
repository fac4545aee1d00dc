package com.aspose.bitstream;

/**
 * Errors can be reported with a message, an exception or both. Warnings carry only a message.
 */
public interface ErrorSink
{
    void report(String arg0);

    void report(String arg0, RuntimeException arg1);

    void report(RuntimeException arg0);

    void warn(String arg0);
}
