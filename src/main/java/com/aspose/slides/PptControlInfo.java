/*
 * Reads, writes and creates a binary property set header followed by one section stream, or by two
 * when kind equals 2. The constructor parses the 44-byte fixed header, the section offsets and the
 * PptStream sections from a single Stream. toBytes writes the same fields again and recomputes
 * every offset from the current section sizes. ensureSecondStream turns a one-section instance
 * into a two-section one, and createWithClsid builds a new one-section header without an instance.
 */
package com.aspose.slides;

import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

/**
 * Property set header with a main section and an optional second section.
 */
class PptControlInfo
{
	private int byteOrder = 65534;
	private int formatVersion = 0;
	private long sectionOffset;
	private Guid clsid = new Guid();
	private long kind;
	private Guid reservedClsid = new Guid();
	private Guid secondClsid = new Guid();

	private PptStream mainStream;
	private PptStream secondStream;

	static final Guid FMTID_PRIMARY = new Guid("F29F85E0-4FF9-1068-AB91-08002B27B3D9");
	static final Guid FMTID_ALTERNATE = new Guid("D5CDD502-2E9C-101B-9397-08002B2CF9AE");

	public PptControlInfo(Stream _data)
	{
		BinaryReader rdr = new BinaryReader(_data);
		byteOrder = rdr.readUInt16();
		formatVersion = rdr.readUInt16();
		sectionOffset = rdr.readUInt32();
		clsid = new Guid(rdr.readBytesUpTo(16));
		kind = rdr.readUInt32();
		reservedClsid = new Guid(rdr.readBytesUpTo(16));

		long offset = rdr.readUInt32();
		long nextOffset = 0;
		// Kind is compared as an unsigned 32-bit value; only 2 brings a second class id and offset
		// into the header.
		if ((kind & 0xFFFFFFFFL) == 2)
		{
			secondClsid = new Guid(rdr.readBytesUpTo(16));
			nextOffset = rdr.readUInt32();
		}

		mainStream = new PptStream(_data, offset, 0);
		if ((kind & 0xFFFFFFFFL) == 2)
		{
			try
			{
				secondStream = new PptStream(_data, nextOffset, 1);
			}
			catch (PptReadException ex)
			{
				// A second section that fails to parse is dropped and kind falls back to 1, so
				// toBytes later writes a single-section header.
				FormatUtil.logException(ex);
				secondStream = null;
				kind = 1;
			}
		}
	}

	byte[] toBytes()
	{
		MemoryStream ms = new MemoryStream();
		BinaryWriter wr = new BinaryWriter(ms);

		wr.writeUInt16(byteOrder);
		wr.writeUInt16(formatVersion);
		wr.writeUInt32(sectionOffset);
		wr.writeBytes(clsid.toBytes());
		wr.writeUInt32(kind);
		wr.writeBytes(reservedClsid.toBytes());

		// The 44 header bytes plus this 4-byte offset field give 48. A second section adds its
		// 16-byte id and 4-byte offset, which moves the main stream to 68.
		long mainStreamOffset = (ms.length() & 0xFFFFFFFFL) + 4;
		if ((kind & 0xFFFFFFFFL) == 2)
			mainStreamOffset = (mainStreamOffset & 0xFFFFFFFFL) + 20;

		wr.writeUInt32(mainStreamOffset);
		byte[] bMain = mainStream.toBytes();

		if ((kind & 0xFFFFFFFFL) == 2)
		{
			wr.writeBytes(secondClsid.toBytes());
			// The second section starts right after the main one, for example 68 + a 100-byte main
			// section = 168.
			wr.writeUInt32((mainStreamOffset & 0xFFFFFFFFL) + (bMain.length & 0xFFFFFFFFL));
		}

		wr.writeBytes(bMain);

		if ((kind & 0xFFFFFFFFL) == 2)
		{
			wr.writeBytes(secondStream.toBytes());
		}

		wr.flush();

		return ms.toArray();
	}

	static byte[] createWithClsid(Guid clsid)
	{
		MemoryStream ms = new MemoryStream();
		BinaryWriter wr = new BinaryWriter(ms);

		wr.writeUInt16(65534);
		wr.writeUInt16(0);
		wr.writeUInt32(0x00020206L);
		wr.writeBytes(Guid.EMPTY.toBytes());
		wr.writeUInt32(1L);
		wr.writeBytes(clsid.toBytes());
		// Offset 48 is the 44 bytes written so far plus this field. The given clsid sits in the
		// slot the constructor reads as reservedClsid.
		wr.writeUInt32(ms.length() + 4L);

		PptStream str = new PptStream();
		// Index 2 is removed before index 0, so the first removal does not shift the record that
		// the second removal targets.
		str.getRecords().removeAt(2);
		str.getRecords().removeAt(0);
		wr.writeBytes(str.toBytes());

		wr.flush();

		return ms.toArray();
	}

	PptStream ensureSecondStream()
	{
		if (secondStream != null)
			return secondStream;
		// Kind 2 makes toBytes emit the second id, its offset and this stream. Later calls return
		// the same stream instance.
		kind = 2;
		secondClsid = new Guid("{d5cdd505-2e9c-101b-9397-08002b2cf9ae}");
		secondStream = new PptStream();
		return secondStream;
	}

	long getKind()
	{
		return kind;
	}

	void setKind(long value)
	{
		kind = value;
	}

	PptStream getMainStream()
	{
		return mainStream;
	}

	void setMainStream(PptStream value)
	{
		mainStream = value;
	}

	PptStream getSecondStream()
	{
		return secondStream;
	}

	void setSecondStream(PptStream value)
	{
		secondStream = value;
	}
}
