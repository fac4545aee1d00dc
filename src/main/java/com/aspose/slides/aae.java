package com.aspose.slides;

/**
 * One shape id cluster of the drawing group record ([MS-ODRAW] OfficeArtIDCL), 8 bytes: the id of
 * the drawing the cluster belongs to (do__2) and the number of ids of the cluster that are used,
 * plus one (if__2).
 */
class aae
{
    int drawingId;
    int idsUsed;

    aae(com.aspose.ms.System.IO.BinaryReader stream)
    {
        drawingId = stream.readInt32();
        idsUsed = stream.readInt32();
    }

    aae(int drawingId, int idsUsed)
    {
        this.drawingId = drawingId;
        this.idsUsed = idsUsed;
    }

    void do__2(com.aspose.ms.System.IO.BinaryWriter out)
    {
        out.writeInt32(drawingId);
        out.writeInt32(idsUsed);
    }

    /**
     * The bytes the cluster takes.
     */
    int do__3()
    {
        return 8;
    }
}
