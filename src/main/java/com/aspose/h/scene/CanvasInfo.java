package com.aspose.h.scene;

import com.aspose.h.paint.Matrix2;

/**
 * A group of the page scene with its own transform (applied to its children, null for none) and
 * clip path.
 */
public class CanvasInfo extends CanvasGroup
{
	private Matrix2 transform;
	private PathInfo clip;

	public Matrix2 getTransform()
	{
		return transform;
	}

	public void setTransform(Matrix2 transform)
	{
		this.transform = transform;
	}

	public PathInfo getClip()
	{
		return clip;
	}

	public void setClip(PathInfo clip)
	{
		this.clip = clip;
	}
}
