package com.aspose.slides;

/**
 * InteractiveInfoContainer (type 4082): the action of a click or mouse-over on a shape or text
 * range, an InteractiveInfoAtom and an optional macro name; a container built without an owner.
 */
class akj extends ll
{
    static final int RECORD_TYPE = 4082;

    akj(int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(null, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
