package com.aspose.xps.packaging;

import com.aspose.graphics.resources.ResourcePart;
import com.aspose.ms.System.IO.Stream;

/**
 * A part of an XPS (OPC) package: its name (starting with '/') and its data.
 */
public class PackagePart extends ResourcePart
{
	public PackagePart(String name, Stream stream)
	{
		super(name, stream);
	}
}
