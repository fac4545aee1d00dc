package internal;

/**
 * Writes page and note numbers in the numbering formats of the description: 0 Arabic, 1 upper
 * Roman, 2 lower Roman, 3 upper letters, 4 lower letters (A … Z, AA … AZ, BA …).
 */
final class NumberFormatter
{
    private static final int[] ROMAN_VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
    private static final String[] ROMAN_DIGITS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

    private NumberFormatter()
    {
    }

    /** The number in upper-case Roman numerals; empty when it has none (below 1 or above 3999). */
    static String formatNumber(int number)
    {
        if (number < 1 || number > 3999)
            return "";
        StringBuilder sb = new StringBuilder();
        int rest = number;
        for (int i = 0; i < ROMAN_VALUES.length; i++)
        {
            while (rest >= ROMAN_VALUES[i])
            {
                sb.append(ROMAN_DIGITS[i]);
                rest -= ROMAN_VALUES[i];
            }
        }
        return sb.toString();
    }

    /** The number in the numbering format; Arabic where the format cannot write it. */
    static String format(int number, int numberFormat)
    {
        switch (numberFormat)
        {
            case 1:
            case 2:
            {
                String roman = formatNumber(number);
                if (roman.length() == 0)
                    return Integer.toString(number);
                return numberFormat == 1 ? roman : roman.toLowerCase(java.util.Locale.ROOT);
            }
            case 3:
            case 4:
            {
                if (number < 1)
                    return Integer.toString(number);
                StringBuilder sb = new StringBuilder();
                int rest = number;
                while (rest > 0)
                {
                    rest--;
                    sb.insert(0, (char) ('A' + rest % 26));
                    rest /= 26;
                }
                return numberFormat == 3 ? sb.toString() : sb.toString().toLowerCase(java.util.Locale.ROOT);
            }
            default:
                return Integer.toString(number);
        }
    }

    /** Before a page is drawn: the page keeps its number written in the document's numbering format. */
    static void applyPageNumberFormat(aspose.pdf.Pdf doc, ResourceRegistry page)
    {
        page.pageNumberText = format(page.getPageNumber(), doc.getPageNumberFormat());
    }
}
