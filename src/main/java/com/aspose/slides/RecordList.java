/*
 * Ordered list of child records that a container reads, writes, measures and inserts into.
 * readRecords pulls records through RecordFactory until a byte budget is spent. writeRecords and
 * getSize walk the list with the same skip rules, so the size they report agrees with what is
 * written. insert places a record according to a flat table of (type, instance) pairs that gives
 * the required child order.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

class RecordList extends ArrayList
{
    void readRecords(Object options, com.aspose.ms.System.IO.BinaryReader dataSource, int maxBytesToRead)
    {
        // Reading stops once the position reaches maxBytesToRead past the start; a record crossing
        // that point is still read whole, and a budget of 0 reads nothing.
        long endPos = dataSource.getBaseStream().getPosition() + maxBytesToRead;
        while (dataSource.getBaseStream().getPosition() < endPos)
        {
            EscherRecord r = RecordFactory.create(options, dataSource);
            addItem(r);
        }
    }
    /**
     * Uses the plain rules, without the instance-20 test.
     */
    int write(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        return writeRecords(dataDestination, false);
    }
    int writeRecords(com.aspose.ms.System.IO.BinaryWriter dataDestination, boolean isLegacyShapeContainer)
    {
        long startPos = dataDestination.getBaseStream().getPosition();
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            EscherRecord record = (EscherRecord)iterator.next();
            // empty client data records are skipped
            if (record instanceof ListRecord)
            {
                ListRecord groupRecord = (ListRecord)record;
                if (groupRecord.if__2().size() == 0)
                    continue;
                // A one-child ListRecord is skipped only when that child is a bgi without
                // children; one with any other single child, or with two or more, is written.
                if (groupRecord.if__2().size() == 1)
                {
                    if (groupRecord.if__2().get_Item(0) instanceof bgi)
                    {
                        if ((((bgi)groupRecord.if__2().get_Item(0)).children.size() == 0))
                            continue;
                    }
                }
            }
            // shape containers of instance 20 are only kept when property 511 has bit 8 set
            if (isLegacyShapeContainer)
            {
                if (record instanceof ya)
                {
                    ya parentRecord = (ya)record;
                    // Every missing link drops the container: no char_(), no properties, or no xw
                    // at id 511. With a value present, the container is kept when masking with 8
                    // gives nonzero, e.g. 0x0A passes (0x0A & 8 = 8) while 0x07 is dropped. Other
                    // ya instances and other record types always go through.
                    if (parentRecord.long_().long_() == 20)
                    {
                        if (parentRecord.char_() == null)
                            continue;
                        if (parentRecord.char_().getProperties() == null)
                            continue;
                        Object tempVar4 = parentRecord.char_().getProperties().get_Item(Integer.valueOf(511));
                        xw flagsProperty = (tempVar4 instanceof xw) ? (xw)tempVar4 : null;
                        if (flagsProperty == null)
                            continue;
                        if (((flagsProperty.do__3() & 0xFFFFFFFFL) & 8) == 0)
                            continue;
                    }
                }
            }
            // The result of write is ignored; the total comes from the stream positions.
            record.write(dataDestination);
        }
        return (int)(dataDestination.getBaseStream().getPosition() - startPos);
    }

    int getSize()
    {
        return getSize(false);
    }
    /**
     * Applies the same skip rules as writeRecords, so the size it reports matches the bytes
     * written for the same flag; a change to one must be made to the other.
     */
    int getSize(boolean isLegacyShapeContainer)
    {
        int size = 0;
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            EscherRecord record = (EscherRecord)iterator.next();
            if (record instanceof ListRecord)
            {
                ListRecord groupRecord = (ListRecord)record;
                if (groupRecord.if__2().size() == 0)
                    continue;
                if (groupRecord.if__2().size() == 1)
                {
                    if (groupRecord.if__2().get_Item(0) instanceof bgi)
                    {
                        if ((((bgi)groupRecord.if__2().get_Item(0)).children.size() == 0))
                            continue;
                    }
                }
            }
            if (isLegacyShapeContainer)
            {
                if (record instanceof ya)
                {
                    ya parentRecord = (ya)record;
                    if (parentRecord.long_().long_() == 20)
                    {
                        if (parentRecord.char_() == null)
                            continue;
                        if (parentRecord.char_().getProperties() == null)
                            continue;
                        Object tempVar2 = parentRecord.char_().getProperties().get_Item(Integer.valueOf(511));
                        xw flagsProperty = (tempVar2 instanceof xw) ? (xw)tempVar2 : null;
                        if (flagsProperty == null)
                            continue;
                        if (((flagsProperty.do__3() & 0xFFFFFFFFL) & 8) == 0)
                            continue;
                    }
                }
            }
            size += record.getRecordSize();
        }
        return size;
    }
    /**
     * Passes the same parent to every child, in list order.
     */
    void attach(Object parent)
    {
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            EscherRecord record = (EscherRecord)iterator.next();
            record.attach(parent);
        }
    }
    /**
     * Returns the index where the record lands. It first finds the first pair matching the record,
     * its target; without one the record is appended. It then walks the list with a cursor into
     * the table: a child that does not match the cursor pair is looked up among later pairs. If
     * that pair lies beyond the target, the record goes before the child; otherwise the cursor
     * moves there. A child matching no later pair also takes the record before it, and if no child
     * triggers an insert, the record is appended.
     */
    int insert(EscherRecord record, int[] recordOrder)
    {
        // recordOrder holds (type, instance) pairs; an instance of Integer.MAX_VALUE matches any instance
        int insertRecordOrderPosition = 0;
        for (insertRecordOrderPosition = 0; (insertRecordOrderPosition + 1) < recordOrder.length; insertRecordOrderPosition += 2)
            if ((recordOrder[insertRecordOrderPosition] == record.getHeader().int_()
                    && ((recordOrder[insertRecordOrderPosition + 1] == Integer.MAX_VALUE) || recordOrder[insertRecordOrderPosition + 1] == record.getHeader().for_())))
                break;
        // Each step reads a pair, so a trailing odd value in recordOrder is never matched.
        if ((insertRecordOrderPosition + 1) >= recordOrder.length)
        {
            addItem(record);
            return size() - 1;
        }
        int currentRecordOrderPosition = 0;
        // E.g. with order A, B, C at any instance and list [A, C], inserting B gives target 2: A
        // matches pair 0, C fails it and matches pair 4, and 4 > 2, so B goes in at 1. Inserting
        // another B into [A, B] moves the cursor to 2 instead, so the new B is appended after the
        // existing one.
        for (int i = 0; i < size(); i++)
        {
            EscherRecord r = (EscherRecord)get_Item(i);
            if (recordOrder[currentRecordOrderPosition] != r.getHeader().int_()
                    || (recordOrder[currentRecordOrderPosition + 1] != Integer.MAX_VALUE
                    && (recordOrder[currentRecordOrderPosition + 1] != r.getHeader().for_())))
            {
                boolean found = false;
                int j;
                for (j = currentRecordOrderPosition + 2; (j + 1) < recordOrder.length; j += 2)
                    if ((recordOrder[j] == r.getHeader().int_()
                            && ((recordOrder[j + 1] == Integer.MAX_VALUE) || recordOrder[j + 1] == r.getHeader().for_())))
                    {
                        found = true;
                        break;
                    }
                if (found)
                {
                    if (j > insertRecordOrderPosition)
                    {
                        insertItem(i, record);
                        return i;
                    }
                    else
                        currentRecordOrderPosition = j;
                }
                else
                {
                    for (int n = i + 1; n < size(); n++)
                    {
                        EscherRecord r2 = (EscherRecord)get_Item(n);
                        for (int k = currentRecordOrderPosition + 2; (k + 1) < recordOrder.length; k += 2)
                        {
                            if ((recordOrder[k] == r2.getHeader().int_()
                                    && ((recordOrder[k + 1] == Integer.MAX_VALUE) || recordOrder[k + 1] == r2.getHeader().for_())))
                            {

                                break;
                            }
                        }
                    }
                    insertItem(i, record);
                    return i;
                }
            }
        }
        addItem(record);
        return size() - 1;
    }


    // The members under the names ContainerRecord calls.
    void do__2(Object options, com.aspose.ms.System.IO.BinaryReader dataSource, int maxBytesToRead)
    {
        readRecords(options, dataSource, maxBytesToRead);
    }

    int do__3(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        return write(dataDestination);
    }

    int do__5()
    {
        return getSize();
    }

    void do__7(Object value)
    {
        addItem(value);
    }

    int do__8(EscherRecord record, int[] recordOrder)
    {
        return insert(record, recordOrder);
    }
}
