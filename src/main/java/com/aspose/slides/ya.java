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

    /**
     * The first child record of the type given, or null.
     */
    EscherRecord do__2(int type)
    {
        return findById(type);
    }

    /**
     * The shape's client data (ClientData), or null.
     */
    ListRecord case_()
    {
        return (ListRecord) findById(RecordTypes.CLIENT_DATA);
    }

    /**
     * The shape's client text box, or null.
     */
    PropertyRecord new_()
    {
        return (PropertyRecord) findById(RecordTypes.CLIENT_TEXTBOX);
    }

    // The name ShadowFormat calls char_ by.
    OptRecord getShapeOptions()
    {
        return char_();
    }

    /**
     * The property table of the shape's Opt record (ThreeDFormat's name).
     */
    PropertyTable getProperties()
    {
        return char_().getProperties();
    }

    // The name Notes calls do__2 by.
    EscherRecord getRecord(int type)
    {
        return do__2(type);
    }

    // The name the model's placeholders (PlaceholderEx.create) call case_ by.
    ListRecord getClientData()
    {
        return case_();
    }
}
