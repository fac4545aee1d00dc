package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Threading.Thread;
import com.aspose.ms.internal.data.culture.CultureData;
import com.aspose.ms.internal.data.culture.CultureDataTable;
import com.aspose.ms.lang.Operators;

import java.text.DateFormatSymbols;
import java.time.DayOfWeek;
import java.time.Month;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * A culture: its name and LCID, and the number formats, date formats, string comparison and casing
 * that go with it. The invariant culture (name "", LCID 127) formats as .NET's invariant culture; the
 * other cultures take their data from the JDK's locale data.
 */
public class CultureInfo implements ICloneable, IFormatProvider
{
	/** LCID of the invariant culture. */
	private static final int InvariantLcid = 127;

	private static volatile CultureInfo invariantCulture;

	private final String name;
	private final int lcid;
	private final boolean neutral;
	private final Locale locale;
	private final boolean useUserOverride;
	private boolean readOnly;
	private NumberFormatInfo numberFormat;
	private DateTimeFormatInfo dateTimeFormat;
	private CompareInfo compareInfo;
	private TextInfo textInfo;

	/** The culture with the name, e.g. "en-US"; "" is the invariant culture. */
	public CultureInfo(String name)
	{
		this(name, true);
	}

	public CultureInfo(String name, boolean useUserOverride)
	{
		if (name == null)
			throw new ArgumentNullException("name");
		this.useUserOverride = useUserOverride;
		if (name.length() == 0)
		{
			this.name = "";
			this.lcid = InvariantLcid;
			this.neutral = false;
			this.locale = Locale.ROOT;
			return;
		}
		CultureData data = CultureDataTable.getCultureData(name);
		if (data == null)
			throw new ArgumentException("Culture name '" + name + "' is not supported.", "name");
		this.name = data.name;
		this.lcid = data.lcid;
		this.neutral = data.isNeutral;
		this.locale = data.locale;
	}

	/** The culture with the LCID, e.g. 1033 for "en-US"; 127 is the invariant culture. */
	public CultureInfo(int culture)
	{
		this(culture, true);
	}

	public CultureInfo(int culture, boolean useUserOverride)
	{
		this.useUserOverride = useUserOverride;
		if (culture == InvariantLcid)
		{
			this.name = "";
			this.lcid = InvariantLcid;
			this.neutral = false;
			this.locale = Locale.ROOT;
			return;
		}
		CultureData data = CultureDataTable.getCultureData(culture);
		if (data == null)
			throw new ArgumentException("Culture ID " + culture + " (0x" + Integer.toHexString(culture).toUpperCase() + ") is not a supported culture.", "culture");
		this.name = data.name;
		this.lcid = data.lcid;
		this.neutral = data.isNeutral;
		this.locale = data.locale;
	}

	// ---- the shared cultures ----

	/** The read-only invariant culture. */
	/** Same as {@link #getInvariantCulture}. */
	public static CultureInfo getInvariant()
	{
		return getInvariantCulture();
	}

	/** Same as {@link #getCurrentCulture}. */
	public static CultureInfo getCulture()
	{
		return getCurrentCulture();
	}

	public static CultureInfo getInvariantCulture()
	{
		if (invariantCulture == null)
		{
			CultureInfo culture = new CultureInfo("", false);
			culture.readOnly = true;
			invariantCulture = culture;
		}
		return invariantCulture;
	}

	/** The culture of the current thread (from the JVM's default locale unless one was set). */
	public static CultureInfo getCurrentCulture()
	{
		return Thread.getCurrentThread().getCurrentCulture();
	}

	/** Same as {@link #getCurrentCulture()}. */
	public static CultureInfo getCurrent()
	{
		return getCurrentCulture();
	}

	/** Same as {@link #getCurrentCulture()}. */
	public static CultureInfo getDefault()
	{
		return getCurrentCulture();
	}

	// ---- Java locales ----

	/**
	 * The culture of a Java locale: the one with its language tag, else the one of its language and
	 * region, else the specific culture of its language (a locale "en" gives "en-US"); the root locale
	 * (or one no culture matches) gives the invariant culture. The culture's toJava() is the locale given.
	 */
	public static CultureInfo fromJava(Locale locale)
	{
		if (locale == null || locale.getLanguage().length() == 0)
			return getInvariantCulture();
		CultureData data = CultureDataTable.getCultureData(locale.toLanguageTag());
		if (data == null && locale.getCountry().length() > 0)
			data = CultureDataTable.getCultureData(locale.getLanguage() + "-" + locale.getCountry());
		if (data == null || data.isNeutral)
			data = CultureDataTable.getSpecificCultureData(locale.getLanguage());
		if (data == null)
			return getInvariantCulture();
		return new CultureInfo(data, locale);
	}

	private CultureInfo(CultureData data, Locale locale)
	{
		this.useUserOverride = true;
		this.name = data.name;
		this.lcid = data.lcid;
		this.neutral = data.isNeutral;
		this.locale = locale;
	}

	/** The Java locale of the culture (Locale.ROOT for the invariant culture). */
	public static Locale toJava(CultureInfo culture)
	{
		return culture == null ? null : culture.toJava();
	}

	public Locale toJava()
	{
		return locale;
	}

	// ---- properties ----

	/** The name, e.g. "en-US"; "" for the invariant culture. */
	public String getName()
	{
		return name;
	}

	public int getLCID()
	{
		return lcid;
	}

	/** Whether the culture is a language without a region (e.g. "en"). */
	public boolean isNeutralCulture()
	{
		return neutral;
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public boolean getUseUserOverride()
	{
		return useUserOverride;
	}

	/** The ISO 639-1 language code, e.g. "en"; "iv" for the invariant culture. */
	public String getTwoLetterISOLanguageName()
	{
		return lcid == InvariantLcid ? "iv" : locale.getLanguage();
	}

	/** The number formats; writable unless the culture is read-only. Neutral cultures have none (InvalidOperationException). */
	public NumberFormatInfo getNumberFormat()
	{
		if (numberFormat == null)
			numberFormat = new NumberFormatInfo(lcid, readOnly);
		return numberFormat;
	}

	public void setNumberFormat(NumberFormatInfo value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		checkWritable();
		numberFormat = value;
	}

	/** The date and time formats; writable unless the culture is read-only. */
	public DateTimeFormatInfo getDateTimeFormat()
	{
		if (dateTimeFormat == null)
		{
			DateTimeFormatInfo info = createDateTimeFormat();
			dateTimeFormat = readOnly ? DateTimeFormatInfo.readOnly(info) : info;
		}
		return dateTimeFormat;
	}

	public void setDateTimeFormat(DateTimeFormatInfo value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		checkWritable();
		dateTimeFormat = value;
	}

	/** Culture-aware string comparison. */
	public CompareInfo getCompareInfo()
	{
		if (compareInfo == null)
			compareInfo = new CompareInfo(this);
		return compareInfo;
	}

	/** Culture-aware casing. */
	public TextInfo getTextInfo()
	{
		if (textInfo == null)
			textInfo = new TextInfo(this);
		return textInfo;
	}

	/** The calendar of the culture's date formats. */
	public msCalendar getCalendar()
	{
		return getDateTimeFormat().getCalendar();
	}

	@Override
	public Object getFormat(Type formatType)
	{
		if (formatType == null)
			return null;
		if (formatType.equals(Operators.typeOf(NumberFormatInfo.class)))
			return getNumberFormat();
		if (formatType.equals(Operators.typeOf(DateTimeFormatInfo.class)))
			return getDateTimeFormat();
		return null;
	}

	/** A writable copy, with writable copies of its number and date formats. */
	@Override
	public Object deepClone()
	{
		CultureInfo clone = new CultureInfo(this);
		if (!neutral)
			clone.numberFormat = (NumberFormatInfo) getNumberFormat().deepClone();
		clone.dateTimeFormat = (DateTimeFormatInfo) getDateTimeFormat().deepClone();
		return clone;
	}

	private CultureInfo(CultureInfo source)
	{
		this.useUserOverride = source.useUserOverride;
		this.name = source.name;
		this.lcid = source.lcid;
		this.neutral = source.neutral;
		this.locale = source.locale;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		return obj instanceof CultureInfo && ((CultureInfo) obj).lcid == lcid && ((CultureInfo) obj).name.equals(name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode() + lcid;
	}

	@Override
	public String toString()
	{
		return name;
	}

	private void checkWritable()
	{
		if (readOnly)
			throw new InvalidOperationException("Instance is read-only.");
	}

	// ---- date formats from the JDK ----

	private DateTimeFormatInfo createDateTimeFormat()
	{
		DateTimeFormatInfo info = new DateTimeFormatInfo();
		info.setCultureID(lcid);
		if (lcid == InvariantLcid)
		{
			info.setLongTimePattern("HH:mm:ss");
			info.setFullDateTimePattern("dddd, dd MMMM yyyy HH:mm:ss");
			info.setYearMonthPattern("yyyy MMMM");
			return info;
		}
		DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
		String[] weekdays = symbols.getWeekdays();
		String[] shortWeekdays = symbols.getShortWeekdays();
		String[] dayNames = new String[7];
		String[] abbreviatedDayNames = new String[7];
		String[] shortestDayNames = new String[7];
		for (int i = 0; i < 7; i++)
		{
			dayNames[i] = weekdays[i + 1];
			abbreviatedDayNames[i] = shortWeekdays[i + 1];
			String narrow = DayOfWeek.of(i == 0 ? 7 : i).getDisplayName(TextStyle.SHORT_STANDALONE, locale);
			shortestDayNames[i] = narrow.length() > 2 && Character.isLetter(narrow.charAt(0)) ? narrow.substring(0, 2) : narrow;
		}
		String[] genitive = new String[13];
		String[] abbreviatedGenitive = new String[13];
		String[] monthNames = new String[13];
		String[] abbreviatedMonthNames = new String[13];
		String[] months = symbols.getMonths();
		String[] shortMonths = symbols.getShortMonths();
		for (int i = 0; i < 13; i++)
		{
			genitive[i] = i < 12 ? months[i] : "";
			abbreviatedGenitive[i] = i < 12 ? shortMonths[i] : "";
			if (i < 12)
			{
				String standalone = Month.of(i + 1).getDisplayName(TextStyle.FULL_STANDALONE, locale);
				String shortStandalone = Month.of(i + 1).getDisplayName(TextStyle.SHORT_STANDALONE, locale);
				monthNames[i] = isNumber(standalone) ? genitive[i] : standalone;
				abbreviatedMonthNames[i] = isNumber(shortStandalone) ? abbreviatedGenitive[i] : shortStandalone;
			}
			else
			{
				monthNames[i] = "";
				abbreviatedMonthNames[i] = "";
			}
		}
		info.setDayNames(dayNames);
		info.setAbbreviatedDayNames(abbreviatedDayNames);
		info.setShortestDayNames(shortestDayNames);
		info.setMonthNames(monthNames);
		info.setAbbreviatedMonthNames(abbreviatedMonthNames);
		info.setMonthGenitiveNames(genitive);
		info.setAbbreviatedMonthGenitiveNames(abbreviatedGenitive);
		String[] amPm = symbols.getAmPmStrings();
		info.setAMDesignator(amPm[0]);
		info.setPMDesignator(amPm[1]);

		String shortDate = netPattern(javaPattern(FormatStyle.SHORT, null), true);
		String longDate = netPattern(javaPattern(FormatStyle.FULL, null), false);
		String shortTime = netPattern(javaPattern(null, FormatStyle.SHORT), false);
		String longTime = netPattern(javaPattern(null, FormatStyle.MEDIUM), false);
		info.setShortDatePattern(shortDate);
		info.setLongDatePattern(longDate);
		info.setShortTimePattern(shortTime);
		info.setLongTimePattern(longTime);
		info.setFullDateTimePattern(longDate + " " + longTime);
		info.setDateSeparator(separator(shortDate, "dMy", "/"));
		info.setTimeSeparator(separator(shortTime, "Hhms", ":"));
		boolean dayFirst = longDate.indexOf('d') >= 0 && longDate.replace("dddd", "").indexOf('d') < longDate.indexOf('M');
		info.setMonthDayPattern(dayFirst ? "d MMMM" : "MMMM d");
		info.setYearMonthPattern(longDate.indexOf('y') < longDate.indexOf('M') ? "yyyy MMMM" : "MMMM yyyy");

		java.util.Calendar calendar = java.util.Calendar.getInstance(locale);
		info.setFirstDayOfWeek(calendar.getFirstDayOfWeek() - 1);
		int minimalDays = calendar.getMinimalDaysInFirstWeek();
		info.setCalendarWeekRule(minimalDays >= 7 ? CalendarWeekRule.FirstFullWeek : minimalDays >= 4 ? CalendarWeekRule.FirstFourDayWeek : CalendarWeekRule.FirstDay);
		return info;
	}

	private static boolean isNumber(String s)
	{
		return s.length() > 0 && Character.isDigit(s.charAt(0));
	}

	private String javaPattern(FormatStyle dateStyle, FormatStyle timeStyle)
	{
		return DateTimeFormatterBuilder.getLocalizedDateTimePattern(dateStyle, timeStyle, IsoChronology.INSTANCE, locale);
	}

	/** The first literal between two fields of a pattern, e.g. "/" in "M/d/yyyy". */
	private static String separator(String pattern, String fieldLetters, String fallback)
	{
		boolean quoted = false;
		for (int i = 1; i < pattern.length(); i++)
		{
			char c = pattern.charAt(i);
			if (c == '\'')
			{
				quoted = !quoted;
				continue;
			}
			if (!quoted && fieldLetters.indexOf(pattern.charAt(i - 1)) >= 0 && fieldLetters.indexOf(c) < 0 && !Character.isLetter(c))
			{
				int end = i;
				while (end < pattern.length() && !Character.isLetter(pattern.charAt(end)) && pattern.charAt(end) != '\'')
					end++;
				if (end < pattern.length() && fieldLetters.indexOf(pattern.charAt(end)) >= 0)
					return pattern.substring(i, end);
			}
		}
		return fallback;
	}

	/**
	 * A .NET date/time pattern from a JDK one: "EEEE" to "dddd", "EEE" to "ddd", "a" to "tt", "y" to
	 * "yyyy", "LLLL" to "MMMM"; with {@code fullYear} "yy" becomes "yyyy"; quoted text is kept.
	 */
	static String netPattern(String javaPattern, boolean fullYear)
	{
		StringBuilder sb = new StringBuilder();
		int i = 0;
		int n = javaPattern.length();
		while (i < n)
		{
			char c = javaPattern.charAt(i);
			if (c == '\'')
			{
				int end = javaPattern.indexOf('\'', i + 1);
				if (end < 0)
					end = n - 1;
				sb.append(javaPattern, i, end + 1);
				i = end + 1;
				continue;
			}
			int run = 1;
			while (i + run < n && javaPattern.charAt(i + run) == c)
				run++;
			switch (c)
			{
				case 'E':
				case 'c':
					sb.append(run >= 4 ? "dddd" : "ddd");
					break;
				case 'a':
				case 'B':
					sb.append("tt");
					break;
				case 'y':
				case 'u':
					sb.append(run == 2 && !fullYear ? "yy" : "yyyy");
					break;
				case 'L':
					sb.append(repeat('M', run));
					break;
				case 'G':
					sb.append("gg");
					break;
				case 'z':
				case 'Z':
				case 'v':
				case 'V':
				case 'O':
				case 'X':
				case 'x':
					while (sb.length() > 0 && sb.charAt(sb.length() - 1) == ' ')
						sb.setLength(sb.length() - 1);
					break;
				case 'k':
					sb.append(repeat('H', run));
					break;
				case 'K':
					sb.append(repeat('h', run));
					break;
				default:
					sb.append(javaPattern, i, i + run);
					break;
			}
			i += run;
		}
		return sb.toString().trim();
	}

	private static String repeat(char c, int count)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append(c);
		return sb.toString();
	}
}
