package com.aspose.slides;

/**
 * CryptSession10Container (type 12052): in an encrypted presentation, the encryption header that
 * PasswordEncryptor reads. RecordReader hands it only the owner and the stream's buffer, not the
 * record's span, so the record keeps no body: it marks the document as encrypted, and a document
 * written again is written without it.
 */
class mg extends bhq
{
    static final int RECORD_TYPE = 12052;

    mg(Object owner, byte[] buf)
    {
        this.type = RECORD_TYPE;
        this.owner = owner;
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
    }

    int do__4(int pos, byte[] buf)
    {
        return 0;
    }

    int f_()
    {
        return 0;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
