package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.msArray;
import com.aspose.ms.internal.globalization.calendars.CalendarFactory;
import com.aspose.ms.lang.Operators;

import java.util.Arrays;
import java.util.HashMap;

/**
 Provides culture-specific information about the format of date and time values(class).
*/
@SerializableAttribute
public final class DateTimeFormatInfo implements ICloneable, IFormatProvider, Cloneable {
    /**
     Initializes a new writable instance of the DateTimeFormatInfo class that is culture-independent(invariant).
    */
    public DateTimeFormatInfo() {
        // The instance starts writable with the defaults below, so every setter can be used on it.
        this(false);
    }

    DateTimeFormatInfo(boolean readOnly) {
        this.readOnly = false;

        // Initialize all default values
        amDesignator = "AM";
        pmDesignator = "PM";
        dateSeparator = "/";
        timeSeparator = ":";
        shortDatePattern = "MM/dd/yyyy";
        longDatePattern = "dddd, dd MMMM yyyy";
        shortTimePattern = "HH:mm";
        longTimePattern = "HH:mm:ss z";
        monthDayPattern = "MMMM dd";
        yearMonthPattern = "MMMM, yyyy";
        fullDateTimePattern = "dddd, dd MMMM yyyy HH:mm:ss zzz";
        rfc1123Pattern = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
        sortableDateTimePattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
        universalSortableDateTimePattern = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
        // Day arrays are indexed from 0, and index 0 of the default day names is Sunday.
        firstDayOfWeek = 0;
        // The shared static default arrays are assigned without copying. Getters hand out copies,
        // but getRaw* return the array itself, so writing into it changes the defaults seen by
        // every instance.
        abbreviatedDayNames = defaultAbbreviatedDayNames;
        dayNames = defaultDayNames;
        abbreviatedMonthNames = defaultAbbreviatedMonthNames;
        monthNames = defaultMonthNames;
        // The genitive month names start as the same arrays as the nominative defaults.
        abbreviatedMonthGenitiveNames = defaultAbbreviatedMonthNames;
        monthGenitiveNames = defaultMonthNames;
        shortestDayNames = defaultShortestDayNames;
    }

    /**
     Gets a read-only DateTimeFormatInfo that is culture-independent(invariant).

     @return DateTimeFormatInfo
    */
    public static DateTimeFormatInfo getInvariantInfo() {

        // The instance is built on the first call and cached, so later calls return the same
        // read-only object.
        if (invariantInfo == null) {
            // readOnly clones the instance filled with the patterns below and flags the clone, so
            // any setter called on the result throws InvalidOperationException.
            DateTimeFormatInfo info = new DateTimeFormatInfo();
            String[] shortDatePatterns = {"MM/dd/yyyy"};
            String[] longDatePatterns = {"dddd, dd MMMM yyyy"};
            String[] longTimePatterns = {"HH:mm:ss"};
            String[] shortTimePatterns = {"HH:mm", "hh:mm tt", "H:mm", "h:mm tt"};
            String[] monthDayPatterns = {"MMMM dd"};
            String[] yearMonthPatterns = {"yyyy MMMM"};
            info.setShortDatePattern(shortDatePatterns[0]);
            info.setLongDatePattern(longDatePatterns[0]);
            info.setLongTimePattern(longTimePatterns[0]);
            info.setShortTimePattern(shortTimePatterns[0]);
            info.setMonthDayPattern(monthDayPatterns[0]);
            info.setYearMonthPattern(yearMonthPatterns[0]);
            info.setFullDateTimePattern(longDatePatterns[0] + " " + longTimePatterns[0]);
            invariantInfo = readOnly(info);
        }
        return invariantInfo;
    }

    /**
     Returns the DateTimeFormatInfo associated with the specified IFormatProvider.

     @param provider IFormatProvider
     @return DateTimeFormatInfo
     The current DateTimeFormatInfo if provider is null or supplies none.
    */
    public static DateTimeFormatInfo getInstance(IFormatProvider provider) {
        if (provider != null) {
            // A non-null answer from the provider is cast directly, so a provider must return a
            // DateTimeFormatInfo for this request or the cast fails.
            Object format = provider.getFormat(Operators.typeOf(DateTimeFormatInfo.class));
            if (format != null) {
                return (DateTimeFormatInfo) format;
            }
        }
        // A null provider, or one that supplies nothing, falls back to the current culture's info.
        return getCurrentInfo();
    }

    public final boolean isReadOnly() {
        return readOnly;
    }

    /**
     Creates a read-only clone of the specified DateTimeFormatInfo object.

     @param dtfi DateTimeFormatInfo
     @return DateTimeFormatInfo
    */
    public static DateTimeFormatInfo readOnly(DateTimeFormatInfo dtfi) {
        // deepClone returns a writable copy filled through the setters. The flag must be set only
        // afterwards, because every checked setter throws once it is true.
        DateTimeFormatInfo instance = (DateTimeFormatInfo) dtfi.deepClone();
        instance.readOnly = true;
        return instance;
    }

    /**
     Creates a copy of this DateTimeFormatInfo.

     @return Object
    */
    @Override
    public final Object deepClone() {
        // The copy starts writable with defaults, and the setters below then overwrite each value.
        // Their read-only checks pass only because of this.
        DateTimeFormatInfo clone =  new DateTimeFormatInfo(false);
        clone.setCalendarWeekRule(getCalendarWeekRule());
        clone.setFirstDayOfWeek(getFirstDayOfWeek());
        // Era names are copied only when set. setEraNames would swap a null for a one-entry
        // default, so skipping it keeps the clone's field null like the source.
        if(eraNames != null)
            clone.setEraNames(eraNames);

        if(abbreviatedEraNames != null)
            clone.setAbbreviatedEraNames(abbreviatedEraNames);

        // Each getter returns a fresh copy, so the clone owns all of its name arrays. The setters
        // also re-check the 7 and 13 element lengths.
        clone.setAbbreviatedDayNames(getAbbreviatedDayNames());
        clone.setAbbreviatedMonthGenitiveNames(getAbbreviatedMonthGenitiveNames());
        clone.setAbbreviatedMonthNames(getAbbreviatedMonthNames());
        clone.setDayNames(getDayNames());
        clone.setMonthGenitiveNames(getMonthGenitiveNames());
        clone.setMonthNames(getMonthNames());
        clone.setShortestDayNames(getShortestDayNames());

        clone.setAMDesignator(getAMDesignator());
        clone.setPMDesignator(getPMDesignator());
        clone.setDateSeparator(getDateSeparator());
        clone.setTimeSeparator(getTimeSeparator());
        clone.setFullDateTimePattern(getFullDateTimePattern());

        clone.setLongDatePattern(getLongDatePattern());
        clone.setLongTimePattern(getLongTimePattern());
        clone.setShortDatePattern(getShortDatePattern());
        clone.setShortTimePattern(getShortTimePattern());

        clone.setRFC1123Pattern(getRFC1123Pattern());
        clone.setUniversalSortableDateTimePattern(getUniversalSortableDateTimePattern());
        clone.setSortableDateTimePattern(getSortableDateTimePattern());

        clone.setMonthDayPattern(getMonthDayPattern());
        clone.setYearMonthPattern(getYearMonthPattern());

        // A null pattern list passes through unchanged, because the getter returns null and the
        // setter stores it.
        clone.setAllDateTimePatterns(getAllDateTimePatterns());
        // Only the map is copied; its String[] values stay shared with the source.
        if(allDateTimePatternsFormat != null)
            clone.setAllDateTimePatternsFormat(new HashMap<>(allDateTimePatternsFormat));

        clone.setCultureID(getCultureID());
        // If the source has no calendar, getCalendar creates and caches one from the source's
        // culture ID. The clone therefore always receives a non-null calendar, and setCalendar's
        // null check cannot fire here.
        clone.setCalendar(getCalendar());
        clone.readOnly = false;
        return clone;
    }

    /**
     Returns this instance if the requested type is DateTimeFormatInfo, otherwise null.
    */
    @Override
    public final Object getFormat(Type formatType) {
        // Calling this with a null formatType throws NullPointerException.
        if (formatType.equals(Operators.typeOf(DateTimeFormatInfo.class))) {
            return this;
        }
        return null;
    }

    /**
     Gets or sets the string designator for hours that are "before noon".

     @return String
    */

    public final String getAMDesignator() {
        return amDesignator;
    }

    public final void setAMDesignator(String value) {
        // The read-only check comes first, so null on a read-only instance raises
        // InvalidOperationException rather than ArgumentNullException.
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.amDesignator = value;
    }

    /**
     Gets or sets the string designator for hours that are "noon" or "after noon".

     @return String
    */

    public final String getPMDesignator() {
        return pmDesignator;
    }

    public final void setPMDesignator(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.pmDesignator = value;
    }

    /**
     Gets or sets the string that separates the components of a date.
    */
    public final String getDateSeparator() {
        return dateSeparator;
    }

    public final void setDateSeparator(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.dateSeparator = value;
    }

    /**
     Gets or sets the string separator of time.

     @return String
    */

    public final String getTimeSeparator() {
        return timeSeparator;
    }

    public final void setTimeSeparator(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.timeSeparator = value;
    }

    /**
     Gets or sets the custom format string for a long date pattern { String }.

     @return String
    */

    public final String getLongDatePattern() {
        return longDatePattern;
    }

    public final void setLongDatePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.longDatePattern = value;
    }

    /**
     Gets or sets the custom format string for a short date pattern { String }.

     @return String
    */

    public final String getShortDatePattern() {
        return shortDatePattern;
    }

    public final void setShortDatePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.shortDatePattern = value;
    }

    /**
     Gets or sets the custom format string for a short time pattern { String }.

     @return String
    */

    public final String getShortTimePattern() {
        return shortTimePattern;
    }

    public final void setShortTimePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.shortTimePattern = value;
    }

    /**
     Gets or sets the custom format string for a long time pattern { String }.

     @return String
    */

    public final String getLongTimePattern() {
        return longTimePattern;
    }

    public final void setLongTimePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.longTimePattern = value;
    }

    /**
     Gets or sets the custom format string for a month and day value.

     @return String
    */

    public final String getMonthDayPattern() {
        return monthDayPattern;
    }

    public final void setMonthDayPattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.monthDayPattern = value;
    }

    /**
     Gets or sets the custom format string for a year and month value.

     @return String
    */

    public final String getYearMonthPattern() {
        return yearMonthPattern;
    }

    public final void setYearMonthPattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        this.yearMonthPattern = value;
    }

    /**
     Gets the DateTimeFormatInfo of the current culture.

     @return DateTimeFormatInfo
    */

    /** The current culture's date and time format, under the name the slides' value formatter calls. */
    public static DateTimeFormatInfo getDateTimeFormat() {
        return getCurrentInfo();
    }

    /** The short date and long time patterns, under the names the slides' value formatter calls. */
    public String getDatePattern() {
        return getShortDatePattern();
    }

    public String getTimePattern() {
        return getLongTimePattern();
    }

    public static DateTimeFormatInfo getCurrentInfo() {
        return CultureInfo.getCurrentCulture().getDateTimeFormat();
    }

    /**
     Gets or sets the first day of the week, from 0 to 6.

     @return int
    */
    public final int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public final void setFirstDayOfWeek(int value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        } else if ((value < 0) || (value > 6)) {
            throw new ArgumentOutOfRangeException();
        } else {
            this.firstDayOfWeek = value;
        }
    }

    /**
     Gets or sets the calendar; if none is set, one is created for the culture ID.

     @return msCalendar
    */

    public final msCalendar getCalendar() {
        // A calendar is created lazily from cultureId on first use. If no culture ID was set, the
        // int field's default of 0 is used.
        if (calendar == null) {
            calendar = CalendarFactory.createCalendar(cultureId);
        }
        return calendar;
    }

    public final void setCalendar(msCalendar value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }

        if (value == null) {
            throw new ArgumentNullException();
        }
        this.calendar = value;
    }

    /**
     Gets or sets the rules for the first week of the year.

     @return int
     One of the CalendarWeekRule enumeration constants.
    */
    public final int getCalendarWeekRule() {
        return calendarWeekRule;
    }

    public final void setCalendarWeekRule(int value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }

        // Any int is accepted; no range check is made here.
        calendarWeekRule = value;
    }

    private String rfc1123Pattern;

    /**
     Sets the RFC1123 pattern.

     @param value String
    */
    public final void setRFC1123Pattern(String value) {
        this.rfc1123Pattern = value;
    }

    /**
     Gets RFC1123 pattern.

     @return String
    */
    public final String getRFC1123Pattern() {
        return rfc1123Pattern;
    }

    /**
     Gets the roundtrip pattern.

     @return String
    */
    public final String getRoundtripPattern() {
        // This value is fixed. It has no setter and is not part of clone or equals.
        return "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";
    }

    private String sortableDateTimePattern;

    /**
     Sets the sortable date and time pattern.

     @param value String
    */
    public final void setSortableDateTimePattern(String value) {
        sortableDateTimePattern = value;
    }

    public final String getSortableDateTimePattern() {
        return sortableDateTimePattern;
    }

    private String universalSortableDateTimePattern;

    /**
     Sets the universal sortable date and time pattern.

     @param value String
    */
    public final void setUniversalSortableDateTimePattern(String value) {
        universalSortableDateTimePattern = value;
    }

    /**
     Gets the universal sortable date and time pattern.

     @return String
    */
    public final String getUniversalSortableDateTimePattern() {
        return universalSortableDateTimePattern;
    }

    static {
        char[] allStandardFormats =
                {'d', 'D', 'f', 'F', 'g', 'G', 'm', 'M', 'o', 'O', 'r', 'R', 's', 't', 'T', 'u', 'U', 'y', 'Y'};
    }

    /**
     All date and time patterns.
    */
    private String[] allDateTimePatterns;

    /**
     Returns a copy of all date and time patterns, or null if none are set.

     @return String[]
    */
    public final String[] getAllDateTimePatterns() {
        // The getter returns a copy, while the setter stores the caller's array as given.
        return allDateTimePatterns != null ? copyArray(allDateTimePatterns) : null;
    }

    /**
     Sets all date and time patterns.

     @param patterns
    */
    public final void setAllDateTimePatterns(String[] patterns) {
        allDateTimePatterns = patterns;
    }


    /**
     Date and time patterns by standard format character.
     */
    private HashMap<Character, String[]> allDateTimePatternsFormat;

    /**
     Sets the date and time patterns by standard format character.

     @param patterns HashMap
    */
    public final void setAllDateTimePatternsFormat(HashMap<Character, String[]> patterns) {
        allDateTimePatternsFormat = patterns;
    }

    /**
     Returns the date and time patterns for the specified standard format character.

     @param format
     @return String[]
    */
    public final String[] getAllDateTimePatterns(char format) {
        // The map is null until set, so this throws NullPointerException before any call to
        // setAllDateTimePatternsFormat. An unknown character returns null.
        return allDateTimePatternsFormat.get(format);
    }

    /**
     Gets or sets an array of the abbreviated day names for the current culture.

     @return String[]
    */
    public final String[] getAbbreviatedDayNames() {
        return copyArray(getRawAbbreviatedDayNames());
    }

    public final void setAbbreviatedDayNames(String[] value) {
        validateDayNames(value);
        abbreviatedDayNames = copyArray(value);
    }

    /**
     * Null stays null, and an empty array is returned as is because it holds nothing to change.
     * Otherwise this is a shallow copy of the String references.
     */
    private static String[] copyArray(String[] value) {
        if (value == null)
            return null;

        if (value.length == 0)
            return value;

        String[] clone = new String[value.length];
        System.arraycopy(value, 0, clone, 0, clone.length);
        return clone;
    }

    /**
     Checks that the instance is writable and the array holds exactly 7 non-null names.
    */
    private void validateDayNames(String[] value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        // Day arrays must have exactly 7 entries so that indexes 0 to 6 from getDayName and
        // related methods stay in range.
        if (value.length != 7) {
            throw new ArgumentException("An array with exactly 7 elements is required");
        }
        // A null entry is rejected, and its index is given in the message.
        int nullIndex = msArray.indexOf(value, null, 0, value.length);
        if (nullIndex >= 0) {
            throw new ArgumentNullException(StringExtensions.format("Element at index {0} is null",
                    Integer.valueOf(nullIndex)));
        }
    }

    /**
     Checks that the instance is writable and the array holds exactly 13 non-null names.
    */
    private void validateMonthNames(String[] value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        // Month arrays need 13 entries. The defaults hold an empty 13th name.
        if (value.length != 13) {
            throw new ArgumentException("An array with exactly 13 elements is required");
        }
        int nullIndex = msArray.indexOf(value, null, 0, value.length);
        if (nullIndex >= 0) {
            throw new ArgumentNullException(StringExtensions.format("Element at index {0} is null",
                    Integer.valueOf(nullIndex)));
        }
    }

    public final String[] getRawAbbreviatedDayNames() {
        return abbreviatedDayNames;
    }


    private String[] abbreviatedDayNames;

    /**
     Returns the name of the specified day of the week.

     @param dayweek
     @return DayName
    */
    public final String getDayName(int dayweek) {
        // The index must be 0 to 6, with index 0 matching the first element of the day names.
        if ((dayweek < 0)
                || (dayweek > 6)) {
            throw new ArgumentOutOfRangeException();
        }
        return dayNames[dayweek];
    }

    /**
     Returns the abbreviated name of the specified day of the week.

     @param dayofweek int
     @return abbreviated day name
    */
    public final String getAbbreviatedDayName(int dayofweek) {
        if ((dayofweek < 0)
                || (dayofweek > 6)) {
            throw new ArgumentOutOfRangeException();
        }
        return abbreviatedDayNames[dayofweek];
    }

    /**
     Returns the name of the specified month, from 1 to 13.
    */
    public final String getMonthName(int month) {
        // Months are 1-based: month 1 reads index 0 and month 13 reads index 12, which is "" in
        // the defaults.
        if ((month > 0) && (month <= 13)) {
            return monthNames[month - 1];
        }
        throw new ArgumentOutOfRangeException();
    }

    public final String getAbbreviatedMonthName(int month) {
        if ((month > 0) && (month <= 13)) {
            return abbreviatedMonthNames[month - 1];
        }
        throw new ArgumentOutOfRangeException();
    }



    /**
     Gets or sets an array of the abbreviated month names for the current culture.

     @return String[]
    */
    public final String[] getAbbreviatedMonthNames() {
        return copyArray(getRawAbbreviatedMonthNames());
    }

    public final void setAbbreviatedMonthNames(String[] value) {
        validateMonthNames(value);
        abbreviatedMonthNames = copyArray(value);
    }

    public final String[] getRawAbbreviatedMonthNames() {
        return abbreviatedMonthNames;
    }


    private String[] abbreviatedMonthNames;

    /**
     Gets or sets an array of the day names for the current culture.

     @return String[]
    */
    public final String[] getDayNames() {
        return copyArray(getRawDayNames());
    }

    public final void setDayNames(String[] value) {
        validateDayNames(value);
        dayNames = copyArray(value);
    }

    public final String[] getRawDayNames() {
        return dayNames;
    }


    private String[] dayNames;

    /**
     Gets or sets an array of the month names for the current culture.

     @return String[]
    */
    public final String[] getMonthNames() {
        return copyArray(getRawMonthNames());
    }

    public final void setMonthNames(String[] value) {
        validateMonthNames(value);
        monthNames = copyArray(value);
    }

    public final String[] getRawMonthNames() {
        return monthNames;
    }


    private String[] monthNames;

    private String[] abbreviatedMonthGenitiveNames;

    /**
     Gets or sets an array of the abbreviated genitive month names.

     @return String[]
    */
    public final String[] getAbbreviatedMonthGenitiveNames() {
        return copyArray(abbreviatedMonthGenitiveNames);
    }

    public final void setAbbreviatedMonthGenitiveNames(String[] value) {
        validateMonthNames(value);
        // The array is stored as given, not copied, so later writes into the caller's array show
        // through. The getter still returns a copy.
        abbreviatedMonthGenitiveNames = value;
    }

    private String[] monthGenitiveNames;

    /**
     Gets or sets an array of the genitive month names.

     @return String[]
    */
    public final String[] getMonthGenitiveNames() {
        return copyArray(monthGenitiveNames);
    }

    public final void setMonthGenitiveNames(String[] value) {
        validateMonthNames(value);
        monthGenitiveNames = value;
    }

    /**
     Gets the native calendar name; always empty.

     @return String
    */
    public final String getNativeCalendarName() {
        return "";
    }

    private String[] shortestDayNames;

    /**
     Gets or sets an array of the shortest day names.

     @return String[]
    */
    public final String[] getShortestDayNames() {
        return copyArray(shortestDayNames);
    }

    public final void setShortestDayNames(String[] value) {
        validateDayNames(value);
        // The array is stored as given, not copied.
        shortestDayNames = value;
    }

    /**
     Returns the shortest name of the specified day of the week.

     @param dayOfWeek
     @return String
    */
    public final String getShortestDayName(int dayOfWeek) {
        if ((dayOfWeek < 0)
                || (dayOfWeek > 6)) {
            throw new ArgumentOutOfRangeException();
        }

        return shortestDayNames[dayOfWeek];
    }

    private String amDesignator;
    private String pmDesignator;
    private String dateSeparator;
    private String timeSeparator;

    private String shortDatePattern;
    private String longDatePattern;
    private String shortTimePattern;
    private String longTimePattern;
    private String monthDayPattern;
    private String yearMonthPattern;

    private String fullDateTimePattern;

    /**
     Sets the full date and time pattern.

     @param value String
    */
    public final void setFullDateTimePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        fullDateTimePattern = value;
    }

    public final String getFullDateTimePattern() {
        return fullDateTimePattern;
    }

    private boolean readOnly = false;

    /**
     Gets the abbreviated name of the specified era.

     @param era
     @return String
    */
    public final String getAbbreviatedEraName(int era) {
        // Names are looked up by position: the index of the era in the calendar's era list selects
        // the name at the same index. abbreviatedEraNames must therefore follow the order of
        // getEras.
        int[] eras = getCalendar().getEras();
        boolean fail = true;
        int eraID;
        // After a match, eraID is left at the matching index.
        for (eraID = 0; eraID < eras.length; eraID++) {
            if (era == eras[eraID]) {
                fail = false;
                break;
            }
        }
        if (fail) {
            throw new ArgumentOutOfRangeException("era", Integer.toString(era));
        }
        return (abbreviatedEraNames != null ? abbreviatedEraNames : new String[]{"AD"})[eraID];
    }

    /**
     Returns the era matching the specified era name or abbreviated era name, or -1 if none matches.

     @return int
    */
    public final int getEra(String eraName) {
        if (eraName == null) {
            throw new ArgumentNullException();
        }

        String[] eraNames = this.eraNames != null ? this.eraNames : new String[]{"A.D."};
        for (int i = 0; i < eraNames.length; i++) {
            // Full era names are searched before abbreviations, so a string that matches both
            // resolves through the full-name list.
            if (CultureInfo.getInvariantCulture().getCompareInfo()
                    .compare(eraName, eraNames[i], 1L) == 0) {
                // Index i is mapped back through getEras, which relies on the same alignment of
                // name arrays with eras.
                return getCalendar().getEras()[i];
            }
        }

        String[] abbreviatedEraNames = this.abbreviatedEraNames != null ? this.abbreviatedEraNames : new String[]{"AD"};
        for (int i = 0; i < abbreviatedEraNames.length; i++) {
            if (CultureInfo.getInvariantCulture().getCompareInfo()
                    .compare(eraName, abbreviatedEraNames[i], 1L) == 0) {
                return getCalendar().getEras()[i];
            }
        }

        // No match returns -1 instead of throwing.
        return -1;
    }

    /**
     Gets the name of the specified era.

     @param era
     @return String
    */
    public final String getEraName(int era) {
        // The era must appear in the calendar's era list, otherwise ArgumentOutOfRangeException is
        // thrown. The matching position indexes eraNames.
        int[] eras = getCalendar().getEras();
        boolean fail = true;
        int eraID;
        for (eraID = 0; eraID < eras.length; eraID++) {
            if (era == eras[eraID]) {
                fail = false;
                break;
            }
        }
        if (fail) {
            throw new ArgumentOutOfRangeException("era", Integer.toString(era));
        }
        return (eraNames != null ? eraNames : new String[]{"A.D."})[eraID];
    }

    private String[] eraNames;

    public final void setEraNames(String[] value) {
        // Null or empty input is replaced by a one-entry default, so after any set this array is
        // never empty.
        if (value != null && value.length > 0) {
            eraNames = copyArray(value);
        } else {
            eraNames = new String[]{"A.D."};
        }
    }

    private String[] abbreviatedEraNames;

    public final void setAbbreviatedEraNames(String[] value) {
        // As with setEraNames, null or empty input yields the one-entry default.
        if (value != null && value.length > 0) {
            abbreviatedEraNames = copyArray(value);
        } else {
            abbreviatedEraNames = new String[]{"AD"};
        }
    }

    private static String readOnlyMessage = "This instance is read only";

    /**
     * These are Sunday-first, 7 entries each, matching the 0 to 6 day indexes.
     */
    private static String[] defaultAbbreviatedDayNames =
            {
                    "Sun", "Mon", "Tue", "Wed", "Thu",
                    "Fri", "Sat"};

    private static String[] defaultDayNames =
            {
                    "Sunday", "Monday", "Tuesday",
                    "Wednesday", "Thursday", "Friday",
                    "Saturday"};

    /**
     * The 13th entry is empty, so month 13 resolves to "".
     */
    private static String[] defaultAbbreviatedMonthNames =
            {
                    "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec",
                    ""};

    private static String[] defaultMonthNames =
            {
                    "January", "February", "March",
                    "April", "May", "June", "July",
                    "August", "September", "October",
                    "November", "December", ""};

    private static String[] defaultShortestDayNames =
            {
                    "Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};

    private static DateTimeFormatInfo invariantInfo;

    private int cultureId;

    public final void setCultureID(int value) {
        cultureId = value;
    }

    public final int getCultureID() {
        return cultureId;
    }

    private int calendarWeekRule;

    private int firstDayOfWeek;

    private msCalendar calendar = null;

    @Override

    public final boolean equals(Object other) {
        if (other == null || !(other instanceof DateTimeFormatInfo)) {
            return false;
        }

        DateTimeFormatInfo otherInfo = (DateTimeFormatInfo) other;

        // Arrays are compared by content, with null equal only to null. The name getters return
        // copies, so no stored array is exposed here.
        if (
                this.getCultureID() == otherInfo.getCultureID() &&
                        this.getCalendarWeekRule() == otherInfo.getCalendarWeekRule() &&
                        this.getFirstDayOfWeek() == otherInfo.getFirstDayOfWeek() &&
                        Arrays.equals(this.eraNames, otherInfo.eraNames) &&
                        Arrays.equals(this.abbreviatedEraNames, otherInfo.abbreviatedEraNames) &&
                        Arrays.equals(this.getAbbreviatedDayNames(), otherInfo.getAbbreviatedDayNames()) &&
                        Arrays.equals(this.getAbbreviatedMonthGenitiveNames(), otherInfo.getAbbreviatedMonthGenitiveNames()) &&
                        Arrays.equals(this.getAbbreviatedMonthNames(), otherInfo.getAbbreviatedMonthNames()) &&
                        Arrays.equals(this.getDayNames(), otherInfo.getDayNames()) &&
                        Arrays.equals(this.getMonthGenitiveNames(), otherInfo.getMonthGenitiveNames()) &&
                        Arrays.equals(this.getMonthNames(), otherInfo.getMonthNames()) &&
                        Arrays.equals(this.getShortestDayNames(), otherInfo.getShortestDayNames()) &&
                        StringExtensions.equals(this.getAMDesignator(), otherInfo.getAMDesignator()) &&
                        StringExtensions.equals(this.getPMDesignator(), otherInfo.getPMDesignator()) &&
                        StringExtensions.equals(this.getDateSeparator(), otherInfo.getDateSeparator()) &&
                        StringExtensions.equals(this.getTimeSeparator(), otherInfo.getTimeSeparator()) &&
                        StringExtensions.equals(this.getFullDateTimePattern(), otherInfo.getFullDateTimePattern()) &&
                        StringExtensions.equals(this.getLongDatePattern(), otherInfo.getLongDatePattern()) &&
                        StringExtensions.equals(this.getLongTimePattern(), otherInfo.getLongTimePattern()) &&
                        StringExtensions.equals(this.getShortDatePattern(), otherInfo.getShortDatePattern()) &&
                        StringExtensions.equals(this.getShortTimePattern(), otherInfo.getShortTimePattern()) &&
                        StringExtensions.equals(this.getRFC1123Pattern(), otherInfo.getRFC1123Pattern()) &&
                        StringExtensions.equals(this.getUniversalSortableDateTimePattern(), otherInfo.getUniversalSortableDateTimePattern()) &&
                        StringExtensions.equals(this.getSortableDateTimePattern(), otherInfo.getSortableDateTimePattern()) &&
                        StringExtensions.equals(this.getMonthDayPattern(), otherInfo.getMonthDayPattern()) &&
                        StringExtensions.equals(this.getYearMonthPattern(), otherInfo.getYearMonthPattern()) &&
                        Arrays.equals(this.getAllDateTimePatterns(), otherInfo.getAllDateTimePatterns())
                ) {

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = cultureId;
        result = 31 * result + calendarWeekRule;
        result = 31 * result + firstDayOfWeek;
        result = 31 * result + Arrays.hashCode(dayNames);
        result = 31 * result + Arrays.hashCode(monthNames);
        return result;
    }
}
