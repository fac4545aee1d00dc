/*
 * An out-of-memory error that also carries a reduce-memory factor, a long that handlers can read
 * or change after catching it. Constructors that take no factor leave it at 1.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

import com.aspose.ms.System.OutOfMemoryException;

/**
 * Include information about memory to reduce by failure size.
 */
public class LimitMemoryException extends OutOfMemoryException {
    private long reduceMemoryFactor = 1;

    public LimitMemoryException(String message) {
        super(message);
    }

    public LimitMemoryException(String message, RuntimeException innerException) {
        super(message, innerException);
    }

    public LimitMemoryException(String message, long reduceMemoryFactor) {
        super(message);
        this.reduceMemoryFactor = reduceMemoryFactor;
    }

    /**
     * This overload takes the factor as an int, which is widened to long when stored.
     */
    public LimitMemoryException(String message, RuntimeException innerException, int reduceMemoryFactor) {
        super(message, innerException);
        this.reduceMemoryFactor = reduceMemoryFactor;
    }

    public final long getReduceMemoryFactor() {
        return this.reduceMemoryFactor;
    }

    public final void setReduceMemoryFactor(long value) {
        reduceMemoryFactor = value;
    }
}
