package com.aspose.graphics.paint;

/**
 * A brush with a transform (null for none), an opacity and a wrap mode (tiling, as
 * System.Drawing's WrapMode).
 */
public abstract class TransformableBrush extends Brush
{
	private TransformMatrix transform;
	private float opacity = 1;
	private int wrapMode;

	public TransformMatrix getTransform()
	{
		return transform;
	}

	public void setTransform(TransformMatrix transform)
	{
		this.transform = transform;
	}

	public float getOpacity()
	{
		return opacity;
	}

	public void setOpacity(float opacity)
	{
		this.opacity = opacity;
	}

	public int getWrapMode()
	{
		return wrapMode;
	}

	public void setWrapMode(int wrapMode)
	{
		this.wrapMode = wrapMode;
	}
}
