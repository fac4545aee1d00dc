package com.aspose.slides;

/**
 * The drawing group record (FDGG): the largest shape id, the cluster count plus one, the saved
 * shape and drawing counts, then one (drawing id, shapes used) pair for each shape id cluster.
 */
class xi extends EscherRecord
{
    private int spidMax;
    private int cidcl;
    private int cspSaved;
    private int cdgSaved;
    private int[] clusters = new int[0];

    xi()
    {
        super(RecordTypes.DGG, 0);
    }

    protected void readData(com.aspose.ms.System.IO.BinaryReader dataSource)
    {
        spidMax = dataSource.while_();
        cidcl = dataSource.while_();
        cspSaved = dataSource.while_();
        cdgSaved = dataSource.while_();
        // The pairs fill the rest of the body (cidcl - 1 of them in a well-formed record).
        clusters = new int[(getHeader().new_() - 16) / 4];
        for (int i = 0; i < clusters.length; i++)
            clusters[i] = dataSource.while_();
    }

    protected void writeData(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        dataDestination.if__4(spidMax);
        dataDestination.if__4(cidcl);
        dataDestination.if__4(cspSaved);
        dataDestination.if__4(cdgSaved);
        for (int i = 0; i < clusters.length; i++)
            dataDestination.if__4(clusters[i]);
    }

    int getRecordSize()
    {
        return 8 + 16 + 4 * clusters.length;
    }
}
