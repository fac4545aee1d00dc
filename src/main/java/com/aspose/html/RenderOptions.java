package com.aspose.html;

/** A request for a resource of the page: its location (a URI or a file path). */
public class RenderOptions
{
	private final String location;

	public RenderOptions(String location)
	{
		this.location = location;
	}

	public String getLocation()
	{
		return location;
	}
}
