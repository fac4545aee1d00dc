package com.aspose.font.sources;

import com.aspose.ms.System.IO.FileAccess;
import com.aspose.ms.System.IO.FileMode;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;

/**
 * Opens the bytes of a font file. A stream opened from a path belongs to the reader, which closes it.
 */
public class GlyphStream
{
	private final String path;
	private final Stream stream;

	public GlyphStream(String path)
	{
		this.path = path;
		this.stream = null;
	}

	/** A stream that stays the caller's: the reader does not close it. */
	public GlyphStream(Stream stream)
	{
		this.path = null;
		this.stream = stream;
	}

	public Stream openStream()
	{
		return path != null ? new FileStream(path, FileMode.Open, FileAccess.Read) : stream;
	}

	/** Whether the stream that openStream gives is the reader's to close. */
	public boolean isOwned()
	{
		return path != null;
	}
}
