package com.aspose.e;

import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.IO.MemoryStream;
import org.apache.xmlgraphics.image.loader.ImageSessionContext;

import org.apache.xmlgraphics.image.loader.util.ImageUtil;

import javax.imageio.stream.ImageInputStream;
import javax.xml.transform.Source;
import java.io.InputStream;

/**
 * Loads the images that image areas name, through the formatter's image session (which resolves
 * the URI as the formatter did).
 */
public class ImageLoader
{
	/** The image at the URI, or null when the session finds none. */
	public static LoadedImage a(String uri, ImageSessionContext session)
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
			byte[] data;
			if (ImageUtil.hasImageInputStream(source))
			{
				// the session may have read the start of the image already (to preload it); the stream
				// goes back to the session where it was found
				ImageInputStream input = ImageUtil.needImageInputStream(source);
				input.mark();
				input.seek(0);
				java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = input.read(buffer)) > 0; )
				{
					bytes.write(buffer, 0, n);
				}
				data = bytes.toByteArray();
				input.reset();
			}
			else
			{
				InputStream input = ImageUtil.hasInputStream(source) ? ImageUtil.needInputStream(source)
					: new java.net.URL(source.getSystemId()).openStream();
				try
				{
					data = input.readAllBytes();
				}
				finally
				{
					input.close();
				}
			}
			return new LoadedImage(Image.fromStream(new MemoryStream(data)));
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
