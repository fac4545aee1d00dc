package com.aspose.flow.binary;

/**
 * Builds a binary document with the given settings.
 */
public class DocumentBuilder
{
	public final SaveOptions settings;

	public DocumentBuilder(SaveOptions settings)
	{
		this.settings = settings;
	}
}
