/*
 * Keeps an ordered list of PaintSource objects behind the ObjectCollection and ObjectIterable
 * interfaces, passing size, add, iteration and copyTo on to one ObjectList. Typed access goes
 * through add and get, and bulk insertion is not supported.
 */
package com.aspose.imaging.internal.pagesetup;

import com.aspose.imaging.internal.arrays.ArrayFactory;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.imaging.internal.collections.ObjectCollection;
import com.aspose.imaging.internal.collections.ObjectIterable;
import com.aspose.imaging.internal.collections.ObjectIterator;
import com.aspose.imaging.internal.collections.ObjectList;

/**
 * Collection of PaintSource objects.
 */
public class ItemCollection implements ObjectCollection, ObjectIterable
{
    private ObjectList items = new ObjectList();

    /**
     * Initializes a new instance of the ItemCollection class.
     */
    public ItemCollection(PaintSource[] initialItems)
    {
        // Each array element is added in order; a null array throws NullPointerException from the
        // for-each loop.
        for (PaintSource item : initialItems)
        	this.items.add(item);
    }

    @Override
    public int size()
    {
        return this.items.size();
    }

    @Override
    public boolean isSynchronized()
    {
        return false;
    }

    @Override
    public Object getSyncRoot()
    {
        return this;
    }

    public int add(PaintSource newItem)
    {
        return this.items.add(newItem);
    }

    public void addAll(PaintSource[] items, int index)
    {
        // Always throws NotSupportedException, whatever the arguments; add items one at a time
        // with add instead.
        throw new NotSupportedException();
    }

    public PaintSource get(int index)
    {
        Object v = this.items.get(index);
        // Returns null instead of throwing when the stored element is not a PaintSource, including
        // when the element is null.
        if (v instanceof PaintSource)
        {
            return (PaintSource)((v instanceof PaintSource) ? v : null);
        }

        return null;
    }

    @Override
    public ObjectIterator iterator()
    {
        return this.items.iterator();
    }

    @Override
    public void copyTo(ArrayFactory array, int index)
    {
        this.items.copyTo(array, index);
    }

    /**
     * Clears the container.
     */
    void clear()
    {
        this.items.clear();
    }
}
