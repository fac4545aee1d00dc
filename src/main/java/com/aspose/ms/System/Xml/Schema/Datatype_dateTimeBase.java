/*
 * Parses the date and time lexical forms into DateTime values by building a regex for the
 * configured kind, reading its groups in order (date parts, then time, then zone) and folding them
 * into ticks. tryParseValue first lets the facets checker normalize the text, then matches the
 * pattern, then builds the value in finish, which applies the zone offset. Values compare by their
 * tick counts.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the date and time types. The kind flag picks the lexical form (1 dateTime, 2 time,
 * 4 date, 8 gYearMonth, 16 gYear, 32 gMonthDay, 64 gDay, 128 gMonth, 256 XDR dateTime without
 * zone, 512 XDR dateTime, 1024 XDR time without zone). The value is a DateTime; a zoned value is
 * turned to UTC, an unzoned one keeps kind Unspecified. Forms without a year use 1904, without a
 * date 1904-01-01.
 */
public class Datatype_dateTimeBase extends Datatype_anySimpleType {
    private static final Type atomicValueType = Operators.typeOf(DateTime.class);
    private static final Type listValueType = Operators.typeOf(DateTime[].class);
    /**
     * Optional zone suffix, kept as one group so finish can read the sign at index 0, the hours at
     * 1..2 and the minutes at 4..5.
     */
    private static final String TZ = "(Z|[+-]\\d{2}:\\d{2})?";
    /**
     * Hours, minutes, seconds and an optional fraction of any length; the fraction group is null
     * when absent.
     */
    private static final String TIME = "(\\d{2}):(\\d{2}):(\\d{2})(?:\\.(\\d+))?";

    private final int dateTimeFlags;

    protected Datatype_dateTimeBase() {
        // With no argument the kind is 1, the full dateTime form.
        this(1);
    }

    protected Datatype_dateTimeBase(int dateTimeFlags) {
        this.dateTimeFlags = dateTimeFlags;
    }

    @Override
    public FacetsChecker getFacetsChecker() {
        return dateTimeFacetsChecker;
    }

    @Override
    public int getTypeCode() {
        return 18;
    }

    @Override
    public Type getValueType() {
        return atomicValueType;
    }

    @Override
    public Type getListValueType() {
        return listValueType;
    }

    @Override
    public int getBuiltInWhitespaceFacet() {
        return 2;
    }

    @Override
    public int getValidRestrictionFlags() {
        return 1016;
    }

    @Override
    public int compare(Object value1, Object value2) {
        // Only ticks are compared, so the kind (UTC or Unspecified) plays no part in ordering.
        return Long.compare(((DateTime) value1).getTicks(), ((DateTime) value2).getTicks());
    }

    /**
     * Kinds 1 and 512, and any value not listed, fall to the default dateTime form with a zone;
     * 256 and 1024 have no zone group, and month form 128 also takes a trailing "--".
     */
    private String pattern() {
        switch (dateTimeFlags) {
            case 2:
                return TIME + TZ;
            case 4:
                return "(-?\\d{4,})-(\\d{2})-(\\d{2})" + TZ;
            case 8:
                return "(-?\\d{4,})-(\\d{2})" + TZ;
            case 16:
                return "(-?\\d{4,})" + TZ;
            case 32:
                return "--(\\d{2})-(\\d{2})" + TZ;
            case 64:
                return "---(\\d{2})" + TZ;
            case 128:
                return "--(\\d{2})(?:--)?" + TZ;
            case 256:
                return "(-?\\d{4,})-(\\d{2})-(\\d{2})T" + TIME;
            case 1024:
                return TIME;
            default:
                return "(-?\\d{4,})-(\\d{2})-(\\d{2})T" + TIME + TZ;
        }
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, Object[] typedValue) {
        typedValue[0] = null;
        String[] ss = {s};
        RuntimeException exc = getFacetsChecker().checkLexicalFacets(ss, this);
        if (exc != null)
            return exc;
        // matches() needs the whole normalized text to fit, so any trailing text fails.
        Matcher m = Pattern.compile(pattern()).matcher(ss[0]);
        if (!m.matches())
            return new XmlSchemaException("The string '{0}' is not a valid {1} value.", new String[]{s, "DateTime"});
        // Defaults fill the parts a form lacks, so "--05-17" (kind 32) yields 1904-05-17 00:00.
        int year = 1904, month = 1, day = 1, hour = 0, minute = 0, second = 0;
        String fraction = null;
        String zone = null;
        // Group cursor: each part read advances g, so after the date and time parts g points at
        // the zone group if the pattern has one.
        int g = 1;
        switch (dateTimeFlags) {
            case 2:
            case 1024:
                break;
            case 4:
            case 256:
            case 1:
            case 512:
                year = Integer.parseInt(m.group(g++));
                month = Integer.parseInt(m.group(g++));
                day = Integer.parseInt(m.group(g++));
                break;
            case 8:
                year = Integer.parseInt(m.group(g++));
                month = Integer.parseInt(m.group(g++));
                break;
            case 16:
                year = Integer.parseInt(m.group(g++));
                break;
            case 32:
                month = Integer.parseInt(m.group(g++));
                day = Integer.parseInt(m.group(g++));
                break;
            case 64:
                day = Integer.parseInt(m.group(g++));
                break;
            case 128:
                month = Integer.parseInt(m.group(g++));
                break;
            default:
                year = Integer.parseInt(m.group(g++));
                month = Integer.parseInt(m.group(g++));
                day = Integer.parseInt(m.group(g++));
                break;
        }
        // True for the forms that carry a time, and for any kind with none of the date-only bits
        // set, which is what the default pattern expects.
        boolean hasTime = dateTimeFlags == 1 || dateTimeFlags == 2 || dateTimeFlags == 256 || dateTimeFlags == 512 || dateTimeFlags == 1024
                || (dateTimeFlags & (4 | 8 | 16 | 32 | 64 | 128)) == 0;
        if (hasTime) {
            hour = Integer.parseInt(m.group(g++));
            minute = Integer.parseInt(m.group(g++));
            second = Integer.parseInt(m.group(g++));
            fraction = m.group(g++);
        }
        // Patterns for 256 and 1024 end after the time, so g exceeds groupCount and zone stays
        // null; kind 1024 has four groups and g is 5 here.
        if (g <= m.groupCount())
            zone = m.group(g);
        try {
            // 24:00:00 with no fraction is taken as the end of the day: the date's midnight plus
            // one day of ticks, so 2001-03-31T24:00:00 becomes 2001-04-01T00:00:00.
            if (hour == 24 && minute == 0 && second == 0 && fraction == null) {
                hour = 0;
                DateTime d = new DateTime(year, month, day, 0, 0, 0);
                typedValue[0] = finish(d.getTicks() + DateTime.TicksPerDay, 0, zone);
                return null;
            }
            long ticks = new DateTime(year, month, day, hour, minute, second).getTicks();
            long frac = 0;
            // The fraction is padded or cut to seven digits to count ticks: ".5" gives 5000000,
            // ".123456789" gives 1234567.
            if (fraction != null)
                frac = Long.parseLong((fraction + "0000000").substring(0, 7));
            typedValue[0] = finish(ticks, frac, zone);
            return null;
        } catch (RuntimeException e) {
            return new XmlSchemaException("The string '{0}' is not a valid {1} value.", new String[]{s, "DateTime"});
        }
    }

    /**
     * Adds the fraction, then picks the kind: with no zone the ticks stay as they are under kind
     * 0; with a zone the offset is subtracted under kind 1, so "+05:30" takes 5 h 30 min away,
     * "-02:00" adds 2 h and "Z" changes nothing.
     */
    private static DateTime finish(long ticks, long fraction, String zone) {
        ticks += fraction;
        if (zone == null)
            return new DateTime(ticks, 0);
        if (!"Z".equals(zone)) {
            int sign = zone.charAt(0) == '-' ? -1 : 1;
            int h = Integer.parseInt(zone.substring(1, 3));
            int mi = Integer.parseInt(zone.substring(4, 6));
            ticks -= sign * (h * DateTime.TicksPerHour + mi * DateTime.TicksPerMinute);
        }
        return new DateTime(ticks, 1);
    }
}
