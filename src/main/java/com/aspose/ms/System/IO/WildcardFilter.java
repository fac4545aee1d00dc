package com.aspose.ms.System.IO;

/**
 * A file-name filter for a .NET search pattern: '*' matches any run of characters, '?' any one
 * character; "*.*" matches every name (with or without a dot), as Directory.GetFiles does.
 */
public class WildcardFilter implements java.io.FilenameFilter
{
    private final java.util.regex.Pattern pattern;

    public WildcardFilter(String filter, boolean ignoreCase)
    {
        String f = "*.*".equals(filter) ? "*" : filter;
        StringBuilder rx = new StringBuilder();
        for (char c : f.toCharArray())
        {
            if (c == '*')
                rx.append(".*");
            else if (c == '?')
                rx.append('.');
            else
                rx.append(java.util.regex.Pattern.quote(String.valueOf(c)));
        }
        pattern = java.util.regex.Pattern.compile(rx.toString(),
                ignoreCase ? java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE : 0);
    }

    public boolean accept(java.io.File dir, String name)
    {
        return pattern.matcher(name).matches();
    }
}
