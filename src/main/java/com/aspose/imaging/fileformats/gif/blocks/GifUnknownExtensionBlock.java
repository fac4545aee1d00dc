/*
 * Holds a GIF extension block whose label is not interpreted and writes it back out as the
 * introducer byte 0x21, the stored label, then the payload. The payload is written by
 * GifDataBlockWriter, or a lone terminator byte is written when no payload is set. The setters
 * call isChanged(true) only when the new value differs from the current one.
 */
package com.aspose.imaging.fileformats.gif.blocks;

import com.aspose.imaging.fileformats.gif.GifBlock;
import com.aspose.imaging.fileformats.gif.GifDataBlockWriter;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.imaging.internal.streams.DwgStream;

import java.io.InputStream;

public class GifUnknownExtensionBlock extends GifBlock
{

	private byte extensionLabel;
	private byte[] unknownData;

	public GifUnknownExtensionBlock()
	{
	}

	public GifUnknownExtensionBlock(byte extensionLabel, byte[] unknownData)
	{
		this.extensionLabel = extensionLabel;
		this.unknownData = unknownData;
	}

	public byte getExtensionLabel()
	{
		return extensionLabel;
	}

	public void setExtensionLabel(byte value)
	{
		if (this.extensionLabel != value)
		{
			this.extensionLabel = value;
			isChanged(true);
		}
	}

	public byte[] getUnknownData()
	{
		return unknownData;
	}

	public void setUnknownData(byte[] value)
	{
		// Arrays are compared by reference, so passing back the same array after editing its
		// contents does not mark the block changed.
		if (this.unknownData != value)
		{
			this.unknownData = value;
			isChanged(true);
		}
	}

	@Override
	public void save(InputStream stream)
	{
		// Wraps the plain stream and delegates, so both overloads emit the same bytes.
		save(DwgStream.fromStream(stream));
	}

	@Override
	public void save(DwgStream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		// extension introducer
		stream.writeByte((byte)0x21);
		stream.writeByte(this.extensionLabel);
		// With no payload, the block is still closed by writing only the terminator after the
		// label.
		if (this.unknownData != null)
		{
			GifDataBlockWriter.writeDataBlocks(this.unknownData, stream);
		}
		else
		{
			// block terminator
			stream.writeByte((byte)0x00);
		}
	}
}
