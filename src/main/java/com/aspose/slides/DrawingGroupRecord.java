/*
 * Holds a drawing-group Escher record (type 0xf006): a header of four 32-bit values followed by a
 * list of aae entries. Each entry ties a drawingId to a block of 0x400 shape ids, and the block
 * number is the entry's one-based position in the list. readBody and writeBody move the header and
 * the entries between the stream and the fields. allocateShapeId, fillIdMap and findFreeSpid all
 * work on the shared entries list, so reordering it changes which id block each entry owns.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.SortedList;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.Text.msStringBuilder;

class DrawingGroupRecord extends EscherRecord
{
	/**
	 * Kept as read and written back unchanged; getMaxSpid and findFreeSpid work from the entries,
	 * not from this field.
	 */
	private int spidMax;
	private int shapeCount;
    private int drawingCount;
    private ArrayList entries = new ArrayList();

	DrawingGroupRecord()
	{
		super(0xf006, 0);
	}

	@Override
	public String toString()
	{
		msStringBuilder strb = new msStringBuilder();
		strb.do__25("{0}\n", new Object[] { super.toString() });
		strb.do__25("SpidMax:{0}, FidclCount:{1}, ShapeCount:{2}, DrawingCount:{3}\n",
            new Object[]
            {
                Integer.valueOf(spidMax),
                Integer.valueOf(entries.size()),
                Integer.valueOf(shapeCount),
                Integer.valueOf(drawingCount),
            });

		for (int i = 0; i < entries.size(); i++)
		{
			strb.do__25("{0}\n", new Object[] { entries.get_Item(i).toString() });
		}

		return strb.toString();
	}

	@Override
	protected void readBody(BinaryReader stream)
	{
        spidMax = stream.readInt32();
        // the stored count is one more than the number of entries that follow
        int fidclCount = (stream.readInt32() - 1);
        shapeCount = stream.readInt32();
        drawingCount = stream.readInt32();

        // The four header ints take 16 bytes. The loop also stops once the bytes read reach
        // goto_().getLength(), so a count larger than the body holds does not read past it.
        int bytesRead = 16;
        for (int i = 0; i < fidclCount && bytesRead < goto_().getLength(); i++)
        {
            aae atom = new aae(stream);
            entries.addItem(atom);
            bytesRead += atom.do__3();
        }
    }

    @Override
	protected void writeBody(BinaryWriter out)
	{
        out.writeInt32(spidMax);
        // The inverse of readBody's minus one: three entries are stored as 4.
        out.writeInt32(entries.size() + 1);
        out.writeInt32(shapeCount);
        out.writeInt32(drawingCount);

        for (int i = 0; i < entries.size(); i++)
        {
            aae atom = (aae)(entries.get_Item(i) instanceof aae ? entries.get_Item(i) : null);
            atom.do__2(out);
        }
    }

    @Override
	int bodySize()
	{
        int bodySize = 24;
        for (int i = 0; i < entries.size(); i++)
        {
            aae atom = (aae)(entries.get_Item(i) instanceof aae ? entries.get_Item(i) : null);
            bodySize += atom.do__3();
        }
        return bodySize;
    }

    int getSpidMax()
    {
        return spidMax;
    }

    void setSpidMax(int value)
    {
        spidMax = value;
    }

    int getShapeCount()
    {
        return shapeCount;
    }

    void setShapeCount(int value)
    {
        shapeCount = value;
    }


    int getDrawingCount()
    {
        return drawingCount;
    }

    void setDrawingCount(int value)
    {
        drawingCount = value;
    }

    int getMaxSpid()
    {
        // Returns the largest drawingId among the entries, or 0 when the list is empty.
        int maxSpid = 0;

        for (int i = 0; i < entries.size(); i++)
        {
            aae atom = (aae)entries.get_Item(i);
            if (atom.drawingId > maxSpid)
                maxSpid = atom.drawingId;
        }

        return maxSpid;
    }

    int findFreeSpid()
    {
        int maxSpid = getMaxSpid();

        Hashtable table = new Hashtable(entries.size());
        for (int i = 0; i < entries.size(); i++)
        {
            aae atom = (aae)entries.get_Item(i);
            if (atom.drawingId > 0)
                table.set_Item(Integer.valueOf(atom.drawingId), Integer.valueOf(atom.drawingId));
        }

        // Returns the lowest positive id below the maximum that no entry uses, else the maximum
        // plus one. For example, ids {1,3} give 2, ids {1,2} give 3, and an empty list gives 1.
        for (int freeSpid = 1; freeSpid < maxSpid; freeSpid++)
        {
            if (!table.containsKey(Integer.valueOf(freeSpid)))
                return freeSpid;
        }

        return maxSpid + 1;
    }

	ArrayList getEntries()
	{
        return entries;
    }

    // every entry covers a block of 0x400 shape ids; a new entry is added once a block is full
    int allocateShapeId(int groupId)
    {
        for (int i = 0; i < entries.size(); i++)
        {
            aae atom = (aae)entries.get_Item(i);
            if (atom.drawingId == groupId)
            {
                // The first entry of this group with room supplies the id. For example, the entry
                // at index 0 with idsUsed 5 returns 0x400+5 = 1029 and its idsUsed becomes 6.
                if (atom.idsUsed < 0x3ff)
                {
                    int id = 0x400 * (i + 1) + atom.idsUsed;
                    atom.idsUsed++;
                    return id;
                }
            }
        }

        // When no entry of the group has room, or the group has no entry yet, the appended entry
        // takes the next block. As the third entry it returns 0xC00 (3072).
        aae newAtom = new aae(groupId, 1);
        entries.addItem(newAtom);
        return 0x400 * entries.size();
    }

	void fillIdMap(SortedList map, int groupId, boolean complex)
	{
		for (int index = 0; index < entries.size(); index++)
        {
            aae atom = (aae)entries.get_Item(index);
            if (atom.drawingId == groupId)
            {
                // This is the base of the entry's block. A key already in the map is left as is,
                // and complex chooses whether the value is the entry's idsUsed or 0.
                int key = (index + 1) * 0x400;
				if (!map.containsKey(Integer.valueOf(key)))
				{
                    map.set_Item(Integer.valueOf(key), Integer.valueOf((complex ? atom.idsUsed : 0)));
				}
            }
        }
    }
}
