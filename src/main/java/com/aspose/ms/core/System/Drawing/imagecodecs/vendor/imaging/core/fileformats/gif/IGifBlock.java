package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif;

import com.aspose.ms.System.IO.Stream;

/**
 * A block of a GIF stream (frame, extension or control block) that can write itself back.
 */
public interface IGifBlock
{
	/**
	 * Writes the block, with its introducer and terminator, to the stream.
	 */
	void save(Stream stream);
}
