/*
 * Gives access to the Hashtable the implementer holds.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.Collections.Hashtable;

public interface HashtableHolder
{
    Hashtable getTable();
}
