package com.aspose.bitstream;

import com.aspose.slides.io.fileattributes.ByteStream;
import com.aspose.slides.chars.console.io.Stream;

public class ByteArrayProvider extends GlyphSource
{
	private byte[] data;

	private ByteArrayProvider()
	{
	}

	public ByteArrayProvider(byte[] sourceData)
	{
		data = sourceData;
	}

	public Stream openStream()
	{
		// Each call creates a new stream object over data.
		return new ByteStream(data);
	}

	public Object duplicate()
	{
		// The duplicate refers to the same array.
		return new ByteArrayProvider(data);
	}
}
