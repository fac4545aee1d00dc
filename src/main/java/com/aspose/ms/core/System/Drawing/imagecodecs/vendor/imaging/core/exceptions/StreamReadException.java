/*
 * Reports a stream read that went wrong and can carry two counts, the number of items expected and
 * the number actually read, for callers to compare. The counts are set only by constructors,
 * through private setters, so they cannot change after the exception is built.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions;

import com.aspose.ms.System.Exception;

public class StreamReadException extends FrameworkException {
    /**
     * Stays 0 unless a constructor that takes counts was used, so a zero here does not prove that
     * nothing was read.
     */
    private int actualReadCount;
    private int expectedReadCount;

    /**
     * The message-only constructors leave both counts at Java's int default of 0.
     */
    public StreamReadException(String message) {
        super(message);
    }

    public StreamReadException(String message, Exception innerException) {
        super(message, innerException);
    }

    /**
     * Stores the counts after the base constructor runs; for example expected 4 and actual 2
     * describe a short read of two missing items.
     */
    public StreamReadException(String message, Exception innerException, int expectedReadCount, int actualReadCount) {
        super(message, innerException);
        this.setExpectedReadCount(expectedReadCount);
        this.setActualReadCount(actualReadCount);
    }

    public StreamReadException(String message, int expectedReadCount, int actualReadCount) {
        super(message);
        this.setExpectedReadCount(expectedReadCount);
        this.setActualReadCount(actualReadCount);
    }

    public int getExpectedReadCount() {
        return expectedReadCount;
    }

    private void setExpectedReadCount(int value) {
        expectedReadCount = value;
    }

    public int getActualReadCount() {
        return actualReadCount;
    }

    private void setActualReadCount(int value) {
        actualReadCount = value;
    }

}
