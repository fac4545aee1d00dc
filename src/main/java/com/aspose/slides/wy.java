package com.aspose.slides;

/**
 * Escher BStoreContainer: the picture store, one BSE record per picture (type 0xF001), a container record.
 */
class wy extends ContainerRecord
{
    wy()
    {
        super(0xF001);
    }
}
