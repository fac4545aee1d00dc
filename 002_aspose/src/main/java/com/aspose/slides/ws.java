package com.aspose.slides;

import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

/**
 * Base of the Escher blip records (types 0xF018 to 0xF117): a picture's data with the 16-byte id
 * ([MS-ODRAW] rgbUid, the MD4 digest of the data) that the picture store matches pictures by.
 */
abstract class ws extends EscherRecord
{
    private Guid uid = new Guid();
    private byte[] data = new byte[0];

    ws()
    {
    }

    /**
     * The picture's data.
     */
    byte[] int_()
    {
        return data;
    }

    void do__14(byte[] value)
    {
        data = value;
    }

    /**
     * The picture's id.
     */
    Guid if__3()
    {
        return uid;
    }

    void do__11(Guid value)
    {
        uid = value;
    }

    /**
     * Sets the id to the MD4 digest of bytes.
     */
    void if__6(byte[] bytes)
    {
        org.bouncycastle.crypto.digests.MD4Digest md4 = new org.bouncycastle.crypto.digests.MD4Digest();
        md4.update(bytes, 0, bytes.length);
        byte[] digest = new byte[16];
        md4.doFinal(digest, 0);
        uid = new Guid(digest);
    }

    /**
     * Reads a 16-byte id.
     */
    Guid if__5(BinaryReader reader)
    {
        return new Guid(reader.char_(16));
    }

    /**
     * The blip type (the record type less 0xF018: 2 EMF, 3 WMF, 4 PICT, 5 JPEG, 6 PNG, 7 DIB,
     * 0x11 TIFF).
     */
    int new_()
    {
        return goto_().int_() - 0xF018;
    }

    /**
     * Writes the whole record and returns the bytes written.
     */
    int for__3(BinaryWriter dataDestination)
    {
        return write(dataDestination);
    }
}
