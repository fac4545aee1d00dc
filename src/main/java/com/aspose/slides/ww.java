/*
 * Links one picture entry, kept in an aad, to its blip record. The blip is either read inline
 * after the entry or fetched from an offset stored in the entry. do__7 treats a record longer than
 * 36 bytes as carrying an embedded blip. if__3 loads a blip from the entry's offset without moving
 * the reader. if__5 and do__9 write the blip and store its position and the value returned by
 * for__3 back into the entry. do__5 adds the blip size only when it is embedded.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

class ww extends EscherRecord
{
    private aad entry;
    private ImageBase blip;
    private boolean blipEmbedded;

    ww()
    {
        super(61447, 2);
        this.entry = new aad();
    }

    /**
     * Calls do__2 on the argument with this record when it is a wx; any other object, including
     * null, is ignored.
     */
    void do__6(final Object o)
    {
        wx wx;
        if (o instanceof wx)
        {
            wx = (wx)o;
        }
        else
        {
            wx = null;
        }
        if (wx != null)
        {
            wx.do__2(this);
        }
    }

    // reads the blip stored at the entry's offset, then restores the position
    void if__3(final BinaryReader a)
    {
        // The reader position is saved and restored, so callers can load the blip in the middle of
        // reading other records.
        final long position = a.getBaseStream().getPosition();
        a.getBaseStream().seek(this.entry.byte_, 0);
        final EscherRecord record = RecordFactory.do__2(this.goto_().context, a);
        // A record that is not a ImageBase leaves blip null.
        this.blip = ((record instanceof ImageBase) ? ((ImageBase)record) : null);
        a.getBaseStream().seek(position, 0);
    }

    /**
     * The blip must be set; it is written at the current position, which becomes the entry offset.
     * Only the entry fields are updated, not the entry bytes already written.
     */
    void if__5(final BinaryWriter b)
    {
        this.entry.byte_ = (int)b.getBaseStream().getPosition();
        this.entry.new_ = this.blip.for__3(b);
    }

    aad if__6()
    {
        return this.entry;
    }

    boolean for__2()
    {
        return this.blipEmbedded;
    }
    
    void do__11(final boolean blipEmbedded)
    {
        this.blipEmbedded = blipEmbedded;
    }

    ImageBase int_()
    {
        return this.blip;
    }

    void do__12(final ImageBase blip)
    {
        this.blip = blip;
    }

    protected void do__7(final BinaryReader a_2)
    {
        this.entry.do__2(a_2);
        // Any length beyond 36 bytes is taken to mean that a blip record follows the entry in the
        // same stream.
        if (this.goto_().new_() > 36)
        {
            this.blipEmbedded = true;
            final EscherRecord record = RecordFactory.do__2(this.goto_().context, a_2);
            this.blip = ((record instanceof ImageBase) ? ((ImageBase)record) : null);
        }
    }

    protected void do__9(final BinaryWriter b)
    {
        // The entry's start is remembered so that it can be overwritten after the blip is written;
        // this needs a seekable stream and a blip that is not null.
        final int entryPosition = Convert.toInt32(Long.valueOf(b.getBaseStream().getPosition()));
        this.entry.do__3(b);
        if (this.blipEmbedded)
        {
            // rewrite the entry once the blip size is known
            this.entry.new_ = this.blip.for__3(b);
            final int endPosition = Convert.toInt32(Long.valueOf(b.getBaseStream().getPosition()));
            b.getBaseStream().seek(entryPosition, 0);
            this.entry.do__3(b);
            b.getBaseStream().seek(endPosition, 0);
        }
    }

    int do__5()
    {
        // Adds the 8-byte header to the entry size, plus the blip size only when embedded.
        int n = 8 + this.entry.do__4();
        if (this.blipEmbedded)
        {
            n += this.blip.do__5();
        }
        return n;
    }
}
