package com.aspose.slides;

/**
 * DocumentAtom (type 1001), 40 bytes: the slide size and the notes page size (two int32 each),
 * the server zoom (numerator, denominator), the persist ids of the notes master and the handout
 * master, the first slide number and the slide size type (16 bits each), then four one-byte
 * flags (save with fonts, omit title place, right to left, show comments).
 */
class ta extends bhq
{
    static final int RECORD_TYPE = 1001;
    private int slideWidth;
    private int slideHeight;
    private int notesWidth;
    private int notesHeight;
    private int zoomNumerator;
    private int zoomDenominator;
    private long notesMasterPersistIdRef;
    private long handoutMasterPersistIdRef;
    private short firstSlideNumber;
    private short slideSizeType;
    private byte saveWithFonts;
    private byte omitTitlePlace;
    private byte rightToLeft;
    private byte showComments;

    ta(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        slideWidth = apt.int_(buf, pos);
        slideHeight = apt.int_(buf, pos + 4);
        notesWidth = apt.int_(buf, pos + 8);
        notesHeight = apt.int_(buf, pos + 12);
        zoomNumerator = apt.int_(buf, pos + 16);
        zoomDenominator = apt.int_(buf, pos + 20);
        notesMasterPersistIdRef = apt.new_(buf, pos + 24);
        handoutMasterPersistIdRef = apt.new_(buf, pos + 28);
        firstSlideNumber = apt.do__2(buf, pos + 32);
        slideSizeType = apt.do__2(buf, pos + 34);
        saveWithFonts = buf[pos + 36];
        omitTitlePlace = buf[pos + 37];
        rightToLeft = buf[pos + 38];
        showComments = buf[pos + 39];
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, slideWidth);
        apt.for__3(buf, pos + 4, slideHeight);
        apt.for__3(buf, pos + 8, notesWidth);
        apt.for__3(buf, pos + 12, notesHeight);
        apt.for__3(buf, pos + 16, zoomNumerator);
        apt.for__3(buf, pos + 20, zoomDenominator);
        apt.do__9(buf, pos + 24, notesMasterPersistIdRef);
        apt.do__9(buf, pos + 28, handoutMasterPersistIdRef);
        apt.do__5(buf, pos + 32, firstSlideNumber);
        apt.do__5(buf, pos + 34, slideSizeType);
        buf[pos + 36] = saveWithFonts;
        buf[pos + 37] = omitTitlePlace;
        buf[pos + 38] = rightToLeft;
        buf[pos + 39] = showComments;
        return f_();
    }

    /**
     * The slide size in master units (576 a inch): width and height.
     */
    /**
     * The notes page size in master units.
     */
    /**
     * The persist id of the notes master (its NotesContainer), 0 for none.
     */
    long getNotesMasterPersistId()
    {
        return notesMasterPersistIdRef;
    }

    com.aspose.ms.System.Drawing.Size getNotesSize()
    {
        return new com.aspose.ms.System.Drawing.Size(notesWidth, notesHeight);
    }

    com.aspose.ms.System.Drawing.Size getSlideSize()
    {
        return new com.aspose.ms.System.Drawing.Size(slideWidth, slideHeight);
    }

    int f_()
    {
        return 40;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
