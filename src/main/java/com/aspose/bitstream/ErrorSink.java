/*
 * Declares callbacks for reporting errors by message, exception or both, and for warnings.
 */
package com.aspose.bitstream;

public interface ErrorSink
{
    void report(String message);

    void report(String message, RuntimeException exception);

    void report(RuntimeException exception);

    void warn(String message);
}
