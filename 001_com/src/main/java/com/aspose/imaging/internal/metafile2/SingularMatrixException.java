package com.aspose.imaging.internal.metafile2;

/**
 * Raised when a linear system has no single solution.
 */
public class SingularMatrixException extends RuntimeException
{
    public SingularMatrixException()
    {
        super("Matrix is singular.");
    }
}
