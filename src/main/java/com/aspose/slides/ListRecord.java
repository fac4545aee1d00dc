/*
 * Record of type 0xf011 whose body is either parsed into a list of child records or kept as raw
 * bytes, depending on the header's container flag. Sizing and writing follow the same branch, and
 * the find methods return the first child of a given class or null.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

import java.util.Iterator;

class ListRecord extends EscherRecord
{
	private ArrayList children = new ArrayList();
	private byte[] baseData;

	ListRecord()
	{
		super(0xf011, 0);
	}

	@Override
	protected void readBody(BinaryReader stream)
	{
        if (goto_().isContainer())
        {
            // An empty container body gets a fresh empty list instead of a parse.
            if (goto_().getLength() > 0)
            {
                byte[] data = stream.readBytes(goto_().getLength());
                this.children = RecordReader.do__2(goto_().context, data, 0, data.length);
            }
            else
            {
                this.children = new ArrayList();
            }
        }
        else
        {
            this.baseData = stream.readBytes(goto_().getLength());
        }
	}

	@Override
	protected void writeBody(BinaryWriter out)
	{
		if (goto_().isContainer())
		{
			// The buffer leaves out the 8 that bodySize adds for this record itself.
			byte[] data = new byte[bodySize() - 8];
			// each child gets an 8 byte header followed by its own body
			for (int i = 0, j = 0; i < children.size(); j += ((bhq)children.get_Item(i)).do__4( j + 8, data) + 8, i++)
			{
				bhq atom = (bhq)children.get_Item(i);
				apt.do__5(data, j + 0, atom.short_());
				apt.if__4(data, j + 2, atom.do__5());
				// The child's f_() stored at j+4 is the same value that bodySize counts as its
				// body length.
				apt.for__3(data, j + 4, atom.f_());
			}
			out.writeBytes(data);
		}
		else
		{
			out.writeBytes(this.baseData);
		}
    }

    @Override
	int bodySize()
	{
		if (goto_().isContainer())
		{
			int bodySize = 0;
			for (int i = 0; i < children.size(); i++)
			{
				bhq atom = (bhq)children.get_Item(i);
				bodySize += atom.f_() + 8;
			}
			// Each child adds its body plus 8 header bytes; bodies of 4 and 10 give 8 + 12 + 18 =
			// 38.
			return 8 + bodySize;
		}
		else
		{
			// For raw bytes, baseData must already be set by readBody or setData.
			return baseData.length + 8;
		}
	}

	ArrayList getChildren()
	{
		return children;
	}

	// The names RecordList and the shape containers call: the PPT records, the first ExObjRefAtom.
	ArrayList if__2()
	{
		return getChildren();
	}

	yy new_()
	{
		return findFirstYy();
	}

	byte[] getData()
	{
		return baseData;
	}

	void setData(byte[] value)
	{
		baseData = value;
	}

	// The name the model's placeholders (PlaceholderEx.create) call byte_ by.
	atb getPlaceholderAtom()
	{
		return byte_();
	}

	/**
	 * The shape's PlaceholderAtom, or null.
	 */
	atb byte_()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof atb)
				return (atb)children.get_Item(i);
		}

		return null;
	}

	// The name VideoFrameEx calls findFirstAn by.
	an int_()
	{
		return findFirstAn();
	}

	an findFirstAn()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof an)
				return (an)children.get_Item(i);
		}

		return null;
	}

	yy findFirstYy()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof yy)
				return (yy)children.get_Item(i);
		}

		return null;
	}

	bgi findFirstBgi()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof bgi)
				return (bgi)children.get_Item(i);
		}

		return null;
	}

	atb findFirstAtb()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof atb)
				return (atb)children.get_Item(i);
		}

		return null;
	}

    bhn findFirstBhn()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof bhn)
            {
                return (bhn)children.get_Item(i);
            }
        }

        return null;
    }


	void accept(ajp visitor)
	{
		// A null visitor does nothing; otherwise each child receives it through do__6.
		if (visitor != null)
		{
			Iterator iterator = children.iterator();
			while (iterator.hasNext())
				((bhq)iterator.next()).do__6(visitor);
		}
    }
}
