/*
 * Builds typed records from the stream: create parses a header, createRecord picks a class by the
 * header's type, and the record then reads its body against that header. Unlisted types become a
 * ContainerRecord when header.do__4() is true and a wr otherwise.
 */
package com.aspose.slides;


class RecordFactory
{
    static EscherRecord create(Object options, com.aspose.ms.System.IO.BinaryReader dataSource)
    {
        // The parsed header goes to readRecord rather than read, because read would parse a second
        // header and advance the stream again.
        RecordHeader header = new RecordHeader(options, dataSource);
        EscherRecord r = createRecord(header);

        // readRecord throws if the body consumes a different number of bytes than the header
        // gives.
        r.readRecord(header, dataSource);
        return r;
    }

    // The name the drawing, picture and blip records call.
    static EscherRecord do__2(Object options, com.aspose.ms.System.IO.BinaryReader dataSource)
    {
        return create(options, dataSource);
    }
    static EscherRecord createRecord(RecordHeader header)
    {
        // Several types share a class: BLIP_EMF and BLIP_WMF both give wu, BLIP_JPEG, BLIP_PNG and
        // BLIP_DIB give wt, and REGROUP_ITEMS gives the same wr as the fallback. RecordTypes
        // constants without a case here, such as ALIGN_RULE, go to the fallback.
        switch (header.int_())
        {
            case RecordTypes.DGG_CONTAINER:
                return new xj();
            case RecordTypes.BSTORE_CONTAINER:
                return new wy();
            case RecordTypes.DG_CONTAINER:
                return new xh();
            case RecordTypes.SPGR_CONTAINER:
                return new yc();
            case RecordTypes.SP_CONTAINER:
                return new ya();
            case RecordTypes.SOLVER_CONTAINER:
                return new xx();
            case RecordTypes.DGG:
                return new DrawingGroupRecord();
            case RecordTypes.BSE:
                return new ww();
            case RecordTypes.DG:
                return new PairRecord();
            case RecordTypes.SPGR:
                return new yb();
            case RecordTypes.SP:
                return new ShapeRecord();
            case RecordTypes.OPT:
                return new OptRecord();
            case RecordTypes.CLIENT_TEXTBOX:
                return new PropertyRecord();
            case RecordTypes.CHILD_ANCHOR:
                return new wz();
            case RecordTypes.CLIENT_ANCHOR:
                return new BoundsRecord();
            case RecordTypes.CLIENT_DATA:
                return new ListRecord();
            case RecordTypes.CONNECTOR_RULE:
                return new ConnectorRule();
            case RecordTypes.ARC_RULE:
                return new ArcRule();
            case RecordTypes.BLIP_EMF:
            case RecordTypes.BLIP_WMF:
                return new wu();
            case RecordTypes.BLIP_PICT:
                return new wv();
            case RecordTypes.BLIP_JPEG:
            case RecordTypes.BLIP_PNG:
            case RecordTypes.BLIP_DIB:
                return new wt();
            case RecordTypes.REGROUP_ITEMS:
                return new wr();
            case RecordTypes.TABLE_INFORMATION:
                return new ValueListRecord();

        }
        if (header.do__4() == true)
            return new ContainerRecord();
        else
            return new wr();
    }
}
