package com.aspose.slides;

/**
 * PersistDirectoryAtom: the persist object directory entries (persist id, count, offsets) (type 6002). The body is kept as read and written back
 * unchanged.
 */
class aws extends cfo
{
    static final int RECORD_TYPE = 6002;
    /** Persist id to the offset of its object in the "PowerPoint Document" stream. */
    private java.util.Map<Long, Long> offsets;

    aws(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        super.do__3(buf, pos, length);
        offsets = new java.util.HashMap<Long, Long>();
        int end = pos + length;
        while (pos + 4 <= end)
        {
            // persistId in the low 20 bits, the count of offsets that follow in the high 12
            long entry = apt.new_(buf, pos);
            long persistId = entry & 0xFFFFF;
            int count = (int)(entry >>> 20);
            pos += 4;
            for (int i = 0; i < count && pos + 4 <= end; i++, pos += 4)
                offsets.put(persistId + i, apt.new_(buf, pos));
        }
    }

    /**
     * The offset of the persist object with that id, or -1 when this directory does not list it
     * (an earlier edit's directory may).
     */
    long getOffset(long persistId)
    {
        Long offset = offsets.get(persistId);
        return offset == null ? -1 : offset;
    }

    /**
     * The persist ids this directory lists.
     */
    java.util.Set<Long> getPersistIds()
    {
        return offsets.keySet();
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
