package com.aspose.slides;

/**
 * UserEditAtom: the last slide viewed, the offsets of the previous user edit and of the persist directory, the document persist id and the max persist id (type 4085). The body is kept as read and written back
 * unchanged.
 */
class cfw extends cfo
{
    static final int RECORD_TYPE = 4085;
    private long offsetLastEdit;
    private long offsetPersistDirectory;
    private long docPersistIdRef;
    private long persistIdSeed;

    cfw(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        super.do__3(buf, pos, length);
        offsetLastEdit = apt.new_(buf, pos + 8);
        offsetPersistDirectory = apt.new_(buf, pos + 12);
        docPersistIdRef = apt.new_(buf, pos + 16);
        persistIdSeed = apt.new_(buf, pos + 20);
        // encryptSessionPersistIdRef follows lastView and 2 unused bytes, in an encrypted file only
        encryptSessionPersistIdRef = length >= 32 ? apt.new_(buf, pos + 28) : 0;
    }

    /**
     * The offset of the previous user edit's UserEditAtom; 0 for the first edit.
     */
    /**
     * The persist id of the CryptSession10Container (0 when the document is not encrypted).
     */
    long getEncryptSessionPersistIdRef()
    {
        return encryptSessionPersistIdRef;
    }

    private long encryptSessionPersistIdRef;

    long getOffsetLastEdit()
    {
        return offsetLastEdit;
    }

    /**
     * The offset of this edit's PersistDirectoryAtom.
     */
    long getOffsetPersistDirectory()
    {
        return offsetPersistDirectory;
    }

    /**
     * The persist id of the DocumentContainer.
     */
    long getDocPersistIdRef()
    {
        return docPersistIdRef;
    }

    /**
     * The largest persist id in use.
     */
    long getPersistIdSeed()
    {
        return persistIdSeed;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
