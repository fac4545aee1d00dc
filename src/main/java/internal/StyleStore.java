package internal;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * The style rules an SVG document's style elements define: selector to declarations.
 */
final class StyleStore
{
    /** Selector to declarations ("name: value; …"). */
    Hashtable styles = new Hashtable();

    /** The declarations of the class selector ".className", or "" when there is none. */
    String getClassStyle(String className)
    {
        Object declarations = styles.get_Item("." + className);
        return declarations == null ? "" : declarations.toString();
    }
}
