/*
 * Builds an ExtendedContext from a ContextSource, and registers a string with two string arrays.
 */
package com.aspose.bitstream;

public interface ContextBuilder
{
    ExtendedContext build(ContextSource source);

    void register(String arg0, String[] arg1, String[] arg2);
}
