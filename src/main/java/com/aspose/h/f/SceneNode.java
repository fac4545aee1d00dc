package com.aspose.h.f;

/**
 * A node of the page scene (path, glyph run, image, canvas …): it knows the canvas that holds it.
 */
public abstract class SceneNode
{
	private SceneNode parent;

	/** The canvas that holds this node, or null. */
	public SceneNode t()
	{
		return parent;
	}

	/** Set by the canvas that takes the node. */
	public void setParentTo(SceneNode parent)
	{
		this.parent = parent;
	}
}
