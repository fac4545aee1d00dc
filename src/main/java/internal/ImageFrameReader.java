package internal;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads the frames of a multi-frame image (a TIFF) one by one through the JDK's image readers,
 * each as a bitmap of its own.
 */
final class ImageFrameReader
{
    private ImageFrameReader()
    {
    }

    /** All frames of the image in the stream (read from its start). */
    static ArrayList readFrames(p stream)
    {
        stream.setPosition(0L);
        byte[] bytes = ImageStreamLoader.readAll(stream);
        try
        {
            return read(ImageIO.createImageInputStream(new ByteArrayInputStream(bytes)), -1);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Invalid image stream", e);
        }
    }

    /** All frames of the image file. */
    static ArrayList readFrames(String fileName)
    {
        try
        {
            return read(ImageIO.createImageInputStream(new File(fileName)), -1);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Couldn't open image file: " + fileName, e);
        }
    }

    /** Frame frameIndex (zero-based) of the image file. */
    static Bitmap readFrames(String fileName, int frameIndex)
    {
        try
        {
            return (Bitmap) read(ImageIO.createImageInputStream(new File(fileName)), frameIndex).get_Item(0);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Couldn't open image file: " + fileName, e);
        }
    }

    /** The frames read (all with frameIndex -1, else only that one). */
    private static ArrayList read(ImageInputStream input, int frameIndex) throws IOException
    {
        if (input == null)
            throw new IllegalStateException("Unknown image format");
        try
        {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
            if (!readers.hasNext())
                throw new IllegalStateException("Unknown image format");
            ImageReader reader = readers.next();
            try
            {
                reader.setInput(input);
                ArrayList frames = new ArrayList();
                if (frameIndex >= 0)
                {
                    frames.addItem(toBitmap(reader.read(frameIndex)));
                }
                else
                {
                    int count = reader.getNumImages(true);
                    for (int i = 0; i < count; i++)
                        frames.addItem(toBitmap(reader.read(i)));
                }
                return frames;
            }
            finally
            {
                reader.dispose();
            }
        }
        finally
        {
            input.close();
        }
    }

    /** The frame as a bitmap (through PNG, which the bitmap reads). */
    private static Bitmap toBitmap(BufferedImage image) throws IOException
    {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Bitmap(new m(png.toByteArray()));
    }
}
