/*
 * Holds fixed lookup data for Exif tags and checks decoded tags against it. The static initializer
 * fills two dictionaries once. tagTable maps a tag id to a TagProfile that gives the expected type
 * code and value count. tagSectionTable maps a tag id to a section number of 0, 1 or 2. validate
 * first requires the id to be a defined ExifProperties value, then requires a non-null value and a
 * tagTable entry whose type and count match the tag. getTagTable returns the very dictionary
 * validate reads, and TagProfile is a small value type with field-wise copy and equality.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif.ExifProperties;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;

/**
 * Exif tag validation tables
 */
class TagValidator {
    /**
     * Tag table
     */
    private static final Dictionary<Integer, TagProfile> tagTable = new Dictionary<Integer, TagProfile>();
    /**
     * Tag section table
     */
    private static final Dictionary<Integer, Integer> tagSectionTable = new Dictionary<Integer, Integer>();

    static {
        {
            // Each entry is TagProfile(type, count). validate requires the tag's type, masked to
            // 16 bits, to equal the first number and its count to equal the second. For example,
            // id 42240 passes only with type 5 and exactly one value.
            tagTable.addItem(42240, new TagProfile(5, 1));
            tagTable.addItem(41996, new TagProfile(3, 1));
            tagTable.addItem(256, new TagProfile(4, 1));
            tagTable.addItem(257, new TagProfile(4, 1));
            tagTable.addItem(258, new TagProfile(3, 3));
            tagTable.addItem(259, new TagProfile(3, 1));
            tagTable.addItem(262, new TagProfile(3, 1));
            tagTable.addItem(274, new TagProfile(3, 1));
            tagTable.addItem(277, new TagProfile(3, 1));
            tagTable.addItem(284, new TagProfile(3, 1));
            tagTable.addItem(530, new TagProfile(3, 2));
            tagTable.addItem(531, new TagProfile(3, 1));
            tagTable.addItem(282, new TagProfile(5, 1));
            tagTable.addItem(283, new TagProfile(5, 1));
            tagTable.addItem(296, new TagProfile(3, 1));
            // Fixed counts need not be small: id 301 passes only when exactly 768 values are
            // present, the largest fixed count in this table.
            tagTable.addItem(301, new TagProfile(3, 768));
            tagTable.addItem(318, new TagProfile(5, 2));
            tagTable.addItem(319, new TagProfile(5, 6));
            tagTable.addItem(529, new TagProfile(5, 3));
            tagTable.addItem(532, new TagProfile(5, 6));
            // Worked case: a tag with id 306, type 2 and count 20 passes. The same tag with count
            // 19, or with type 3, fails, because this profile has a fixed count.
            tagTable.addItem(306, new TagProfile(2, 20));
            // validate() accepts any count for this value, because the value has variable length.
            tagTable.addItem(270, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(271, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(272, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(305, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(315, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(33432, new TagProfile(2, Integer.MAX_VALUE));
            // Type 7 entries mix fixed and open counts: 36864 and 37121 need exactly 4 values,
            // while 40960 accepts any number.
            tagTable.addItem(36864, new TagProfile(7, 4));
            tagTable.addItem(40960, new TagProfile(7, Integer.MAX_VALUE));
            tagTable.addItem(40961, new TagProfile(3, 1));
            tagTable.addItem(37121, new TagProfile(7, 4));
            tagTable.addItem(37122, new TagProfile(5, 1));
            tagTable.addItem(37500, new TagProfile(7, Integer.MAX_VALUE));
            tagTable.addItem(37510, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(40964, new TagProfile(2, 13));
            tagTable.addItem(36867, new TagProfile(2, 20));
            tagTable.addItem(36868, new TagProfile(2, 20));
            tagTable.addItem(37520, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(37521, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(37522, new TagProfile(2, Integer.MAX_VALUE));
            // Type 10 appears only for 37377, 37379 and 37380, each with a single value.
            tagTable.addItem(37377, new TagProfile(10, 1));
            tagTable.addItem(37378, new TagProfile(5, 1));
            tagTable.addItem(37379, new TagProfile(10, 1));
            tagTable.addItem(37380, new TagProfile(10, 1));
            tagTable.addItem(37381, new TagProfile(5, 1));
            tagTable.addItem(33434, new TagProfile(5, 1));
            tagTable.addItem(33437, new TagProfile(5, 1));
            tagTable.addItem(34850, new TagProfile(3, 1));
            tagTable.addItem(34852, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(34855, new TagProfile(4, 1));
            tagTable.addItem(34856, new TagProfile(7, Integer.MAX_VALUE));
            tagTable.addItem(37382, new TagProfile(5, 1));
            tagTable.addItem(37383, new TagProfile(3, 1));
            tagTable.addItem(37384, new TagProfile(3, 1));
            tagTable.addItem(37385, new TagProfile(3, 1));
            tagTable.addItem(37386, new TagProfile(5, 1));
            // 37396 needs exactly 4 values of type 3, while its neighbours 37383 to 37385 take one
            // value each.
            tagTable.addItem(37396, new TagProfile(3, 4));
            tagTable.addItem(41483, new TagProfile(5, 1));
            tagTable.addItem(41484, new TagProfile(7, Integer.MAX_VALUE));
            tagTable.addItem(41486, new TagProfile(5, 1));
            tagTable.addItem(41487, new TagProfile(5, 1));
            tagTable.addItem(41488, new TagProfile(3, 1));
            tagTable.addItem(41492, new TagProfile(3, 2));
            tagTable.addItem(41493, new TagProfile(5, 1));
            tagTable.addItem(41495, new TagProfile(3, 1));
            tagTable.addItem(41728, new TagProfile(7, 1));
            tagTable.addItem(41729, new TagProfile(7, 1));
            tagTable.addItem(41730, new TagProfile(7, Integer.MAX_VALUE));
            tagTable.addItem(41985, new TagProfile(3, 1));
            tagTable.addItem(41986, new TagProfile(3, 1));
            tagTable.addItem(41987, new TagProfile(3, 1));
            tagTable.addItem(41988, new TagProfile(5, 1));
            tagTable.addItem(41989, new TagProfile(3, 1));
            tagTable.addItem(41990, new TagProfile(3, 1));
            tagTable.addItem(41991, new TagProfile(3, 1));
            tagTable.addItem(41992, new TagProfile(3, 1));
            tagTable.addItem(41993, new TagProfile(3, 1));
            tagTable.addItem(41994, new TagProfile(3, 1));
            tagTable.addItem(42016, new TagProfile(2, 33));
            // The ids 0 through 30 from here on are the only ones that tagSectionTable places in
            // section 2. Ids 0 and 5 are the only profiles in the table with type 1.
            tagTable.addItem(0, new TagProfile(1, 4));
            tagTable.addItem(1, new TagProfile(2, 2));
            tagTable.addItem(2, new TagProfile(5, 3));
            tagTable.addItem(3, new TagProfile(2, 2));
            tagTable.addItem(4, new TagProfile(5, 3));
            tagTable.addItem(5, new TagProfile(1, 1));
            tagTable.addItem(6, new TagProfile(5, 1));
            tagTable.addItem(7, new TagProfile(5, 3));
            // Ids 8 and 18 accept a type 2 value of any length. Most other type 2 ids in this
            // block need exactly 2 values, and 29 needs 11.
            tagTable.addItem(8, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(9, new TagProfile(2, 2));
            tagTable.addItem(10, new TagProfile(2, 2));
            tagTable.addItem(11, new TagProfile(5, 1));
            tagTable.addItem(12, new TagProfile(2, 2));
            tagTable.addItem(13, new TagProfile(5, 1));
            tagTable.addItem(14, new TagProfile(2, 2));
            tagTable.addItem(15, new TagProfile(5, 1));
            tagTable.addItem(16, new TagProfile(2, 2));
            tagTable.addItem(17, new TagProfile(5, 1));
            tagTable.addItem(18, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(19, new TagProfile(2, 2));
            tagTable.addItem(20, new TagProfile(5, 3));
            tagTable.addItem(21, new TagProfile(2, 2));
            tagTable.addItem(22, new TagProfile(5, 3));
            // Insertion order is not significant: adding 24 before 23, or 26 before 25, yields the
            // same lookups, since entries are found by key.
            tagTable.addItem(24, new TagProfile(5, 1));
            tagTable.addItem(23, new TagProfile(2, 2));
            tagTable.addItem(26, new TagProfile(5, 1));
            tagTable.addItem(25, new TagProfile(2, 2));
            tagTable.addItem(27, new TagProfile(7, Integer.MAX_VALUE));
            tagTable.addItem(28, new TagProfile(7, Integer.MAX_VALUE));
            tagTable.addItem(30, new TagProfile(3, 1));
            tagTable.addItem(29, new TagProfile(2, 11));
            // Ids 273, 278, 279, 513, 514, 34665, 34853 and 41483 have profiles in tagTable but no
            // entry in tagSectionTable. A section lookup for them finds nothing even when validate
            // passes them.
            tagTable.addItem(273, new TagProfile(4, Integer.MAX_VALUE));
            tagTable.addItem(513, new TagProfile(4, 1));
            tagTable.addItem(514, new TagProfile(4, 1));
            tagTable.addItem(34665, new TagProfile(4, 1));
            tagTable.addItem(34853, new TagProfile(4, 1));
            tagTable.addItem(278, new TagProfile(4, 1));
            tagTable.addItem(279, new TagProfile(4, Integer.MAX_VALUE));
            tagTable.addItem(40962, new TagProfile(4, 1));
            tagTable.addItem(40963, new TagProfile(4, 1));
            tagTable.addItem(34864, new TagProfile(3, 1));
            tagTable.addItem(34865, new TagProfile(4, 1));
            tagTable.addItem(34866, new TagProfile(4, 1));
            tagTable.addItem(34867, new TagProfile(4, 1));
            tagTable.addItem(34868, new TagProfile(4, 1));
            tagTable.addItem(34869, new TagProfile(4, 1));
            // Among the ids 42032 to 42037, only 42034 has a fixed count (4 values of type 5). The
            // others take any number of type 2 values.
            tagTable.addItem(41995, new TagProfile(7, Integer.MAX_VALUE));
            tagTable.addItem(42032, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(42033, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(42035, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(42036, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(42037, new TagProfile(2, Integer.MAX_VALUE));
            tagTable.addItem(42034, new TagProfile(5, 4));
        }

        // Section numbers group the ids. Section 0 holds the ids added below between 256 and 532,
        // plus 33432. Section 1 holds every id added from 33434 upward. Section 2 holds ids 0 to
        // 30. An id not added here has no section, and validate never reads this table.
        tagSectionTable.addItem(256, 0);
        tagSectionTable.addItem(257, 0);
        tagSectionTable.addItem(258, 0);
        tagSectionTable.addItem(259, 0);
        tagSectionTable.addItem(262, 0);
        tagSectionTable.addItem(274, 0);
        tagSectionTable.addItem(277, 0);
        tagSectionTable.addItem(284, 0);
        tagSectionTable.addItem(530, 0);
        tagSectionTable.addItem(531, 0);
        tagSectionTable.addItem(282, 0);
        tagSectionTable.addItem(283, 0);
        tagSectionTable.addItem(296, 0);
        tagSectionTable.addItem(301, 0);
        tagSectionTable.addItem(318, 0);
        tagSectionTable.addItem(319, 0);
        tagSectionTable.addItem(529, 0);
        tagSectionTable.addItem(532, 0);
        tagSectionTable.addItem(306, 0);
        tagSectionTable.addItem(270, 0);
        tagSectionTable.addItem(271, 0);
        tagSectionTable.addItem(272, 0);
        tagSectionTable.addItem(305, 0);
        tagSectionTable.addItem(315, 0);
        tagSectionTable.addItem(33432, 0);
        tagSectionTable.addItem(34864, 1);
        tagSectionTable.addItem(34865, 1);
        tagSectionTable.addItem(42240, 1);
        tagSectionTable.addItem(34866, 1);
        tagSectionTable.addItem(34867, 1);
        tagSectionTable.addItem(34868, 1);
        tagSectionTable.addItem(34869, 1);
        tagSectionTable.addItem(42032, 1);
        tagSectionTable.addItem(42033, 1);
        tagSectionTable.addItem(42035, 1);
        tagSectionTable.addItem(42036, 1);
        tagSectionTable.addItem(42037, 1);
        tagSectionTable.addItem(42034, 1);
        tagSectionTable.addItem(36864, 1);
        tagSectionTable.addItem(40960, 1);
        tagSectionTable.addItem(40961, 1);
        tagSectionTable.addItem(40962, 1);
        tagSectionTable.addItem(40963, 1);
        tagSectionTable.addItem(37121, 1);
        tagSectionTable.addItem(37122, 1);
        tagSectionTable.addItem(37500, 1);
        tagSectionTable.addItem(37510, 1);
        tagSectionTable.addItem(40964, 1);
        tagSectionTable.addItem(36867, 1);
        tagSectionTable.addItem(36868, 1);
        tagSectionTable.addItem(37520, 1);
        tagSectionTable.addItem(37521, 1);
        tagSectionTable.addItem(37522, 1);
        tagSectionTable.addItem(33434, 1);
        tagSectionTable.addItem(33437, 1);
        tagSectionTable.addItem(34850, 1);
        tagSectionTable.addItem(34852, 1);
        tagSectionTable.addItem(34855, 1);
        tagSectionTable.addItem(34856, 1);
        tagSectionTable.addItem(37377, 1);
        tagSectionTable.addItem(37378, 1);
        tagSectionTable.addItem(37379, 1);
        tagSectionTable.addItem(37380, 1);
        tagSectionTable.addItem(37381, 1);
        tagSectionTable.addItem(37382, 1);
        tagSectionTable.addItem(37383, 1);
        tagSectionTable.addItem(37384, 1);
        tagSectionTable.addItem(37385, 1);
        tagSectionTable.addItem(37386, 1);
        tagSectionTable.addItem(37396, 1);
        tagSectionTable.addItem(41484, 1);
        tagSectionTable.addItem(41486, 1);
        tagSectionTable.addItem(41487, 1);
        tagSectionTable.addItem(41488, 1);
        tagSectionTable.addItem(41492, 1);
        tagSectionTable.addItem(41493, 1);
        tagSectionTable.addItem(41495, 1);
        tagSectionTable.addItem(41728, 1);
        tagSectionTable.addItem(41729, 1);
        tagSectionTable.addItem(41730, 1);
        tagSectionTable.addItem(41985, 1);
        tagSectionTable.addItem(41986, 1);
        tagSectionTable.addItem(41987, 1);
        tagSectionTable.addItem(41988, 1);
        tagSectionTable.addItem(41989, 1);
        tagSectionTable.addItem(41990, 1);
        tagSectionTable.addItem(41991, 1);
        tagSectionTable.addItem(41992, 1);
        tagSectionTable.addItem(41993, 1);
        tagSectionTable.addItem(41994, 1);
        tagSectionTable.addItem(41995, 1);
        tagSectionTable.addItem(41996, 1);
        tagSectionTable.addItem(42016, 1);
        tagSectionTable.addItem(6, 2);
        tagSectionTable.addItem(5, 2);
        tagSectionTable.addItem(28, 2);
        tagSectionTable.addItem(11, 2);
        tagSectionTable.addItem(29, 2);
        tagSectionTable.addItem(24, 2);
        tagSectionTable.addItem(23, 2);
        tagSectionTable.addItem(26, 2);
        tagSectionTable.addItem(25, 2);
        tagSectionTable.addItem(20, 2);
        tagSectionTable.addItem(19, 2);
        tagSectionTable.addItem(22, 2);
        tagSectionTable.addItem(21, 2);
        tagSectionTable.addItem(30, 2);
        tagSectionTable.addItem(17, 2);
        tagSectionTable.addItem(16, 2);
        tagSectionTable.addItem(2, 2);
        tagSectionTable.addItem(1, 2);
        tagSectionTable.addItem(4, 2);
        tagSectionTable.addItem(3, 2);
        tagSectionTable.addItem(18, 2);
        tagSectionTable.addItem(10, 2);
        tagSectionTable.addItem(27, 2);
        tagSectionTable.addItem(8, 2);
        tagSectionTable.addItem(13, 2);
        tagSectionTable.addItem(12, 2);
        tagSectionTable.addItem(9, 2);
        tagSectionTable.addItem(7, 2);
        tagSectionTable.addItem(15, 2);
        tagSectionTable.addItem(14, 2);
        tagSectionTable.addItem(0, 2);
    }

    /**
     * Get Tag section table
     *
     * @return Tag section table
     */
    public static Dictionary<Integer, Integer> getTagSectionTable() {
        // Returns the live static map rather than a copy, so anything a caller adds or removes is
        // seen by every later caller.
        return tagSectionTable;
    }

    /**
     * Get Tag table
     *
     * @return Tag table
     */
    public static Dictionary<Integer, TagProfile> getTagTable() {
        // Returns the same dictionary that validate reads. Editing it through this reference
        // changes which tags validate accepts from then on.
        return tagTable;
    }

    /**
     * Validate tiff tag
     *
     * @param tag - Tag for validate
     * @return value is true if tag valid
     */
    public static boolean validate(TiffDataType tag) {
        // A null tag throws NullPointerException here. Ids outside ExifProperties are rejected
        // before the value, type and count are examined, so an id present in tagTable still fails
        // if the enum does not define it.
        if (!com.aspose.ms.System.Enum.isDefined(Operators.typeOf(ExifProperties.class), tag.getId())) {
            return false;
        }

        // Every check must pass for the tag to be valid: the value must not be null, the id must
        // be in tagTable, the type must match, and the count must match. The type is masked to its
        // low 16 bits and compared as unsigned. The count is widened to an unsigned 32-bit long
        // before the compare, so a count whose high bit is set is never read as negative. For
        // example, a raw count of -1 becomes 4294967295 and cannot equal any int Cnumber in the
        // table. A Cnumber of 0 or Integer.MAX_VALUE in a profile accepts any count.
        return tag.getValue() != null && tagTable.containsKey(tag.getId()) && tagTable.get_Item(tag.getId()).Type == (tag.getTagType() & 0xFFFF) && ((tag.getCount() & 0xFFFFFFFFL) == tagTable.get_Item(tag.getId()).Cnumber || tagTable.get_Item(tag.getId()).Cnumber == 0 || tagTable.get_Item(tag.getId()).Cnumber == Integer.MAX_VALUE);
    }

    /**
     * Tag profile
     */
    static class TagProfile extends Struct<TagProfile> {
        /**
         * Tag Type
         */
        public int Type;

        /**
         * Count of values
         */
        public int Cnumber;

        /**
         * Both fields start at 0. validate treats a Cnumber of 0 as matching any count, so a
         * default profile only constrains the type.
         */
        public TagProfile() {
        }

        /**
         * Stores the values as given, with no range check. The table passes Integer.MAX_VALUE as
         * cnumber where any count is allowed.
         */
        public TagProfile(int type, int cnumber) {
            this.Type = type;
            this.Cnumber = cnumber;
        }

        /**
         * Copies both fields into target, overwriting whatever it held before.
         */
        @Override
        public void CloneTo(TagProfile target) {
            target = target != null ? target : new TagProfile();
            target.Cnumber = this.Cnumber;
            target.Type = this.Type;
        }

        /**
         * Builds a fresh profile and fills it through CloneTo. Both fields are ints, so the copy
         * shares no state with this one.
         */
        @Override
        public TagProfile Clone() {
            TagProfile struct = new TagProfile();
            this.CloneTo(struct);
            return struct;
        }

        /**
         * Satisfies Object.clone by returning the value copy from Clone instead of calling
         * super.clone.
         */
        @Override
        public Object clone() {
            return Clone();
        }

        /**
         * Field-wise comparison. obj must already be known to be non-null, as equals ensures
         * before calling it.
         */
        private boolean EqualsByValue(TagProfile obj) {
            return obj.Cnumber == this.Cnumber && obj.Type == this.Type;
        }

        /**
         * Two profiles are equal when Type and Cnumber both match: (5, 1) equals another (5, 1)
         * but not (5, 2). Null and objects of other classes give false. The same reference gives
         * true without comparing fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (ObjectExtensions.referenceEquals(null, obj)) {
                return false;
            }

            if (ObjectExtensions.referenceEquals(this, obj)) {
                return true;
            }

            if (!(obj instanceof TagProfile)) {
                return false;
            }

            return EqualsByValue((TagProfile) obj);
        }

        /**
         * Delegates to the instance equals on obj1, so obj1 must be non-null. A null obj2 simply
         * yields false.
         */
        public static boolean equals(TagProfile obj1, TagProfile obj2) {
            return obj1.equals(obj2);
        }
    }
}
