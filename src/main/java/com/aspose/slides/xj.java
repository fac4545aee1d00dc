package com.aspose.slides;

/**
 * Escher DggContainer: the drawing group's record (ids of the drawings and shapes), the picture store and the default properties (type 0xF000), a container record.
 */
class xj extends ContainerRecord
{
    xj()
    {
        super(0xF000);
    }
}
