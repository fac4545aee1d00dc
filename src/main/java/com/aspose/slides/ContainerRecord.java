/*
 * Keeps an ordered RecordList of child records under one header, fills it from the stream using
 * the header's context and length, and writes it back through the same list. findById and
 * findByKey scan only direct children, by header type or exact runtime class, while countByKey
 * also descends into nested containers. toString prints a Start line, this record's own text, each
 * child and an End line.
 */
package com.aspose.slides;

import com.aspose.slides.RecordList;
import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.Text.msStringBuilder;

import java.util.Iterator;

class ContainerRecord extends EscherRecord
{
	private final RecordList children = new RecordList();

	/**
	 * Marks the header as a container and stores its type; the no-argument constructor leaves the
	 * header as it is.
	 */
	ContainerRecord(int type)
	{
		goto_().setContainer(true);
        goto_().setType(type);
	}

	ContainerRecord()
	{
	}

	void addObject(Object value)
	{
		children.do__7(value);
	}

	@Override
	public String toString()
	{
		msStringBuilder strb = new msStringBuilder();
		strb.do__25("{0} Start\n", new Object[] { ObjectExtensions.getType(this).short_() });
		strb.do__25("Self: {0}\n", new Object[] { super.toString() });
		for (int i = 0; i < children.size(); i++)
		{
			strb.do__25("{0}\n", new Object[] { children.get_Item(i) });
        }
		strb.do__25("{0} End\n", new Object[] { ObjectExtensions.getType(this).short_() });
		return strb.toString();
	}
	
	EscherRecord findById(int id)
	{
		for (int i = 0; i < children.size(); i++)
		{
			EscherRecord record = (EscherRecord)(children.get_Item(i) instanceof EscherRecord ? children.get_Item(i) : null);
			// Returns the first direct child whose header type equals id; later children with the
			// same type are never reached.
			if (record.goto_().getType() == id)
				return record;
		}

		return null;
	}

	EscherRecord findByKey(Type id)
	{
		for (int i = 0; i < children.size(); i++)
		{
			// Compares runtime types by reference, so an instance of a subclass of id does not
			// match.
			if (ObjectExtensions.getType(children.get_Item(i)) == id)
				return (EscherRecord)(children.get_Item(i) instanceof EscherRecord ? children.get_Item(i) : null);
		}

		return null;
    }

    int countByKey(Type id)
    {
        int count = 0;

        for (int i = 0; i < children.size(); i++)
        {
            EscherRecord child = (EscherRecord)(children.get_Item(i) instanceof EscherRecord ? children.get_Item(i) : null);
            if (ObjectExtensions.getType(child) == id)
            {
                count++;
            }

            ContainerRecord container = (ContainerRecord)(child instanceof ContainerRecord ? child : null);
            if (container != null)
            {
                // A nested container is counted itself when its type matches and then adds its own
                // matches; a matching container holding two matching children yields 3.
                count += container.countByKey(id);
            }
        }

        return count;
    }

	RecordList getChildren()
	{
		return children;
	}

	@Override
	protected void readBody(BinaryReader stream)
	{
		children.do__2(goto_().context, stream, goto_().getLength());
	}

	@Override
	protected void writeBody(BinaryWriter out)
	{
        this.children.do__3(out);
    }

    @Override
	int bodySize()
	{
		return 8 + children.do__5();
	}

	@Override
	void accept(ajp visitor)
	{
		// A null visitor does nothing; otherwise each child gets the visitor in order, but this
		// record does not.
		if (visitor != null)
		{
			Iterator iterator = children.iterator();
			while (iterator.hasNext())
				((EscherRecord)iterator.next()).accept(visitor);
		}
    }

    @Override
	void writeTo(com.aspose.ms.System.Xml.XmlWriter writer)
	{
		if__4(writer);

		Iterator iterator = children.iterator();
		while (iterator.hasNext())
			((EscherRecord)iterator.next()).writeTo(writer);

		writer.writeEndElement();
    }

    int addChild(EscherRecord child)
    {
        // With no id map the child is appended and its new index returned; getIdMap here always
        // returns null, so do__8 places the child only when a subclass supplies a map.
        int[] map = getIdMap();
        if (map == null)
        {
            this.children.addItem(child);
            return this.children.size() - 1;
        }
        else
        {
            return this.children.do__8(child, map);
        }
    }

    int[] getIdMap()
    {
        return null;
    }
}
