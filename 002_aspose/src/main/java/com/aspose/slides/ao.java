package com.aspose.slides;

/**
 * AnimationInfoAtom (type 4081), 28 bytes: a shape's build animation (dim colour, flags, sound id,
 * delay, order, slide count, build type, effect and direction, after effect, text build
 * sub-effect, OLE verb). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class ao extends cfo
{
    static final int RECORD_TYPE = 4081;

    ao(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
