/*
 * Reads a colour matrix effect from the stream into a new object; each call consumes 25 four-byte
 * floats, 100 bytes in all.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusColorMatrixEffect;

/**
 * Reads a colour matrix effect: 5 x 5 floats, row by row.
 */
public class EmfPlusColorMatrixEffectReader
{
	public static EmfPlusColorMatrixEffect read(BinaryReader reader)
	{
		EmfPlusColorMatrixEffect obj = new EmfPlusColorMatrixEffect();
		float[][] matrix = new float[5][5];
		// Row-major order: the seventh float read lands in matrix[1][1] and the last in
		// matrix[4][4].
		for (int row = 0; row < 5; row++)
		{
			for (int col = 0; col < 5; col++)
			{
				matrix[row][col] = reader.readSingle();
			}
		}
		obj.setMatrix(matrix);
		return obj;
	}
}
