package com.aspose.flow.binary.records;

import com.aspose.ms.System.IO.BinaryWriter;

/**
 * A border (Brc80): line width in eighths of a point, border type, colour index, space in points,
 * shadow and frame flags.
 */
public class BorderDescriptor
{
	private final short lineWidth;
	private final short type;
	private final short color;
	private final byte space;
	private final boolean shadow;
	private final boolean frame;

	public BorderDescriptor(short lineWidth, short type, short color, byte space, boolean shadow, boolean frame)
	{
		this.lineWidth = lineWidth;
		this.type = type;
		this.color = color;
		this.space = space;
		this.shadow = shadow;
		this.frame = frame;
	}

	public void write(BinaryWriter writer)
	{
		writer.writeByte((byte)lineWidth);
		writer.writeByte((byte)type);
		writer.writeByte((byte)color);
		writer.writeByte((byte)((space & 0x1F) | (shadow ? 0x20 : 0) | (frame ? 0x40 : 0)));
	}
}
