package com.aspose.flow.binary.records;

import com.aspose.ms.System.IO.BinaryWriter;

/**
 * A table cell descriptor (TC80): flags, preferred width and the four borders.
 */
public class EmfHeaderRecord
{
	public CellFormat format;
	public short width;
	public BorderDescriptor topBorder;
	public BorderDescriptor leftBorder;
	public BorderDescriptor bottomBorder;
	public BorderDescriptor rightBorder;

	public void write(BinaryWriter writer)
	{
		format.write(writer);
		writer.writeInt16(width);
		topBorder.write(writer);
		leftBorder.write(writer);
		bottomBorder.write(writer);
		rightBorder.write(writer);
	}
}
