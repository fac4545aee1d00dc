/*
 * Parses the fixed 128-byte DWG file header into a DwgFileHeader and rejects any version other
 * than AC1018. It then hands the same stream and the header's value holder to DwgObjectReader for
 * the next part.
 */
package com.aspose.imaging.internal.dwgreader;

import com.aspose.ms.System.IO.Stream;
import com.aspose.imaging.internal.dwg.DwgByteReader;
import com.aspose.imaging.internal.dwgmodel.DwgFileHeader;

/** Reads DWG file headers. */
public class DwgHeaderReader extends DwgReaderBase
{
	// Structures and fields
	private final Stream stream;

	/** DWG file header. */
	private DwgFileHeader header;

	/** Raw file header data */
	private byte[] data;

	public DwgHeaderReader(Stream stream, DwgFileHeader header)
	{
		this.stream = stream;
		this.header = header;
	}

	/** Reads the header. */
	@Override
	public void read()
	{
			this.data = DwgByteReader.readBytes(this.stream, 128);

		// This must follow the 128-byte read because the version is parsed from data. A mismatch
		// throws before any header field is set.
		checkVersion();
			this.header.setCount(DwgByteReader.readInt32(this.data, 13));
			// The code is a 16-bit field. The other fields are 32-bit values read at fixed offsets
			// in data.
			this.header.setCode(DwgByteReader.readInt16(this.data, 19));
			this.header.setOffset(DwgByteReader.readInt32(this.data, 24));
			this.header.setSize(DwgByteReader.readInt32(this.data, 32));

	   DwgObjectReader reader = new DwgObjectReader(this.stream, this.header.getHeaderValues());
			reader.read();
	}

	/** Check if the file version is valid. */
	private void checkVersion()
	{
		String version = DwgByteReader.readString(this.data, 0);
		if (!"AC1018".equals(version))
		{
			throw new com.aspose.imaging.exceptions.imageformats.CadException("The dwg version is't valid. Only R2004 version is currently supported.");
		}

		this.header.setVersion(version);
	}
}
