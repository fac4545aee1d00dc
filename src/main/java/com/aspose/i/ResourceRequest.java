package com.aspose.i;

/**
 * A request for a resource that a document names (a font file, a style sheet).
 */
public class ResourceRequest
{
	private final String location;

	public ResourceRequest(String location)
	{
		this.location = location;
	}

	/** The location as the document names it. */
	public String getLocation()
	{
		return location;
	}
}
