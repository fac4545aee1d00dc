package com.aspose.slides;

/**
 * The controller of HtmlOptions made without one: it has nowhere to save linked objects, so every
 * object is embedded.
 */
final class DefaultLinkEmbedController implements ILinkEmbedController
{
	static final DefaultLinkEmbedController INSTANCE = new DefaultLinkEmbedController();

	private DefaultLinkEmbedController()
	{
	}

	public int getObjectStoringLocation(int id, byte[] entityData, String semanticName, String contentType, String recommendedExtension)
	{
		return LinkEmbedDecision.Embed;
	}

	public String getUrl(int id, int referrer)
	{
		return null;
	}

	public void saveExternal(int id, byte[] entityData)
	{
	}
}
