/*
 * Orders SchemaEntry objects by their details' order value, placing null entries first.
 */
package com.aspose.slides.xmlschema;

import com.aspose.slides.runtime.system.Comparer;

class SchemaEntryComparer implements Comparer
{
    final SchemaCompiler owner;
    
    SchemaEntryComparer(SchemaCompiler owner)
    {
        this.owner = owner;
    }
    
    public int compareEntries(SchemaEntry e1, SchemaEntry e2)
    {
        if (e1 != null && e2 != null)
        {
            // Orders ascending: orders 3 and 5 give -2.
            return e1.getDetails().getOrder() - e2.getDetails().getOrder();
        }
        if (e1 == null && e2 == null)
        {
            return 0;
        }
        // A null entry sorts before any non-null entry.
        if (e1 == null)
        {
            return -1;
        }
        return 1;
    }

    @Override
    public int compare(Object arg0, Object arg1)
    {
        return compareEntries((SchemaEntry)arg0, (SchemaEntry)arg1);
    }
}
