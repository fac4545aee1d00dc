package com.aspose.slides.core.geometry;

import com.aspose.slides.util.drawing.TextureMap;

/**
 * Matrix checks of the page writers.
 */
public final class MatrixUtil
{
	private MatrixUtil()
	{
	}

	/** No matrix, or one that changes nothing (the identity). */
	public static boolean isNullOrZero(TextureMap matrix)
	{
		return matrix == null
				|| (matrix.getScaleX() == 1 && matrix.getShearY() == 0 && matrix.getShearX() == 0 && matrix.getScaleY() == 1
						&& matrix.getTranslateX() == 0 && matrix.getTranslateY() == 0);
	}
}
