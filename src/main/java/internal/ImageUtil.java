package internal;

import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.IO.Stream;

/**
 * Opens the images the layout needs the size or the frames of (background images, inline images
 * of cells, TIFF pages), through the runtime's image classes.
 */
final class ImageUtil
{
    private ImageUtil()
    {
    }

    /** An opened image: its pixel size. */
    static final class LoadedImage
    {
        private final int width;
        private final int height;

        LoadedImage(Image image)
        {
            this.width = image.getWidth();
            this.height = image.getHeight();
        }

        int getWidth()
        {
            return width;
        }

        int getHeight()
        {
            return height;
        }

        /** Puts the image's width and height (pixels) into size. */
        void fillSize(SizeF size)
        {
            size.setWidth(width);
            size.setHeight(height);
        }
    }

    /** The image in the file. */
    static LoadedImage loadImage(String file)
    {
        Image image = Image.fromFile(file);
        try
        {
            return new LoadedImage(image);
        }
        finally
        {
            image.dispose();
        }
    }

    /** The image in the stream (read from where the stream stands); name is the source, for messages. */
    static LoadedImage loadImageFromStream(Stream stream, String name)
    {
        Image image = Image.fromStream(stream);
        try
        {
            return new LoadedImage(image);
        }
        finally
        {
            image.dispose();
        }
    }

    /** The number of pages of a (multi-page) TIFF file; 1 for an image of one page. */
    static int getTiffFrameCount(String file)
    {
        Image image = Image.fromFile(file);
        try
        {
            return image.getFrameCount(FrameDimension.getPage());
        }
        finally
        {
            image.dispose();
        }
    }

    /** The number of pages of the (TIFF) image in the stream. */
    static int getStreamFrameCount(Stream stream)
    {
        Image image = Image.fromStream(stream);
        try
        {
            return image.getFrameCount(FrameDimension.getPage());
        }
        finally
        {
            image.dispose();
        }
    }

    static Bitmap loadBitmap(String file)
    {
        return new Bitmap(file);
    }

    static Bitmap loadBitmapFromStream(Stream stream)
    {
        return new Bitmap(stream);
    }

    /** The stand-in for an image that could not be had: one white pixel. */
    static Bitmap createEmptyImage()
    {
        Bitmap bitmap = new Bitmap(1, 1);
        bitmap.setPixel(0, 0, com.aspose.ms.System.Drawing.Color.getWhite());
        return bitmap;
    }

    /** The stand-in for a missing local image file: a small white image with a black frame. */
    static Bitmap drawTestImage()
    {
        Bitmap bitmap = new Bitmap(16, 16);
        for (int i = 0; i < 16; i++)
            for (int j = 0; j < 16; j++)
                bitmap.setPixel(i, j, i == 0 || j == 0 || i == 15 || j == 15
                        ? com.aspose.ms.System.Drawing.Color.getBlack() : com.aspose.ms.System.Drawing.Color.getWhite());
        return bitmap;
    }
}
