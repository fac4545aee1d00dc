/*
 * Holds a presentation's images, indexed both by position and by a case-insensitive name. Every
 * public add path and addPart feed createImage, which obtains both encoded bytes and a decoded
 * image, chooses a MIME type from the bytes and computes a CRC32. createImage returns an existing
 * image whose bytes match exactly; otherwise it adds a new part to the presentation part and
 * registers the image. getOrAdd instead builds images straight from relationship ids. Two bundled
 * placeholder images are loaded on first request and cached.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.CaseInsensitiveComparer;
import com.aspose.ms.System.Collections.CaseInsensitiveHashCodeProvider;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.pbdb106a0.pa5e0ff62.ac;
import com.aspose.slides.pbdb106a0.pf4dd765c.Crc32;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Represents collection of {@link com.aspose.slides.ImageEx} object.
 */
public class ImagesEx implements IEnumerable<ImageEx>
{
    /**
     * Positions here are the indexes used by get_Item and returned by register.
     */
    final ArrayList images = new ArrayList();

    /**
     * Names compare without regard to case, so "rId5" and "RID5" are the same key.
     */
    private final IDictionary imagesByName = new Hashtable(
        CaseInsensitiveHashCodeProvider.getDefaultInvariant(), CaseInsensitiveComparer.getDefaultInvariant());

    /**
     * presentation.for_ is the part that new image parts are added to and that getOrAdd resolves
     * relationship ids against.
     */
    PresentationEx presentation;

    /**
     * Both start null and are filled on first request by getNoImage and getAudioFrame.
     */
    private ImageEx noImage , audioFrame;

    /**
     * Filled once in the static block. extensionOf is its only reader.
     */
    private static final Hashtable extensionsByMime = new Hashtable();

    static final String MIME_GIF = "image/gif";
    static final String MIME_JPEG = "image/jpeg";
    /**
     * Windows Metafile Compatible
     */
    static final String MIME_WMF = "image/x-wmf";
    static final String MIME_EMF = "image/x-emf";
    static final String MIME_PNG = "image/png";
    static final String MIME_TIFF = "image/tiff";
    static final String MIME_BMP = "image/bmp";
    static final String MIME_PICT = "image/pict";

    static
    {
        extensionsByMime.addItem(MIME_GIF, "gif");
        extensionsByMime.addItem(MIME_JPEG, "jpeg");
        extensionsByMime.addItem(MIME_WMF, "wmf");
        extensionsByMime.addItem(MIME_EMF, "emf");
        extensionsByMime.addItem(MIME_PNG, "png");
        extensionsByMime.addItem(MIME_TIFF, "tiff");
        extensionsByMime.addItem(MIME_BMP, "bmp");
        extensionsByMime.addItem(MIME_PICT, "pict");
    }

    ImagesEx(PresentationEx presentation)
    {
        this.presentation = presentation;
    }

    /**
     * Does a linear scan: the stored hash from do__2 is checked first, then the byte length, then
     * every byte. The labelled continue moves on to the next image at the first differing byte.
     * The method returns null when no image matches all three checks.
     */
    ImageEx findImage(byte[] data, long hash)
    {
        Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(images);
        search:
        while (iterator.hasNext())
        {
            ImageEx image = (ImageEx) iterator.next();
            if (image.do__2() == hash)
            {
                byte[] buffer = image.for_();
                if (image.for_().length != data.length)
                {
                    continue;
                }
                // Same hash and length: compare the bytes to rule out a collision.
                for (int i = 0; i < data.length; i++)
                {
                    if (data[i] != buffer[i])
                    {
                        continue search;
                    }
                }
                return image;
            }
        }
        return null;
    }

    /**
     * Returns -1 and adds nothing when the name from image.if__2() is already taken; otherwise it
     * records the image under that name, sets its if__2 field to this presentation, and returns
     * the new index.
     */
    int register(ImageEx image)
    {
        if (imagesByName.contains(image.if__2()))
        {
            return -1;
        }
        imagesByName.addItem(image.if__2(), image);
        image.if__2 = presentation;
        return images.addItem(image);
    }

    /**
     * The first call for an id builds the image from presentation.for_.do__11(id) and caches it
     * under that id. Later calls return the cached instance. This path bypasses register and
     * createImage, so no hash check or MIME detection runs.
     */
    ImageEx getOrAdd(String imageRelsId)
    {
        if (!imagesByName.contains(imageRelsId))
        {
            ImageEx image = new ImageEx(presentation.for_.do__11(imageRelsId), presentation.for_);
            imagesByName.addItem(imageRelsId, image);
            return get_Item(images.addItem(image));
        }
        else
        {
            return getByName(imageRelsId);
        }
    }

    boolean contains(String name)
    {
        return imagesByName.contains(name);
    }

    ImageEx getByName(String name)
    {
        return (ImageEx)imagesByName.get_Item(name);
    }

    /**
     * Gets the number of elements contained in the {@link com.aspose.slides.ImagesEx}.
     * 
     * @return number of image
     */
    public int getCount()
    {
        return images.size();
    }

    /**
     * Gets an image by its index in the collection.
     * 
     * @param index The zero-based index of the image to get.
     * @return Return image.
     */
    public ImageEx get_Item(int index)
    {
        return (ImageEx)images.get_Item(index);
    }

    /**
     * 
     * Append image to collection.
     * 
     * @param image Add image - {@link com.aspose.slides.ImageEx} object.
     * @return Return image - {@link com.aspose.slides.ImageEx} object.
     */
    public ImageEx addImage(ImageEx image)
    {
        // Only the exact instance already registered under its name is returned as is. Any other
        // instance is re-added from its bytes and image, so it may come back as an existing image
        // with identical bytes.
        if (getByName(image.if__2()) == image)
        {
            return image;
        }
        return createImage(image.for_(), image.int_(), presentation.for_);
    }

    public ImageEx addImage(BufferedImage image)
    {
        // Data is null, so createImage encodes the converted bitmap itself.
        return createImage(null, com.aspose.ms.System.Drawing.Bitmap.fromJava(image), presentation.for_);
    }

    ImageEx fromImage(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai image)
    {
        return createImage(null, image, presentation.for_);
    }

    ImageEx fromBytes(ImageBase source)
    {
        return createImage(source.for__2(), null, presentation.for_);
    }

    /**
     * Copies the whole stream into memory first, so createImage receives both the original bytes
     * and a decoded image. It then neither re-decodes nor re-encodes, and the stored part keeps
     * the source bytes unchanged.
     */
    ImageEx fromStream(Stream stream)
    {
        MemoryStream ms = new MemoryStream();
        byte[] buffer = new byte[4096];
        int count;
            
        // Reading stops once the read call returns zero or a negative count.
        while ((count = stream.if__3(buffer, 0, com.aspose.ms.System.Array.boxing(buffer).new__2())) > 0)
        {
            ms.do__4(buffer, 0, count);
        }
        byte[] data = ms.goto_();
        ms.do__3(0L);
        return createImage(data, aki.do__5(ms, true), presentation.for_);
    }	

    /**
     * 
     * Append stream image to collection.
     * 
     * @param stream stream image to append to collection.
     * @return Return image - {@link com.aspose.slides.ImageEx} object.
     */
    public ImageEx addImage(InputStream stream)
    {
        return fromStream(Stream.if__5(stream));
    }

    /**
     * At least one of data and image must be non-null. With data only, the bytes are decoded. With
     * image only, the image is encoded. With both, each is used as given.
     */
    private ImageEx createImage(byte[] data, com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai image, bdj presentationPart)
    {
        boolean uncompressed = false;
        MemoryStream ms = null;

        if (data == null && image == null)
        {
            throw new PptxEditException("Null image adding");
        }

        if (image == null)
        {
            ms = new MemoryStream(data, false);
            // The decode stream is disposed in finally, even if decoding throws.
            try
            {
                image = aki.do__5(ms, true);
            }
            finally
            {
                if (ms != null)
                {
                    ms.dispose();
                }
            }
        }
            
        ah format = image.class_();
            
        if (data == null)
        {
            // Only a Bitmap whose format Guid differs from ah.case_()'s gets a new format.
            // float_() and else_() are width and height, as the bounds below show. For example, a
            // 10x200 bitmap takes ah.long_() because its width is under 16, and a 64x64 bitmap
            // with neither flag set takes ah.else_().
            if (image instanceof com.aspose.ms.System.Drawing.Bitmap && !Guid.do__7(format.do__2(), ah.case_().do__2()))
            {
                // 0x10000: indexed pixel format, 0x40000: pixel format with alpha
                if ((image.void_() & 0x10000) == 0x10000 ||
                    (image.void_() & 0x40000) == 0x40000 ||
                    image.float_() < 16 ||
                    image.else_() < 16)
                {
                    format = ah.long_();
                }
                else
                {
                    format = ah.else_();
                }
            }
                
            // The encoded bytes are taken before the stream is disposed.
            ms = new MemoryStream();
            try
            {
                image.do__16(ms, format);
                data = ms.goto_();
            }
            finally
            {
                if (ms != null)
                {
                    ms.dispose();
                }
            }
        }
            
        String mimeType;
        // Codes 1 to 8 from ac.do__2 choose a known MIME type; any other code gives
        // "image/unknown".
        switch (ac.do__2(data))
        {
            case 1:
                mimeType = MIME_EMF;
                break;
            case 2:
                mimeType = MIME_WMF;
                break;
            case 3:
                mimeType = MIME_PICT;
                break;
            case 4:
                mimeType = MIME_JPEG;
                break;
            case 5:
                mimeType = MIME_PNG;
                break;
            case 6:
                mimeType = MIME_BMP;
                break;
            case 7:
                mimeType = MIME_GIF;
                break;
            case 8:
                mimeType = MIME_TIFF;
                break;
            default:
                mimeType = "image/unknown";
                break;

        }

        ImageEx result;
        // The CRC32 of the final bytes is the first filter in findImage. Adding the same bytes
        // twice returns the first ImageEx and creates no second part.
        long signature = Crc32.compute(data);
            
        // If image already exists, return it from the collection.
        if ((result = findImage(data, signature)) != null)
        {
            // On this early return the decoded image is not disposed.
            return result;
        }
            
        // Create a new image file
        bdp imagePart = new bdp((StringExtensions.do__54(new Object[] { "*newImage_", Integer.valueOf(presentation.byte_()) })), data);
        imagePart.contentType = mimeType;
        // The part is added to the presentation part before the ImageEx that refers to it is
        // built.
        presentationPart.do__12(imagePart);

        // Append the new image into the images collection.
        Rectangle bounds = new Rectangle(0, 0, 0, 0);
        if (image != null)
        {
            if (uncompressed)
            {
                image = null;
            }
            else
            {
                bounds = new Rectangle(0, 0, image.float_(), image.else_());
            }
        }
            
        result = new ImageEx(imagePart, presentation.for_, image, bounds.this_());
        register(result);
            
        // The image is disposed after the ImageEx is built, including one passed in through
        // fromImage.
        image.dispose();
        return result;

    }

    /**
     * Unknown types fall back to "image". For example, "image/unknown" and "image/svg+xml" both
     * give "image", while "image/png" gives "png".
     */
    static String extensionOf(String mime)
    {
        String extension = (String)extensionsByMime.get_Item(mime);
        if (extension == null)
        {
            return "image";
        }
        return extension;
    }

    /**
     * The result is not kept: the image reaches the collection through createImage, or already
     * exists with identical bytes.
     */
    void addPart(akb clipArtPart)
    {
        byte[] imageBytes = clipArtPart.for_();
        createImage(imageBytes, null, presentation.for_);
    }


    /**
     * Loaded once; later calls return the same instance.
     */
    ImageEx getNoImage()
    {
        if (noImage == null)
        {
            noImage = fromResource("NoImage.emf");
        }
        return noImage;
    }

    ImageEx getAudioFrame()
    {
        if (audioFrame == null)
        {
            audioFrame = fromResource("AudioFrame.png");
        }
        return audioFrame;
    }

    /** Reads a bundled image resource through fromStream, closing the resource afterwards. */
    private ImageEx fromResource(String name)
    {
        // The resource is requested with the com/aspose/slides/resources/ prefix and the given
        // name.
        Stream resource = com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448.b.do__4().do__5(StringExtensions.do__53(new String[] { "com/aspose/slides/resources/", name }));
        try
        {
            return fromStream(resource);
        }
        finally
        {
            if (resource != null)
            {
                resource.dispose();
            }
        }
    }

    /**
     * Enumerates in index order, matching get_Item.
     */
    public IEnumerator<ImageEx> iterator_3()
    {
        return images.iterator_3();
    }

    /**
     * The plain Iterator view gives the same sequence as iterator_3.
     */
    @Override
    public Iterator iterator_2() {
        return this.iterator_3();
    }
}
