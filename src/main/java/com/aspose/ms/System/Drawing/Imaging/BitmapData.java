package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.IntPtr;

/**
 * Specifies the attributes of a locked region of a bitmap. Scan0 points at the locked pixel
 * bytes: rows of {@link #getStride()} bytes, each padded to a multiple of four bytes.
 */
public final class BitmapData
{
    private int width;
    private int height;
    private int pixelFormat;
    private int stride;
    private int reserved;
    private IntPtr scan0 = IntPtr.Zero;

    public BitmapData()
    {
    }

    public BitmapData(int width, int height, int pixelFormat, int stride, int reserved, byte[] data)
    {
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
        this.stride = stride;
        this.reserved = reserved;
        this.scan0 = new IntPtr((Object) data);
    }

    /**
     * Bytes of one row of {@code width} pixels of {@code bitsPerPixel} bits, rounded up to a
     * multiple of four.
     */
    public static int calcBufferStride(int width, int bitsPerPixel)
    {
        return (int) ((((long) width * bitsPerPixel + 31) / 32) * 4);
    }

    /**
     * The padding bytes that follow the pixel bytes of each row.
     */
    public static int calcBufferTail(int width, int bitsPerPixel, int stride)
    {
        return stride - (int) (((long) width * bitsPerPixel + 7) / 8);
    }

    public int getWidth() { return width; }
    public void setWidth(int value) { width = value; }
    public int getHeight() { return height; }
    public void setHeight(int value) { height = value; }
    public int getPixelFormat() { return pixelFormat; }
    public void setPixelFormat(int value) { pixelFormat = value; }
    public int getStride() { return stride; }
    public void setStride(int value) { stride = value; }
    public int getReserved() { return reserved; }
    public void setReserved(int value) { reserved = value; }
    public IntPtr getScan0() { return scan0; }
    public void setScan0(IntPtr value) { scan0 = value; }

    /**
     * Copies every attribute, the Scan0 buffer included, into {@code that}.
     */
    public void CloneTo(BitmapData that)
    {
        that.width = width;
        that.height = height;
        that.pixelFormat = pixelFormat;
        that.stride = stride;
        that.reserved = reserved;
        that.scan0 = scan0;
    }

    /**
     * Reads the bytes of pixel (x, y) in buffer order (blue, green, red, alpha for 32 bpp) into
     * {@code pix}; entries past the pixel's bytes get 255.
     */
    public void getPixel(int x, int y, int[] pix)
    {
        byte[] data = (byte[]) scan0.toPointer().getData();
        int bytesPerPixel = ((pixelFormat >> 8) & 0xff) / 8;
        int index = y * stride + x * bytesPerPixel;
        for (int c = 0; c < pix.length; c++)
        {
            pix[c] = c < bytesPerPixel ? data[index + c] & 0xFF : 0xFF;
        }
    }


    // The members under the names 002's callers use.
    /** The locked pixel bytes that Scan0 points at. */
    public byte[] try_() { return (byte[]) scan0.asObject(); }
}
