package aspose.pdf;

/**
 * Where the CSS of an SVG style element finds the resources it names: the document's HTML
 * settings, whose SVG location is the base for relative references.
 */
public class CSSResourceLoadingAdapter
{
    private final HtmlInfo htmlInfo;

    public CSSResourceLoadingAdapter(HtmlInfo htmlInfo)
    {
        this.htmlInfo = htmlInfo;
    }

}
