/*
 * Builds Escher records from a binary stream: readRecord reads a header, createRecord picks a
 * record class from the header's type, and the new record then reads its own body from the same
 * reader. The header must come first because its type decides which class consumes the bytes that
 * follow.
 */
package com.aspose.slides;

class EscherRecordFactory
{
    static EscherRecord readRecord(Object dec, com.aspose.ms.System.IO.BinaryReader reader)
    {
        EscherRecordHeader header = new EscherRecordHeader(dec, reader);
        EscherRecord record = createRecord(header);
        record.read(header, reader);
        return record;
    }

    static EscherRecord createRecord(EscherRecordHeader header)
    {
        switch (header.getRecordType())
        {
            case 61440:
                return new DggContainerRecord();

            case 61441:
                return new BstoreContainerRecord();

            case 61442:
                return new DgContainerRecord();

            case 61443:
                return new SpgrContainerRecord();

            case 61444:
                return new SpContainerRecord();

            case 61445:
                return new SolverContainerRecord();

            case 61446:
                return new DggRecord();

            case 61447:
                return new BseRecord();

            case 61448:
                return new DgRecord();

            case 61449:
                return new SpgrRecord();

            case 61450:
                return new SpRecord();

            case 61451:
                return new OptRecord();

            case 61453:
                return new ClientTextboxRecord();

            case 61455:
                return new ChildAnchorRecord();

            case 61456:
                return new ClientAnchorRecord();

            case 61457:
                return new ClientDataRecord();

            case 61458:
                return new ConnectorRule();

            case 61460:
                return new ArcRule();

            // Two types share one class here, as 61469 to 61471 do below.
            case 61466:
            case 61467:
                return new MetafileBlipRecord();

            case 61468:
                return new PictBlipRecord();

            case 61469:
            case 61470:
            case 61471:
                return new BitmapBlipRecord();

            // 61720 is mapped to RawRecord explicitly, the same class the default gives
            // non-containers.
            case 61720:
                return new RawRecord();

            case 61730:
                return new TableInformationRecord();

            // Unlisted types become a ContainerRecord when the header reports a container and a
            // RawRecord otherwise; 61459, 61463 and 61464 have names in EscherRecordTypeNames but
            // land here.
            default:
                if (header.isContainer())
                    return new ContainerRecord();

                return new RawRecord();
        }
    }

}
