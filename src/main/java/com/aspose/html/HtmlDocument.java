package com.aspose.html;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;

/** The page whose scripts an HtmlScriptProcessor runs, and that loads the resources its renderer asks for. */
public class HtmlDocument
{
	public HtmlDocument()
	{
	}

	/**
	 * Loads the resource request names (a URI with a scheme, else a file path) for sender: the
	 * result holds its bytes, or the error that stopped the load.
	 */
	public RenderResult loadResource(Object sender, RenderOptions request)
	{
		RenderResult result = new RenderResult();
		try
		{
			String location = request.getLocation();
			if (location.matches("^[A-Za-z][A-Za-z0-9+.-]+:.*"))
			{
				try (InputStream input = URI.create(location.replace(" ", "%20")).toURL().openStream())
				{
					result.content = input.readAllBytes();
				}
			}
			else
			{
				result.content = Files.readAllBytes(new File(location).toPath());
			}
		}
		catch (Exception ex)
		{
			result.error = ex;
		}
		return result;
	}
}
