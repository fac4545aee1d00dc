/*
 * Serves a held byte array as a glyph source of Memory kind, and opens a new MemoryStream over it
 * on each openStream call.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.internal.fonts.resources.ResourceKind;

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

	public ResourceKind getType()
	{
		return ResourceKind.Memory;
	}

	public Object getData()
	{
		return data;
	}

	public Stream openStream()
	{
		return new MemoryStream(data);
	}

	public Object duplicate()
	{
		// The new provider shares the same array reference.
		return new ByteArrayProvider(data);
	}
}
