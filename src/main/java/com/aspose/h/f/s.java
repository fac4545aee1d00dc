package com.aspose.h.f;

/**
 * A node of the page scene (path, glyph run, image, canvas …): it knows the canvas that holds it.
 */
public abstract class s
{
	private s parent;

	/** The canvas that holds this node, or null. */
	public s t()
	{
		return parent;
	}

	/** Set by the canvas that takes the node. */
	public void setParentTo(s parent)
	{
		this.parent = parent;
	}
}
