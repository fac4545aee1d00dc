package com.aspose.slides;

/**
 * Escher DgContainer (type 0xF002): one drawing (a slide's, a master's or a notes page's): the
 * drawing record, the shape tree, the background shape and the rules.
 */
class xh extends ContainerRecord
{
    xh()
    {
        super(0xF002);
    }

    /**
     * The record's size with its header.
     */
    int do__5()
    {
        return bodySize();
    }

    /**
     * Writes the whole record (header and children).
     */
    int for__3(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        return write(dataDestination);
    }

    void do__8(ajp visitor)
    {
        accept(visitor);
    }

    /**
     * The drawing's child records (the drawing record, the shape tree, the background shape).
     */
    RecordList if__3()
    {
        return getChildren();
    }

    /**
     * The drawing's shape tree (its group container), or null.
     */
    yc getShapeTree()
    {
        return (yc) findById(RecordTypes.SPGR_CONTAINER);
    }
}
