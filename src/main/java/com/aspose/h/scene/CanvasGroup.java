package com.aspose.h.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the page scene that holds others (paths, glyph runs, images, groups) in drawing
 * order; a group added to it gets it as parent.
 */
public abstract class CanvasGroup extends com.aspose.h.f.SceneNode
{
	private final List<Object> children = new ArrayList<Object>();
	public void add(Object child)
	{
		children.add(child);
		if (child instanceof com.aspose.h.f.SceneNode)
			((com.aspose.h.f.SceneNode) child).setParentTo(this);
	}

	public List<Object> getChildren()
	{
		return children;
	}

	public CanvasGroup getParent()
	{
		return (CanvasGroup) t();
	}
}
