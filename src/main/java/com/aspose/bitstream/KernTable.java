/*
 * Two-level lookup: maps a left character code to an inner Hashtable of KernEntry objects keyed by
 * each entry's key.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.Collections.Hashtable;


// Represents the collection of kern pairs.
class KernTable extends Hashtable
{
    public void addKernEntry(int leftChar, KernEntry kernEntry)
    {
        // The inner table for leftChar is created on its first entry.
        if (!super.containsKey(Integer.valueOf(leftChar)))
            super.set_Item(Integer.valueOf(leftChar), new Hashtable());

        Hashtable inner = (Hashtable)super.get_Item(Integer.valueOf(leftChar));

        // A repeated key under the same leftChar is ignored, so the first entry added wins.
        if (!inner.containsKey(Integer.valueOf(kernEntry.key)))
            inner.addItem(Integer.valueOf(kernEntry.key), kernEntry);
    }

    /**
     * Returns null, not an empty table, when leftChar has no entries.
     */
    public Hashtable getKernEntries(int leftChar)
    {
        if (super.containsKey(Integer.valueOf(leftChar)))
            return (Hashtable)super.get_Item(Integer.valueOf(leftChar));
        else
            return null;
    }
}
