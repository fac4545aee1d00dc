/*
 * Keeps a comment string and writes it as a GIF comment extension. The output is introducer 0x21
 * and label 0xFE, then the ASCII bytes split into sub-blocks of at most 255 bytes by
 * GifHelper.writePackagedData.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;

/**
 * The comment extension, holding ASCII text.
 */
public class GifCommentBlock implements IGifBlock
{
	private String comment;

	public GifCommentBlock(String comment)
	{
		this.comment = comment;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String value)
	{
		comment = value;
	}

	public void save(Stream stream)
	{
		stream.writeByte((byte) 0x21);
		stream.writeByte((byte) 0xFE);
		// A null comment is written as an empty one, which is just the zero terminator.
		GifHelper.writePackagedData(stream, Encoding.getASCII().getBytes(comment == null ? "" : comment));
	}
}
