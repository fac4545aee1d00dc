package com.aspose.slides.console.packaging;

import com.aspose.ms.System.IO.MemoryStream;

/**
 * A part of a package: its name (URI), its content type and its bytes.
 */
public class EmbeddedPart
{
	private final String uri;
	private final String contentType;
	private final MemoryStream stream = new MemoryStream();

	public EmbeddedPart(String uri, String contentType)
	{
		this.uri = uri;
		this.contentType = contentType;
	}

	public String getUri()
	{
		return uri;
	}

	public String getContentType()
	{
		return contentType;
	}

	/** The part's bytes; writing to it fills the part. */
	public MemoryStream getStream()
	{
		return stream;
	}
}
