/*
 * Holds a jagged float array as the colour matrix. Its row count and row lengths are not checked
 * here.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Colour matrix effect: a 5x5 matrix.
 */
public class EmfPlusColorMatrixEffect extends EmfPlusImageEffectsObjectType
{
	private float[][] matrix;

	public float[][] getMatrix()
	{
		return matrix;
	}

	public void setMatrix(float[][] value)
	{
		matrix = value;
	}
}
