package com.aspose.ms.core.System.Drawing.Imaging;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.bmp.BmpDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.bmp.BmpEncoder;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.stream.ImageInputStream;

/**
 * Helpers shared by the bitmap classes and the codecs: stream conversions, metafile sniffing,
 * image copies and the 8-bit / 16-bit color component tables.
 */
public final class JavaImageHelper
{
    private static int[] map8to64p;

    private JavaImageHelper()
    {
    }

    /**
     * Maps a 16-bit component (0..8192, the scale of 48 and 64 bpp GDI+ images) to 8 bits.
     */
    public static byte as8BitColorComponent(int colorComponent16bit)
    {
        return BmpDecoder.as8BitColorComponent(colorComponent16bit);
    }

    /**
     * Maps an 8-bit component to the 16-bit scale (0..8192).
     */
    public static int as64BitColorComponent(byte colorComponent8bit)
    {
        return BmpEncoder.as64BitColorComponent(colorComponent8bit);
    }

    /**
     * The premultiplied 16-bit value of each 8-bit component and alpha, indexed by
     * (component << 8) | alpha.
     */
    public static synchronized int[] getMap8to64p()
    {
        if (map8to64p == null)
        {
            int[] map = new int[65536];
            for (int c = 0; c < 256; c++)
            {
                for (int a = 0; a < 256; a++)
                {
                    map[(c << 8) | a] = as64BitColorComponent((byte) ((c * a + 127) / 255));
                }
            }
            map8to64p = map;
        }
        return map8to64p;
    }

    /**
     * Decodes a premultiplied 64bpp sample: the key holds the 16-bit alpha in bits 16-31 and the
     * 16-bit component in bits 0-15. The result holds the 8-bit alpha in bits 8-15 and the
     * un-premultiplied 8-bit component in bits 0-7. A key that does not fit throws
     * IllegalStateException.
     */
    public static int getColorFrom64PArgb(long key)
    {
        if (key < 0 || key > 0xFFFFFFFFL)
        {
            throw new IllegalStateException("key");
        }
        int a16 = (int) ((key >> 16) & 0xFFFF);
        int c16 = (int) (key & 0xFFFF);
        if (a16 > 8192 || c16 > 8192)
        {
            throw new IllegalStateException("key");
        }
        int a = as8BitColorComponent(a16) & 0xFF;
        int c = as8BitColorComponent(c16) & 0xFF;
        if (a != 0)
        {
            c = Math.min(255, (c * 255 + a / 2) / a);
        }
        return (a << 8) | c;
    }

    /**
     * Java2D draws a 4-channel CMYK raster only through slow per-pixel color conversion, so the
     * readers decode CMYK and YCCK images to RGB.
     */
    public static boolean isEnvSupportPureCmyk()
    {
        return false;
    }

    /**
     * True when the stream holds a WMF (placeable or standard header) or an EMF; the position
     * is restored.
     */
    public static boolean checkMetafile(Stream stream)
    {
        if (stream == null || !stream.canSeek())
        {
            return false;
        }
        long position = stream.getPosition();
        try
        {
            byte[] head = new byte[44];
            int total = 0;
            int read;
            while (total < head.length && (read = stream.read(head, total, head.length - total)) > 0)
            {
                total += read;
            }
            if (total >= 4 && (head[0] & 0xFF) == 0xD7 && (head[1] & 0xFF) == 0xCD && (head[2] & 0xFF) == 0xC6
                && (head[3] & 0xFF) == 0x9A)
            {
                return true;
            }
            if (total >= 44 && head[0] == 1 && head[1] == 0 && head[2] == 0 && head[3] == 0
                && head[40] == ' ' && head[41] == 'E' && head[42] == 'M' && head[43] == 'F')
            {
                return true;
            }
            // a standard WMF header: type 1 or 2, header size 9 words, version 0x100 or 0x300
            return total >= 6 && (head[0] == 1 || head[0] == 2) && head[1] == 0 && head[2] == 9 && head[3] == 0
                && head[4] == 0 && (head[5] == 1 || head[5] == 3);
        }
        finally
        {
            stream.setPosition(position);
        }
    }

    /**
     * The content of the stream from its position on, as an InputStream of its own.
     */
    public static InputStream streamToStreamAndDispose(Stream stream)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int read;
        while ((read = stream.read(buffer, 0, buffer.length)) > 0)
        {
            bytes.write(buffer, 0, read);
        }
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    /**
     * The rest of an ImageInputStream, as an InputStream.
     */
    public static InputStream imageInputStreamToInputStream(ImageInputStream input) throws IOException
    {
        return new ByteArrayInputStream(readAll(input));
    }

    /**
     * The rest of an ImageInputStream, as a MemoryStream positioned at 0.
     */
    public static MemoryStream imageInputStreamToMsMemoryStream(ImageInputStream input) throws IOException
    {
        return new MemoryStream(readAll(input));
    }

    private static byte[] readAll(ImageInputStream input) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int read;
        while ((read = input.read(buffer)) > 0)
        {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }

    /**
     * A copy of the w x h region at (x, y), with the color model of the source.
     */
    public static BufferedImage cloneImage(BufferedImage src, int x, int y, int w, int h)
    {
        WritableRaster raster = src.getColorModel().createCompatibleWritableRaster(w, h);
        raster.setDataElements(0, 0, src.getRaster().createChild(x, y, w, h, 0, 0, null));
        return new BufferedImage(src.getColorModel(), raster, src.isAlphaPremultiplied(), null);
    }

    /**
     * The image drawn into a TYPE_4BYTE_ABGR one.
     */
    public static BufferedImage convertTo4ByteAbgr(RenderedImage image)
    {
        return convert(image, BufferedImage.TYPE_4BYTE_ABGR);
    }

    /**
     * The image drawn into a TYPE_INT_ARGB one.
     */
    public static BufferedImage convertToIntArgb(RenderedImage image)
    {
        return convert(image, BufferedImage.TYPE_INT_ARGB);
    }

    private static BufferedImage convert(RenderedImage image, int type)
    {
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), type);
        Graphics2D g = result.createGraphics();
        try
        {
            g.setComposite(java.awt.AlphaComposite.Src);
            g.drawRenderedImage(image, new java.awt.geom.AffineTransform());
        }
        finally
        {
            g.dispose();
        }
        return result;
    }

    /**
     * The image upside down, with the same color model.
     */
    public static BufferedImage verticalFlip(BufferedImage image)
    {
        WritableRaster src = image.getRaster();
        WritableRaster dst = image.getColorModel().createCompatibleWritableRaster(image.getWidth(), image.getHeight());
        Object row = null;
        for (int y = 0; y < image.getHeight(); y++)
        {
            row = src.getDataElements(0, y, image.getWidth(), 1, row);
            dst.setDataElements(0, image.getHeight() - 1 - y, image.getWidth(), 1, row);
        }
        return new BufferedImage(image.getColorModel(), dst, image.isAlphaPremultiplied(), null);
    }
}
