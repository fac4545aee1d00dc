/*
 * Reads one DWG table record: it seeks to the table offset taken from the header values and fills
 * the record's box from the first 16 of 20 bytes. DwgTableEntryReader then continues on the same
 * stream.
 */
package com.aspose.imaging.internal.dwgreader;

import com.aspose.ms.System.IO.Stream;
import com.aspose.imaging.internal.dwg.DwgByteReader;
import com.aspose.imaging.internal.dwg.DwgFieldOffsets;
import com.aspose.imaging.internal.dwgmodel.DwgHeaderValues;
import com.aspose.imaging.internal.dwgmodel.DwgTableRecord;

class DwgTableReader extends DwgReaderBase
{
	private Stream stream;
	private DwgTableRecord table;
	private long offset;

	public DwgTableReader(Stream stream, DwgHeaderValues headerValues)
	{
		this.table = headerValues.getTableRecord();
		this.offset = headerValues.getTableOffset();
		this.stream = stream;
	}

	/** Reads the table entry. */
	@Override
	public void read()
	{
		// Origin 0 is the start of the stream, so the offset is absolute.
		this.stream.seek(this.offset, 0);
			byte[] bytes = DwgByteReader.readBytes(this.stream, 20);

			this.table.getBox().setX0(DwgByteReader.readInt32(bytes, DwgFieldOffsets.baseOffset));
			this.table.getBox().setY0(DwgByteReader.readInt32(bytes, DwgFieldOffsets.lowOffset));
			this.table.getBox().setX1(DwgByteReader.readInt32(bytes, DwgFieldOffsets.highOffset));
			// The fourth coordinate is at 12, after the base, low and high offsets 0, 4 and 8.
			this.table.getBox().setY1(DwgByteReader.readInt32(bytes, 12));

			new DwgTableEntryReader(this.stream, this.table).read();
	}
}
