package internal;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.d.p;

import java.awt.image.BufferedImage;

/**
 * An image frame as the embedder writes it: a PNG or GIF file kept as it is (its bytes, or the
 * address they are fetched from), or decoded samples (raw) with their colour components, depth,
 * palette and masks.
 */
final class FrameData
{
    /** The file formats the embedder copies (see {@link #getFormat()}). */
    static final int GIF = 31;
    static final int PNG = 33;

    /** An indexed palette: RGB triples. */
    static final class Palette
    {
        byte[] data;

        Palette(byte[] data)
        {
            this.data = data;
        }
    }

    private int width;
    private int height;
    private int format;
    private byte[] data;
    private String source;
    private boolean raw;
    private boolean mask;
    private boolean alpha;
    private boolean interpolated;
    /** Colour components of each pixel (1 gray, 3 RGB, 4 CMYK). */
    private int colorFlags;
    private int bitsPerComponent;
    private int[] maskColors;
    private Palette palette;
    /** The soft mask (alpha) of the frame, null: none. */
    private FrameData imageMask;

    private FrameData()
    {
    }

    /** Decoded samples: components colour components of bitsPerComponent bits each, rows byte-aligned. */
    static FrameData create(int width, int height, int components, int bitsPerComponent, byte[] data)
    {
        FrameData frame = new FrameData();
        frame.width = width;
        frame.height = height;
        frame.raw = true;
        frame.colorFlags = components;
        frame.bitsPerComponent = bitsPerComponent;
        frame.data = data;
        return frame;
    }

    /**
     * The current frame of a bitmap as samples: RGB, 8 bits each; with blackWhite one-bit gray
     * (white 1, black 0). A colour given as transparent is masked out by a colour key.
     */
    static FrameData create(com.aspose.ms.System.Drawing.Bitmap bitmap, com.aspose.ms.System.Drawing.Color transparent,
            boolean blackWhite)
    {
        BufferedImage image = Bitmap.toJava(bitmap);
        int width = image.getWidth();
        int height = image.getHeight();
        FrameData frame;
        if (blackWhite)
        {
            int stride = (width + 7) / 8;
            byte[] bits = new byte[stride * height];
            for (int y = 0; y < height; y++)
            {
                for (int x = 0; x < width; x++)
                {
                    int rgb = image.getRGB(x, y);
                    int gray = (((rgb >> 16) & 0xFF) * 30 + ((rgb >> 8) & 0xFF) * 59 + (rgb & 0xFF) * 11) / 100;
                    if (gray >= 128)
                        bits[y * stride + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            frame = create(width, height, 1, 1, bits);
        }
        else
        {
            byte[] samples = new byte[width * height * 3];
            int i = 0;
            for (int y = 0; y < height; y++)
            {
                for (int x = 0; x < width; x++)
                {
                    int rgb = image.getRGB(x, y);
                    samples[i++] = (byte) (rgb >> 16);
                    samples[i++] = (byte) (rgb >> 8);
                    samples[i++] = (byte) rgb;
                }
            }
            frame = create(width, height, 3, 8, samples);
            if (transparent != null)
            {
                int r = transparent.getR();
                int g = transparent.getG();
                int b = transparent.getB();
                frame.maskColors = new int[] { r, r, g, g, b, b };
            }
        }
        return frame;
    }

    /** A PNG or GIF file as it is: its bytes (null: fetched from source when written) and its size. */
    static FrameData fromFile(int format, byte[] data, String source, int width, int height)
    {
        FrameData frame = new FrameData();
        frame.format = format;
        frame.data = data;
        frame.source = source;
        frame.width = width;
        frame.height = height;
        frame.bitsPerComponent = 8;
        return frame;
    }

    /** Reads past count bytes of the stream. */
    static void skip(p stream, int count)
    {
        while (count-- > 0)
        {
            if (stream.readByte() == -1)
                return;
        }
    }

    int getWidth()
    {
        return width;
    }

    int getHeight()
    {
        return height;
    }

    /** Bits of each pixel. */
    int getBitDepth()
    {
        return raw ? bitsPerComponent * colorFlags : bitsPerComponent;
    }

    int getFormat()
    {
        return format;
    }

    byte[] getData()
    {
        return data;
    }

    /** Where the file is fetched from (a URL), when its bytes are not held. */
    Object getSource()
    {
        return source;
    }

    boolean isRaw()
    {
        return raw;
    }

    boolean isMask()
    {
        return mask;
    }

    boolean isInterpolated()
    {
        return interpolated;
    }

    int getColorFlags()
    {
        return colorFlags;
    }

    int getBitsPerComponent()
    {
        return bitsPerComponent;
    }

    int[] getMaskColors()
    {
        return maskColors;
    }

    Palette getPalette()
    {
        return palette;
    }

    /** The frame is the alpha (soft mask) of another: a mask, not drawn itself. */
    void markAsAlpha()
    {
        alpha = true;
        mask = true;
    }

    /** Sets the soft mask of this frame. */
    void setImageMask(FrameData mask)
    {
        imageMask = mask;
    }
}
