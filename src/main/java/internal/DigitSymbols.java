package internal;

import com.aspose.ms.System.Globalization.CultureInfo;

/**
 * The digit symbols of a culture, for text drawn with digit substitution.
 */
final class DigitSymbols
{
    private DigitSymbols()
    {
    }

    /** The ten digit symbols (0 to 9, in order) of the culture named cultureName. */
    static String getDigits(String cultureName)
    {
        String[] digits = new CultureInfo(cultureName).getNumberFormat().getNativeDigits();
        StringBuilder sb = new StringBuilder(10);
        for (String digit : digits)
            sb.append(digit);
        return sb.toString();
    }
}
