/*
 * Holds an optional transform matrix and an array of blends typed as the blend base. Each element
 * may be a colour or a factor blend, so its class decides which arrays it carries. Either
 * reference stays null until set.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;

/**
 * Optional transform and blend of a linear gradient brush.
 */
public class EmfPlusLinearGradientBrushOptionalData extends EmfPlusStructureObjectType
{
	private Matrix transformMatrix;

	public Matrix getTransformMatrix()
	{
		return transformMatrix;
	}

	public void setTransformMatrix(Matrix value)
	{
		transformMatrix = value;
	}

	private EmfPlusBlendBase[] blendPattern;

	public EmfPlusBlendBase[] getBlendPattern()
	{
		return blendPattern;
	}

	public void setBlendPattern(EmfPlusBlendBase[] value)
	{
		blendPattern = value;
	}
}
