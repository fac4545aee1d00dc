/*
 * Keeps an ordered list of sequences tied to one timeline. add and insert each build a SequenceEx
 * with that timeline and a trigger shape, set its goto_ to 4, and place it in the list.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class SequencesEx implements IEnumerable
{
    private ArrayList items = new ArrayList();
    TimeLineEx timeLine;

    SequencesEx(TimeLineEx t)
    {
        timeLine = t;
    }

    public int getCount()
    {
        return items.size();
    }

    public SequenceEx add(ShapeEx shape)
    {
        SequenceEx s = new SequenceEx(timeLine);
        s.setTriggerShape(shape);
        s.goto_ = (byte)4;
        items.addItem(s);
        return s;
    }

    /**
     * Unlike add, insert is package-private and places the new sequence at index instead of at the
     * end.
     */
    SequenceEx insert(int index, ShapeEx shape)
    {
        SequenceEx s = new SequenceEx(timeLine);
        s.setTriggerShape(shape);
        s.goto_ = (byte)4;
        items.insertItem(index, s);
        return s;
    }

    public void remove(SequenceEx obj)
    {
        items.removeItem(obj);
    }

    public void removeAt(int index)
    {
        items.removeAt(index);
    }

    public void clear()
    {
        items.clear();
    }

    public SequenceEx get_Item(int index)
    {
        return (SequenceEx)items.get_Item(index);
    }

    public IEnumerator iterator()
    {
        return items.iterator_3();
    }

    public IEnumerator iterator_3()
    {
        return items.iterator_3();
    }

    /**
     * iterator, iterator_3 and this method all hand back the list's own enumerator. Returning it
     * as an Iterator compiles only because IEnumerator is a subtype of Iterator.
     */
    public Iterator iterator_2()
    {
        return iterator_3();
    }
}
