/*
 * Encodes a bitmap into a stream as JPEG, TIFF or another ImageFormat, or hands the bitmap back
 * through for__2, optionally re-rendering it first through an EMF metafile at the resolution given
 * in the options. When options.viaMetafile is set, if__3 and for__2 fill the memory field with EMF
 * output from agc.do__3, and flatten reads that stream back and rasterises it; otherwise flatten
 * returns its input unchanged. encode chooses encodeJpeg, encodeTiff or a plain save by the
 * compression format, and TIFF modes 1, 3 and 4 also pass the picture through toMonochrome. if__3
 * releases image and graphics in its finally block, while for__2 releases only graphics and leaves
 * the returned bitmap to the caller.
 */
package com.aspose.slides;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Graphics;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ay;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.Drawing.Imaging.Encoder;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameter;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.ImageLockMode;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

class ImageSaveTask extends asg
{
    private bmq progress;
    private Stream inputStream;
    private com.aspose.ms.System.Drawing.Bitmap image;
    private ImageFormat compression;
    private akc options;

    /**
     * Holds EMF output only after if__3 or for__2 has run with viaMetafile set; it stays null
     * otherwise, and that null is what makes flatten return its input untouched.
     */
    private Stream memory;

    ImageSaveTask(Graphics g, com.aspose.ms.System.Drawing.Bitmap image, ImageFormat compression, akc options,
                  Stream inputStream, bmq progress)
    {
        super(g);
        this.image = image;
        this.compression = compression;
        // A null options argument is replaced by a default akc, so every later options read can
        // dereference it.
        this.options = options == null ? new akc() : options;
        this.inputStream = inputStream;
        this.memory = null;
        this.progress = progress;
    }

    // Encodes the image into the stream and releases the image afterwards.
    public void if__3() throws CloneNotSupportedException
    {
        // With no bitmap or no target stream there is nothing to encode, and returning before the
        // try also skips the finally cleanup, so image and graphics are kept.
        if (image == null || inputStream == null)
            return;

        try
        {
            if (this.options.viaMetafile)
            {
                memory = new MemoryStream();
                // Writes an EMF of the image's float_() by else_() size into memory; flatten
                // inside encode reads that stream back, so this call must come before encode.
                agc.do__3(1, image.float_(), image.else_(), ImageFormat.getEmf(), this.options, memory, progress).if__3();

                encode(image, inputStream);
            }
            else
            {
                // progress.o() is called directly only on this path; the metafile path passes
                // progress to agc.do__3 instead.
                progress.o();
                encode(image, inputStream);
            }
        }
        finally
        {
            // Runs even when encoding throws, so the source bitmap and graphics are released once
            // encoding has been attempted.
            new__2();
        }
    }


    // Returns the rendered image, flattened when the options ask for it.
    public com.aspose.ms.System.Drawing.Bitmap for__2() throws CloneNotSupportedException
    {
        if (image == null)
            return null;

        try
        {
            if (options.viaMetafile)
            {
                memory = new MemoryStream();
                agc.do__3(1, image.float_(), image.else_(), ImageFormat.getEmf(), this.options, memory, progress).if__3();

                // flatten disposes image and returns a new bitmap, so the caller receives a
                // different object from the one the field held.
                return flatten(image);
            }

            progress.o();
            // On the direct path the field's own bitmap is returned as is.
            return image;
        }
        finally
        {
            // Only graphics is released here; image is not disposed because it may be the bitmap
            // just returned.
            int__2();
        }
    }


    // Disposes the graphics object.
    public void int__2()
    {
        if (graphics != null)
        {
            graphics.dispose();
            // Nulling the field makes a second call skip the dispose.
            graphics = null;
        }
    }

    // Disposes the image and the graphics object.
    public void new__2()
    {
        if (image != null)
        {
            image.dispose();
            image = null;
        }
        // Extends int__2 by disposing the bitmap first.
        int__2();
    }


    private void encode(com.aspose.ms.System.Drawing.Bitmap image, Stream stream)
    {

        // Formats are compared by reference with ==, so only the instances returned by getJpeg()
        // and getTiff() select the special encoders; any other format, such as PNG or BMP, takes
        // the plain save.
        if (compression == ImageFormat.getJpeg())
            encodeJpeg(image, stream);
        else if (compression == ImageFormat.getTiff())
            encodeTiff(image, stream);
        else
        {
            com.aspose.ms.System.Drawing.Bitmap imagef = flatten(image);
            imagef.save(stream, compression);
            // Disposes the saved bitmap, which is the caller's own image when no flattening took
            // place.
            imagef.dispose();
        }
    }


    private void encodeJpeg(com.aspose.ms.System.Drawing.Bitmap image, Stream stream)
    {
        akc options = this.options;

        // case_() supplies the Encoder.Quality value and must lie in 0..100 inclusive; -1 or 101
        // throws before any encoding starts.
        if (options.case_() < 0 || options.case_() > 100)
            throw new ArgumentOutOfRangeException("Quality must be between 0 and 100");

        EncoderParameter quality = new EncoderParameter(Encoder.Quality, options.case_());

        // findCodec returns null when no installed encoder reports this MIME type.
        ImageCodecInfo codec = findCodec("image/jpeg");

        EncoderParameters eps = new EncoderParameters(1);
        eps.getParam()[0] = quality;

        com.aspose.ms.System.Drawing.Bitmap imagef = flatten(image);
        imagef.save(stream, codec, eps);
        imagef.dispose();
    }


    private void encodeTiff(com.aspose.ms.System.Drawing.Bitmap image, Stream stream)
    {
        akc options = this.options;

        int compressionMethod;
        boolean isMonochrome = false;

        // Maps try_() to the Encoder.Compression value: 0 gives 6, 1 gives 5, 3 gives 3 and 4
        // gives 4, while 2 and any unlisted value fall to 2; modes 1, 3 and 4 also set
        // isMonochrome.
        switch (options.try_())
        {
            case 0:
                compressionMethod = 6;
                break;
            case 1:
                compressionMethod = 5;
                isMonochrome = true;
                break;
            case 3:
                compressionMethod = 3;
                isMonochrome = true;
                break;
            case 4:
                compressionMethod = 4;
                isMonochrome = true;
                break;
            default:
                compressionMethod = 2;
                break;
        }
        
        com.aspose.ms.System.Drawing.Bitmap i = null;

        if (!isMonochrome)
        {
            i = flatten(image);
        }
        else
        {
            i = flatten(image);
            com.aspose.ms.System.Drawing.Bitmap flat = i;
            i = toMonochrome(flat, options);
            // The flattened bitmap is a temporary only when flatten built a new one; if flatten
            // returned the input, that input is left for new__2 to dispose.
            if (flat != image)
                flat.dispose();
        }

        ImageCodecInfo codec = findCodec("image/tiff");

        Encoder key = Encoder.Compression;
        EncoderParameters eps = new EncoderParameters(1);
        EncoderParameter qualityP = new EncoderParameter(key, compressionMethod);
        eps.getParam()[0] = qualityP;

        i.save(stream, codec, eps);
        i.dispose();
    }


    com.aspose.ms.System.Drawing.Bitmap flatten(com.aspose.ms.System.Drawing.Bitmap image)
    {
        akc options = this.options;
        Stream memory = this.memory;

        // Flattening needs both the option and an EMF already written to memory; if either is
        // missing, the input is returned unchanged and nothing is disposed.
        if (!(options.viaMetafile && memory != null))
            return image;

        // Seeks to the start so that Image.fromStream reads the EMF from its first byte.
        memory.seek(0L, 0);
        Image vecImg = Image.fromStream(memory, true);

        // Scales the metafile size from 96 per inch to the option resolutions int_() and new_(),
        // adding 0.5 to round: a float_() of 101 at int_() 150 gives 101*150/96 = 157.81, plus 0.5
        // is 158.31, truncated to 158.
        int newWidth = (int)(vecImg.float_() * options.int_() / 96.0F + 0.5F);
        int newHeight = (int)(vecImg.else_() * options.new_() / 96.0F + 0.5F);

        com.aspose.ms.System.Drawing.Bitmap memImg = new com.aspose.ms.System.Drawing.Bitmap(newWidth, newHeight, 2498570);
        memImg.setResolution(options.int_(), options.new_());

        Graphics gx = Graphics.fromImage(memImg);
        try
        {
            gx.drawImage(vecImg, 0, 0, memImg.float_(), memImg.else_());
        }
        finally
        {
            if (gx != null)
                gx.dispose();
            vecImg.dispose();
        }

        memory.close();

        // The input is disposed because memImg replaces it, so callers must not use the input
        // after this call.
        if (image != null)
            image.dispose();

        return memImg;
    }


    /**
     * Draws the bitmap onto a new bitmap of the same float_() by else_() size and resolution, in
     * pixel format 2498570.
     */
    private com.aspose.ms.System.Drawing.Bitmap copyImage(com.aspose.ms.System.Drawing.Bitmap image)
    {
        com.aspose.ms.System.Drawing.Bitmap res = new com.aspose.ms.System.Drawing.Bitmap(image.float_(), image.else_(), 2498570);
        res.setResolution(image.getHorizontalResolution(), image.getVerticalResolution());

        Graphics gx = Graphics.fromImage(res);

        gx.drawImage(image, 0, 0);
        gx.dispose();

        return res;
    }


    // Converts the image to 1 bit per pixel: a pixel is set when the sum of its colour bytes exceeds the threshold.
    private com.aspose.ms.System.Drawing.Bitmap toMonochrome(com.aspose.ms.System.Drawing.Bitmap image, akc options)
    {
        if (image == null)
            return image;

        com.aspose.ms.System.Drawing.Bitmap i = null;

        // A bitmap not already in format 2498570 is redrawn into a new one at the option
        // resolution; otherwise the input is used directly.
        if (image.getPixelFormat() != 2498570)
        {
            i = new com.aspose.ms.System.Drawing.Bitmap(image.float_(), image.else_(), 2498570);
            i.setResolution(options.int_(), options.new_());

            Graphics gx = Graphics.fromImage(i);
            try
            {
                gx.drawImage(image, 0, 0);
            }
            finally
            {
                if (gx != null)
                    gx.dispose();
            }
        }
        else
            i = image;

        // The lock reads as Format32bppArgb and the copy takes stride times height bytes, so each
        // row starts at y * stride and each pixel spans four bytes, of which only the first three
        // are summed.
        BitmapData data = i.lockBits(new Rectangle(0, 0, i.float_(), i.else_()), ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb);

        int bufSz = data.getStride() * data.getHeight();

        byte[] buf = new byte[bufSz];
        System.arraycopy(data.try_(), 0, buf, 0, bufSz);

        // Unlocks right after the copy, because the loop below works on buf alone.
        i.unlockBits(data);



        com.aspose.ms.System.Drawing.Bitmap result = new com.aspose.ms.System.Drawing.Bitmap(i.float_(), i.else_(), 196865);
        result.setResolution(options.int_(), options.new_());

        BitmapData resData = result.lockBits(new Rectangle(0, 0, result.float_(), result.else_()), ImageLockMode.WriteOnly, PixelFormat.Format1bppIndexed);

        bufSz = resData.getStride() * resData.getHeight();
        byte[] resBuf = new byte[bufSz];

        byte b = 0x00;
        // s is the mask for the next bit and starts at the high bit 0x80, so the leftmost pixel of
        // each group of eight lands in the top bit.
        int s = 0x80;
        int y, x;
        int iOff = 0, resOff = 0;
        final int threshold = 500;
        byte b1, b2, b3;

        int h = i.else_();
        int w = i.float_();

        for (y = 0; y < h; y++)
        {
            iOff = y * data.getStride();
            resOff = y * resData.getStride();

            // Mask and byte restart on every row because each output row begins at its own stride
            // offset, padding included.
            s = 0x80;
            b = 0x00;

            for (x = 0; x < w; x++)
            {
                b1 = buf[iOff];
                b2 = buf[iOff + 1];
                b3 = buf[iOff + 2];


                // Each byte is widened with & 0xFF so that values above 127 count as 128..255:
                // bytes of 200, 200 and 150 sum to 550, which exceeds 500 and sets the bit, while
                // 150, 150 and 150 sum to 450 and leave it clear. Adding s works as an OR because
                // that bit is still zero.
                if ((b1 & 0xFF) + (b2 & 0xFF) + (b3 & 0xFF) > threshold)
                    b = (byte)((b & 0xFF) + ((byte)s & 0xFF));

                // After the eighth pixel (mask 1) the finished byte is stored and the mask resets
                // to 0x80.
                if (s == 1)
                {
                    resBuf[resOff] = b;
                    b = 0x00;
                    s = 0x80;

                    resOff++;
                }
                else
                {
                    s >>= 1;
                }

                iOff += 4;
            }


            // Flushes a partial last byte: in a row of 10 pixels, 8 fill one byte and the last 2
            // sit in bits 0x80 and 0x40 of a second byte.
            if (s != 0x80)
                resBuf[resOff] = b;
        }

        System.arraycopy(resBuf, 0, resData.try_(), 0, resBuf.length);

        result.unlockBits(resData);

        // Disposes only the intermediate redraw; the input remains the caller's to release.
        if (i != image)
            i.dispose();

        return result;
    }


    /**
     * Searches the installed encoders by exact MIME string and returns the first match, or null if
     * none matches.
     */
    private ImageCodecInfo findCodec(String mime)
    {
        ImageCodecInfo[] codes = ImageCodecInfo.getImageEncoders();

        for (int i = 0; i < codes.length; i++)
        {
            if (StringExtensions.equals(codes[i].getMimeType(), mime))
                return codes[i];
        }

        return null;
    }


    /**
     * The argument is ignored; the body is empty.
     */
    public void for__3(ay value)
    {
    }
}
