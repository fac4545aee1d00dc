package com.aspose.imaging.internal.metafile2;

/**
 * A record of a metafile: its type and its size in bytes.
 */
public interface MetafileEntry
{
    int getType();

    int getSize();
}
