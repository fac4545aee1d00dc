package aspose.pdf;

/**
 * Image of the document object model.
 */
public class Image extends Paragraph
{
    private boolean imageFitToRowHeight;

    public boolean isImageFitToRowHeight()
    {
        return imageFitToRowHeight;
    }

    public void isImageFitToRowHeight(boolean value)
    {
        imageFitToRowHeight = value;
    }

    private float imageHeight;

    public float getImageHeight()
    {
        return imageHeight;
    }

    private ImageInfo imageInfo = new ImageInfo();

    public ImageInfo getImageInfo()
    {
        return imageInfo;
    }

    private GraphNotes imageNotes = new GraphNotes();

    public GraphNotes getImageNotes()
    {
        return imageNotes;
    }

    public void setImageNotes(GraphNotes value)
    {
        imageNotes = value;
    }

    private float imageScale = 1f;

    public float getImageScale()
    {
        return imageScale;
    }

    public void setImageScale(float value)
    {
        imageScale = value;
    }

    private float imageWidth;

    public float getImageWidth()
    {
        return imageWidth;
    }

    /** The resolution a metafile (WMF, EMF) is rasterized at: 72, as the image inserter takes for no image. */
    private float vectorGraphicsRenderingDPI = 72;

    public float getVectorGraphicsRenderingDPI()
    {
        return vectorGraphicsRenderingDPI;
    }

    /** Set once the image data has been loaded. */
    public boolean isLoaded;

    /** The width and height the image takes on the page, once laid out. */
    public float a;
    public float b;

    /** The index of the image in the writer's image table. */
    public int d;

    public void setImageWidth(float value)
    {
        imageWidth = value;
    }

    public void setImageHeight(float value)
    {
        imageHeight = value;
    }

    private float scaleX = 1.0F;

    /** The horizontal scale the layout applies to the image size. */
    public float a()
    {
        return scaleX;
    }

    public void a(float value)
    {
        scaleX = value;
    }

    private float scaleY = 1.0F;

    /** The vertical scale the layout applies to the image size. */
    public float b()
    {
        return scaleY;
    }

    public void b(float value)
    {
        scaleY = value;
    }

    private boolean scaled;

    /** The scales have been applied to the image size (they are applied once). */
    public boolean d()
    {
        return scaled;
    }

    public void a(boolean value)
    {
        scaled = value;
    }

    private internal.ImageSource graphicsState;

    /** The graphics state (/ExtGState) the image is drawn with, or null. */
    public internal.ImageSource c()
    {
        return graphicsState;
    }

    /** The image's size and scale are prepared (done once by the layout). */
    public boolean c;

    /** The extra room a rotated image takes below its box (0 for an image that is not rotated). */
    public float e()
    {
        float angle = getRotatingAngle();
        if (angle == 0f)
            return 0f;
        return Math.abs((float) Math.sin(Math.toRadians(angle))) * s();
    }

    private boolean placedByContainer;

    /** The image's place is given by its container (a cell or a floating box), not by the page flow. */
    public boolean l()
    {
        return placedByContainer;
    }

    private boolean beingPlaced;

    /** Set while the image is being put on its page (cleared once it stands there). */
    public void d(boolean value)
    {
        beingPlaced = value;
    }
}
