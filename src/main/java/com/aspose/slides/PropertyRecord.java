/*
 * An Escher record whose body is either a nested TextBodyContainer, when the header's version is
 * 0xf, or a single 32-bit int. readBody, writeBody and bodySize all branch on that same header
 * test, so payload must be set whenever the header is a container.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

class PropertyRecord extends EscherRecord
{
	private int value;
	private TextBodyContainer payload = null;

	@Override
	protected void readBody(BinaryReader stream)
	{
        if (goto_().isContainer())
        {
            // The whole body, getLength() bytes as given by the header, is read before the
            // container is built over it.
            byte[] buf = stream.readBytes(goto_().getLength());
            payload = new TextBodyContainer(goto_().context, 0xff0, 0, goto_().getLength(), buf);
            payload.new__2((short) 0xf);
        }
        else
        {
            value = stream.readInt32();
        }
	}

	@Override
	protected void writeBody(BinaryWriter out)
	{
        if (goto_().isContainer())
        {
            // The array is sized by payload.f_() and passed to do__4 with offset 0 before it is
            // written out whole.
            byte[] data = new byte[payload.f_()];
            payload.do__4( 0, data);
            out.writeBytes(data);
        }
        else
        {
            out.writeInt32(value);
        }
    }

    @Override
	int bodySize()
	{
		return goto_().isContainer() ? 8 + payload.f_() : 12;
	}

	int getValue()
	{
		return value;
	}

	void setValue(int value)
	{
		this.value = value; 
    }

    TextBodyContainer for_()
    {
        return payload;
    }

    // The names Notes calls goto_ and for_ by.
    RecordHeader getTextInfo()
    {
        return goto_();
    }

    TextBodyContainer getTextBody()
    {
        return for_();
    }
}
