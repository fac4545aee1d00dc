/*
 * Paints with a repeating bitmap shader and keeps a transform matrix in step with the shader's
 * local matrix.
 */
package com.aspose.ms.System.Drawing;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

public class TextureBrush extends Brush
{
	public TextureBrush(Image bitmap)
	{
		Canvas c = new Canvas(bitmap.toAndroid());
		// A fresh canvas's matrix is the identity, so the brush starts untransformed.
		_matrix = new Matrix(c.getMatrix());
		BitmapShader shader = new BitmapShader(bitmap.toAndroid(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		this.getNativeObject().setShader(shader);
	}

	public void multiplyTransform(Matrix matrix)
	{
		Matrix matrix1 = matrix.deepClone();
		// The given matrix applies first and the current one after it, and the clone leaves the
		// caller's matrix unchanged.
		matrix1.toAndroid().postConcat(_matrix.toAndroid());
		this.setTransform(matrix1);
	}

	public Matrix getTransform()
	{
		return _matrix;
	}

	public void setTransform(Matrix transform)
	{
		_matrix = transform.deepClone();
		this.getNativeObject().getShader().setLocalMatrix(_matrix.toAndroid());
	}
}
