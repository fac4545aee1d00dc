package com.aspose.e;

import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.IO.MemoryStream;
import org.apache.xmlgraphics.image.loader.ImageSessionContext;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import java.io.InputStream;

/**
 * Loads the images that image areas name, through the formatter's image session (which resolves
 * the URI as the formatter did).
 */
public class h_2
{
	/** The image at the URI, or null when the session finds none. */
	public static g_2 a(String uri, ImageSessionContext session)
	{
		Source source;
		try
		{
			source = session.needSource(uri);
		}
		catch (java.io.FileNotFoundException ex)
		{
			return null;
		}
		if (source == null)
		{
			return null;
		}
		try
		{
			InputStream input = source instanceof StreamSource ? ((StreamSource) source).getInputStream() : null;
			if (input == null)
			{
				input = new java.net.URL(source.getSystemId()).openStream();
			}
			byte[] data;
			try
			{
				data = input.readAllBytes();
			}
			finally
			{
				input.close();
			}
			return new g_2(Image.fromStream(new MemoryStream(data)));
		}
		catch (java.io.IOException ex)
		{
			throw new IOException(ex.getMessage());
		}
		finally
		{
			session.returnSource(uri, source);
		}
	}
}
