/*
 * Holds the global layer mask values: an overlay color space, four color components, opacity and a
 * kind byte. save writes them as a length-prefixed record. getLength pads a fixed base size up to
 * a multiple of 4. save writes that length, then the fields in a fixed order: color space, red,
 * green, blue, alpha, opacity, then the kind byte and padding.
 */
package com.aspose.imaging.fileformats.psd.layers;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

public final class GlobalLayerMaskInfo
{
    public int getLength()
    {
        // The result never varies: 13 % 4 = 1, so 3 is added and the length is always 16.
        final int BaseLength = 13;

        byte _paddingByte = 4;
        int _length = BaseLength;
        if (_length % _paddingByte != 0)
        {
            _length += _paddingByte - (_length % _paddingByte);
        }

		return _length;
    }

    private short overlayColorSpace;

    public short getOverlayColorSpace()
    {
        return overlayColorSpace;
    }

    public void setOverlayColorSpace(short value)
    {
        overlayColorSpace = value;
    }

    private short alphaMask;

    public short getAlphaMask()
    {
        return alphaMask;
    }

    public void setAlphaMask(short value)
    {
        alphaMask = value;
    }

    private short redMask;

    public short getRedMask()
    {
        return redMask;
    }

    public void setRedMask(short value)
    {
        redMask = value;
    }

    private short greenMask;

    public short getGreenMask()
    {
        return greenMask;
    }

    public void setGreenMask(short value)
    {
        greenMask = value;
    }

    private short blueMask;

    public short getBlueMask()
    {
        return blueMask;
    }

    public void setBlueMask(short value)
    {
        blueMask = value;
    }

    private short opacity;

    public short getOpacity()
    {
        return opacity;
    }

    public void setOpacity(short value)
    {
        opacity = value;
    }

    private byte kind;

    public byte getKind()
    {
        return kind;
    }

    public void setKind(byte value)
    {
        kind = value;
    }

    public void save(StreamContainer container)
    {
        // This length counts only the body after these four bytes: six shorts (12 bytes) plus the
        // four-byte kind group make 16.
        container.write(ByteOrderConverter.intToBytes((getLength())));
        container.write(ByteOrderConverter.shortToBytes((overlayColorSpace)));
        container.write(ByteOrderConverter.shortToBytes((redMask)));
        container.write(ByteOrderConverter.shortToBytes((greenMask)));
        container.write(ByteOrderConverter.shortToBytes((blueMask)));
        // Alpha is written after blue, although its accessors are declared before red.
        container.write(ByteOrderConverter.shortToBytes((alphaMask)));
        container.write(ByteOrderConverter.shortToBytes((opacity)));
		// The kind byte is followed by three zero bytes so the body fills the padded 16 bytes that
		// getLength reports.
		byte[] k = {kind, 0, 0, 0};
        container.write(k);
    }
}
