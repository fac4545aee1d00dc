/*
 * Exposes readable and writable capacity and size integer properties.
 */
package com.aspose.bitstream;

public interface ResourceRegistry
{
    int getCapacity();

    void setCapacity(int value);

    int getSize();

    void setSize(int value);
}
