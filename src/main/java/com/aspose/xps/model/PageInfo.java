package com.aspose.xps.model;

/**
 * The page scene's page under the name the XPS reader uses.
 */
public class PageInfo extends com.aspose.h.scene.PageInfo
{
	public PageInfo(float width, float height)
	{
		super(width, height);
	}
}
