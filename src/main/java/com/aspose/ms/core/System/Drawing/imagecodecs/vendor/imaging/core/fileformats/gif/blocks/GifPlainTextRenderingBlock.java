/*
 * Carries a plain text extension's grid position and size, cell size, colour indexes and text
 * bytes, and writes them back as one block. save fills a fixed 15-byte header in which the four
 * grid values are 16-bit little-endian fields. The text is then appended as sub-blocks through
 * GifHelper.writePackagedData. All fields are final and have no setters, so the block writes
 * exactly the values given to its constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;

/**
 * The plain text extension: a text grid with cell size and colors, followed by the text data sub-blocks.
 */
public class GifPlainTextRenderingBlock implements IGifBlock
{
	/**
	 * Bytes before the text data: introducer, label, size byte and the twelve header bytes.
	 */
	public static final byte BLOCK_SIZE = 15;

	private final int textGridLeftPosition;
	private final int textGridTopPosition;
	private final int textGridWidth;
	private final int textGridHeight;
	private final byte characterCellWidth;
	private final byte characterCellHeight;
	private final byte textForegroundColorIndex;
	private final byte textBackgroundColorIndex;
	private final byte[] plainTextData;

	public GifPlainTextRenderingBlock(int textGridLeftPosition, int textGridTopPosition, int textGridWidth, int textGridHeight,
		byte characterCellWidth, byte characterCellHeight, byte textForegroundColorIndex, byte textBackgroundColorIndex, byte[] plainTextData)
	{
		this.textGridLeftPosition = textGridLeftPosition;
		this.textGridTopPosition = textGridTopPosition;
		this.textGridWidth = textGridWidth;
		this.textGridHeight = textGridHeight;
		this.characterCellWidth = characterCellWidth;
		this.characterCellHeight = characterCellHeight;
		this.textForegroundColorIndex = textForegroundColorIndex;
		this.textBackgroundColorIndex = textBackgroundColorIndex;
		this.plainTextData = plainTextData;
	}

	public byte[] getPlainTextData()
	{
		return plainTextData;
	}

	public void save(Stream stream)
	{
		byte[] header = new byte[BLOCK_SIZE];
		header[0] = 0x21;
		header[1] = 0x01;
		// Block size 12 counts the header bytes after this one, at offsets 3 to 14.
		header[2] = 12;
		// Each grid value takes two bytes at offsets 3, 5, 7 and 9, and values above 0xFFFF lose
		// their upper bits.
		putUInt16(header, 3, textGridLeftPosition);
		putUInt16(header, 5, textGridTopPosition);
		putUInt16(header, 7, textGridWidth);
		putUInt16(header, 9, textGridHeight);
		header[11] = characterCellWidth;
		header[12] = characterCellHeight;
		header[13] = textForegroundColorIndex;
		header[14] = textBackgroundColorIndex;
		stream.write(header, 0, header.length);
		// Null text writes only the zero terminator.
		GifHelper.writePackagedData(stream, plainTextData);
	}

	/**
	 * Writes the low byte first, so 0x0140 (320) gives 0x40 then 0x01.
	 */
	private static void putUInt16(byte[] bytes, int offset, int value)
	{
		bytes[offset] = (byte) value;
		bytes[offset + 1] = (byte) (value >> 8);
	}
}
