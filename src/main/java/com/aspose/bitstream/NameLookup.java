/*
 * Returns the NameList found for a given name string.
 */
package com.aspose.bitstream;

public interface NameLookup
{
    NameList lookup(String name);
}
