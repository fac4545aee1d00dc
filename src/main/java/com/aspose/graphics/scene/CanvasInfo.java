package com.aspose.graphics.scene;

/** The page scene's canvas under the name the render context uses: it takes scene nodes one by one or as an array. */
public class CanvasInfo extends com.aspose.h.scene.CanvasInfo
{
	public void addChild(RenderVisitor child)
	{
		add(child);
	}

	public void addChildren(Object[] children)
	{
		for (Object child : children)
		{
			add(child);
		}
	}
}
