package com.aspose.slides;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

class RecordHeader
{
	Object context;
	private int version;
	private int instance;
	private int type;
	private int length;

	RecordHeader()
	{
	}

	RecordHeader(Object context, BinaryReader stream)
	{
        read(context, stream);
    }

	@Override
	public String toString()
	{
		return StringExtensions.format("EsHeader, Type:{0:X}, Version:{1}, Instance:{2}, Length:{3}",
            new Object[]
            {
                Integer.valueOf(type),
                Integer.valueOf(version),
                Integer.valueOf(instance),
                Integer.valueOf(length),
            });
	}

	void read(Object context, BinaryReader stream)
    {
        // packed as 4 bits version, 12 bits instance and 16 bits type
        int value = stream.readInt32();
        version = value & 0x000f;
        instance = (value & 0xfff0) >> 4;
        type = (int)((value & 0xffff0000L) >> 16);
        length = stream.readInt32();
        this.context = context;
    }

	void write(BinaryWriter out)
	{
		out.writeInt32(0x0000 | version | instance << 4 | type << 16);
        out.writeInt32(length);
	}

	boolean isContainer()
	{
		return version == 0xf;
	}

	// The name ValueListRecord calls setContainer by.
	void do__5(boolean value)
	{
		setContainer(value);
	}

	void setContainer(boolean value)
	{
        version = 0xf;
    }

    int getVersion()
    {
        return version;
    }

	void setVersion(int value)
	{
		version = value;
	}

	int getInstance()
	{
		return instance;
	}

	void setInstance(int value)
	{
		instance = value;
	}

	int getType()
	{
		return type;
	}

	void setType(int value)
	{
		type = value;
	}

	int getLength()
	{
		return length;
	}

	void setLength(int value)
	{
		length = value;
	}


	// The members under the names the Escher records call.
	int int_()
	{
		return getType();
	}

	void for__2(int value)
	{
		setType(value);
	}

	int if__2()
	{
		return getVersion();
	}

	int for_()
	{
		return getInstance();
	}

	void if__3(int value)
	{
		setInstance(value);
	}

	int new_()
	{
		return getLength();
	}

	void int__2(int value)
	{
		setLength(value);
	}

	// The name Notes calls isContainer by, before it takes a client text box's text body.
	boolean isValid()
	{
		return isContainer();
	}

	boolean do__4()
	{
		return isContainer();
	}

	void do__3(BinaryWriter out)
	{
		write(out);
	}

	/** Sets version (low 4 bits) and instance (the 12 bits above) from the packed options. */
	void do__6(int options)
	{
		version = options & 0x000f;
		instance = (options & 0xfff0) >> 4;
	}
}
