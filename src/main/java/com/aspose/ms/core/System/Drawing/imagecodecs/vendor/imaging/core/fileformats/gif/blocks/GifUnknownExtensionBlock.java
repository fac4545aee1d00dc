package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;

/**
 * An extension this library does not interpret, kept by its label and data so it is written back unchanged.
 */
public class GifUnknownExtensionBlock implements IGifBlock
{
	private final byte extensionLabel;
	private final byte[] unknownData;

	public GifUnknownExtensionBlock(byte extensionLabel, byte[] unknownData)
	{
		this.extensionLabel = extensionLabel;
		this.unknownData = unknownData;
	}

	public byte getExtensionLabel()
	{
		return extensionLabel;
	}

	public byte[] getUnknownData()
	{
		return unknownData;
	}

	public void save(Stream stream)
	{
		stream.writeByte((byte) 0x21);
		stream.writeByte(extensionLabel);
		GifHelper.writePackagedData(stream, unknownData);
	}
}
