package com.aspose.slides;

/**
 * Comment10Atom: a comment's index, time and position (type 12001): an int32 index, the time as a
 * SYSTEMTIME (eight uint16: year, month, day of week, day, hour, minute, second, milliseconds)
 * and the anchor (two int32). The body is kept as read and written back unchanged.
 */
class ki extends cfo
{
    static final int RECORD_TYPE = 12001;

    ki(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    /**
     * The comment's index among its author's comments.
     */
    long getIndex()
    {
        return apt.int_(data, 0) & 0xFFFFFFFFL;
    }

    /**
     * The time the comment was made.
     */
    com.aspose.ms.System.DateTime getTime()
    {
        return new com.aspose.ms.System.DateTime(apt.do__2(data, 4) & 0xFFFF, apt.do__2(data, 6) & 0xFFFF,
                apt.do__2(data, 10) & 0xFFFF, apt.do__2(data, 12) & 0xFFFF, apt.do__2(data, 14) & 0xFFFF,
                apt.do__2(data, 16) & 0xFFFF, apt.do__2(data, 18) & 0xFFFF);
    }

    /**
     * Where the comment is anchored on the slide (master units).
     */
    com.aspose.ms.System.Drawing.Point getAnchor()
    {
        return new com.aspose.ms.System.Drawing.Point(apt.int_(data, 20), apt.int_(data, 24));
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
