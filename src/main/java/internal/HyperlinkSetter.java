package internal;

import aspose.pdf.Bookmark;
import aspose.pdf.LinkAction;

/** Sets the link targets the XML readers find on hyperlinks and bookmarks. */
final class HyperlinkSetter
{
    private HyperlinkSetter()
    {
    }

    static void setWebUrl(LinkAction link, String url)
    {
        link.setWebUrl(url);
    }

    static void setFileName(LinkAction link, String fileName)
    {
        link.setFileName(fileName);
    }

    static void setMenuItems(LinkAction link, String menuItems)
    {
        link.setMenuItems(menuItems);
    }

    /** Adds viewer menu item {@code item} (the reader's number for the name) to the bookmark. */
    static void addMenuItem(int item, Bookmark bookmark)
    {
        if (bookmark.a == null)
            bookmark.a = new com.aspose.ms.System.a.a_2();
        bookmark.a.add(item);
    }
}
