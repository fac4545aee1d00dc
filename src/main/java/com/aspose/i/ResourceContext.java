package com.aspose.i;

import java.io.InputStream;
import java.net.URI;

/**
 * The context a document is rendered in: it loads the resources the document names, relative to
 * the document's base location.
 */
public class ResourceContext
{
	private final URI baseUri;

	/** A context whose base is the working folder. */
	public ResourceContext()
	{
		this(new java.io.File(".").toURI());
	}

	public ResourceContext(URI baseUri)
	{
		this.baseUri = baseUri;
	}

	/** The base folder (the base location as a path), that relative paths are combined with. */
	public String a()
	{
		return "file".equals(baseUri.getScheme()) ? new java.io.File(baseUri).getPath() : baseUri.getPath();
	}

	/** The absolute location of a location the document names. */
	public String a(String location)
	{
		return baseUri.resolve(location.trim().replace('\\', '/').replace(" ", "%20")).toString();
	}

	/** Loads the resource that request names for sender; a failed load sets the answer's error. */
	public ResourceAnswer a(Object sender, ResourceRequest request)
	{
		ResourceAnswer answer = new ResourceAnswer();
		try
		{
			URI location = new URI(a(request.getLocation()));
			InputStream input = location.toURL().openStream();
			try
			{
				answer.data = input.readAllBytes();
			}
			finally
			{
				input.close();
			}
		}
		catch (Exception ex)
		{
			answer.error = ex;
		}
		return answer;
	}
}
