package com.aspose.imaging.internal.dwgreader;

import com.aspose.imaging.internal.dwg.DwgByteReader;
import com.aspose.imaging.internal.dwg.DwgFieldOffsets;
import com.aspose.imaging.internal.dwgmodel.DwgHeaderValues;
import com.aspose.imaging.internal.dwgmodel.DwgObjectHeader;
import com.aspose.imaging.internal.dwgmodel.DwgTableRecord;
import com.aspose.ms.System.IO.Stream;

/**
 * Reads the object that follows the file header: its object header (the fields at the
 * {@link DwgFieldOffsets} object header offsets, {@link DwgFieldOffsets#dataOffset} bytes) describes the
 * table whose data follows it.
 */
class DwgObjectReader extends DwgReaderBase
{
	private final Stream stream;
	private final DwgHeaderValues headerValues;

	public DwgObjectReader(Stream stream, DwgHeaderValues headerValues)
	{
		this.stream = stream;
		this.headerValues = headerValues;
	}

	/** Reads the object header at the stream's position and sets the table record and its data offset. */
	@Override
	public void read()
	{
		long start = this.stream.getPosition();
		byte[] bytes = DwgByteReader.readBytes(this.stream, DwgFieldOffsets.dataOffset);

		DwgTableRecord table = new DwgTableRecord();
		DwgObjectHeader header = table.getHeader();
		header.setOffset(start);
		header.setFlags(DwgByteReader.readInt32(bytes, DwgFieldOffsets.flagsOffset));
		header.getHandleMap().addItem(DwgByteReader.readInt32(bytes, DwgFieldOffsets.handleOffset));
		String name = DwgByteReader.readString(bytes, DwgFieldOffsets.nameOffset);
		if (name.length() > 0)
		{
			header.setName(name.length() > 8 ? name.substring(0, 8) : name);
		}

		header.setReactorCount(DwgByteReader.readInt32(bytes, DwgFieldOffsets.countOffset));
		header.setDataSize(DwgByteReader.readInt32(bytes, DwgFieldOffsets.sizeOffset));
		header.setOwnerHandle(DwgByteReader.readInt32(bytes, DwgFieldOffsets.ownerOffset));

		this.headerValues.setTableRecord(table);
		this.headerValues.setTableOffset(start + DwgFieldOffsets.dataOffset);
	}
}
