package internal;

/**
 * Splits and decodes the attribute values of the XML description: lists of components
 * ("255 0 0", "One,Two") and values that carry the description's escape tokens.
 */
final class ArgumentSplitter
{
    private ArgumentSplitter()
    {
    }

    /** The items of a list separated by spaces, tabs or commas (empty items dropped). */
    static String[] split(String value)
    {
        if (value == null)
            return new String[0];
        String trimmed = value.trim();
        if (trimmed.length() == 0)
            return new String[0];
        return trimmed.split("[\\s,]+");
    }

    /**
     * The value with the description's tokens replaced: {@code #$TAB} by a tab and
     * {@code #$UNICODE(n)} by the character of code n (as the layout reads text contents).
     */
    static String parseValue(String value)
    {
        if (value == null)
            return null;
        String result = value.replace("#$TAB", "\t");
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int at;
        while ((at = result.indexOf("#$UNICODE(", from)) >= 0)
        {
            int close = result.indexOf(')', at);
            if (close < 0)
                break;
            try
            {
                int code = Integer.parseInt(result.substring(at + 10, close).trim());
                sb.append(result, from, at).appendCodePoint(code);
            }
            catch (NumberFormatException e)
            {
                sb.append(result, from, close + 1);
            }
            from = close + 1;
        }
        sb.append(result.substring(from));
        return sb.toString();
    }
}
