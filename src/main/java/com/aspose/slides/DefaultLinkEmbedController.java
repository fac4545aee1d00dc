package com.aspose.slides;

/**
 * The controller of HtmlOptions made without one.
 */
final class DefaultLinkEmbedController implements ILinkEmbedController
{
	static final DefaultLinkEmbedController INSTANCE = new DefaultLinkEmbedController();

	private DefaultLinkEmbedController()
	{
	}
}
