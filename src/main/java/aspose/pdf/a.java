package aspose.pdf;

/**
 * Licence state of the PDF engine. No licence can be applied to it in this library, so it always
 * runs in evaluation mode and PageBuilder writes the evaluation notice on every page.
 */
public final class a
{
    private a()
    {
    }

    /** True in evaluation mode, that is while no licence is applied: always. */
    public static boolean a()
    {
        return true;
    }
}
