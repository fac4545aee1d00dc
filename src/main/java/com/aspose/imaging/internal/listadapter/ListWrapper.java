/*
 * Exposes the list held by a ListAdapter owner through IList, forwarding nearly every call to
 * owner.list and taking the sync root and array copying from the owner. Calls go straight through
 * to that list, so changes made through either side appear in both.
 */
package com.aspose.imaging.internal.listadapter;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.IList;

class ListWrapper implements IList
{
    final ListAdapter owner;

    ListWrapper(ListAdapter owner)
    {
        this.owner = owner;
    }

    public boolean isFixedSize()
    {
        return false;
    }

    public boolean isReadOnly()
    {
        return owner.list.isReadOnly();
    }

    public Object get_Item(int index)
    {
        return owner.list.getItem(index);
    }

    public void set_Item(int index, Object value)
    {
        owner.list.setItem(index, value);
    }

    /**
     * The result is the size before the add, e.g. 3 for a list of three items, which is the new
     * item's position when addItem appends.
     */
    public int addItem(Object value)
    {
        int index = owner.list.size();
        owner.list.addItem(value);
        return index;
    }

    public void removeItem(Object value)
    {
        owner.list.removeItem(value);
    }

    public void insertItem(int index, Object value)
    {
        owner.list.insertItem(index, value);
    }

    public void removeAt(int index)
    {
        owner.list.removeAt(index);
    }

    public void clear()
    {
        owner.list.clear();
    }

    public boolean contains(Object value)
    {
        return owner.list.contains(value);
    }

    public int indexOf(Object value)
    {
        return owner.list.indexOf(value);
    }

    public int size()
    {
        return owner.list.size();
    }

    public boolean isSynchronized()
    {
        return false;
    }

    public Object getSyncRoot()
    {
        return owner.syncRoot;
    }

    /**
     * The unwrapped array must be an Object[] for the cast to succeed.
     */
    public void copyTo(com.aspose.ms.System.Array array, int index)
    {
        owner.copyToTArray((Object[]) Array.unwrap(array), index);
    }

    public IEnumerator iterator()
    {
        return owner.list.iterator();
    }
}
