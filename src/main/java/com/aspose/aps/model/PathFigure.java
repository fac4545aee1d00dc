package com.aspose.aps.model;

/**
 * A figure of a path: its segments as children, open or closed.
 */
public class PathFigure extends ElementContainer
{
	private boolean closed;

	public boolean isClosed() { return closed; }
	public void setClosed(boolean value) { closed = value; }

	public void accept(GraphicsVisitor visitor)
	{
		visitor.visitPathFigureStart(this);
		acceptChildren(visitor);
		visitor.visitPathFigureEnd(this);
	}
}
