package com.aspose.imaging.internal.dwgreader;

import com.aspose.imaging.internal.dwg.DwgByteReader;
import com.aspose.imaging.internal.dwg.DwgFieldOffsets;
import com.aspose.imaging.internal.dwgmodel.DwgBlockRecord;
import com.aspose.imaging.internal.dwgmodel.DwgObjectHeader;
import com.aspose.imaging.internal.dwgmodel.DwgTableRecord;
import com.aspose.ms.System.IO.Stream;

/**
 * Reads a table's entries: after the table's box, its data holds block records of five 32-bit values
 * (left, top, right, bottom, depth) up to the end of the data its object header gives.
 */
class DwgTableEntryReader extends DwgReaderBase
{
	/** Size of one entry. */
	private static final int entrySize = 20;

	private final Stream stream;
	private final DwgTableRecord table;

	public DwgTableEntryReader(Stream stream, DwgTableRecord table)
	{
		this.stream = stream;
		this.table = table;
	}

	/** Reads the entries from the stream's position to the end of the table data. */
	@Override
	public void read()
	{
		DwgObjectHeader header = this.table.getHeader();
		long end = header.getOffset() + DwgFieldOffsets.dataOffset + header.getDataSize();
		while (this.stream.getPosition() + entrySize <= end)
		{
			byte[] bytes = DwgByteReader.readBytes(this.stream, entrySize);
			DwgBlockRecord entry = new DwgBlockRecord();
			entry.setLeft(DwgByteReader.readInt32(bytes, 0));
			entry.setTop(DwgByteReader.readInt32(bytes, 4));
			entry.setRight(DwgByteReader.readInt32(bytes, 8));
			entry.setBottom(DwgByteReader.readInt32(bytes, 12));
			entry.setDepth(DwgByteReader.readInt32(bytes, DwgFieldOffsets.endOffset));
			this.table.getEntries().addItem(entry);
		}
	}
}
