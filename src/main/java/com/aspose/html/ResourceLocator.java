package com.aspose.html;

/** Where the page's resources are found: the base URI (or folder) that relative locations are resolved against. */
public class ResourceLocator
{
	private final String baseUri;

	public ResourceLocator(String baseUri)
	{
		this.baseUri = baseUri;
	}

	public String getBaseUri()
	{
		return baseUri;
	}
}
