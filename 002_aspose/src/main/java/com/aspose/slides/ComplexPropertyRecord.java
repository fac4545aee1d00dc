package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.pa5e0ff62.a_2;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa5e0ff62.b;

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
	void writeHeader(b writer)
	{
		writer.do__11((short)(byte_() | (case_() ? 0x4000 : 0) | 0x8000));
		writer.if__4(data.length);
    }

    @Override
	void readData(a_2 stream)
	{
		data = stream.char_(id);
    }

    @Override
	void writeData(b writer)
	{
		writer.do__7(data);
    }

    @Override
	int getSize()
	{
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
}
