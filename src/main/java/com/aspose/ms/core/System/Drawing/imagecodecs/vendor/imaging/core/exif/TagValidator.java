/*
 * Checks whether a tag entry matches a fixed profile, made of an expected type code and value
 * count, for its numeric id. A static initializer fills two tables once, when the class is first
 * initialized. TagTable, keyed by tag id, holds one TagProfile per id. TagSectionTable maps ids to
 * a section number 0, 1 or 2. In this class only validate reads a table, and it reads TagTable
 * alone: it rejects ids outside the ExifProperties enum, null values, ids without a profile, a
 * type mismatch and, unless the profile accepts any count, a count mismatch.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;

/**
 * Has only static members, so both tables are shared by every caller of validate.
 */
class TagValidator
{
    /**
     * Returns true only when every check passes, in this order; tag must be non-null because its
     * id is read first. For example, a tag with id 258, type 3 and count 3 passes. The same tag
     * with count 1 fails. Id 256 with type 3 fails at the type check, because its profile expects
     * 4.
     */
    public static boolean validate(TiffDataType tag) {
        // only ids declared in ExifProperties are checked against the table
        if (!com.aspose.ms.System.Enum.isDefined(Operators.typeOf(ExifProperties.class), tag.getId())) return false;
        // The null value test comes before the lookup, and containsKey guards get_Item on the next
        // line, so get_Item is never reached with an id that has no profile.
        if (tag.getValue() == null || !TagTable.containsKey(tag.getId())) return false;
        TagProfile profile = TagTable.get_Item(Integer.valueOf(tag.getId()));
        // The tag type is converted to an unsigned 16-bit value before it is compared with the
        // stored code, so a tag whose type differs from the profile, such as 2 where 5 is
        // expected, is rejected before its count is examined.
        if (profile.Type != Operators.castToUInt16(Integer.valueOf(tag.getTagType()), 8)) return false;
        // a profile count of zero or Integer.MAX_VALUE accepts any count
        return Operators.castToUInt32(Long.valueOf(tag.getCount()), 10) == profile.Cnumber
                || profile.Cnumber == 0 || profile.Cnumber == Integer.MAX_VALUE;
    }

    /**
     * Value-style record of the required type code and count for one tag id; copies are made
     * through Clone or CloneTo, and equality compares both fields rather than identity.
     */
    static class TagProfile extends Struct<TagProfile> {
        /**
         * Required number of values, compared by validate with the tag's count after its unsigned
         * 32-bit conversion.
         */
        public int Cnumber;
        /**
         * Required type code, compared with the tag type after its unsigned 16-bit conversion.
         */
        public int Type;

        /**
         * Leaves both fields at 0; Clone starts from this and then copies the fields in.
         */
        public TagProfile() {
        }

        /**
         * Arguments come type first and count second, the reverse of the field declaration order;
         * every TagTable entry is written as new TagProfile(type, count).
         */
        public TagProfile(int type, int cnumber) {
            this.Type = type;
            this.Cnumber = cnumber;
        }

        /**
         * Overwrites both fields of an existing instance in place; that must be non-null.
         */
        public void CloneTo(TagProfile that) {
            that.Cnumber = this.Cnumber;
            that.Type = this.Type;
        }

        public TagProfile Clone() {
            TagProfile struct = new TagProfile();
            this.CloneTo(struct);
            return struct;
        }

        /**
         * Overrides Object.clone by delegating to Clone, so the result is a new TagProfile with
         * equal fields, not the same reference.
         */
        public Object clone() {
            return Clone();
        }

        private boolean EqualsByValue(TagProfile that) {
            return that.Cnumber == this.Cnumber && that.Type == this.Type;
        }

        /**
         * The reference checks short-circuit before the type test; null or any argument that is
         * not a TagProfile yields false.
         */
        public boolean equals(Object obj) {
            if (ObjectExtensions.referenceEquals(null, obj)) return false;
            if (ObjectExtensions.referenceEquals(this, obj)) return true;
            if (!(obj instanceof TagProfile)) return false;
            return EqualsByValue((TagProfile) obj);
        }

        /**
         * Delegates to the instance equals of obj1, so obj1 must be non-null, while a null obj2
         * simply gives false.
         */
        public static boolean equals(TagProfile obj1, TagProfile obj2) {
            return obj1.equals(obj2);
        }

        /**
         * Combines the same two fields that equals compares, so equal profiles hash equally; for
         * example, type 3 with count 1 gives 31 * 1 + 3 = 34.
         */
        @Override
        public int hashCode() {
            int result = this.Cnumber;
            result = 31 * result + this.Type;
            return result;
        }
    }

    /**
     * Keyed by tag id alone, so ids from all three sections share one key space; the small ids 0
     * to 30 of section 2 do not clash with ids of the other sections. The final modifier fixes the
     * reference, not the entries.
     */
    public static final Dictionary<Integer, TagProfile> TagTable;

    /**
     * Section number per id, using the 0, 1 and 2 labels noted in the initializer. It does not
     * list every id that has a profile: for example 273, 278, 279, 513, 514, 34665, 34853 and
     * 41483 are in TagTable but have no entry here, so code reading both tables cannot assume
     * matching key sets.
     */
    public static Dictionary<Integer, Integer> TagSectionTable;

    static {
        // Filled before TagSectionTable in the same static initializer, so both tables are
        // complete before validate can run.
        TagTable = new Dictionary<Integer, TagProfile>();
        // Each entry pairs an id with its required type code and count; with a fixed count such as
        // 1 here, a tag of this id carrying two values fails validate.
        TagTable.addItem(42240, new TagProfile(5, 1));
        TagTable.addItem(41996, new TagProfile(3, 1));
        TagTable.addItem(256, new TagProfile(4, 1));
        TagTable.addItem(257, new TagProfile(4, 1));
        // Count 3 here: a tag with id 258 passes only with exactly three values of type 3.
        TagTable.addItem(258, new TagProfile(3, 3));
        TagTable.addItem(259, new TagProfile(3, 1));
        TagTable.addItem(262, new TagProfile(3, 1));
        TagTable.addItem(274, new TagProfile(3, 1));
        TagTable.addItem(277, new TagProfile(3, 1));
        TagTable.addItem(284, new TagProfile(3, 1));
        TagTable.addItem(530, new TagProfile(3, 2));
        TagTable.addItem(531, new TagProfile(3, 1));
        TagTable.addItem(282, new TagProfile(5, 1));
        TagTable.addItem(283, new TagProfile(5, 1));
        TagTable.addItem(296, new TagProfile(3, 1));
        // A large fixed count is still exact: id 301 passes only with 768 values of type 3, not
        // 767 or 769.
        TagTable.addItem(301, new TagProfile(3, 768));
        TagTable.addItem(318, new TagProfile(5, 2));
        TagTable.addItem(319, new TagProfile(5, 6));
        TagTable.addItem(529, new TagProfile(5, 3));
        TagTable.addItem(532, new TagProfile(5, 6));
        // Fixed-length type 2 entry: id 306 must have count 20, unlike the type 2 ids below that
        // accept any count.
        TagTable.addItem(306, new TagProfile(2, 20));
        // For entries whose count is Integer.MAX_VALUE, validate accepts any count, because the
        // value has variable length.
        TagTable.addItem(270, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(271, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(272, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(305, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(315, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(33432, new TagProfile(2, Integer.MAX_VALUE));
        // Type 7 appears both with a fixed count, 4 here, and with an open count, as for 40960 on
        // the next line; the count rule belongs to each id, not to the type.
        TagTable.addItem(36864, new TagProfile(7, 4));
        TagTable.addItem(40960, new TagProfile(7, Integer.MAX_VALUE));
        TagTable.addItem(40961, new TagProfile(3, 1));
        TagTable.addItem(37121, new TagProfile(7, 4));
        TagTable.addItem(37122, new TagProfile(5, 1));
        TagTable.addItem(37500, new TagProfile(7, Integer.MAX_VALUE));
        TagTable.addItem(37510, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(40964, new TagProfile(2, 13));
        TagTable.addItem(36867, new TagProfile(2, 20));
        TagTable.addItem(36868, new TagProfile(2, 20));
        TagTable.addItem(37520, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(37521, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(37522, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(37377, new TagProfile(10, 1));
        TagTable.addItem(37378, new TagProfile(5, 1));
        TagTable.addItem(37379, new TagProfile(10, 1));
        TagTable.addItem(37380, new TagProfile(10, 1));
        TagTable.addItem(37381, new TagProfile(5, 1));
        TagTable.addItem(33434, new TagProfile(5, 1));
        TagTable.addItem(33437, new TagProfile(5, 1));
        TagTable.addItem(34850, new TagProfile(3, 1));
        TagTable.addItem(34852, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(34855, new TagProfile(4, 1));
        TagTable.addItem(34856, new TagProfile(7, Integer.MAX_VALUE));
        TagTable.addItem(37382, new TagProfile(5, 1));
        TagTable.addItem(37383, new TagProfile(3, 1));
        TagTable.addItem(37384, new TagProfile(3, 1));
        TagTable.addItem(37385, new TagProfile(3, 1));
        TagTable.addItem(37386, new TagProfile(5, 1));
        TagTable.addItem(37396, new TagProfile(3, 4));
        TagTable.addItem(41483, new TagProfile(5, 1));
        TagTable.addItem(41484, new TagProfile(7, Integer.MAX_VALUE));
        TagTable.addItem(41486, new TagProfile(5, 1));
        TagTable.addItem(41487, new TagProfile(5, 1));
        TagTable.addItem(41488, new TagProfile(3, 1));
        TagTable.addItem(41492, new TagProfile(3, 2));
        TagTable.addItem(41493, new TagProfile(5, 1));
        TagTable.addItem(41495, new TagProfile(3, 1));
        TagTable.addItem(41728, new TagProfile(7, 1));
        TagTable.addItem(41729, new TagProfile(7, 1));
        TagTable.addItem(41730, new TagProfile(7, Integer.MAX_VALUE));
        TagTable.addItem(41985, new TagProfile(3, 1));
        TagTable.addItem(41986, new TagProfile(3, 1));
        TagTable.addItem(41987, new TagProfile(3, 1));
        TagTable.addItem(41988, new TagProfile(5, 1));
        TagTable.addItem(41989, new TagProfile(3, 1));
        TagTable.addItem(41990, new TagProfile(3, 1));
        TagTable.addItem(41991, new TagProfile(3, 1));
        TagTable.addItem(41992, new TagProfile(3, 1));
        TagTable.addItem(41993, new TagProfile(3, 1));
        TagTable.addItem(41994, new TagProfile(3, 1));
        TagTable.addItem(42016, new TagProfile(2, 33));
        // Entries for the small ids 0 to 30, which TagSectionTable puts in section 2; they share
        // TagTable with the larger ids and are looked up the same way.
        TagTable.addItem(0, new TagProfile(1, 4));
        TagTable.addItem(1, new TagProfile(2, 2));
        TagTable.addItem(2, new TagProfile(5, 3));
        TagTable.addItem(3, new TagProfile(2, 2));
        TagTable.addItem(4, new TagProfile(5, 3));
        TagTable.addItem(5, new TagProfile(1, 1));
        TagTable.addItem(6, new TagProfile(5, 1));
        TagTable.addItem(7, new TagProfile(5, 3));
        TagTable.addItem(8, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(9, new TagProfile(2, 2));
        TagTable.addItem(10, new TagProfile(2, 2));
        TagTable.addItem(11, new TagProfile(5, 1));
        TagTable.addItem(12, new TagProfile(2, 2));
        TagTable.addItem(13, new TagProfile(5, 1));
        TagTable.addItem(14, new TagProfile(2, 2));
        TagTable.addItem(15, new TagProfile(5, 1));
        TagTable.addItem(16, new TagProfile(2, 2));
        TagTable.addItem(17, new TagProfile(5, 1));
        TagTable.addItem(18, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(19, new TagProfile(2, 2));
        TagTable.addItem(20, new TagProfile(5, 3));
        TagTable.addItem(21, new TagProfile(2, 2));
        TagTable.addItem(22, new TagProfile(5, 3));
        // Insertion order, such as 24 before 23, has no effect on keyed lookup.
        TagTable.addItem(24, new TagProfile(5, 1));
        TagTable.addItem(23, new TagProfile(2, 2));
        TagTable.addItem(26, new TagProfile(5, 1));
        TagTable.addItem(25, new TagProfile(2, 2));
        TagTable.addItem(27, new TagProfile(7, Integer.MAX_VALUE));
        TagTable.addItem(28, new TagProfile(7, Integer.MAX_VALUE));
        TagTable.addItem(30, new TagProfile(3, 1));
        TagTable.addItem(29, new TagProfile(2, 11));
        // Type 4 with an open count: id 273 accepts any number of values, while 278 further down
        // must have exactly one.
        TagTable.addItem(273, new TagProfile(4, Integer.MAX_VALUE));
        TagTable.addItem(513, new TagProfile(4, 1));
        TagTable.addItem(514, new TagProfile(4, 1));
        TagTable.addItem(34665, new TagProfile(4, 1));
        TagTable.addItem(34853, new TagProfile(4, 1));
        TagTable.addItem(278, new TagProfile(4, 1));
        TagTable.addItem(279, new TagProfile(4, Integer.MAX_VALUE));
        TagTable.addItem(40962, new TagProfile(4, 1));
        TagTable.addItem(40963, new TagProfile(4, 1));
        TagTable.addItem(34864, new TagProfile(3, 1));
        TagTable.addItem(34865, new TagProfile(4, 1));
        TagTable.addItem(34866, new TagProfile(4, 1));
        TagTable.addItem(34867, new TagProfile(4, 1));
        TagTable.addItem(34868, new TagProfile(4, 1));
        TagTable.addItem(34869, new TagProfile(4, 1));
        TagTable.addItem(41995, new TagProfile(7, Integer.MAX_VALUE));
        TagTable.addItem(42032, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(42033, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(42035, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(42036, new TagProfile(2, Integer.MAX_VALUE));
        TagTable.addItem(42037, new TagProfile(2, Integer.MAX_VALUE));
        // Last TagTable entry: id 42034 requires four values of type 5, while its neighbours 42032
        // to 42037 are type 2 with an open count.
        TagTable.addItem(42034, new TagProfile(5, 4));
        // The field is not final, so unlike TagTable its reference can be replaced after
        // initialization.
        TagSectionTable = new Dictionary<Integer, Integer>();

        // Image_TIFF - 0
        TagSectionTable.addItem(256, 0);
        TagSectionTable.addItem(257, 0);
        TagSectionTable.addItem(258, 0);
        TagSectionTable.addItem(259, 0);
        TagSectionTable.addItem(262, 0);
        TagSectionTable.addItem(274, 0);
        TagSectionTable.addItem(277, 0);
        TagSectionTable.addItem(284, 0);
        TagSectionTable.addItem(530, 0);
        TagSectionTable.addItem(531, 0);
        TagSectionTable.addItem(282, 0);
        TagSectionTable.addItem(283, 0);
        TagSectionTable.addItem(296, 0);
        TagSectionTable.addItem(301, 0);
        TagSectionTable.addItem(318, 0);
        TagSectionTable.addItem(319, 0);
        TagSectionTable.addItem(529, 0);
        TagSectionTable.addItem(532, 0);
        TagSectionTable.addItem(306, 0);
        TagSectionTable.addItem(270, 0);
        TagSectionTable.addItem(271, 0);
        TagSectionTable.addItem(272, 0);
        TagSectionTable.addItem(305, 0);
        TagSectionTable.addItem(315, 0);
        TagSectionTable.addItem(33432, 0);

        // Image_EXIF - 1
        TagSectionTable.addItem(34864, 1);
        TagSectionTable.addItem(34865, 1);
        TagSectionTable.addItem(42240, 1);
        TagSectionTable.addItem(34866, 1);
        TagSectionTable.addItem(34867, 1);
        TagSectionTable.addItem(34868, 1);
        TagSectionTable.addItem(34869, 1);
        TagSectionTable.addItem(42032, 1);
        TagSectionTable.addItem(42033, 1);
        TagSectionTable.addItem(42035, 1);
        TagSectionTable.addItem(42036, 1);
        TagSectionTable.addItem(42037, 1);
        TagSectionTable.addItem(42034, 1);
        TagSectionTable.addItem(36864, 1);
        TagSectionTable.addItem(40960, 1);
        TagSectionTable.addItem(40961, 1);
        TagSectionTable.addItem(40962, 1);
        TagSectionTable.addItem(40963, 1);
        TagSectionTable.addItem(37121, 1);
        TagSectionTable.addItem(37122, 1);
        TagSectionTable.addItem(37500, 1);
        TagSectionTable.addItem(37510, 1);
        TagSectionTable.addItem(40964, 1);
        TagSectionTable.addItem(36867, 1);
        TagSectionTable.addItem(36868, 1);
        TagSectionTable.addItem(37520, 1);
        TagSectionTable.addItem(37521, 1);
        TagSectionTable.addItem(37522, 1);
        TagSectionTable.addItem(33434, 1);
        TagSectionTable.addItem(33437, 1);
        TagSectionTable.addItem(34850, 1);
        TagSectionTable.addItem(34852, 1);
        TagSectionTable.addItem(34855, 1);
        TagSectionTable.addItem(34856, 1);
        TagSectionTable.addItem(37377, 1);
        TagSectionTable.addItem(37378, 1);
        TagSectionTable.addItem(37379, 1);
        TagSectionTable.addItem(37380, 1);
        TagSectionTable.addItem(37381, 1);
        TagSectionTable.addItem(37382, 1);
        TagSectionTable.addItem(37383, 1);
        TagSectionTable.addItem(37384, 1);
        TagSectionTable.addItem(37385, 1);
        TagSectionTable.addItem(37386, 1);
        TagSectionTable.addItem(37396, 1);
        TagSectionTable.addItem(41484, 1);
        TagSectionTable.addItem(41486, 1);
        TagSectionTable.addItem(41487, 1);
        TagSectionTable.addItem(41488, 1);
        TagSectionTable.addItem(41492, 1);
        TagSectionTable.addItem(41493, 1);
        TagSectionTable.addItem(41495, 1);
        TagSectionTable.addItem(41728, 1);
        TagSectionTable.addItem(41729, 1);
        TagSectionTable.addItem(41730, 1);
        TagSectionTable.addItem(41985, 1);
        TagSectionTable.addItem(41986, 1);
        TagSectionTable.addItem(41987, 1);
        TagSectionTable.addItem(41988, 1);
        TagSectionTable.addItem(41989, 1);
        TagSectionTable.addItem(41990, 1);
        TagSectionTable.addItem(41991, 1);
        TagSectionTable.addItem(41992, 1);
        TagSectionTable.addItem(41993, 1);
        TagSectionTable.addItem(41994, 1);
        TagSectionTable.addItem(41995, 1);
        TagSectionTable.addItem(41996, 1);
        TagSectionTable.addItem(42016, 1);

        // Image_GPS - 2
        TagSectionTable.addItem(6, 2);
        TagSectionTable.addItem(5, 2);
        TagSectionTable.addItem(28, 2);
        TagSectionTable.addItem(11, 2);
        TagSectionTable.addItem(29, 2);
        TagSectionTable.addItem(24, 2);
        TagSectionTable.addItem(23, 2);
        TagSectionTable.addItem(26, 2);
        TagSectionTable.addItem(25, 2);
        TagSectionTable.addItem(20, 2);
        TagSectionTable.addItem(19, 2);
        TagSectionTable.addItem(22, 2);
        TagSectionTable.addItem(21, 2);
        TagSectionTable.addItem(30, 2);
        TagSectionTable.addItem(17, 2);
        TagSectionTable.addItem(16, 2);
        TagSectionTable.addItem(2, 2);
        TagSectionTable.addItem(1, 2);
        TagSectionTable.addItem(4, 2);
        TagSectionTable.addItem(3, 2);
        TagSectionTable.addItem(18, 2);
        TagSectionTable.addItem(10, 2);
        TagSectionTable.addItem(27, 2);
        TagSectionTable.addItem(8, 2);
        TagSectionTable.addItem(13, 2);
        TagSectionTable.addItem(12, 2);
        TagSectionTable.addItem(9, 2);
        TagSectionTable.addItem(7, 2);
        TagSectionTable.addItem(15, 2);
        TagSectionTable.addItem(14, 2);
        // Id 0 ends the section 2 list; its TagTable profile requires type 1 with count 4.
        TagSectionTable.addItem(0, 2);
    }
}
