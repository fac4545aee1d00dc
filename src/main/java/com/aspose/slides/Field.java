/*
 * Describes which kind of text field a piece of text holds, using an int type code: 0 slide
 * number, 1 numbered date-time format, 2 generic date, 3 footer, 4 header and 5 a date-time with a
 * custom format string. Shared instances serve the fixed kinds, while createRtfDateTimeField and
 * out-of-range fromDateTimeIndex calls build new ones. Equality and hashing compare type, format
 * index and format string, so a fresh instance equals a shared one with the same values.
 */
package com.aspose.slides;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringHelper;

public class Field {
    private int type;
    private int formatIndex = 0;
    private String dateTimeFormat = null;

    /**
     * Shared instances returned by the getters; callers get the same object each time.
     */
    private static Field slideNumber = new Field(0);
    private static Field header = new Field(4);
    private static Field footer = new Field(3);
    private static Field genericDate = new Field(2);

    // date-time fields (type 1) with format indices 0..12
    private static Field[] dateTimeFields =
            {
                    new Field(1, 0),
                    new Field(1, 1),
                    new Field(1, 2),
                    new Field(1, 3),
                    new Field(1, 4),
                    new Field(1, 5),
                    new Field(1, 6),
                    new Field(1, 7),
                    new Field(1, 8),
                    new Field(1, 9),
                    new Field(1, 10),
                    new Field(1, 11),
                    new Field(1, 12)
            };

    private Field(int type) {
        this.type = type;
    }

    private Field(int type, int formatIndex) {
        this.type = type;
        this.formatIndex = formatIndex;
    }

    public static Field getSlideNumber() {
        return slideNumber;
    }

    public static Field getGenericDate() {
        return genericDate;
    }

    public static Field getHeader() {
        return header;
    }

    public static Field getFooter() {
        return footer;
    }

    public static Field getDateTime1() {
        return dateTimeFields[0];
    }

    public static Field getDateTime2() {
        return dateTimeFields[1];
    }

    public static Field getDateTime3() {
        return dateTimeFields[2];
    }

    public static Field getDateTime4() {
        return dateTimeFields[3];
    }

    public static Field getDateTime5() {
        return dateTimeFields[4];
    }

    public static Field getDateTime6() {
        return dateTimeFields[5];
    }

    public static Field getDateTime7() {
        return dateTimeFields[6];
    }

    public static Field getDateTime8() {
        return dateTimeFields[7];
    }

    public static Field getDateTime9() {
        return dateTimeFields[8];
    }

    public static Field getDateTime10() {
        return dateTimeFields[9];
    }

    public static Field getDateTime11() {
        return dateTimeFields[10];
    }

    public static Field getDateTime12() {
        return dateTimeFields[11];
    }

    public static Field getDateTime13() {
        return dateTimeFields[12];
    }

    public static Field createRtfDateTimeField(String dateTimeFormat) {
        // Each call makes a new instance; formatIndex stays 0 and the format string is stored as
        // given, null included.
        Field f = new Field(5);
        f.dateTimeFormat = dateTimeFormat;
        return f;
    }

    public int getFieldType() {
        return type;
    }

    public int getDateTimeFormatIndex() {
        // The stored index is zero-based but reported one-based, so getDateTime1 gives 1;
        // non-date-time types give 0.
        if (type == 1) return formatIndex + 1;
        return 0;
    }

    public String getDateTimeFormatString() {
        // Only type 5 carries a format string; every other type returns null.
        if (type == 5) return dateTimeFormat;
        return null;
    }

    static Field fromDateTimeIndex(int dateTimeIndex) {
        // Takes a zero-based index: 0 to 12 return the shared entries, and anything else,
        // negatives included, builds a new type 1 field with that index.
        if (dateTimeIndex >= 0 && dateTimeIndex < dateTimeFields.length) return dateTimeFields[dateTimeIndex];
        return new Field(1, dateTimeIndex);
    }

    public boolean equals(Object obj) {
        Field field = (obj instanceof Field) ? (Field) obj : (Field) null;
        if (field == null) {
            return false;
        } else {
            return this.type == field.getFieldType()
                    && this.formatIndex == field.formatIndex
                    && StringHelper.equals(this.dateTimeFormat, field.dateTimeFormat);
        }
    }

    public int hashCode() {
        // Type 1 with index 3 and no format string hashes to 65536 ^ 3 = 65539; equal fields hash
        // alike.
        int hash = (type << 16) ^ formatIndex;
        if (dateTimeFormat != null) hash ^= (dateTimeFormat.hashCode());
        return hash;
    }

    public static boolean op_Equality(Field a, Field b) {
        // Two nulls are equal and one null is unequal, so unlike equals this accepts a null first
        // argument.
        if (ObjectExtensions.referenceEquals(a, null)) return ObjectExtensions.referenceEquals(b, null);
        if (ObjectExtensions.referenceEquals(b, null)) return false;
        return a.type == b.type
                && a.formatIndex == b.formatIndex
                && StringHelper.equals(a.dateTimeFormat, b.dateTimeFormat);
    }

    public static boolean op_Inequality(Field a, Field b) {
        return !op_Equality(a, b);
    }
}
