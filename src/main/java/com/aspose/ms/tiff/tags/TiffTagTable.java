/*
 * Builds two static lookup tables keyed by integer tag id when the class is first initialized, and
 * exposes no methods over them. tagInfos pairs each id with a TagInfo holding a value type and a
 * value count, while tagGroups puts ids into group 0, 1 or 2. The two key sets overlap only in
 * part: 34864 and 29 have a group but no TagInfo, and 273 has a TagInfo but no group, so a hit in
 * one table does not imply a hit in the other. TagInfo behaves as a small value object, with
 * copying and field-by-field equality.
 */
package com.aspose.ms.tiff.tags;

import com.aspose.ms.System.ObjectExtensions;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.lang.Struct;

/**
 * Package-private and never instantiated here; every member it declares is static, so its data is
 * shared by all callers in the package.
 */
class TiffTagTable
{

    /**
     * Holds one (type, count) pair per tag id; the enclosing class can read the private fields
     * directly because Java lets an outer class access private members of its nested class.
     */
    static final class TagInfo extends Struct
    {
        /**
         * Maximum or fixed number of values recorded for the tag; some table entries store
         * Integer.MAX_VALUE here instead of a small fixed number.
         */
        private int count;
        /**
         * Numeric type code stored as given; this class never checks its range.
         */
        private int type;
        /**
         * Taken from the outer class's assertion status, so running with assertions enabled for
         * TiffTagTable also turns on the null check in equals.
         */
        private static boolean assertionsDisabled = !TiffTagTable.class.desiredAssertionStatus();

        /**
         * Leaves both fields at 0; copy relies on this constructor and then overwrites both
         * fields.
         */
        public TagInfo()
        {
        }

        /**
         * Arguments come in (type, count) order, the reverse of the field declarations, so new
         * TagInfo(3, 768) yields type 3 and count 768.
         */
        public TagInfo(final int type, final int count) {
            this.type = type;
            this.count = count;
        }

        /**
         * Copies both fields onto target; if a field is added to TagInfo it must be copied here
         * too, or clone, Clone and CloneTo would silently drop it.
         */
        private void copyFieldsTo(final TagInfo target) {
            target.count = count;
            target.type = type;
        }

        /**
         * Returns a new TagInfo rather than this, so a caller that changes the result leaves the
         * table entry untouched.
         */
        private TagInfo copy() {
            final TagInfo result = new TagInfo();
            copyFieldsTo(result);
            return result;
        }

        /**
         * Both clone and Clone delegate to copy, so they return equal but separate objects.
         */
        @Override
        public final Object clone() {
            return copy();
        }

        /**
         * Two TagInfo objects are equal when both count and type match, whatever their identity;
         * for example new TagInfo(5, 1) equals another new TagInfo(5, 1).
         */
        @Override
        public final boolean equals(final Object obj) {
            // With assertions on, a null argument raises AssertionError here instead of producing
            // a result.
            if (!assertionsDisabled && obj == null) {
                throw new AssertionError();
            }
            // Reached for null only when assertions are off, in which case null compares unequal.
            if (ObjectExtensions.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectExtensions.referenceEquals(this, obj)) {
                return true;
            }
            // Any object that is not a TagInfo, including other Struct subclasses, compares
            // unequal.
            if (!(obj instanceof TagInfo)) {
                return false;
            }

            final TagInfo other = (TagInfo) obj;
            final TagInfo self = this;
            // Compares count first and then type; because && short-circuits, a count mismatch
            // skips the type comparison.
            if ((other.count == self.count && other.type == self.type)) {
                return true;
            }
            return false;
        }

        /**
         * Second spelling of clone with the same result, a fresh copy from copy.
         */
        @Override
        public final Object Clone() {
            return copy();
        }

        /**
         * Overwrites the fields of an existing object instead of allocating one; a target that is
         * not a TagInfo throws ClassCastException at the cast, and a null target throws
         * NullPointerException when copyFieldsTo writes to it.
         */
        @Override
        public final void CloneTo(final Object target) {
            copyFieldsTo((TagInfo) target);
        }
    }

    // Tag id -> group (0, 1 or 2)
    public static Dictionary<Integer, Integer> tagGroups;
    // Tag id -> value type and value count
    private static final Dictionary<Integer, TagInfo> tagInfos = new Dictionary<Integer, TagInfo>();

/**
 * Runs once, when the class is initialized; tagInfos is already non-null here because its field
 * initializer comes earlier in the source and static initializers run in textual order, so moving
 * that declaration below this block would leave it null on the first add.
 */
static
{
        // Ids are not added in numeric order, for example 42240 comes before 256; each call pairs
        // one id with a freshly built TagInfo, so no two entries share an object.
        tagInfos.add(Integer.valueOf(42240), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(41996), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(256), new TagInfo(9, 1));
        tagInfos.add(Integer.valueOf(257), new TagInfo(9, 1));
        tagInfos.add(Integer.valueOf(258), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(259), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(262), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(274), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(277), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(284), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(530), new TagInfo(3, 2));
        tagInfos.add(Integer.valueOf(531), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(282), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(283), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(296), new TagInfo(3, 1));
        // Count 768 is the largest fixed count in the table; every larger limit is written as
        // Integer.MAX_VALUE.
        tagInfos.add(Integer.valueOf(301), new TagInfo(3, 768));
        tagInfos.add(Integer.valueOf(318), new TagInfo(5, 2));
        tagInfos.add(Integer.valueOf(319), new TagInfo(5, 6));
        tagInfos.add(Integer.valueOf(529), new TagInfo(7, 3));
        tagInfos.add(Integer.valueOf(532), new TagInfo(5, 6));
        tagInfos.add(Integer.valueOf(306), new TagInfo(2, 20));
        // Integer.MAX_VALUE is 2147483647, the largest int, so no count held in an int can exceed
        // this value.
        tagInfos.add(Integer.valueOf(270), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(271), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(272), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(305), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(315), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(33432), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(36864), new TagInfo(7, 4));
        tagInfos.add(Integer.valueOf(40960), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(40961), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(37121), new TagInfo(7, 4));
        tagInfos.add(Integer.valueOf(37122), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(37500), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(37510), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(40964), new TagInfo(2, 13));
        tagInfos.add(Integer.valueOf(36867), new TagInfo(2, 20));
        tagInfos.add(Integer.valueOf(36868), new TagInfo(2, 20));
        tagInfos.add(Integer.valueOf(37520), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(37521), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(37522), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(37377), new TagInfo(10, 1));
        tagInfos.add(Integer.valueOf(37378), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(37379), new TagInfo(10, 1));
        tagInfos.add(Integer.valueOf(37380), new TagInfo(10, 1));
        tagInfos.add(Integer.valueOf(37381), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(33434), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(33437), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(34850), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(34852), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(34855), new TagInfo(10, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(34856), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(37382), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(37383), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(37384), new TagInfo(10, 1));
        tagInfos.add(Integer.valueOf(37385), new TagInfo(10, 1));
        tagInfos.add(Integer.valueOf(37386), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(37396), new TagInfo(3, 4));
        tagInfos.add(Integer.valueOf(41483), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(41484), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(41486), new TagInfo(10, 1));
        tagInfos.add(Integer.valueOf(41487), new TagInfo(10, 1));
        tagInfos.add(Integer.valueOf(41488), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41492), new TagInfo(3, 2));
        tagInfos.add(Integer.valueOf(41493), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(41495), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41728), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(41729), new TagInfo(7, 1));
        tagInfos.add(Integer.valueOf(41730), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(41985), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41986), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41987), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41988), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(41989), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41990), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41991), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41992), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41993), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(41994), new TagInfo(3, 1));
        tagInfos.add(Integer.valueOf(42016), new TagInfo(2, 33));
        // These ids run from 0 to 30 with no id 29; 24 and 23, and 26 and 25, are added in reverse
        // order.
        tagInfos.add(Integer.valueOf(0), new TagInfo(10, 4));
        tagInfos.add(Integer.valueOf(1), new TagInfo(10, 2));
        tagInfos.add(Integer.valueOf(2), new TagInfo(5, 3));
        tagInfos.add(Integer.valueOf(3), new TagInfo(10, 2));
        tagInfos.add(Integer.valueOf(4), new TagInfo(5, 3));
        tagInfos.add(Integer.valueOf(5), new TagInfo(10, 1));
        tagInfos.add(Integer.valueOf(6), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(7), new TagInfo(5, 3));
        tagInfos.add(Integer.valueOf(8), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(9), new TagInfo(10, 2));
        tagInfos.add(Integer.valueOf(10), new TagInfo(2, 2));
        tagInfos.add(Integer.valueOf(11), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(12), new TagInfo(10, 2));
        tagInfos.add(Integer.valueOf(13), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(14), new TagInfo(2, 2));
        tagInfos.add(Integer.valueOf(15), new TagInfo(2, 1));
        tagInfos.add(Integer.valueOf(16), new TagInfo(2, 2));
        tagInfos.add(Integer.valueOf(17), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(18), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(19), new TagInfo(2, 2));
        tagInfos.add(Integer.valueOf(20), new TagInfo(5, 3));
        tagInfos.add(Integer.valueOf(21), new TagInfo(2, 2));
        tagInfos.add(Integer.valueOf(22), new TagInfo(5, 3));
        tagInfos.add(Integer.valueOf(24), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(23), new TagInfo(2, 2));
        tagInfos.add(Integer.valueOf(26), new TagInfo(5, 1));
        tagInfos.add(Integer.valueOf(25), new TagInfo(2, 2));
        tagInfos.add(Integer.valueOf(27), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(28), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(30), new TagInfo(3, 1));
        // These type 4 entries all have count 1 or Integer.MAX_VALUE; 273, 513, 514, 34665, 34853,
        // 278 and 279 get no group below, while 40962, 40963 and 34865 through 34869 get group 1.
        tagInfos.add(Integer.valueOf(273), new TagInfo(4, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(513), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(514), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(34665), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(34853), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(278), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(279), new TagInfo(4, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(40962), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(40963), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(34865), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(34866), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(34867), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(34868), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(34869), new TagInfo(4, 1));
        tagInfos.add(Integer.valueOf(41995), new TagInfo(7, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(42032), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(42033), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(42035), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(42036), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(42037), new TagInfo(2, Integer.MAX_VALUE));
        tagInfos.add(Integer.valueOf(42034), new TagInfo(5, 4));
        // Created inside the static block, after tagInfos is filled, rather than at its
        // declaration, so the field stays null until class initialization reaches this line.
        tagGroups = new Dictionary<Integer, Integer>();
        // Group 0 receives the 25 ids from here through 33432; each of them also has a TagInfo
        // entry above.
        tagGroups.add(Integer.valueOf(256), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(257), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(258), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(259), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(262), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(274), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(277), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(284), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(530), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(531), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(282), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(283), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(296), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(301), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(318), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(319), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(529), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(532), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(306), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(270), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(271), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(272), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(305), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(315), Integer.valueOf(0));
        tagGroups.add(Integer.valueOf(33432), Integer.valueOf(0));
        // The 68 ids from here through 42016 go to group 1; 34864 is the only one among them with
        // no TagInfo entry.
        tagGroups.add(Integer.valueOf(34864), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34865), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(42240), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34866), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34867), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34868), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34869), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(42032), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(42033), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(42035), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(42036), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(42037), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(42034), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(36864), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(40960), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(40961), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(40962), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(40963), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37121), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37122), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37500), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37510), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(40964), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(36867), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(36868), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37520), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37521), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37522), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(33434), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(33437), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34850), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34852), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34855), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(34856), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37377), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37378), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37379), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37380), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37381), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37382), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37383), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37384), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37385), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37386), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(37396), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41484), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41486), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41487), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41488), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41492), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41493), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41495), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41728), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41729), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41730), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41985), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41986), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41987), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41988), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41989), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41990), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41991), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41992), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41993), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41994), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41995), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(41996), Integer.valueOf(1));
        tagGroups.add(Integer.valueOf(42016), Integer.valueOf(1));
        // The 31 ids from here to the end cover every id from 0 to 30 and go to group 2; 29 has a
        // group here but no TagInfo above.
        tagGroups.add(Integer.valueOf(6), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(5), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(28), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(11), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(29), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(24), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(23), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(26), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(25), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(20), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(19), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(22), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(21), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(30), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(17), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(16), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(2), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(1), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(4), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(3), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(18), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(10), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(27), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(8), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(13), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(12), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(9), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(7), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(15), Integer.valueOf(2));
        tagGroups.add(Integer.valueOf(14), Integer.valueOf(2));
        // Last insert; from this point tagGroups holds 25 ids in group 0, 68 in group 1 and 31 in
        // group 2, and neither table changes again in this class.
        tagGroups.add(Integer.valueOf(0), Integer.valueOf(2));
    }
}
