package internal;

/**
 * Where and how an image is drawn on the page: its lower left corner, its scale in x and y, its
 * rotation in degrees and, when given, the size it is drawn at (-1: the image's own size); also
 * the decode parameters of its data.
 */
final class ImagePlacement
{
    float x;
    float y;
    float scaleX = 1f;
    float scaleY = 1f;
    float angle;
    float width = -1f;
    float height = -1f;
    DecodeParams decodeParams;

    ImagePlacement()
    {
    }

    ImagePlacement(float x, float y, float scaleX, float scaleY, float angle)
    {
        this.x = x;
        this.y = y;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.angle = angle;
    }

    /** A placement that draws the image at the given width and height. */
    ImagePlacement(float x, float y, float scaleX, float scaleY, float angle, float width, float height)
    {
        this(x, y, scaleX, scaleY, angle);
        this.width = width;
        this.height = height;
    }
}
