package com.aspose.graphics.paint;

import com.aspose.h.paint.Matrix2;

/**
 * The page scene's affine transform under the name the XAML reader uses.
 */
public class TransformMatrix extends Matrix2
{
	public TransformMatrix()
	{
	}

	public TransformMatrix(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		super(m11, m12, m21, m22, dx, dy);
	}
}
