package com.aspose.h.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the page scene that holds others (paths, glyph runs, images, groups) in drawing
 * order; a group added to it gets it as parent.
 */
public abstract class CanvasGroup
{
	private final List<Object> children = new ArrayList<Object>();
	private CanvasGroup parent;

	public void add(Object child)
	{
		children.add(child);
		if (child instanceof CanvasGroup)
			((CanvasGroup) child).parent = this;
	}

	public List<Object> getChildren()
	{
		return children;
	}

	public CanvasGroup getParent()
	{
		return parent;
	}
}
