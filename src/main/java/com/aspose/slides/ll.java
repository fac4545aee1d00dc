package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * Base of the PPT container records: the body is a run of child records, each an 8-byte header
 * (the packed version and instance, the type, the body length) followed by its body.
 */
abstract class ll extends bhq
{
    ArrayList children;

    ll()
    {
        // do__3 does not run here, so the list is made now.
        children = new ArrayList();
    }

    /**
     * The children are read in do__3, which bhq's constructor calls before this class's field
     * initializers would run, so children has none.
     */
    ll(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        children = length > 0 ? RecordReader.do__2(owner, buf, pos, length) : new ArrayList();
    }

    /**
     * Writes each child as its 8-byte header and body at pos; returns the bytes written, which is
     * f_().
     */
    int do__4(int pos, byte[] buf)
    {
        int written = 0;
        for (int i = 0; i < children.size(); i++)
        {
            bhq child = (bhq) children.get_Item(i);
            apt.do__5(buf, pos + written, child.short_());
            apt.if__4(buf, pos + written + 2, child.do__5());
            apt.for__3(buf, pos + written + 4, child.f_());
            written += child.do__4(pos + written + 8, buf) + 8;
        }
        return written;
    }

    /**
     * The body size: each child's body plus its 8-byte header.
     */
    int f_()
    {
        int size = 0;
        for (int i = 0; i < children.size(); i++)
            size += ((bhq) children.get_Item(i)).f_() + 8;
        return size;
    }

    int do__5()
    {
        return type;
    }

    /**
     * Hands the visitor on to each child (none when the container reads its body otherwise, as
     * PPDrawing does).
     */
    void do__6(ajp visitor)
    {
        if (children == null)
            return;
        for (int i = 0; i < children.size(); i++)
            ((bhq) children.get_Item(i)).do__6(visitor);
    }

    /**
     * The first child record of the type given, or null.
     */
    bhq if__2(int type)
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (((bhq) children.get_Item(i)).do__5() == type)
                return (bhq) children.get_Item(i);
        }
        return null;
    }

    // The name Notes calls if__2 by.
    bhq findChild(int type)
    {
        return if__2(type);
    }
}
