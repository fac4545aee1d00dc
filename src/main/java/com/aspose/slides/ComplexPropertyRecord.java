/*
 * Holds a property whose value is a raw byte block. The super constructor takes the property id
 * and flag, while this class's own id field holds the byte count that readData uses. The header it
 * writes ends with the block's actual length.
 */
package com.aspose.slides;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

class ComplexPropertyRecord extends xo
{
	private byte[] data;
	// number of bytes read as the complex data
	private int id;

	ComplexPropertyRecord(int id, boolean value, int byteSize)
	{
		super(id, value);
		this.id = byteSize;
	}

	@Override
	void writeHeader(BinaryWriter writer)
	{
		// The high bit 0x8000 is always set, and 0x4000 only when case_() is true; for example
		// byte_() 0x0145 with case_() true gives 0xC145.
		writer.writeInt16((short)(byte_() | (case_() ? 0x4000 : 0) | 0x8000));
		writer.writeInt32(data.length);
    }

    @Override
	void readData(BinaryReader stream)
	{
		// id must hold the byte count before this runs; it is set by the constructor or setId.
		data = stream.readBytes(id);
    }

    @Override
	void writeData(BinaryWriter writer)
	{
		writer.writeBytes(data);
    }

    @Override
	int getSize()
	{
		// The 2-byte short and 4-byte int from writeHeader make the 6; 10 data bytes give 16.
		return 6 + data.length; 
    }

    byte[] getData()
    {
        return data;
    }

    void setData(byte[] value)
    {
        data = value;
    }

    int getId()
    {
        return id;
    }

    void setId(int value)
    {
        id = value;
    }


    // The members under the names PropertyTable and FixedArrayRecord call.
    void do__3(BinaryReader stream)
    {
        readData(stream);
    }

    void if__2(BinaryWriter writer)
    {
        writeData(writer);
    }

    byte[] new_()
    {
        return getData();
    }

    void do__4(byte[] value)
    {
        setData(value);
    }

    int try_()
    {
        return getId();
    }


    void int__2(int value)
    {
        setId(value);
    }
}
