/*
 * Holds the three optional parts of a path gradient brush as plain settable fields; nothing in
 * this class reads, checks or relates them. Each reference starts null until its setter runs, so a
 * consumer must test each one before use.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;

/**
 * Optional transform, blend and focus scales of a path gradient brush.
 */
public class EmfPlusPathGradientBrushOptionalData extends EmfPlusStructureObjectType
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

	/**
	 * Takes any EmfPlusBlendBase subtype, so the concrete blend kind shows only in the runtime
	 * type of the object stored.
	 */
	private EmfPlusBlendBase blendPattern;

	public EmfPlusBlendBase getBlendPattern()
	{
		return blendPattern;
	}

	public void setBlendPattern(EmfPlusBlendBase value)
	{
		blendPattern = value;
	}

	private EmfPlusFocusScaleData focusScaleData;

	public EmfPlusFocusScaleData getFocusScaleData()
	{
		return focusScaleData;
	}

	public void setFocusScaleData(EmfPlusFocusScaleData value)
	{
		focusScaleData = value;
	}
}
