package internal;

import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.p;

/** An image of the document as the writer registers it: its object, size, colour space and filter. */
final class ImageResource
{
    /** The image's entry in the writer's object table (its /Img resource number). */
    int objectId;
    float width;
    float height;
    int bitsPerComponent;
    /** The index of the soft mask image (-1: none). */
    int maskIndex = -1;
    /** The colour space (0 gray, 1 RGB, 2 CMYK, 6 with a colour-key mask, 9 a stencil mask, 10 and above indexed). */
    int colorSpace;
    int paletteObjectId;
    int paletteSize;
    boolean decodeInvert;
    /** 0 embedded, 1 file, 2 URL. */
    int externalLinkType;
    String externalFileName;
    int filterType;
    /** Extra entries of the image's /DecodeParms dictionary (null: none). */
    String decodeParms;
    boolean usePredictor;
    /** The loaded picture: a bitmap or a metafile. */
    Bitmap bitmap;
    Metafile metafile;
    /** The encoded data to embed (JPEG bytes re-encoded in memory), or the JPEG file read as is. */
    p dataStream;
    j jpegStream;
    /** The image file being read: in memory, or the file itself. */
    com.aspose.ms.System.d.m memoryStream;
    j fileStream;
    /** The reader over whichever of the two is open. */
    com.aspose.ms.System.d.a reader;
    /** The image file's path. */
    String fileName;
    /** The image still has to be written to the file. */
    boolean needsWriting;
    /** The rows of each strip the image data is read in. */
    int rowsPerStrip;
    /** The slot holds an image. */
    boolean inUse;
    /** Colour components of each pixel. */
    int componentCount;

    /** Bits per pixel of the source (a BMP header's bit count, a frame's bit depth). */
    int bitDepth;
    /** The source is a one-bit black-and-white image. */
    boolean blackWhite;
    /** How the data is decoded (1: as JPEG data, set for every image the loader takes as JPEG). */
    int decodeMode;
    /** The image data stands in a stream of its own. */
    boolean hasStream;
    /** The source stream stays open after embedding (the caller owns it). */
    boolean keepSourceOpen;
    /** The source has been read. */
    boolean loaded;
    /** The number of colours in the colour-key mask. */
    int maskColorCount;
    /** The image owns its data streams (they are not closed while writing the data). */
    boolean ownsStream;
    /** The PNG predictor of the FlateDecode/LZW data (1: none, PDF's default). */
    int predictor = 1;
    /** The image is prepared and may be placed. */
    boolean ready;
    /** An external reference instead of embedded data (1: a file, 2: a URL; 0: embedded). */
    int sourceKind;
    /** 1 (the default): the image is drawn as one strip of all its rows; otherwise in strips of rowsPerStrip rows. */
    int stripMode = 1;
    /** The data is written as DCT (JPEG) data. */
    boolean useDct;
    /** The source's resolution in dots per inch (0: unknown). */
    float horizontalResolution;
    float verticalResolution;

    /** Where and how the image is placed, with its decode parameters. */
    ImagePlacement placement;
    /** Samples given in memory (an image made from bytes). */
    RawImageData rawData;
    /** The colour-key mask: the lowest and highest colour masked out. */
    static final class ColorMask
    {
        final ColorTypes.RgbColor[] colors = { new ColorTypes.RgbColor(), new ColorTypes.RgbColor() };
    }
    ColorMask colorMask = new ColorMask();
    /** The graphics state the image is drawn with, the state its alpha comes from, and the state of its source. */
    ImageSource graphicsState;
    ImageSource alphaSource;
    ImageSource source;
    /** The blend mode the image is drawn with (an SVG filter's), or null. */
    BlendMode blendMode;
    /** The palette of a palette image read by the BMP reader. */
    ColorTypes.ColorTable colorTable;

    /** The picture's frame as the embedder writes it (a PNG or GIF file, or decoded samples). */
    FrameData frame;
    /** The palette of the loaded bitmap (null: none). */
    com.aspose.ms.System.Drawing.Imaging.ColorPalette palette;
    /** The stream the image data is read from when it is not in {@code dataStream} (a JPEG file). */
    p dataSource;
    /** Readers over the image's data and its mask data, closed when the image is written. */
    com.aspose.ms.System.d.a outputStream;
    com.aspose.ms.System.d.a maskData;

    /** A resource that takes this image's object number once it is written. */
    static final class MaskReference
    {
        int resourceId = -1;
    }
    MaskReference maskRef;
}
