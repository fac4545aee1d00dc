package com.aspose.imaging.internal.metafile2;

/**
 * Raised when a linear system has no single solution.
 */
class SingularMatrixException extends RuntimeException
{
    SingularMatrixException()
    {
        super("Matrix is singular.");
    }
}
