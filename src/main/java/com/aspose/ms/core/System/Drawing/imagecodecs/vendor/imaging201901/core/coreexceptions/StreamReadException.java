package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

public class StreamReadException extends FrameworkException {
    /**
     * Gets the count of bytes to expected read process
     */
    private int expectedReadCount;

    /**
     * Gets the count of actually read bytes
     */
    private int actualReadCount;

    /**
     * Constructors without counts leave both counts at 0.
     */
    public StreamReadException(String message) {
        super(message);
    }

    public StreamReadException(String message, RuntimeException innerException) {
        super(message, innerException);
    }

    /**
     * Records how many bytes were expected and how many were actually read, so callers can tell
     * how short the read was.
     */
    public StreamReadException(String message, RuntimeException innerException, int expectedReadCount,
                               int actualReadCount) {
        super(message, innerException);
        this.setExpectedReadCount(expectedReadCount);
        this.setActualReadCount(actualReadCount);
    }

    public StreamReadException(String message, int expectedReadCount, int actualReadCount) {
        super(message);
        this.setExpectedReadCount(expectedReadCount);
        this.setActualReadCount(actualReadCount);
    }

    /**
     * Gets the count of bytes to expected read process.
     */
    public final int getExpectedReadCount() {
        return this.expectedReadCount;
    }

    /**
     * Sets the count of bytes to expected read process.
     */
    private void setExpectedReadCount(int value) {
        this.expectedReadCount = value;
    }

    /**
     * Gets the count of actually read bytes.
     */
    public final int getActualReadCount() {
        return this.actualReadCount;
    }

    /**
     * Sets the count of actually read bytes.
     */
    private void setActualReadCount(int value) {
        this.actualReadCount = value;
    }
}
