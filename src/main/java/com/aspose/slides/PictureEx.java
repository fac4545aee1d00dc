/*
 * Holds a picture reference that is read from and written to an XML element, either as embedded
 * image data or as a linked url, together with a collection of image transform operations. load
 * resolves the embed and link relationship ids, and save writes them back, preferring embedded
 * data. getCachedImage decodes the image, applies the transforms and may shrink it to a pixel
 * budget. getScaledImage then divides that result by powers of two to fit the target size, and
 * both methods store their results in the supplied cache under string keys.
 */
package com.aspose.slides;

import java.util.Iterator;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Array;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.pbdb106a0.pa2137a2a.l;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

public class PictureEx implements ajo 
{
    String url = null;
    bdp imageData = null;
    private ajo parent = null;
    private ImageTransformOperationExCollection imageTransform;

    private final static String imageRelationshipType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";

    /**
     * The transform collection is created before load because load fills it from the element.
     */
    PictureEx(XmlElement itemChild, ajo parent)
    {
        this.parent = parent;
        imageTransform = new ImageTransformOperationExCollection(this);
        load(itemChild);
    }

    PictureEx(ajo parent)
    {
        this.parent = parent;
        imageTransform = new ImageTransformOperationExCollection(this);
    }

    /**
     * Shares the source's image data and the same transform operation objects. The url is
     * copied here, as in copyFrom.
     */
    PictureEx(ajo parent, PictureEx picture)
    {
        this.parent = parent;
        this.url = picture.url;
        this.imageData = picture.imageData;
        this.imageTransform = new ImageTransformOperationExCollection(this);
        // Each operation from the source picture's collection is added to the new collection in
        // iteration order.
        Iterator iterator = x.for_(picture.imageTransform);
        while (iterator.hasNext())
        {
            imageTransform.add((ImageTransformOperationEx)iterator.next());
        }
    }

    void copyFrom(PictureEx picture)
    {
        this.url = picture.url;
        this.imageData = picture.imageData;
        // Clearing first makes the list match the source instead of appending to the existing
        // operations.
        this.imageTransform.clear();
        Iterator iterator = x.for_(picture.imageTransform);
        while (iterator.hasNext())
        {
            imageTransform.add((ImageTransformOperationEx)iterator.next());
        }
    }

    void load(XmlElement itemChild)
    {
        // A missing or empty embed id leaves imageData null. Otherwise the id is resolved through
        // the element's relationships to a target name, and the image data for that name is looked
        // up.
        String rId = itemChild.if__6("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", null);
            if (rId != null && rId.length() > 0)
            {
                String imgUrl = itemChild.try_().byte_().do__8(
                    rId).do__2();
                imageData = itemChild.try_().break__2.do__11(
                    imgUrl);
            }
            else
            {
                imageData = null;
            }

            // The link attribute is resolved the same way, and a missing or empty value becomes
            // null, matching setUrl.
            url = itemChild.if__6("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", null);
            if (url != null && url.length() > 0)
            {
                url = itemChild.try_().byte_().do__8(url).do__2();
            }
            else
            {
                url = null;
            }

            imageTransform.do__2(itemChild);
    }

    void save(XmlElement itemChild, String nodeName)
    {
        XmlElement elm = itemChild.do__6(nodeName, nodeName, "http://schemas.openxmlformats.org/drawingml/2006/main");

                // Embedded data wins over a link. With neither, the element still gets an embed
                // relationship, pointing at an image taken from the presentation's image
                // collection.
                if (imageData != null)
                {
                    String imgUrl = elm.try_().byte_().do__4(imageRelationshipType,
                        imageData.name).for_();
                    elm.for_("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", imgUrl);
                }
                else if (url != null && url.length()>0)
                {
                    String imgUrl = elm.try_().byte_().do__5(imageRelationshipType,
                        url, (byte)1).for_();
                    elm.for_("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", imgUrl);
                }
                else
                {
                    String imgUrl = elm.try_().byte_().do__4(imageRelationshipType,
                        getPresentation().getImages().do__10().do__2.do__2).for_();
                    elm.for_("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", imgUrl);
                }

            imageTransform.if__2(elm);
    }

    public ImageEx getImage()
    {
        return imageData != null ? (ImageEx)imageData.model : null;
    }

    public void setImage(ImageEx value)
    {
        // null clears the image. Any other value whose if__2 differs from this picture's
        // presentation is refused with PptxEditException.
        if(value == null)
            imageData = null;
        else if (value.if__2 != getPresentation())
            throw new PptxEditException("Can't assign an image from the other presentation.");
        else
            imageData = value.do__2;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String value)
    {
        url = value;
        // An empty string is stored as null, the same rule load applies.
        if(value != null && value.length() == 0)
            url = null;
    }

    public ImageTransformOperationExCollection getImageTransform()
    {
        return imageTransform;
    }

    static Class avClass;

    akd getScaledImage(l transform, SizeF size, bih cache, BaseSlideEx slide, jj resources)
    {
        akd srcImage = getCachedImage(cache, slide, resources);
        // The source is returned unscaled when there is no cache, when SingleExtensions.if__4 is
        // true for cache.char_(), or when cache.new_() and srcImage.for_() both hold.
        if(cache == null || SingleExtensions.if__4(cache.char_()) ||
            (cache.new_() && srcImage.for_()))//vector image not need to be resized
        {
            return srcImage;
        }
        float scaleX = Float.POSITIVE_INFINITY;
        float scaleY = Float.POSITIVE_INFINITY;
        if (transform != null)
        {
            if(avClass == null)
            {
                avClass = new PointF[0].getClass().getComponentType();
            }
            PointF[] axes = (PointF[])Array.unboxing(Array.createInstance(Operators.typeOf(avClass), 2));
            axes[0] = new PointF(1.0F, 0.0F);
            axes[1] = new PointF(0.0F, 1.0F);
            // The unit x and y axes are mapped through transform. Dividing cache.char_() by each
            // mapped axis length gives the per-axis scale, so a transform that doubles x halves
            // scaleX.
            boo.do__7(transform, axes);
            scaleX = (float)(cache.char_() / Math.sqrt(axes[0].if__4() * axes[0].if__4() +
                axes[0].for_() * axes[0].for_()));
            scaleY = (float)(cache.char_() / Math.sqrt(axes[1].if__4() * axes[1].if__4() +
                axes[1].for_() * axes[1].for_()));
        }
        else
        {
            scaleX = scaleY = cache.char_();
        }
        int widthScale = 1;
        // target size in pixels at twice the resolution
        float sizeForResampleX = size.if__3() * scaleX / 72 * 2;
        float sizeForResampleY = size.for__2() * scaleY / 72 * 2;
        // widthScale doubles while the divided width still exceeds the target. For a 1600-pixel
        // source against 144 * 96 / 72 * 2 = 384, it stops at 8, since 1600 / 8 = 200.
        while ((float)srcImage.byte_() / widthScale > sizeForResampleX)
        {
            widthScale *= 2;
        }
        int heightScale = 1;
        while ((float)srcImage.case_() / heightScale > sizeForResampleY)
        {
            heightScale *= 2;
        }

        // For example, widthScale 8 and heightScale 4 both become 4. Gaps larger than a factor of
        // two are left as they are.
        if(widthScale == 2*heightScale)//use the same scale when they differ by a factor of two
        {
            widthScale = heightScale;
        }
        else if(heightScale == 2*widthScale)
        {
            heightScale = widthScale;
        }

        if (widthScale == 1 && heightScale == 1)
            return srcImage;

        // The key combines the source's goto_() with both factors, so each shrink level of a
        // source is cached separately.
        String key = StringExtensions.do__14("{0}_shrink{1}_{2}", new Object[] { srcImage.goto_(),
            Integer.valueOf(widthScale), Integer.valueOf(heightScale) });
        akd result = cache.do__4(key);
        if(result == null)
        {
            ai sourceSize = srcImage.new_();
            Size destinationSize = new Size((int)msMath.round((float)sourceSize.float_() / widthScale),
                                         (int)msMath.round((float)sourceSize.else_() / heightScale));


            Bitmap src = new Bitmap(sourceSize, destinationSize.new__2());

            result = new akd(src, key);
            cache.do__5(key, result);
        }

        return result;
    }

    akd getCachedImage(bih cashe, BaseSlideEx slide, jj resources)
    {
        akd image = null;
        // The key joins the image's if__2() and the transform collection's do__5 result with a
        // colon. getImage() must be non-null here.
        String key = StringExtensions.do__54(new Object[] { getImage().if__2(), Character.valueOf(':'),
            getImageTransform().do__5(slide, resources) });


        // This pixel budget applies when no cache is given. A cache replaces it with its byte_()
        // value.
        float maxSize = 3000000;

        if (cashe != null)
        {
            image = cashe.do__4(key);
            maxSize = cashe.byte_();
        }

        if (image != null)
        {
            return image;
        }

        image = new akd(getImage().getBinaryData(), key);

        boolean inCache = false;
        if (cashe != null)
        {
            // inCache requires cashe.for_() and fails when cashe.new_() and image.for_() both
            // hold. When image.if__2() is true, it also needs cashe.int_().
            inCache = cashe.for_() && (!cashe.new_() || !image.for_());
            if (inCache)
            {
                if(image.if__2())
                    inCache &= cashe.int_();
            }
        }

        // The image is re-rendered only when there are transforms or inCache is true. Otherwise
        // the decoded image itself is cached and returned.
        if (getImageTransform().getCount() != 0 || inCache)
        {
            Size imgSize = image.new_().const_().new__2();
            boolean cropResize = false;

            if (image.if__2())
            {
                // Only images with if__2() are shrunk. When the product of the two sides exceeds
                // maxSize, both sides scale by sqrt(maxSize / product), so 4000 x 3000 with
                // 3000000 becomes 2000 x 1500, and neither side drops below 1.
                if ((float)imgSize.if__5() * imgSize.for__3() >
                    maxSize)
                {
                    cropResize = true;
                    float dpFactor = (float)Math.sqrt(maxSize /
                        imgSize.if__5() / imgSize.for__3());
                    imgSize = new Size((int)msMath.round(imgSize.if__5() * dpFactor),
                        (int)msMath.round(imgSize.for__3() * dpFactor));

                    if (imgSize.if__5() < 1) imgSize.do__6(1);
                    if (imgSize.for__3() < 1) imgSize.if__6(1);
                }
            }

            Bitmap srcImage = new Bitmap(image.new_(), imgSize.if__5(), imgSize.for__3());
            if (cropResize)
            {
                // Each value passed to setResolution is scaled by the ratio of the new bitmap to
                // the source along that axis, taken from float_() and else_().
                srcImage.setResolution(image.new_().goto_() * srcImage.float_() / image.new_().float_(),
                    image.new_().final_() * srcImage.else_() / image.new_().else_());
            }

            image.dispose();

            image = new akd(getImageTransform().do__4(slide, resources, srcImage, inCache), key);
        }

        if (cashe != null)
        {
            cashe.do__5(key, image);
        }

        return image;
    }

    public BaseSlideEx getSlide()
    {
        return parent.getSlide();
    }

    public PresentationEx getPresentation()
    {
        return parent.getPresentation();
    }
}
