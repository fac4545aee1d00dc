/*
 * Holds two settings with getters only: an SVG URL, null by default, and a table column-width
 * flag, false by default.
 */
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

    private boolean tryEnlargePredefinedTableColumnWidthsToAvoidWordBreaking;

    public boolean getTryEnlargePredefinedTableColumnWidthsToAvoidWordBreaking()
    {
        return tryEnlargePredefinedTableColumnWidthsToAvoidWordBreaking;
    }
}
