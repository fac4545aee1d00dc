package com.aspose.ms.imaging.core;

import com.aspose.ms.System.IO.Stream;

/** The stream that pixels are read from or written to; may be null. */
public class PixelOutput
{
	private final Stream stream;

	public PixelOutput(Stream stream)
	{
		this.stream = stream;
	}

	public Stream getStream()
	{
		return stream;
	}
}
