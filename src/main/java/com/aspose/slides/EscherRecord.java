/*
 * Base of the binary records: each holds a RecordHeader and leaves its body format to a subclass.
 * Loading runs through read or readRecord, which install a header parsed from the stream, let
 * readData consume the body and check the bytes used. Saving runs through write, which writes
 * header and body, passes the measured body size to the header and rewrites it. Size, body
 * reading, body writing and visiting each pass down a chain of overridable methods, so a subclass
 * may override any link. The first three chains end in NotImplementedException, and visiting ends
 * in an empty visit.
 */
package com.aspose.slides;

import com.aspose.slides.RecordHeader;

abstract class EscherRecord {
    private byte[] data;
    private RecordHeader header;

    EscherRecord() {
        this.data = null;
        this.header = new RecordHeader();
    }

    /**
     * Starts from the default header, then stores the type and the options value; OptRecord, for
     * example, passes RecordTypes.OPT and 3.
     */
    EscherRecord(int recordId, int options) {
        this();
        this.header.for__2(recordId);
        this.header.do__6(options);
    }

    /**
     * The record's size with its header. The subclasses override this under one of three names
     * (getRecordSize, bodySize, do__5 or getRecordVersion); each default hands on to the next.
     */
    int getRecordSize() {
        return bodySize();
    }

    int bodySize() {
        return do__5();
    }

    int do__5() {
        return getRecordVersion();
    }

    /**
     * Last link of the size chain: a subclass that overrides none of the links fails here on the
     * first size query.
     */
    int getRecordVersion() {
        throw new com.aspose.ms.System.NotImplementedException();
    }

    public String toString() {
        return com.aspose.ms.System.StringExtensions.format("{0}, Header:{1}", new Object[]{com.aspose.ms.System.ObjectExtensions.getType(this).short_(), this.header.toString()});
    }

    void read(Object inheritedOptions, com.aspose.ms.System.IO.BinaryReader dataSource) {
        this.readRecord(new RecordHeader(inheritedOptions, dataSource), dataSource);
    }

    void readRecord(RecordHeader fixedHeader, com.aspose.ms.System.IO.BinaryReader dataSource) {
        this.header = fixedHeader;
        // The position is taken before the body so the check below counts exactly what readData
        // consumed; a mismatch with header.new_() stops the load instead of letting the next
        // record start at the wrong offset.
        int startPos = (int) dataSource.getBaseStream().getPosition();
        this.readData(dataSource);
        if ((int) dataSource.getBaseStream().getPosition() - startPos != this.header.new_()) {
            throw new com.aspose.ms.System.Exception("Read wrong number of bytes from Escher record.");
        }
    }

    /**
     * Needs a seekable stream and a header that writes the same byte count both times, or the
     * rewrite would overrun the body. E.g. with a header of 8 bytes and a body of 8 bytes starting
     * at position 100, pos2 is 108, pos3 is 116 and 16 is returned.
     */
    int write(com.aspose.ms.System.IO.BinaryWriter dataDestination) {
        int pos1 = com.aspose.ms.System.Convert.toInt32(Long.valueOf(dataDestination.getBaseStream().getPosition()));
        this.getHeader().do__3(dataDestination);
        int pos2 = com.aspose.ms.System.Convert.toInt32(Long.valueOf(dataDestination.getBaseStream().getPosition()));
        this.writeData(dataDestination);
        int pos3 = com.aspose.ms.System.Convert.toInt32(Long.valueOf(dataDestination.getBaseStream().getPosition()));
        this.getHeader().int__2(pos3 - pos2);
        dataDestination.getBaseStream().seek(pos1, 0);
        this.getHeader().do__3(dataDestination);
        dataDestination.getBaseStream().seek(pos3, 0);
        return pos3 - pos1;
    }

    void attach(Object parent) {
    }

    RecordHeader getHeader() {
        return this.header;
    }

    /** Reads the body; the subclasses override this as readData, readBody, do__7 or readFields. */
    protected void readData(com.aspose.ms.System.IO.BinaryReader dataSource) {
        readBody(dataSource);
    }

    protected void readBody(com.aspose.ms.System.IO.BinaryReader dataSource) {
        do__7(dataSource);
    }

    protected void do__7(com.aspose.ms.System.IO.BinaryReader dataSource) {
        readFields(dataSource);
    }

    protected void readFields(com.aspose.ms.System.IO.BinaryReader dataSource) {
        throw new com.aspose.ms.System.NotImplementedException();
    }

    /** Writes the body; the subclasses override this as writeData, writeBody, do__9 or writeFields. */
    protected void writeData(com.aspose.ms.System.IO.BinaryWriter dataDestination) {
        writeBody(dataDestination);
    }

    protected void writeBody(com.aspose.ms.System.IO.BinaryWriter dataDestination) {
        do__9(dataDestination);
    }

    protected void do__9(com.aspose.ms.System.IO.BinaryWriter dataDestination) {
        writeFields(dataDestination);
    }

    protected void writeFields(com.aspose.ms.System.IO.BinaryWriter dataDestination) {
        throw new com.aspose.ms.System.NotImplementedException();
    }

    RecordHeader goto_() {
        return getHeader();
    }

    /** Hands the record to a visitor; the subclasses override this as accept, do__6 or visit. */
    void accept(ajp visitor) {
        do__6(visitor);
    }

    void do__6(ajp visitor) {
        visit(visitor);
    }

    void visit(ajp visitor) {
    }

    void writeTo(com.aspose.ms.System.Xml.XmlWriter dump) {
        dump(dump);
    }

    void if__4(com.aspose.ms.System.Xml.XmlWriter dump) {
        dumpHeader(dump);
    }

    /**
     * Opens an element named after the runtime class and leaves it open, so dump closes it and a
     * caller of if__4 must close it itself. Type goes out as 0x plus lowercase hex, e.g. 61451 as
     * 0xf00b.
     */
    void dumpHeader(com.aspose.ms.System.Xml.XmlWriter dump) {
        dump.writeStartElement(com.aspose.ms.System.ObjectExtensions.getType(this).short_());
        dump.writeAttributeString("Type", com.aspose.ms.System.StringExtensions.concat(new String[]{"0x", com.aspose.ms.System.Int32Extensions.toString(this.header.int_(), "x")}));
        dump.writeAttributeString("Version", com.aspose.ms.System.Xml.XmlConvert.toString_Int32(this.header.if__2()));
        dump.writeAttributeString("Instance", com.aspose.ms.System.Xml.XmlConvert.toString_Int32(this.header.for_()));
    }

    void dump(com.aspose.ms.System.Xml.XmlWriter dump) {
        int i;
        this.dumpHeader(dump);
        if (this.data != null) {
            // Rows hold 16 bytes each; e.g. 20 bytes give one HexData of 16 and one of 4.
            for (i = 0; i < this.data.length; i += 16) {
                dump.writeStartElement("HexData");
                int cnt = com.aspose.ms.System.msMath.min(this.data.length - i, (16));
                for (int j = 0; j < cnt; ++j) {
                    // Masking with 0xFF maps the signed byte to 0–255, so -1 prints as ff.
                    dump.writeString(com.aspose.ms.System.ByteExtensions.toString(this.data[i + j] & 0xFF, "x2"));
                }
                dump.writeEndElement();
            }
        } else {
            dump.writeStartElement("NoData");
            dump.writeEndElement();
        }
        dump.writeEndElement();
    }
}
