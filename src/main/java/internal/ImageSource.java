package internal;

/**
 * A graphics state parameter dictionary (/ExtGState) a shape, text or image is drawn with: its
 * constant alpha for filling and stroking and its blend mode. Each state drawn gets a number of
 * its own (the /GS&lt;number&gt; resource name).
 */
public class ImageSource
{
    private static int lastId;

    private int id;

    /** The fill alpha (ca), 1 for opaque. */
    public float fillAlpha = 1f;

    /** The stroke alpha (CA), 1 for opaque. */
    public float strokeAlpha = 1f;

    /** The blend mode name (BM), null for Normal. */
    public String blendMode;

    /** A new resource number for a state. */
    public static synchronized int nextId()
    {
        return ++lastId;
    }

    public void setId(int value)
    {
        id = value;
    }

    /** The state's resource number. */
    public int getId()
    {
        return id;
    }

    /** {@link #getId()} under the graph writer's name. */
    public int getNumber()
    {
        return id;
    }

    /** {@link #getId()} under the text writer's name. */
    public int e()
    {
        return id;
    }

    /** A new state with a resource number of its own. */
    public static ImageSource getCurrent()
    {
        ImageSource state = new ImageSource();
        state.setId(nextId());
        return state;
    }

    /** Takes the resource number of source (each shape drawn gets a state of its own). */
    public void setSource(ImageSource source)
    {
        id = source.id;
    }

    /** Takes the alpha values and blend mode of other (not its number). */
    public void copyFrom(ImageSource other)
    {
        fillAlpha = other.fillAlpha;
        strokeAlpha = other.strokeAlpha;
        blendMode = other.blendMode;
    }
}
