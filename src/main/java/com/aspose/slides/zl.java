/*
 * Wraps one picture record of type 2041: a 2-byte header word followed by a nested ImageBase
 * record. Reading parses the word and hands the rest to the record factory. Writing recomputes the
 * word from the body and then writes the body after it.
 */
package com.aspose.slides;

class zl extends bhq {
    static final int TYPE_ID = 2041;


    private int headerWord;
    private ImageBase body;

    zl() {
        type = TYPE_ID;
    }

    zl(Object container, int version, int instance, int type,
                   byte[] data) {
        super(container, version, instance, type, data);
    }

    protected void do__3(byte[] bytes, int pos, int len) {
        // The stream starts past the 2-byte header word, so the factory sees only the nested
        // record's bytes.
        com.aspose.ms.System.IO.MemoryStream ms = new com.aspose.ms.System.IO.MemoryStream(bytes,
                pos + 2, len - 2, false);
        com.aspose.ms.System.IO.BinaryReader sr = new com.aspose.ms.System.IO.BinaryReader(ms);

        this.headerWord = apt.if__2(bytes, pos);
        this.body = (ImageBase) RecordFactory.do__2(owner, sr);

        sr.close();
    }

    /**
     * The body must be set, either by reading or by setBody, before sizing or writing.
     */
    int f_() {
        return body.do__5() + 2;
    }

    int do__4(int pos, byte[] bytes) {
        int sz;

        // The body's value fills both bytes, so 3 times 0x101 is 0x0303. The word read earlier is
        // replaced rather than kept.
        headerWord = body.new_() * 0x101;

        apt.if__4(bytes, pos, headerWord & 0xffff);

        com.aspose.ms.System.IO.MemoryStream ms = new com.aspose.ms.System.IO.MemoryStream(bytes,
                pos + 2, body.do__5(), true);

        com.aspose.ms.System.IO.BinaryWriter sw = new com.aspose.ms.System.IO.BinaryWriter(ms);
        sz = this.body.for__3(sw);

        sw.close();

        // The buffer must hold f_() bytes from pos. The count returned includes the header word.
        return sz + 2;
    }

    int do__5() {
        return TYPE_ID;
    }

    ImageBase getBody() {
        return body;
    }

    void setBody(ImageBase value) {
        body = value;
    }
}
