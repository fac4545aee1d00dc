/*
 * Base for image records that keep a 16-byte identifier and a raw byte payload, leaving reading,
 * encoding and rendering to subclasses. new_ turns goto_().int_() into an offset from 0xF018, and
 * imageFormat maps that offset to a drawing format.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;

abstract class ImageBase extends EscherRecord {
	protected static final int HEADER_LENGTH = 16;
	private com.aspose.ms.System.Guid data = new com.aspose.ms.System.Guid();
	private byte[] bytes;

	int mode = 0;

	com.aspose.ms.System.Guid if__3()
	{
		return data;
	}

	void copyDataTo(com.aspose.ms.System.Guid to)
	{
		data.if__4(to);
	}

	void do__11(com.aspose.ms.System.Guid value)
	{
		data = value;
	}

	abstract void do__12(com.aspose.ms.System.IO.Stream reader);
	abstract byte[] for__2();
	abstract com.aspose.ms.System.Drawing.Image do__13(com.aspose.ms.System.Drawing.SizeF ms);

	byte[] int_()
	{
		return bytes;
	}

	void do__14(byte[] value)
	{
		bytes = value;
	}

	int new_()
	{
		return goto_().int_() - 0xF018;
	}

	com.aspose.ms.System.Drawing.Imaging.ImageFormat imageFormat()
	{
		// For example, 0xF01D gives offset 5 and JPEG; offsets 2 and 4 both map to EMF, and any
		// offset outside 2 to 7 throws.
		switch (new_())
		{
		case 0x2:
			return com.aspose.ms.System.Drawing.Imaging.ImageFormat.getEmf();
		case 0x3:
			return com.aspose.ms.System.Drawing.Imaging.ImageFormat.getWmf();
		case 0x4:
			return com.aspose.ms.System.Drawing.Imaging.ImageFormat.getEmf();
		case 0x5:
			return com.aspose.ms.System.Drawing.Imaging.ImageFormat.getJpeg();
		case 0x6:
			return com.aspose.ms.System.Drawing.Imaging.ImageFormat.getPng();
		case 0x7:
			return com.aspose.ms.System.Drawing.Imaging.ImageFormat.getBmp();
		}
		throw new com.aspose.ms.System.Exception("Unsupported image format.");
	}

	protected static com.aspose.ms.System.Guid if__5(final com.aspose.ms.System.IO.BinaryReader reader) {
		// Consumes exactly HEADER_LENGTH bytes from the reader.
		return new com.aspose.ms.System.Guid(reader.readBytes(HEADER_LENGTH));
	}

	protected void if__6(byte[] data) {
		this.data = com.aspose.slides.pbdb106a0.pf4dd765c.e.do__2(data);
	}

	abstract int do__5();

	/**
	 * Writes the whole record and returns the bytes written.
	 */
	int for__3(com.aspose.ms.System.IO.BinaryWriter dataDestination)
	{
		return write(dataDestination);
	}
}
