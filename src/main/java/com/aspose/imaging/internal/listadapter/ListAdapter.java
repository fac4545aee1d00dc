package com.aspose.imaging.internal.listadapter;

import com.aspose.ms.System.Collections.Generic.IGenericList;

/**
 * A generic list seen through the non-generic IList of {@link ListWrapper}: it holds the list, the
 * object the wrapper hands out as its sync root, and the typed copy the wrapper's copyTo uses.
 */
class ListAdapter
{
    final IGenericList list;
    final Object syncRoot = new Object();

    ListAdapter(IGenericList list)
    {
        this.list = list;
    }

    void copyToTArray(Object[] array, int index)
    {
        list.copyToTArray(array, index);
    }
}
