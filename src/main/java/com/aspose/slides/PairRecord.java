/*
 * Record of type 0xf008 whose body is two 32-bit integers, read and written in the same order. Its
 * instance value is kept in the header, not in a field.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

class PairRecord extends EscherRecord
{
	private int value1;
	private int value2;

	PairRecord()
	{
		super(0xf008, 0);
	}

	int getInstance()
	{
		return goto_().getInstance();
	}

	void setInstance(int value)
	{
		goto_().setInstance(value);
    }

	int getValue1()
	{
		return value1;
	}

    void setValue1(int value)
    {
        this.value1 = value;
    }

	int getValue2()
	{
		return value2;
	}

    void setValue2(int value)
    {
        this.value2 = value;
    }

	@Override
	protected void readBody(BinaryReader stream)
	{
        value1 = stream.readInt32();
        value2 = stream.readInt32();
    }

    @Override
	protected void writeBody(BinaryWriter out)
	{
        out.writeInt32(value1);
        out.writeInt32(value2);
    }

    @Override
	int bodySize()
	{
		// The two 4-byte values make 8 body bytes, and adding the 8 these records include in their
		// sizes gives 16.
		return 16;
	}
}
