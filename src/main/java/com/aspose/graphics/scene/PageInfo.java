package com.aspose.graphics.scene;

/** The page scene's page under the name the render context uses: setCanvas() puts the drawn canvas on it. */
public class PageInfo extends com.aspose.h.scene.PageInfo
{
	public PageInfo(float width, float height)
	{
		super(width, height);
	}

	public void setCanvas(com.aspose.h.scene.CanvasInfo canvas)
	{
		add(canvas);
	}
}
