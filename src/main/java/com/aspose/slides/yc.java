package com.aspose.slides;

/**
 * Escher SpgrContainer (type 0xF003): a group of shapes, its first child the group's own shape
 * container, then the shapes and groups in it.
 */
class yc extends ContainerRecord
{
    yc()
    {
        super(0xF003);
    }

    /**
     * The group's child records.
     */
    RecordList if__3()
    {
        return getChildren();
    }
}
