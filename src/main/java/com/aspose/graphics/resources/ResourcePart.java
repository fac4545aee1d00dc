package com.aspose.graphics.resources;

import com.aspose.ms.System.IO.Stream;

/**
 * A named part of a resource store (an image, a font, a page) and its data.
 */
public class ResourcePart
{
	public final Stream stream;
	private final String name;

	public ResourcePart(String name, Stream stream)
	{
		this.name = name;
		this.stream = stream;
	}

	public String getName()
	{
		return name;
	}
}
