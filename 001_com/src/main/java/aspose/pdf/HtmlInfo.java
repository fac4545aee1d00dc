package aspose.pdf;

/**
 * HtmlInfo of the document object model.
 */
public class HtmlInfo
{

    private String svgUrl;

    public String getSvgUrl()
    {
        return svgUrl;
    }

    private float tryEnlargePredefinedTableColumnWidthsToAvoidWordBreaking;

    public float getTryEnlargePredefinedTableColumnWidthsToAvoidWordBreaking()
    {
        return tryEnlargePredefinedTableColumnWidthsToAvoidWordBreaking;
    }
}
