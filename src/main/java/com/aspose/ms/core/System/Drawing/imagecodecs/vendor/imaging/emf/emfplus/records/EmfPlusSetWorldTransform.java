/*
 * Holds the matrix of a set-world-transform record. The setter keeps the passed reference, so
 * later changes to that Matrix are visible through getMatrixData.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;

public class EmfPlusSetWorldTransform extends EmfPlusTerminalServerRecordType
{
	private Matrix matrixData;

	public EmfPlusSetWorldTransform(EmfPlusRecord source)
	{
		super(source);
	}

	public final Matrix getMatrixData()
	{
		return this.matrixData;
	}

	public final void setMatrixData(Matrix value)
	{
		this.matrixData = value;
	}
}
