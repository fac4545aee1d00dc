package com.aspose.slides;

/**
 * The drawing record (FDG): the number of shapes in the drawing and the last shape id used. The
 * header instance holds the drawing id.
 */
class xg extends EscherRecord
{
    private int csp;
    private int spidCur;

    xg()
    {
        super(RecordTypes.DG, 0);
    }

    protected void readData(com.aspose.ms.System.IO.BinaryReader dataSource)
    {
        csp = dataSource.while_();
        spidCur = dataSource.while_();
    }

    protected void writeData(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        dataDestination.if__4(csp);
        dataDestination.if__4(spidCur);
    }

    int getRecordSize()
    {
        return 16;
    }
}
