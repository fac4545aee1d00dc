package com.aspose.slides.core.callout.pdf;

/**
 * A resource category of PdfResources: its name in the resource dictionary ("Font") and the
 * prefix of its resource keys ("F").
 */
class ResourceType
{
	final String name;
	final String prefix;

	ResourceType(String name, String prefix)
	{
		this.name = name;
		this.prefix = prefix;
	}
}
