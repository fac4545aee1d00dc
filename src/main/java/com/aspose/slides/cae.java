package com.aspose.slides;

/**
 * TimeEffectBehaviorContainer: an effect behavior's atom, type and behavior (type 61741), a container: its body is a run of child records.
 */
class cae extends ll
{
    static final int RECORD_TYPE = 61741;

    cae(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
