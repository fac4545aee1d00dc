/*
 * Reads the whole file at the path anew each time a stream is requested.
 */
package com.aspose.g.i;

import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;

/**
 * Font bytes in a file.
 */
public class b extends e
{
	private final String path;

	public b(String path)
	{
		this.path = path;
	}

	/** The file's path. */
	public String c()
	{
		return path;
	}

	@Override
	public p a()
	{
		try
		{
			return new m(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)));
		}
		catch (java.io.IOException ex)
		{
			// Any read failure, not only a missing file, surfaces as FileNotFoundException.
			throw new com.aspose.ms.System.IO.FileNotFoundException(ex.getMessage());
		}
	}
}
