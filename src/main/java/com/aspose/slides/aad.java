package com.aspose.slides;

/**
 * The fixed part of a BSE record ([MS-ODRAW] OfficeArtFBSE), 36 bytes and the picture's name: the
 * blip type for Windows and for the Mac (one byte each), the picture's 16-byte id, a tag (2
 * bytes), the blip's size (new_), the reference count, the blip's offset in the delay stream
 * (byte_), 4 bytes (unused, name length, unused, unused), then the name (UTF-16, name length
 * bytes).
 */
class aad
{
    private byte blipTypeWin32;
    private byte blipTypeMacOS;
    private byte[] uid = new byte[16];
    private short tag;
    int new_;
    private int refCount;
    int byte_;
    private byte unused1;
    private byte unused2;
    private byte unused3;
    private byte[] name = new byte[0];

    void do__2(com.aspose.ms.System.IO.BinaryReader reader)
    {
        blipTypeWin32 = reader.readByte();
        blipTypeMacOS = reader.readByte();
        uid = reader.readBytes(16);
        tag = reader.readInt16();
        new_ = reader.readInt32();
        refCount = reader.readInt32();
        byte_ = reader.readInt32();
        unused1 = reader.readByte();
        int nameLength = reader.readByte() & 0xFF;
        unused2 = reader.readByte();
        unused3 = reader.readByte();
        name = reader.readBytes(nameLength);
    }

    void do__3(com.aspose.ms.System.IO.BinaryWriter writer)
    {
        writer.writeByte(blipTypeWin32);
        writer.writeByte(blipTypeMacOS);
        writer.writeBytes(uid);
        writer.writeInt16(tag);
        writer.writeInt32(new_);
        writer.writeInt32(refCount);
        writer.writeInt32(byte_);
        writer.writeByte(unused1);
        writer.writeByte((byte) name.length);
        writer.writeByte(unused2);
        writer.writeByte(unused3);
        writer.writeBytes(name);
    }

    /**
     * The bytes do__3 writes.
     */
    int do__4()
    {
        return 36 + name.length;
    }
}
