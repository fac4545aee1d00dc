package internal;

/** An image of the document as the writer registers it: its object, size, colour space and filter. */
final class ImageResource
{
    int objectId;
    float width;
    float height;
    int bitsPerComponent;
    /** The index of the soft mask image (-1: none). */
    int maskIndex = -1;
    int colorSpaceType;
    int paletteObjectId;
    int paletteSize;
    boolean decodeInvert;
    /** 0 embedded, 1 file, 2 URL. */
    int externalLinkType;
    String externalFileName;
    int filterType;
    String decodeParmsExtra;
    boolean usePredictor;
}
