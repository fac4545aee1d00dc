/*
 * Holds a text body record of type 4080 whose child records are grouped into text blocks.
 * readTextRecords, called from do__3, walks the raw bytes one header at a time. It builds each
 * child record and appends it to the current block in try_, opening a new block at certain record
 * types. f_ and do__4 walk the same blocks with the same inclusion test, one to report the
 * serialized size and one to write it, so the two must stay in step. The getters read only the
 * first block and fall back to null, an empty string, 4 or -1 when there is no block or the
 * placeholder flag is set.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

class TextBodyContainer extends ll
{
    static byte[] HEADER_BYTES = new byte[]{0, 0, -13, 3, 20, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 1, 0, 0, 0, 0, 0, 0};
    static byte[] TRAILER_BYTES = new byte[]{6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0,
            0};
    /**
     * The record type of this container, also returned by do__5.
     */
    static final int RECORD_TYPE = 4080;
    /**
     * The text blocks, in stream order. Every item must be a bso, since f_, do__4 and the getters
     * cast without checking, and nearly all getters read only item 0.
     */
    ArrayList try_;
    /**
     * Set to true by readTextRecords once a record of type 1011 is read, and never cleared. While
     * it is true, the getters return their defaults, and bsj records in blocks with empty for_()
     * text are left out of serialization.
     */
    private boolean placeholder;

    TextBodyContainer()
    {
        if ((this.try_ == null)) this.try_ = new ArrayList();
        this.type = RECORD_TYPE;
        return;
    }

    /**
     * try_ has no field initializer. If the super constructor has already filled it, the
     * check below keeps that list.
     */
    TextBodyContainer(Object owner, int options, int recordType, int offset, byte[] data)
    {
        super(owner, options, recordType, offset, data);
        if ((this.try_ == null)) this.try_ = new ArrayList();
        return;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    protected void do__3(byte[] data, int offset, int length)
    {
        // readTextRecords adds blocks to try_, so the list must exist before it runs; the null
        // check keeps any list already present.
        if ((this.try_ == null)) this.try_ = new ArrayList();
        // Blocks land in try_ as a side effect of readTextRecords, and the list it returns is
        // stored as children. A zero or negative length reads nothing and leaves both untouched.
        if (length > 0) children = this.readTextRecords(owner, data, offset, length);
        return;
    }

    int do__4(int offset, byte[] buffer)
    {
        // Counts the bytes written so far. Each record adds its body length plus 8 header bytes,
        // and the final sum is the return value.
        int written = 0;
        for (int blockIndex = 0; blockIndex < this.try_.size(); blockIndex++)
        {
            Object item = this.try_.get_Item(blockIndex);
            bso block = (item instanceof bso) ? (bso) item : null;
            for (int recordIndex = 0; recordIndex < block.do__2.size(); recordIndex++)
            {
                // A record is written when its block's for_() text is non-empty. With empty text,
                // only the listed record types are kept, and bsj records only while placeholder is
                // false. f_ applies the identical test.
                if ((block.for_().length() > 0) || (block.for_().length() == 0 && (
                        block.do__2.get_Item(recordIndex) instanceof boz || block.do__2.get_Item(recordIndex) instanceof bvt ||
                        block.do__2.get_Item(recordIndex) instanceof TextSpecInfoAtom || block.do__2.get_Item(recordIndex) instanceof auc ||
                        ((block.do__2.get_Item(recordIndex) instanceof bsj) && !this.placeholder) || block.do__2.get_Item(recordIndex) instanceof bxq)))
                {
                    // Writes an 8-byte header: short_() at +0, do__5() at +2 and f_() at +4. This
                    // matches the options, type and length fields that readTextRecords reads, and
                    // the body follows at +8.
                    apt.do__5(buffer, written + offset + 0, ((bhq) block.do__2.get_Item(recordIndex)).short_());
                    apt.if__4(buffer, written + offset + 2, ((bhq) block.do__2.get_Item(recordIndex)).do__5());
                    apt.for__3(buffer, written + offset + 4, ((bhq) block.do__2.get_Item(recordIndex)).f_());
                    // The record's do__4 writes its body at +8 and returns its byte count, which
                    // is added together with the 8 header bytes. For example, bodies of 10 and 4
                    // bytes give written = 18, then 30.
                    written += ((bhq) block.do__2.get_Item(recordIndex)).do__4(written + offset + 8, buffer) + 8;
                }
            }
        }
        return written;
    }

    int f_()
    {
        // Sums f_() plus 8 header bytes for each included record, under the same test as do__4, so
        // the size matches what do__4 writes. For example, bodies of 10 and 4 bytes give 30.
        int size = 0;
        for (int blockIndex = 0; blockIndex < this.try_.size(); blockIndex++)
        {
            Object item = this.try_.get_Item(blockIndex);
            bso block = (item instanceof bso) ? (bso) item : null;
            for (int recordIndex = 0; recordIndex < block.do__2.size(); recordIndex++)
            {
                if ((block.for_().length() > 0) || (block.for_().length() == 0 && (
                        block.do__2.get_Item(recordIndex) instanceof boz || block.do__2.get_Item(recordIndex) instanceof bvt ||
                        block.do__2.get_Item(recordIndex) instanceof TextSpecInfoAtom || block.do__2.get_Item(recordIndex) instanceof auc ||
                        ((block.do__2.get_Item(recordIndex) instanceof bsj) && !this.placeholder) || block.do__2.get_Item(recordIndex) instanceof bxq)))
                    size += ((bhq) block.do__2.get_Item(recordIndex)).f_() + 8;
            }
        }
        return size;
    }

    boolean isPlaceholder()
    {
        return this.placeholder;
    }

    ParagraphCollection getParagraphs()
    {
        // Only the first block counts. With no block, or with placeholder set, the result is null.
        if (!this.placeholder && this.try_.size() > 0) return ((bso) this.try_.get_Item(0)).paragraphs;
        else return null;
    }

    TabCollection getTabs()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = bxqClass;
            if (recordClass == null)
            {
                recordClass = new bxq[0].getClass().getComponentType();
                bxqClass = recordClass;
            }
            // The block's do__5 is asked for a record of type bxq. If it yields none, or a record
            // that is not a bxq, the method returns null.
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            bxq tabs = (record instanceof bxq) ? (bxq) record : null;
            if (tabs != null) return tabs.for__3();
            else return null;
        }
        else
            return null;
    }

    String getStringValue()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = bvjClass;
            if (recordClass == null)
            {
                recordClass = new bvj[0].getClass().getComponentType();
                bvjClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            bvj value = ((record instanceof bvj)) ? (bvj) record : null;
            // The string comes from the bvj record's int__3(). If there is no bvj record, no
            // block, or placeholder is set, an empty string is returned instead.
            if (value != null) return value.int__3();
            else return "";
        }
        else
            return "";
    }

    int getLevelValue()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = bvtClass;
            if (recordClass == null)
            {
                recordClass = new bvt[0].getClass().getComponentType();
                bvtClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            bvt value = ((record instanceof bvt)) ? (bvt) record : null;
            // Without a bvt record, or with no usable block, the level defaults to 4.
            if (value != null) return value.for__3();
            else return 4;
        }
        else
            return 4;
    }

    // The name Notes calls getStringValue by.
    String getText()
    {
        return getStringValue();
    }

    // The name Notes calls getLevelValue by (the text type of the first block).
    int getType()
    {
        return getLevelValue();
    }

    // The name BaseSlide calls getLevelValue by (the text type of a text holder).
    int byte__3()
    {
        return getLevelValue();
    }

    bso getFirstTextBlock()
    {
        if (!this.placeholder && this.try_.size() > 0) return (bso) this.try_.get_Item(0);
        else return null;
    }

    /**
     * Each record of the five listed types becomes Integer.valueOf of its for__3() value. Other records
     * are skipped. A null input and an empty result both give null, never an empty list.
     */
    private ArrayList wrapItems(ArrayList records)
    {
        if (records == null) return null;
        ArrayList values = new ArrayList();
        for (Iterator iterator = records.iterator();iterator.hasNext();)
        {
            bhq record = (bhq) iterator.next();
            if ((record instanceof box))
            {
                values.addItem(Integer.valueOf(((box) record).for__3()));
                continue;
            }
            else if ((record instanceof np))
            {
                values.addItem(Integer.valueOf(((np) record).for__3()));
                continue;
            }
            else if ((record instanceof aep))
            {
                values.addItem(Integer.valueOf(((aep) record).for__3()));
                continue;
            }
            else if ((record instanceof ags))
            {
                values.addItem(Integer.valueOf(((ags) record).for__3()));
                continue;
            }
            else if ((record instanceof adv))
            {
                values.addItem(Integer.valueOf(((adv) record).for__3()));
                continue;
            }
        }
        if ((values.size() == 0)) values = null;
        return values;
    }

    ArrayList getBoxes()
    {
        // getFirstTextBlock already gives null when there are no blocks or placeholder is set, so
        // both cases return null here.
        bso block = this.getFirstTextBlock();
        if (block != null)
        {
            Class recordClass = boxClass;
            if (recordClass == null)
            {
                recordClass = new box[0].getClass().getComponentType();
                boxClass = recordClass;
            }
            // aqc wraps the record type as a filter for the block's do__4, which returns the
            // matching records. wrapItems turns each record into its for__3() number, and an empty
            // match ends as null.
            aqc filter = new aqc(com.aspose.ms.lang.Operators.typeOf(recordClass));
            ArrayList records = block.do__4(filter);
            return this.wrapItems(records);
        }
        else
        {
            return null;
        }
    }

    ArrayList getNps()
    {
        bso block = this.getFirstTextBlock();
        if (block != null)
        {
            Class recordClass = npClass;
            if (recordClass == null)
            {
                recordClass = new np[0].getClass().getComponentType();
                npClass = recordClass;
            }
            aqc filter = new aqc(com.aspose.ms.lang.Operators.typeOf(recordClass));
            ArrayList records = block.do__4(filter);
            return this.wrapItems(records);
        }
        else
        {
            return null;
        }
    }

    ArrayList getAeps()
    {
        bso block = this.getFirstTextBlock();
        if (block != null)
        {
            Class recordClass = aepClass;
            if (recordClass == null)
            {
                recordClass = new aep[0].getClass().getComponentType();
                aepClass = recordClass;
            }
            aqc filter = new aqc(com.aspose.ms.lang.Operators.typeOf(recordClass));
            ArrayList records = block.do__4(filter);
            return this.wrapItems(records);
        }
        else
        {
            return null;
        }
    }

    ArrayList getAgs()
    {
        bso block = this.getFirstTextBlock();
        if (block != null)
        {
            Class recordClass = agsClass;
            if (recordClass == null)
            {
                recordClass = new ags[0].getClass().getComponentType();
                agsClass = recordClass;
            }
            aqc filter = new aqc(com.aspose.ms.lang.Operators.typeOf(recordClass));
            ArrayList records = block.do__4(filter);
            return this.wrapItems(records);
        }
        else
        {
            return null;
        }
    }

    String getName()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = bhfClass;
            if (recordClass == null)
            {
                recordClass = new bhf[0].getClass().getComponentType();
                bhfClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            bhf named = ((record instanceof bhf)) ? (bhf) record : null;
            // The name is the bhf record's formatString field; without such a record the result is
            // an empty string.
            if (named != null) return named.formatString;
            else return "";
        }
        else
            return "";
    }

    ArrayList getBhfItems()
    {
        bso block = this.getFirstTextBlock();
        if (block == null) return null;
        Class recordClass = bhfClass;
        if (recordClass == null)
        {
            recordClass = new bhf[0].getClass().getComponentType();
            bhfClass = recordClass;
        }
        aqc filter = new aqc(com.aspose.ms.lang.Operators.typeOf(recordClass));
        // Whatever the block's do__4 returns is passed back as is, with no wrapItems step. So the
        // records are not turned into numbers, and an empty list is not changed to null.
        return block.do__4(filter);
    }

    ArrayList getAdvs()
    {
        bso block = this.getFirstTextBlock();
        if (block != null)
        {
            Class recordClass = advClass;
            if (recordClass == null)
            {
                recordClass = new adv[0].getClass().getComponentType();
                advClass = recordClass;
            }
            aqc filter = new aqc(com.aspose.ms.lang.Operators.typeOf(recordClass));
            ArrayList records = block.do__4(filter);
            return this.wrapItems(records);
        }
        else
        {
            return null;
        }
    }

    int getBoxId()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = boxClass;
            if (recordClass == null)
            {
                recordClass = new box[0].getClass().getComponentType();
                boxClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            box value = (record instanceof box) ? (box) record : null;
            // -1 stands for a missing box record, no block, or placeholder set. getNpId, getAepId,
            // getAgsId and getAdvId use the same default.
            if (value != null) return value.for__3();
            else return -1;
        }
        else
            return -1;
    }

    int getNpId()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = npClass;
            if (recordClass == null)
            {
                recordClass = new np[0].getClass().getComponentType();
                npClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            np value = (record instanceof np) ? (np) record : null;
            if (value != null) return value.for__3();
            else return -1;
        }
        else
            return -1;
    }

    int getAepId()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = aepClass;
            if (recordClass == null)
            {
                recordClass = new aep[0].getClass().getComponentType();
                aepClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            aep value = (record instanceof aep) ? (aep) record : null;
            if (value != null) return value.for__3();
            else return -1;
        }
        else
            return -1;
    }

    int getAgsId()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = agsClass;
            if (recordClass == null)
            {
                recordClass = new ags[0].getClass().getComponentType();
                agsClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            ags value = (record instanceof ags) ? (ags) record : null;
            if (value != null) return value.for__3();
            else return -1;
        }
        else
            return -1;
    }

    int getAdvId()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = advClass;
            if (recordClass == null)
            {
                recordClass = new adv[0].getClass().getComponentType();
                advClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            adv value = (record instanceof adv) ? (adv) record : null;
            if (value != null) return value.for__3();
            else return -1;
        }
        else
            return -1;
    }

    dt getDt()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = dtClass;
            if (recordClass == null)
            {
                recordClass = new dt[0].getClass().getComponentType();
                dtClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            // Returns the dt record itself, or null; there is no other default value.
            return ((record instanceof dt)) ? (dt) record : null;
        }
        else
            return null;
    }

    bsj getBsj()
    {
        if (!this.placeholder && this.try_.size() > 0)
        {
            bso block = (bso) this.try_.get_Item(0);
            Class recordClass = bsjClass;
            if (recordClass == null)
            {
                recordClass = new bsj[0].getClass().getComponentType();
                bsjClass = recordClass;
            }
            bhq record = block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass));
            return ((record instanceof bsj)) ? (bsj) record : null;
        }
        else
            return null;
    }

    bhq findRecord(com.aspose.ms.System.Type type)
    {
        // A generic form of the lookups above: the first block's do__5 for any type, or null when
        // there is no block or placeholder is set.
        if (!this.placeholder && this.try_.size() > 0) return ((bso) this.try_.get_Item(0)).do__5(type);
        else return null;
    }

    // Splits the child records into text blocks; record types 1011, 3999 and 3998 start or bind a block.
    ArrayList readTextRecords(Object owner, byte[] data, int offset, int length)
    {
        // This list is never filled here, because blocks go into try_; the caller always gets an
        // empty list back.
        ArrayList result = new ArrayList();
        // The loop's end bound is start + length, while offset moves forward as each header and
        // body is consumed.
        int start = offset;
        try
        {
            int recordType;
            // The current block. Records go into it until a type 1011 record, or a second bvt
            // record, starts a new one.
            bso block = null;
            do
            {
                int recordStart = offset;
                // Reads the header: an options short at +0, the type at +2, then, for a non-zero
                // type, a 4-byte body length at +4. The body starts at +8.
                short options = apt.do__2(data, offset);
                offset += 2;
                recordType = apt.if__2(data, offset);
                offset += 2;
                // A type of 0 ends the stream. No length is read, and the loop stops after this
                // 4-byte header.
                if (recordType != 0)
                {
                    int recordLength = apt.int_(data, offset);
                    offset += 4;
                    // RecordReader builds the record from the body and is handed the current
                    // block. A null result is skipped, but offset still moves past the body.
                    bhq record = RecordReader.do__4(owner, options, recordType, offset, recordLength, data, block);
                    offset += recordLength;
                    if (record != null)
                    {
                        // A 1011 record always starts a fresh block, closing the open one with
                        // int_() first, and turns placeholder on for the whole container.
                        if (recordType == 1011)
                        {
                            if (block != null) block.int_();
                            block = new bso();
                            this.try_.addItem(block);
                            block.do__3(this);
                            this.placeholder = true;
                        }
                        else if (recordType == 3999)
                        {
                            // A 3999 record starts a new block only if the current block already
                            // holds a bvt, so one block never gets two. The cast below assumes
                            // RecordReader returns a bvt for type 3999, and likewise an auc for
                            // 3998.
                            if (block != null)
                            {
                                Class recordClass = bvtClass;
                                if (recordClass == null)
                                {
                                    recordClass = new bvt[0].getClass().getComponentType();
                                    bvtClass = recordClass;
                                }
                                if (block.do__5(com.aspose.ms.lang.Operators.typeOf(recordClass)) != null)
                                {
                                    block.int_();
                                    block = new bso();
                                    this.try_.addItem(block);
                                    block.do__3(this);
                                }
                            }
                            if (block == null)
                            {
                                block = new bso();
                                this.try_.addItem(block);
                                block.do__3(this);
                            }
                            ((bvt) record).block = block;
                        }
                        else if (recordType == 3998)
                        {
                            if (block == null)
                            {
                                block = new bso();
                                this.try_.addItem(block);
                                block.do__3(this);
                            }
                            ((auc) record).block = block;
                        }
                        else
                        {
                            if (block == null)
                            {
                                block = new bso();
                                this.try_.addItem(block);
                                block.do__3(this);
                            }
                        }
                        // position keeps the offset of the record's header, not of its body.
                        record.position = recordStart;
                        block.do__2.addItem(record);
                    }
                }
            }
            while (recordType != 0 && offset + 4 < start + length);
            // Closes the last open block; each earlier block was closed with int_() when the next
            // one started.
            if (block != null) block.int_();
        }
        catch (Exception e)
        {
            // Any exception during parsing is rethrown wrapped, with the original kept as its
            // cause.
            throw new com.aspose.ms.System.Exception("Error reading bytes", e);
        }
        return result;
    }

    /**
     * Class objects cached on first use by the getters and readTextRecords. Each is taken as the
     * component type of an empty array of that class and is shared by all instances.
     */
    static Class bvjClass;
    static Class npClass;
    static Class bhfClass;
    static Class boxClass;
    static Class dtClass;
    static Class agsClass;
    static Class bvtClass;
    static Class bxqClass;
    static Class bsjClass;
    static Class advClass;
    static Class aepClass;

}
