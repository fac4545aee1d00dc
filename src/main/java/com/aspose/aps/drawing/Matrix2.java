package com.aspose.aps.drawing;

/**
 * The page scene's affine matrix under the name PageConverter's scene uses: the h.paint matrix.
 */
public class Matrix2 extends com.aspose.h.paint.Matrix2
{
	public Matrix2()
	{
		super();
	}

	public Matrix2(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		super(m11, m12, m21, m22, dx, dy);
	}
}
