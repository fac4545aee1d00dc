/*
 * Returns an array of FontDefinition entries through getNames.
 */
package com.aspose.bitstream;

public interface NameList
{
    FontDefinition[] getNames();
}
