package com.aspose.slides;

/**
 * A stream in memory that a presentation is written into (MainMaster's copy path writes its
 * source presentation there first).
 */
class bbw extends java.io.ByteArrayOutputStream
{
    bbw(byte[] initial)
    {
        if (initial != null)
            write(initial, 0, initial.length);
    }
}
