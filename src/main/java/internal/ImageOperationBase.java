package internal;

/**
 * The part of the page writer that images are inserted through: the resource table the image
 * slots live in, the colour spaces the page content has used, and the operation check and content
 * output the image operations share with the rest of the writer.
 */
public class ImageOperationBase extends PatternWriter
{
    /** Which device colour spaces the page content uses (1 gray, 2 RGB, 4 CMYK). */
    static final class ContentState
    {
        int colorSpaceFlags;
    }

    /** The writer's resource table, where the image slots are. */
    FontTable resources = getFontTable();
    ContentState contentState = new ContentState();
    /** Numbers in operators are written with this format (a period as decimal separator). */
    final Object culture = numberFormat;

    public ImageOperationBase()
    {
    }

    public ImageOperationBase(FontMapper mapper)
    {
        super(mapper);
    }

    /** Whether image operation {@code op} may run now: see {@link #checkOperator}. */
    final int beginOperation(int op)
    {
        return checkOperator(op);
    }

    /** Back to the page's content stream after an object was written in between (see {@link #flush()}). */
    final void ensureContentStream()
    {
        flush();
    }

    /** Writes to the content stream being built. */
    final void writeContent(String text)
    {
        writeOperator(text);
    }
}
