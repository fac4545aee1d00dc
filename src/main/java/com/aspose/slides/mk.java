package com.aspose.slides;

/**
 * CurrentUserAtom (type 4086), the record of the "Current User" stream: the size, header token and
 * offset of the current user's edit, the user name and the release version. The body is kept as
 * read and written back unchanged; a presentation's reading starts at the edit offset.
 */
class mk extends cfo
{
    static final int RECORD_TYPE = 4086;
    /** The header token of a document that is not encrypted. */
    static final long TOKEN_PLAIN = 0xE391C05FL;
    /** The header token of an encrypted document. */
    static final long TOKEN_ENCRYPTED = 0xF3D1C4DFL;
    private long headerToken;
    private long offsetToCurrentEdit;

    mk(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        super.do__3(buf, pos, length);
        headerToken = apt.new_(buf, pos + 4);
        offsetToCurrentEdit = apt.new_(buf, pos + 8);
    }

    /**
     * The header token: TOKEN_PLAIN, TOKEN_ENCRYPTED, or another value for a file that is not a
     * PowerPoint 97-2003 presentation.
     */
    long getHeaderToken()
    {
        return headerToken;
    }

    /**
     * The offset in the "PowerPoint Document" stream of the current user's UserEditAtom.
     */
    long getOffsetToCurrentEdit()
    {
        return offsetToCurrentEdit;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
