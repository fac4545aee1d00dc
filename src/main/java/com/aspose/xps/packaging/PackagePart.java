package com.aspose.xps.packaging;

import com.aspose.graphics.resources.ResourcePart;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

/**
 * A part of an XPS (OPC) package: its name (starting with '/') and its data; a part being
 * written also has its content type and its relationships.
 */
public class PackagePart extends ResourcePart
{
	public final String path;
	public final String contentType;
	public final Relationships relationships = new Relationships();

	public PackagePart(String name, Stream stream)
	{
		super(name, stream);
		this.path = name;
		this.contentType = null;
	}

	public PackagePart(String path, String contentType)
	{
		super(path, new MemoryStream());
		this.path = path;
		this.contentType = contentType;
	}
}
