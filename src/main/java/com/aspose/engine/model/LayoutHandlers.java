package com.aspose.engine.model;

import com.aspose.engine.layout.pages.PageLayout;

/** Up to five steps run on the page layout when a page is made; unset ones are null. */
public class LayoutHandlers
{
	public Handler firstHandler;

	public Handler secondHandler;

	public Handler thirdHandler;

	public Handler fourthHandler;

	public Handler fifthHandler;

	public interface Handler
	{
		void apply(PageLayout layout);
	}
}
