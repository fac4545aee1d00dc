package com.aspose.aps.model;

import com.aspose.aps.drawing.Matrix2;

/**
 * A group of scene elements with a transform and a clip path.
 */
public class CanvasInfo extends ElementContainer
{
	private Matrix2 transform;
	private PathInfo clip;

	public Matrix2 getTransform() { return transform; }
	public void setTransform(Matrix2 value) { transform = value; }
	public PathInfo getClip() { return clip; }
	public void setClip(PathInfo value) { clip = value; }

	public void accept(GraphicsVisitor visitor)
	{
		visitor.visitCanvasStart(this);
		acceptChildren(visitor);
		visitor.visitCanvasEnd(this);
	}
}
