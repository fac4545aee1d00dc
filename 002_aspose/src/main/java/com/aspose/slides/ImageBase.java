package com.aspose.slides;

import com.aspose.slides.EscherRecord;

abstract class ImageBase extends EscherRecord {
	protected static final int HEADER_LENGTH = 16;
	private com.aspose.ms.System.Guid data = new com.aspose.ms.System.Guid();
	private byte[] bytes;

	int mode = 0;

	com.aspose.ms.System.Guid getData()
	{
		return data;
	}

	void copyDataTo(com.aspose.ms.System.Guid to)
	{
		data.if__4(to);
	}

	abstract void readFrom(com.aspose.ms.System.IO.Stream reader);
	abstract byte[] toBytes();
	abstract com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai create(com.aspose.ms.System.Drawing.SizeF ms);

	byte[] bytes()
	{
		return bytes;
	}

	/**
	 * Keeps the array as given, without copying it.
	 */
	void setBytes(byte[] value)
	{
		bytes = value;
	}

	/**
	 * Record type offset from 0xF018; only codes 2 to 7 map to a format.
	 */
	int formatCode()
	{
		return goto_().int_() - 0xF018;
	}

	com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah imageFormat()
	{
		switch (formatCode())
		{
		// Codes 2 and 4 give the same format; any other code falls through to the exception.
		case 0x2:
			return com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah.try_();
		case 0x3:
			return com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah.void_();
		case 0x4:
			return com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah.try_();
		case 0x5:
			return com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah.else_();
		case 0x6:
			return com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah.long_();
		case 0x7:
			return com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah.new_();
		}
		throw new com.aspose.ms.System.Exception("Unsupported image format.");
	}

	protected static com.aspose.ms.System.Guid readData(final com.aspose.ms.System.IO.BinaryReader reader) {
		// Reads exactly HEADER_LENGTH (16) bytes from the stream.
		return new com.aspose.ms.System.Guid(reader.char_(HEADER_LENGTH));
	}

	protected void setData(byte[] data) {
		this.data = com.aspose.slides.pbdb106a0.pf4dd765c.e.do__2(data);
	}

	abstract int size();
}
