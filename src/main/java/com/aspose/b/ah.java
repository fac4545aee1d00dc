package com.aspose.b;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A style sheet read from CSS text: each rule's selector and its declarations, in order (comments
 * dropped, a repeated selector's declarations appended).
 */
public class ah
{
    private final Map<String, String> rules = new LinkedHashMap<String, String>();

    public ah(String css)
    {
        String text = css == null ? "" : css.replaceAll("(?s)/\\*.*?\\*/", "");
        int pos = 0;
        while (true)
        {
            int open = text.indexOf('{', pos);
            if (open < 0)
            {
                break;
            }
            int close = text.indexOf('}', open);
            if (close < 0)
            {
                close = text.length();
            }
            String selector = text.substring(pos, open).trim();
            String declarations = text.substring(open + 1, close).trim();
            if (selector.length() > 0)
            {
                String before = rules.get(selector);
                rules.put(selector, before == null ? declarations : before + ";" + declarations);
            }
            pos = Math.min(close + 1, text.length());
        }
    }
}
