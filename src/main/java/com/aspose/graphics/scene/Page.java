package com.aspose.graphics.scene;

import com.aspose.xps.model.PageInfo;

/**
 * A page of the XAML reader: its size and its content canvas.
 */
public class Page extends PageInfo
{
	private CanvasGroup content;

	public Page(float width, float height)
	{
		super(width, height);
	}

	public CanvasGroup getContent()
	{
		return content;
	}

	public void setContent(CanvasGroup content)
	{
		this.content = content;
		add(content);
	}
}
