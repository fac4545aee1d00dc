/*
 * Implements an ImageIO writer that encodes a BufferedImage as PNG through the bundled pngj
 * classes. write reads the optional "bitspPixel" and "pixelFormat" image properties, then
 * normalizes the image in processBufferedImage: a 3-component 32 bpp direct image gets an opaque
 * alpha channel, and CMYK is converted to sRGB. It then builds an ImageInfo and a chunk list,
 * taken from PngMetadata when supplied or holding a PLTE chunk for indexed images, and writes the
 * pixels row by row. When bpp is above 32, the 8-bit PNG is first written to memory and then
 * rewritten with 16-bit samples by write64 into the real output. setOutput must be called before
 * write, and all four metadata methods return null.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.pngj;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.awt.colorspace.SimpleCMYKColorSpace;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.ChunksList;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngChunkPLTE;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngMetadata;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.SinglePixelPackedSampleModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.IIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class PngjImageWriter extends ImageWriter
{
    private ImageOutputStream outputStream;

    public PngjImageWriter(ImageWriterSpi originatingProvider)
    {
        super(originatingProvider);
    }

    @Override
    public void setOutput(Object output)
    {
        super.setOutput(output);
        // The output is cast directly, so anything other than an ImageOutputStream fails here with
        // a ClassCastException.
        this.outputStream = (ImageOutputStream) output;
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param)
    {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param)
    {
        return null;
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param)
    {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param)
    {
        return null;
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException
    {
        if (this.outputStream == null)
            throw new InvalidOperationException("output == null!");
        if (image == null)
            throw new IllegalArgumentException("image == null!");

        BufferedImage renderedImage = (BufferedImage)image.getRenderedImage();
        Object bitspPixelObj = renderedImage.getProperty("bitspPixel");
        // BufferedImage.getProperty returns UndefinedProperty for an absent name, so the colour
        // model's pixel size is the fallback bit count.
        int bpp = bitspPixelObj.equals(java.awt.Image.UndefinedProperty)
            ? renderedImage.getColorModel().getPixelSize() : (Integer)bitspPixelObj;

        Object pixelFormatObj = renderedImage.getProperty("pixelFormat");
        int pixelFormat = pixelFormatObj.equals(java.awt.Image.UndefinedProperty)
            ? 0 : (Integer)pixelFormatObj;

        // Processing may return a different image, so the colour model is read only after this
        // call.
        renderedImage = processBufferedImage(renderedImage, bpp);
        ColorModel cm = renderedImage.getColorModel();

        // Bits per sample is pixel size divided by component count, e.g. 32-bit ARGB gives 32 / 4
        // = 8; for indexed images it is the pixel size itself.
        ImageInfo imageInfo = new ImageInfo(renderedImage.getWidth(), renderedImage.getHeight(),
            cm instanceof IndexColorModel ? cm.getPixelSize() : cm.getPixelSize() / cm.getNumComponents(),
            cm.hasAlpha(), !(cm instanceof IndexColorModel) && cm.getNumColorComponents() == 1,
            cm instanceof IndexColorModel);

        ChunksList chunks = new ChunksList(imageInfo);
        IIOMetadata metadata = image.getMetadata();
        // Supplied PngMetadata replaces the whole chunk list, so no palette chunk is added in that
        // case, even for an indexed image.
        if (metadata instanceof PngMetadata)
            chunks = ((PngMetadata)metadata).getChunkList();
        else if (cm instanceof IndexColorModel)
            addPaletteChunk(imageInfo, chunks, (IndexColorModel)cm);

        ImageOutputStream targetOutputStream = outputStream;
        ByteArrayOutputStream byteArrayOutputStream = null;
        // Above 32 bpp the first pass writes to memory, because write64 needs to re-read that PNG
        // before anything reaches the caller's stream.
        if (bpp > 32)
        {
            byteArrayOutputStream = new ByteArrayOutputStream();
            targetOutputStream = new MemoryCacheImageOutputStream(byteArrayOutputStream);
        }

        writePng(targetOutputStream, imageInfo, chunks, renderedImage);
        if (bpp > 32)
        {
            try
            {
                // Flushing and closing push all cached bytes into byteArrayOutputStream before
                // toByteArray copies them.
                targetOutputStream.flush();
                targetOutputStream.close();
                ByteArrayInputStream memoryCachedImageInput = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                write64(renderedImage, memoryCachedImageInput, this.outputStream, pixelFormat);
            }
            catch (IOException e)
            {
                throw new IIOException(e.getMessage(), e);
            }
        }
    }

    private void addPaletteChunk(ImageInfo imageInfo, ChunksList chunks, IndexColorModel icm)
    {
        PngChunkPLTE paletteChunk = new PngChunkPLTE(imageInfo);
        // The palette size equals the colour map size, and getRGBs fills one packed RGB int per
        // entry.
        paletteChunk.setNentries(icm.getMapSize());

        int[] rgbs = new int[icm.getMapSize()];
        icm.getRGBs(rgbs);
        paletteChunk.setEntryRgb(rgbs);
        chunks.appendReadChunk(paletteChunk, 2);
    }

    private void writePng(ImageOutputStream outputStream, ImageInfo imageInfo, ChunksList chunks,
        BufferedImage renderedImage)
        throws IOException
    {
        PngWriter writer = new PngWriter(outputStream, imageInfo);
        // The stream is left open so the caller still controls it, either the caller's own output
        // or the in-memory stream that write closes itself.
        writer.setShouldCloseStream(false);
        writer.copyChunksFrom(chunks, 8);
        // The buffer holds one row of samples, width times components, e.g. 100 ARGB pixels need
        // 400 ints, and getPixels reuses it for each row.
        int[] data = new int[renderedImage.getWidth() * renderedImage.getColorModel().getNumComponents()];
        Raster raster = renderedImage.getRaster();
        for (int y = 0; y < renderedImage.getHeight(); y++)
        {
            data = raster.getPixels(0, y, renderedImage.getWidth(), 1, data);
            writer.writeRowInt(data, y);
        }
        // Finishes the image after the last row; without it the PNG would lack its closing data.
        writer.end();
    }

    private BufferedImage processBufferedImage(BufferedImage renderedImage, int bpp)
    {
        ColorModel cm = renderedImage.getColorModel();
        // 32 bpp RGB without alpha: reinterpret as ARGB with an opaque alpha channel
        if (cm instanceof DirectColorModel)
        {
            Raster raster = renderedImage.getRaster();
            DataBuffer db = raster.getDataBuffer();
            DirectColorModel dcm = (DirectColorModel)cm;
            BufferedImage tb = null;
            SinglePixelPackedSampleModel jpegSampleModel = null;
            int[] comp = null;
            // A missing property defaults to the same value that the check below tests, so an
            // image without a "pixelFormat" property qualifies whenever the other two conditions
            // hold.
            int pixelFormat = renderedImage.getProperty("pixelFormat")
                .equals(java.awt.Image.UndefinedProperty)
                ? 139273
                : (Integer)renderedImage.getProperty("pixelFormat");
            if (dcm.getNumColorComponents() == 3 && bpp == 32 && pixelFormat == 139273)
            {
                // Builds a 32-bit model from the same RGB masks plus an alpha mask on the top
                // byte, e.g. an ARGB layout whose alpha byte would otherwise be taken as
                // transparent.
                dcm = new DirectColorModel(32, dcm.getRedMask(), dcm.getGreenMask(), dcm.getBlueMask(),
                    0xff << 24);
                comp = new int[]{dcm.getRedMask(), dcm.getGreenMask(), dcm.getBlueMask(),
                    dcm.getAlphaMask()};
                jpegSampleModel = new SinglePixelPackedSampleModel(DataBuffer.TYPE_INT,
                    renderedImage.getWidth(), renderedImage.getHeight(), comp);
                // The new raster wraps the original DataBuffer, so no pixel copy is made and
                // changes below also show in the source image's buffer.
                tb = new BufferedImage(dcm, Raster.createWritableRaster(jpegSampleModel, db, null),
                    renderedImage.isAlphaPremultiplied(), null);

                // Forces every pixel's alpha byte to 0xff, because the bytes now read as alpha
                // were not written as alpha values and could be zero.
                for (int x = 0; x < renderedImage.getWidth(); x++)
                    for (int y = 0; y < renderedImage.getHeight(); y++)
                        tb.setRGB(x, y, tb.getRGB(x, y) | 0xff000000);

                renderedImage = tb;
            }
        }
        ColorSpace colorSpace = cm.getColorSpace();
        if (colorSpace instanceof SimpleCMYKColorSpace)
        {
            // ColorConvertOp with a null destination creates a new sRGB image, which replaces the
            // CMYK one.
            ColorConvertOp convert = new ColorConvertOp(
                colorSpace,
                ColorSpace.getInstance(ColorSpace.CS_sRGB),
                null);
            renderedImage = convert.filter(renderedImage, null);
        }
        return renderedImage;
    }

    /*
     16 bit converter 
    */

    public static void write64(BufferedImage bufferedImage, InputStream instream,
        ImageOutputStream outstream, int pixelFormat)
    {
        // bitDepth is 48 for RGB output and above 48 for output with alpha, and it controls both
        // the ImageInfo and the samples per pixel below.
        int bitDepth = getPixelFormatSize(pixelFormat);

        PngReader pngr = new PngReader(instream, "png64input");

        ImageInfo newInfo = new ImageInfo(bufferedImage.getWidth(null), bufferedImage.getHeight(null),
            16, bitDepth > 48);
        PngWriter pngw = new PngWriter(outstream, newInfo);
        pngw.setShouldCloseStream(false);
        // Unpacked mode gives one int per sample in each read row, which the index arithmetic
        // below relies on.
        pngr.setUnpackedMode(true);

        // Chunks are copied before and after the rows so that ancillary data from the 8-bit pass
        // survives in the 16-bit file.
        pngw.copyChunksFirst(pngr, 4);

        for (int row = 0; row < pngr.imgInfo.rows; row++)
        {
            ImageLine line32 = pngr.readRowInt(row);
            ImageLine line64 = new ImageLine(newInfo);

            // Destination pixels take 3 samples for 48-bit RGB and 4 when alpha is kept, while the
            // source is always stepped 4 samples per pixel.
            int dst_step = bitDepth == 48 ? 3 : 4;
            int dst_i = 0;

            for (int sc_i = 0; sc_i < line32.getScanlineInt().length; sc_i += 4)
            {
                // Each sample is cast to byte and mapped through from32argbToFormat; only the
                // fourth sample is passed with the alpha flag set.
                line64.getScanlineInt()[dst_i + 0] = PngEncoder.from32argbToFormat((byte)line32.getScanlineInt()[sc_i + 0], pixelFormat, false);
                line64.getScanlineInt()[dst_i + 1] = PngEncoder.from32argbToFormat((byte)line32.getScanlineInt()[sc_i + 1], pixelFormat, false);
                line64.getScanlineInt()[dst_i + 2] = PngEncoder.from32argbToFormat((byte)line32.getScanlineInt()[sc_i + 2], pixelFormat, false);
                if (bitDepth > 48)
                {
                    line64.getScanlineInt()[dst_i + 3] = PngEncoder.from32argbToFormat((byte)line32.getScanlineInt()[sc_i + 3], pixelFormat, true);
                }

                // Scaling by 65535 / 255 = 257 moves an 8-bit value into 16-bit range, e.g. 255
                // becomes 65535.
                line64.getScanlineInt()[dst_i + 0] = (int)(line64.getScanlineInt()[dst_i + 0] * 65535.0 / 255.0);
                line64.getScanlineInt()[dst_i + 1] = (int)(line64.getScanlineInt()[dst_i + 1] * 65535.0 / 255.0);
                line64.getScanlineInt()[dst_i + 2] = (int)(line64.getScanlineInt()[dst_i + 2] * 65535.0 / 255.0);
                if (bitDepth > 48)
                {
                    line64.getScanlineInt()[dst_i + 3] = (int)(line64.getScanlineInt()[dst_i + 3] * 65535.0 / 255.0);
                }
                dst_i += dst_step;
            }
            pngw.writeRow(line64, row);
        }
        pngw.copyChunksLast(pngr, 4);

        // Both ends are needed: the reader releases its input and the writer completes the PNG
        // while leaving outstream open.
        pngr.end();
        pngw.end();
    }

    public static int getPixelFormatSize(int pixfmt)
    {
        // Returns bits 8 to 15 of the format value, or 0 when they are all clear, e.g. 0x3010
        // masks to 0x3000 and yields 0x30 = 48.
        return ((pixfmt & 0x0000ff00) >  0) ? ((pixfmt >> 8) & 0xff)  : 0;
    }
}
