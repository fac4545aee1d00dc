package com.aspose.slides;

/**
 * SlideAtom (type 1007), 24 bytes: the slide layout (uint32), the eight placeholder types of the
 * layout (one byte each), the ids of the master and of the notes slide (uint32 each), the slide
 * flags (16 bits) and 2 unused bytes, kept as read.
 */
class bom extends bhq
{
    static final int RECORD_TYPE = 1007;
    private long layout;
    private byte[] placeholderTypeBytes;
    /**
     * The placeholder types of the layout's eight slots, as a list (the name the model's
     * placeholders read them by).
     */
    final java.util.List<Integer> placeholderTypes = new java.util.AbstractList<Integer>()
    {
        public Integer get(int index)
        {
            return if__2(index);
        }

        public int size()
        {
            return placeholderTypeBytes.length;
        }
    };
    private long masterIdRef;
    private long notesIdRef;
    private short slideFlags;
    private short unused;

    bom(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        // Runs from the base constructor, so the array is made here (a field initializer would
        // replace it afterwards).
        placeholderTypeBytes = new byte[8];
        layout = apt.new_(buf, pos);
        System.arraycopy(buf, pos + 4, placeholderTypeBytes, 0, 8);
        masterIdRef = apt.new_(buf, pos + 12);
        notesIdRef = apt.new_(buf, pos + 16);
        slideFlags = apt.do__2(buf, pos + 20);
        unused = apt.do__2(buf, pos + 22);
    }

    int do__4(int pos, byte[] buf)
    {
        apt.do__9(buf, pos, layout);
        System.arraycopy(placeholderTypeBytes, 0, buf, pos + 4, 8);
        apt.do__9(buf, pos + 12, masterIdRef);
        apt.do__9(buf, pos + 16, notesIdRef);
        apt.do__5(buf, pos + 20, slideFlags);
        apt.do__5(buf, pos + 22, unused);
        return f_();
    }

    /**
     * The placeholder type of the layout's slot index (0 to 7).
     */
    int if__2(int index)
    {
        return placeholderTypeBytes[index] & 0xFF;
    }

    /**
     * The id of the slide's master (0 when the slide has none).
     */
    /**
     * The NotesId of the slide's notes page (0 when it has none).
     */
    long getNotesId()
    {
        return notesIdRef;
    }

    void setMasterId(long value)
    {
        masterIdRef = value;
    }

    long int__3()
    {
        return masterIdRef;
    }

    int f_()
    {
        return 24;
    }

    /**
     * Whether the slide shows its master's shapes (SlideFlags bit 0, fMasterObjects).
     */
    boolean try__3()
    {
        return (slideFlags & 1) != 0;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
