package internal;

import java.util.ArrayList;
import java.util.Iterator;

/** The custom fonts registered with the text state, in the order they were added. */
final class CustomFontList implements Iterable<CustomFontInfo>
{
    private final ArrayList<CustomFontInfo> fonts = new ArrayList<CustomFontInfo>();

    void addFont(CustomFontInfo info)
    {
        fonts.add(info);
    }

    public Iterator<CustomFontInfo> iterator()
    {
        return fonts.iterator();
    }
}
