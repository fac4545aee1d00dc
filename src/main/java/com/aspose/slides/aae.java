package com.aspose.slides;

/**
 * One shape id cluster of the drawing group record ([MS-ODRAW] OfficeArtIDCL), 8 bytes: the id of
 * the drawing the cluster belongs to (do__2) and the number of ids of the cluster that are used,
 * plus one (if__2).
 */
class aae
{
    int do__2;
    int if__2;

    aae(com.aspose.ms.System.IO.BinaryReader stream)
    {
        do__2 = stream.while_();
        if__2 = stream.while_();
    }

    aae(int drawingId, int idsUsed)
    {
        do__2 = drawingId;
        if__2 = idsUsed;
    }

    void do__2(com.aspose.ms.System.IO.BinaryWriter out)
    {
        out.if__4(do__2);
        out.if__4(if__2);
    }

    /**
     * The bytes the cluster takes.
     */
    int do__3()
    {
        return 8;
    }
}
