package com.aspose.h.f;

import com.aspose.h.scene.PageInfo;

/**
 * A page of the scene (PageInfo) under the short name the renderers call it by; each member hands
 * on to the PageInfo member it stands for.
 */
public class t extends PageInfo
{
	public t(float width, float height)
	{
		super(width, height);
	}

	/** add: puts an item at the top of the page. */
	public void a(Object item)
	{
		add(item);
	}

	/** The item at index. */
	public Object d(int index)
	{
		return getChildren().get(index);
	}

	/** Removes every item. */
	public void g()
	{
		getChildren().clear();
	}

	/** The number of items. */
	public int h()
	{
		return getChildren().size();
	}
}
