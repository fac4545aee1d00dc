package com.aspose.slides;

/**
 * The client anchor of a shape. In a presentation it is a rectangle in master units stored as
 * top, left, right, bottom: four 16-bit values in the short form (8 bytes) or four 32-bit values
 * in the long form (16 bytes). Any other body is kept as it is.
 */
class xa extends EscherRecord
{
    private int top;
    private int left;
    private int right;
    private int bottom;
    private byte[] other;
    private boolean longForm;

    xa()
    {
        super(RecordTypes.CLIENT_ANCHOR, 0);
    }

    protected void readData(com.aspose.ms.System.IO.BinaryReader dataSource)
    {
        int length = getHeader().new_();
        other = null;
        longForm = length == 16;
        if (length == 8)
        {
            top = dataSource.public_();
            left = dataSource.public_();
            right = dataSource.public_();
            bottom = dataSource.public_();
        }
        else if (length == 16)
        {
            top = dataSource.while_();
            left = dataSource.while_();
            right = dataSource.while_();
            bottom = dataSource.while_();
        }
        else
            other = dataSource.char_(length);
    }

    protected void writeData(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        if (other != null)
            dataDestination.do__7(other);
        else if (!longForm)
        {
            dataDestination.do__11((short)top);
            dataDestination.do__11((short)left);
            dataDestination.do__11((short)right);
            dataDestination.do__11((short)bottom);
        }
        else
        {
            dataDestination.if__4(top);
            dataDestination.if__4(left);
            dataDestination.if__4(right);
            dataDestination.if__4(bottom);
        }
    }

    int getRecordSize()
    {
        if (other != null)
            return 8 + other.length;
        // Written in the form it was read in (the short one for a new anchor).
        return longForm ? 24 : 16;
    }
}
