/*
 * Reads a transform as six consecutive 32-bit floats, 24 bytes in all, passed straight to the
 * Matrix constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;

/**
 Represents a Emf+ Transform Matrix object reader
 */
public class EmfPlusTransformMatrixReader
{
    public static Matrix read(BinaryReader reader)
    {
        // Java evaluates arguments left to right, so the first float read becomes the first
        // constructor argument.
        Matrix obj = new Matrix(
		    reader.readSingle(),
		    reader.readSingle(),
		    reader.readSingle(),
		    reader.readSingle(),
		    reader.readSingle(),
		    reader.readSingle());
        return obj;
    }
}
