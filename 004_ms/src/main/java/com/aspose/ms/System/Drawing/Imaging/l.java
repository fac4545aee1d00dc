package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.IO.Stream;

/**
 * Metafile under the name 001's engines use: the members they call hand on to a Metafile.
 */
public final class l
{
	private final Metafile b;

	public l(String filename)
	{
		b = new Metafile(filename);
	}

	public l(Stream stream)
	{
		b = new Metafile(stream);
	}

	public Metafile b()
	{
		return b;
	}

	public m a()
	{
		return new m(b.getMetafileHeader());
	}

	public void dispose()
	{
		b.dispose();
	}
}
