package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.OutOfMemoryException;

/**
 * Raised when an array of the requested size cannot be had.
 */
public class ArrayAllocationException extends OutOfMemoryException {
    public ArrayAllocationException() {
    }
}
