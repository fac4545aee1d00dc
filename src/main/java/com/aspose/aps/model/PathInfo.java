/*
 * Holds one path of the scene: its fixed data text, its settable fill, stroke, clip path and
 * transform, and its figures as children. A visitor walks it through accept.
 */
package com.aspose.aps.model;

import com.aspose.aps.drawing.Matrix2;

/**
 * A path of the scene: its path data, fill, stroke, clip, transform and its figures as children.
 */
public class PathInfo extends ElementContainer
{
	private final String data;
	private Object fill;
	private Object stroke;
	private PathInfo clip;
	private Matrix2 transform;

	public PathInfo(String data)
	{
		this.data = data;
	}

	public String getData() { return data; }
	public Object getFill() { return fill; }
	public void setFill(Object value) { fill = value; }
	public Object getStroke() { return stroke; }
	public void setStroke(Object value) { stroke = value; }
	public PathInfo getClip() { return clip; }
	public void setClip(PathInfo value) { clip = value; }
	public Matrix2 getTransform() { return transform; }
	public void setTransform(Matrix2 value) { transform = value; }

	public void accept(GraphicsVisitor visitor)
	{
		// The start and end calls bracket the children, so a visitor sees this path begin before
		// any of its figures and end after all of them.
		visitor.visitPathStart(this);
		acceptChildren(visitor);
		visitor.visitPathEnd(this);
	}
}
