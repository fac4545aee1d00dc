/*
 * Holds the matrix to combine with the world transform, with the multiplication order kept in the
 * shared header flags.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;

/**
 * Multiplies the world transform by a matrix; flag bit 13 chooses post-multiplication.
 */
public class EmfPlusMultiplyWorldTransform extends EmfPlusTransformRecordType
{
	public EmfPlusMultiplyWorldTransform(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean getPostMultipledMatrix()
	{
		return getFlagBit(13);
	}

	public final void setPostMultipledMatrix(boolean value)
	{
		setFlagBit(13, value);
	}

	/**
	 * Null until set.
	 */
	private Matrix matrixData;

	public Matrix getMatrixData()
	{
		return matrixData;
	}

	public void setMatrixData(Matrix value)
	{
		matrixData = value;
	}
}
