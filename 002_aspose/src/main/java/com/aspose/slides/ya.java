package com.aspose.slides;

/**
 * Escher SpContainer (type 0xF004): one shape: its shape record, its properties, its anchor and
 * its client data and text box.
 */
class ya extends ContainerRecord
{
    ya()
    {
        super(0xF004);
    }

    /**
     * The shape record (Sp), or null.
     */
    ShapeRecord long_()
    {
        return (ShapeRecord) findById(RecordTypes.SP);
    }

    /**
     * The shape's properties (Opt), or null.
     */
    OptRecord char_()
    {
        return (OptRecord) findById(RecordTypes.OPT);
    }

    /**
     * The shape's child records.
     */
    RecordList if__3()
    {
        return getChildren();
    }
}
