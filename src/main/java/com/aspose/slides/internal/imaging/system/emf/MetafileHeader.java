/*
 * Reads a fixed 24-byte header of twelve 2-byte values through BlackWhiteModeInfo. The first value
 * is not stored but returned as the size, and the rest fill the fields in order.
 */
package com.aspose.slides.internal.imaging.system.emf;

final class MetafileHeader
{
    int boundsLeft;
    int boundsTop;
    int boundsRight;
    int boundsBottom;
    int deviceWidth;
    int deviceHeight;
    int headerSize;
    short unitsPerInchX;
    short unitsPerInchY;
    short reserved1;
    short reserved2;

    int parse(byte[] bytes, int offset)
    {
        int size = BlackWhiteModeInfo.readUnsignedShort(bytes, offset);
        offset += 2;
        boundsLeft = BlackWhiteModeInfo.readUnsignedShort(bytes, offset);
        offset += 2;
        boundsTop = BlackWhiteModeInfo.readUnsignedShort(bytes, offset);
        offset += 2;
        boundsRight = BlackWhiteModeInfo.readUnsignedShort(bytes, offset);
        offset += 2;
        boundsBottom = BlackWhiteModeInfo.readUnsignedShort(bytes, offset);
        offset += 2;
        deviceWidth = BlackWhiteModeInfo.readUnsignedShort(bytes, offset);
        offset += 2;
        deviceHeight = BlackWhiteModeInfo.readUnsignedShort(bytes, offset);
        offset += 2;
        headerSize = BlackWhiteModeInfo.readUnsignedShort(bytes, offset);
        offset += 2;
        unitsPerInchX = BlackWhiteModeInfo.readShort(bytes, offset);
        offset += 2;
        unitsPerInchY = BlackWhiteModeInfo.readShort(bytes, offset);
        offset += 2;
        reserved1 = BlackWhiteModeInfo.readShort(bytes, offset);
        offset += 2;
        reserved2 = BlackWhiteModeInfo.readShort(bytes, offset);
        offset += 2;
        // The returned size is never below the 24 bytes read, so a stored 18 returns 24 and a
        // stored 40 returns 40.
        if (size < 24) {
            size = 24;
        }
        return size;
    }

    int getHeaderSize()
    {
        // Matches the 24 bytes that parse always consumes, whatever size value it returned.
        return 24;
    }
}
