/*
 * Models an unsigned 64-bit integer on top of a signed long whose bit pattern is kept as is and
 * reinterpreted wherever sign matters. Comparisons flip the sign bit, division and remainder
 * branch on whether either operand has its top bit set, and static decimal text for values at or
 * above 2^63 is built digit by digit. Static tables, filled once per radix, bound the
 * digit-by-digit parser that the String constructor and MaxValue depend on, so the static block
 * must run before MaxValue is initialised. Arithmetic wraps modulo 2^64 unless the class-wide
 * overflowCheck flag is set, in which case increment, decrement, addition, subtraction and
 * multiplication throw ArithmeticException when they would wrap.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.lang.Operators;

public class UInt64 extends Number implements Comparable<UInt64> {

    /**
     * For each radix from 2 to 36, the unsigned quotient (2^64-1)/radix, which the parser compares
     * with the running result before taking another digit; for radix 10 it is 1844674407370955161.
     */
    private static final long[] maxValueByRadix = new long[37];
    /**
     * Matching unsigned remainder of (2^64-1)/radix: the largest digit still allowed when the
     * running result equals maxValueByRadix, for example 5 for radix 10.
     */
    private static final int[] maxRemainderByRadix = new int[37];
    /**
     * Digit count of Long.MAX_VALUE in each radix, 19 for radix 10 and 16 for radix 16; the parser
     * checks the bound only for digits after this many.
     */
    private static final int[] maxDigitsByRadix = new int[37];

    static {
        // Entries 0 and 1 stay zero. MinValue and OneValue are still null here, so the zero check
        // in the division calls compares with null and passes, and the top-bit-set dividend branch
        // uses neither constant; -1L stands for 2^64-1, giving 1844674407370955161 and remainder 5
        // for radix 10.
        for (int radix = 2; radix <= 36; radix++) {
            maxValueByRadix[radix] = (UInt64.op_Division(new UInt64(-1L), new UInt64(radix))).value;

            maxRemainderByRadix[radix] =
                    (int) (UInt64.op_Modulus(new UInt64(-1L), new UInt64(radix))).value.longValue();

            maxDigitsByRadix[radix] = Long.toString(Long.MAX_VALUE, radix).length();
        }
    }

    /**
     * The largest value that can be held by this type.
     */
    public static final String MaxValueString = "18446744073709551615";

    /**
     * Shared by all instances and threads; when false, arithmetic wraps modulo 2^64. Division and
     * remainder by zero throw regardless of this flag.
     */
    private static boolean overflowCheck = false;

    public static boolean isOverflowCheck() {
        return overflowCheck;
    }

    public static void setOverflowCheck(boolean overflowCheck) {
        UInt64.overflowCheck = overflowCheck;
    }

    /**
     * Raw 64-bit pattern, so values at or above 2^63 are stored as negative longs; MaxValue holds
     * -1L.
     */
    private Long value;

    public UInt64(Long value) {
        this.value = value;
    }

    public UInt64(long value) {
        this.value = value;
    }

    /**
     * The int is sign-extended, so new UInt64(-1) holds 2^64-1, not 2^32-1.
     */
    public UInt64(int value) {
        this.value = new Long(value);
    }

    /**
     * A 0x or 0X prefix selects hex and drops one trailing uppercase L; anything else is parsed as
     * decimal, and non-digit characters, a sign, empty digits or values above 2^64-1 throw
     * OverflowException.
     */
    public UInt64(String value) {
        if (value.startsWith("0x") || value.startsWith("0X")) {
            String sub = value.substring(2);
            if (sub.endsWith("L")) {
                sub = sub.substring(0, sub.length() - 1);
            }
            this.value = UInt64.parseUnsignedLong(sub, 16);
        } else {
            this.value = UInt64.parseUnsignedLong(value, 10);
        }
    }

    /**
     * These conversions work on the signed bit pattern, so a value at or above 2^63 yields a
     * negative long, float or double.
     */
    @Override
    public byte byteValue() {
        return value.byteValue();
    }

    @Override
    public short shortValue() {
        return value.shortValue();
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    public int compareTo(UInt64 obj) {
        return compareUnsigned(this.value, obj.value);
    }

    private static int compareUnsigned(long longValue1, long longValue2) {
        // Flipping the sign bit maps unsigned order onto signed order: 0 becomes Long.MIN_VALUE
        // and -1L (2^64-1) becomes Long.MAX_VALUE, so a plain signed comparison gives the unsigned
        // result.
        longValue1 ^= 0x8000000000000000L;
        longValue2 ^= 0x8000000000000000L;
        if (longValue1 < longValue2) {
            return -1;
        }

        if (longValue1 > longValue2) {
            return 1;
        }

        return 0;
    }

    /**
     * Indicates whether this instance and a specified object are equal.
     *
     * @param obj Another object to compare to.
     * @return true if obj and this instance are the same type and
     * represent the same value; otherwise, false.
     */
    public boolean equals(UInt64 obj) {
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }

        // Compares the boxed Long values, so equality is on the raw bit pattern.
        return this.value.equals(obj.value);
    }

    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }

        // Requires obj to be of type UInt64 as reported by ObjectExtensions, so a Long holding the
        // same bits compares unequal.
        if (ObjectExtensions.getType(obj) != Operators.typeOf(UInt64.class)) {
            return false;
        }

        UInt64 result = (UInt64) obj;
        return this.equals(result);
    }

    public int hashCode() {
        // Hashes the same Long that equals compares, which keeps the two consistent.
        return this.value.hashCode();
    }

    public int getTypeCode() {
        return 12;
    }

    /**
     * Produces plain decimal digits without NumberFormatter or any culture.
     */
    public static String toString(UInt64 obj) {
        // The low 63 bits can be converted directly as a signed long.
        long originalValue = obj.longValue();
        // Clearing the top bit leaves the value minus 2^63 when that bit was set, and changes
        // nothing otherwise.
        long positiveValue = originalValue & 0x7fffffffffffffffL;

        if (originalValue == positiveValue) {
            // MSB of parameter is not set so no need to handle extra chars:
            return String.valueOf(positiveValue);
        }

        // MSB of parameter is set: add the decimal digits of the low 63 bits
        // to the decimal digits of 2^63.
        String int64MinValueString = "-9223372036854775808";
        // The digits after the sign of Long.MIN_VALUE are exactly 2^63; the low 63 bits are added
        // to them one decimal digit at a time from the right.
        char[] chResult = int64MinValueString.toCharArray();

        // The sign position becomes a leading digit that takes the final carry.
        chResult[0] = '0';

        int index = chResult.length - 1;
        // Example: for 2^63+5, positiveValue is 5, the last char '8' becomes '8'+5, and the carry
        // turns it into '3' and the previous '0' into '1', giving 9223372036854775813.
        for (; index != 0 && positiveValue != 0; positiveValue /= 10, index--) {
            chResult[index] = (char) (chResult[index] + positiveValue % 10);
            // Propagate the carry as far as it goes.
            for (int carryIndex = index; chResult[carryIndex] > '9'; carryIndex--) {
                chResult[carryIndex] -= 10;
                chResult[carryIndex - 1]++;
            }
        }

        // Skip the leading '0' unless the carry reached it ('1' is digit 49).
        int startPos = 49 - chResult[0];
        int count = chResult.length - startPos;

        return new String(chResult, startPos, count);
    }

    /**
     * The overloads without a provider use the current culture's NumberFormatInfo, and the others
     * resolve the provider first; a null format is passed when none is given.
     */
    public String toString() {
        return NumberFormatter.formatUInt64(null, this, NumberFormatInfo.getCurrentInfo());
    }

    public String toString(IFormatProvider provider) {
        return NumberFormatter.formatUInt64(null, this, NumberFormatInfo.getInstance(provider));
    }

    public String toString(String format) {
        return NumberFormatter.formatUInt64(format, this, NumberFormatInfo.getCurrentInfo());
    }

    public String toString(String format, IFormatProvider provider) {
        return NumberFormatter.formatUInt64(format, this, NumberFormatInfo.getInstance(provider));
    }

    /**
     * Accumulates digits into a signed long that holds values up to 2^64-1 by wrapping, so
     * "18446744073709551615" ends as -1L. Empty input, a char that is not a digit of the radix,
     * and values above 2^64-1 throw OverflowException; radix is expected to be 2 to 36, and beyond
     * the tables' 37 entries the lookup throws.
     */
    public static long parseUnsignedLong(String s, int radix) {
        if (s.length() == 0) {
            throw new OverflowException("empty string");
        }

        int maxDigitCount = maxDigitsByRadix[radix] - 1;
        long result = 0;
        for (int i = 0; i < s.length(); ++i) {
            int digitValue;
            // Radices 8, 10 and 16 decode ASCII digits directly; other characters fall back to
            // Character.digit, which returns -1 for anything that is not a digit in the radix.
            switch (radix) {
                case 8:
                    if (s.charAt(i) >= '0' && s.charAt(i) <= '7') {
                        digitValue = s.charAt(i) - '0';
                    } else {
                        digitValue = Character.digit(s.charAt(i), radix);
                    }

                    break;
                case 10:
                    if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
                        digitValue = s.charAt(i) - '0';
                    } else {
                        digitValue = Character.digit(s.charAt(i), radix);
                    }

                    break;
                case 16:
                    if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
                        digitValue = s.charAt(i) - '0';
                    } else if (s.charAt(i) >= 'A' && s.charAt(i) <= 'F') {
                        digitValue = s.charAt(i) - 'A' + 10;
                    } else if (s.charAt(i) >= 'a' && s.charAt(i) <= 'f') {
                        digitValue = s.charAt(i) - 'a' + 10;
                    } else {
                        digitValue = Character.digit(s.charAt(i), radix);
                    }

                    break;
                default:
                    digitValue = Character.digit(s.charAt(i), radix);
                    break;
            }

            if (digitValue == -1) {
                throw new OverflowException(s);
            }

            boolean stringTooLong;
            // After the first maxDigitCount+1 digits, multiplying by radix stays within 2^64-1
            // only if the result is below maxValueByRadix, or equal to it with a digit no larger
            // than maxRemainderByRadix. A negative result is already at least 2^63 and can take no
            // more digits. For example, in radix 10 result 1844674407370955161 followed by 5
            // passes, and followed by 6 throws.
            if (i > maxDigitCount) {
                int digit = digitValue;
                long current = result;
                if (result >= 0) {
                    if (current < maxValueByRadix[radix]) {
                        stringTooLong = false;
                    } else if (current > maxValueByRadix[radix]) {
                        stringTooLong = true;
                    } else {
                        stringTooLong = digit > maxRemainderByRadix[radix];
                    }
                } else {
                    stringTooLong = true;
                }
            } else {
                stringTooLong = false;
            }

            if (stringTooLong) {
                throw new OverflowException("Too large for unsigned long: " + s);
            }

            // Values at or above 2^63 wrap into the sign bit, which is how this class stores them.
            result = result * radix + digitValue;
        }

        return result;
    }

    /**
     * These overloads go through NumberParser and NumberFormatter.toUInt64 rather than
     * parseUnsignedLong.
     */
    public static UInt64 parse(String s) {
        return NumberFormatter.toUInt64(NumberParser.parseUInt64(s));
    }

    public static UInt64 parse(String s, int radix) {
        return NumberFormatter.toUInt64(NumberParser.parseUInt64(s, radix));
    }

    public static UInt64 parse(String s, IFormatProvider provider) {
        return NumberFormatter.toUInt64(NumberParser.parseUInt64(s, provider));
    }

    public static UInt64 parse(String s, int radix, IFormatProvider provider) {
        return NumberFormatter.toUInt64(NumberParser.parseUInt64(s, radix, provider));
    }

    /**
     * result acts as an out parameter: only result[0] is written, and only on success. Any
     * exception thrown while parsing makes the method return false.
     */
    public static boolean tryParse(String s, UInt64[] result) {
        return UInt64.tryParse(
                s,
                7,
                NumberFormatInfo.getCurrentInfo(),
                result);
    }

    public static boolean tryParse(
            String s, int style, IFormatProvider provider, UInt64[] result) {
        boolean ok;
        try {
            result[0] = UInt64.parse(s, style, provider);
            ok = true;

        } catch (Exception e) {
            ok = false;
        }

        return ok;
    }

    public static UInt64 op_Increment(UInt64 value) {
        // Only MaxValue exceeds MaxValue - 1, and it is the one value whose increment wraps to 0.
        if (UInt64.overflowCheck && UInt64.op_GreaterThan(
                value, UInt64.op_Subtraction(UInt64.MaxValue, UInt64.OneValue))) {
            throw new ArithmeticException("Owerflow: op_Increment");
        }

        return new UInt64(value.value + 1);
    }

    public static UInt64 op_Decrement(UInt64 value) {
        // Tests value < 1, which holds only for zero, the one value whose decrement wraps to
        // MaxValue.
        if (UInt64.overflowCheck && UInt64.op_LessThan(
                value, UInt64.op_Increment(new UInt64(0L)))) {
            throw new ArithmeticException("Owerflow: op_Increment");
        }

        return new UInt64(value.value - 1);
    }

    public static UInt64 op_OnesComplement(UInt64 value) {
        // Flips all 64 bits, so MinValue becomes MaxValue.
        return new UInt64(~value.value);
    }

    public static UInt64 op_BitwiseAnd(UInt64 value1, UInt64 value2) {
        return new UInt64(value1.value & value2.value);
    }

    public static UInt64 op_BitwiseOr(UInt64 value1, UInt64 value2) {
        return new UInt64(value1.value | value2.value);
    }

    public static UInt64 op_ExclusiveOr(UInt64 value1, UInt64 value2) {
        return new UInt64(value1.value ^ value2.value);
    }

    public static UInt64 op_Addition(UInt64 value1, UInt64 value2) {
        UInt64 value = new UInt64(value1.value + value2.value);
        // An unsigned sum has wrapped exactly when it ends up smaller than an operand; for example
        // MaxValue + 1 gives 0, which is less than MaxValue. A zero operand can never cause a
        // wrap, so it is excluded first.
        if (UInt64.overflowCheck && UInt64.op_GreaterThan(value1, MinValue) &&
                UInt64.op_GreaterThan(value2, MinValue) &&
                (UInt64.op_LessThan(value, value1) || UInt64.op_LessThan(value, value2))) {
            throw new ArithmeticException("Owerflow: op_Addition");
        }

        return value;
    }

    public static UInt64 op_Subtraction(UInt64 value1, UInt64 value2) {
        // Without this check, 0 - 1 wraps to MaxValue.
        if (UInt64.overflowCheck && UInt64.op_LessThan(value1, value2)) {
            throw new ArithmeticException("Underflow: op_Subtraction");
        }

        return new UInt64(value1.value - value2.value);
    }

    public static UInt64 op_Multiply(UInt64 value1, UInt64 value2) {
        UInt64 result;

        // A zero operand returns zero at once, which also keeps the overflow test below from
        // dividing by zero.
        if (compareUnsigned(value1.value, MinValue.value) != 0 &&
                compareUnsigned(value2.value, MinValue.value) != 0) {

            long newValueResult = value1.value * value2.value;
            // Dividing the wrapped product by value2 gives back value1 only if nothing was lost.
            // For example, 2^32 times 2^32 wraps to 0, and 0 / 2^32 is 0, not 2^32, so the product
            // throws when overflowCheck is set. The division runs even when the flag is off.
            UInt64 divideResult = UInt64.op_Division(new UInt64(newValueResult), value2);
            if (UInt64.overflowCheck && UInt64.op_Inequality(value1, divideResult)) {
                throw new ArithmeticException("Owerflow: op_Multiply");
            }

            result = new UInt64(newValueResult);
        } else {
            result = MinValue;
        }

        return result;
    }

    public static UInt64 op_Division(UInt64 value1, UInt64 value2) {
        // A zero divisor throws whether or not overflowCheck is set.
        if (value2.equals(MinValue)) {
            throw new ArithmeticException("Division by zero");
        }

        UInt64 result;
        // A divisor at or above 2^63 fits at most once into any 64-bit dividend, so one comparison
        // decides between quotient 0 and 1.
        if (value2.value < 0) {
            if (compareUnsigned(value1.value, value2.value) < 0) {
                Debug.print(value1.toString() + "<" + value2.toString());
                result = MinValue;
            } else {
                Debug.print(value1.toString() + "!!!!<" + value2.toString());
                result = OneValue;
            }

        } else if (value1.value >= 0) {
            //        unsigned long madness simulation
            result = new UInt64(value1.value / value2.value);
        } else {
            // For a dividend at or above 2^63, the dividend is halved unsigned so that signed
            // division works, and the quotient is doubled. The leftover is then below twice the
            // divisor, so adding at most 1 corrects it. Example for 2^64-1 divided by 10: the half
            // is 9223372036854775807, /10 gives 922337203685477580, doubled gives
            // 1844674407370955160, and the leftover 15 is at least 10, giving 1844674407370955161.
            long val1 = (value1.value >>> 1);
            long result0 = (val1 / value2.value) << 1;
            result = new UInt64(result0 +
                    (compareUnsigned(value1.value - result0 * value2.value, value2.value) >= 0 ? 1 : 0));
        }

        return result;
    }

    public static UInt64 op_Modulus(UInt64 value1, UInt64 value2) {
        if (value2.equals(MinValue)) {
            throw new ArithmeticException("Division by zero");
        }

        UInt64 result;
        // With a divisor at or above 2^63, the remainder is the dividend if it is smaller, and
        // otherwise the dividend minus the divisor once.
        if (value2.value < 0) {
            if (compareUnsigned(value1.value, value2.value) < 0) {
                result = new UInt64(value1.value);
            } else {
                result = new UInt64(value1.value - value2.value);
            }
        } else if (value1.value >= 0) {
            //      unsigned long madness simulation
            result = new UInt64(value1.value % value2.value);
        } else {
            // This uses the same halving as op_Division: result2 is the leftover, below twice the
            // divisor, and one subtraction brings it under the divisor. For 2^64-1 mod 10, the
            // leftover 15 becomes 5.
            long result0 = value1.value >>> 1;
            long result1 = (result0 / value2.value);
            long result2 = value1.value - ((result1 << 1) * value2.value);
            result = new UInt64(result2 - (compareUnsigned(result2, value2.value) >= 0 ? value2.value : 0));
        }

        return result;
    }

    public static UInt64 op_RightShift(UInt64 value1, int value2) {
        // The logical shift fills with zeros, as unsigned values need. Java uses only the low 6
        // bits of the distance, so a shift by 64 leaves the value unchanged.
        return new UInt64(value1.value >>> value2);
    }

    public static UInt64 op_LeftShift(UInt64 value1, int value2) {
        // Java uses only the low 6 bits of the distance here too, and bits shifted past bit 63 are
        // lost.
        return new UInt64(value1.value << value2);
    }

    public static boolean op_Equality(UInt64 value1, UInt64 value2) {
        return value1.value.equals(value2.value);
    }

    public static boolean op_Inequality(UInt64 value1, UInt64 value2) {
        boolean result;
        if (!value1.value.equals(value2.value)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static boolean op_GreaterThan(UInt64 value1, UInt64 value2) {
        boolean result;
        if (compareUnsigned(value1.value, value2.value) > 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static boolean op_LessThan(UInt64 value1, UInt64 value2) {
        boolean result;
        if (compareUnsigned(value1.value, value2.value) < 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static boolean op_GreaterThanOrEqual(UInt64 value1, UInt64 value2) {
        boolean result;
        if (compareUnsigned(value1.value, value2.value) >= 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static boolean op_LessThanOrEqual(UInt64 value1, UInt64 value2) {
        boolean result;
        if (compareUnsigned(value1.value, value2.value) <= 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static int sizeOf()
    //sizeof(UInt64) in bytes
    {
        return 8;
    }

    public byte[] toByteArray()
    //Get bytes for stream
    {
        return BitConverter.getBytesUInt64(value);
    }

    public static UInt64 toUInt64(byte[] data)
    //get value from bytes
    {
        return new UInt64(BitConverter.toUInt64(data, 0));
    }

    /**
     * Parsed from MaxValueString through parseUnsignedLong, so it holds -1L and needs the radix
     * tables, which the static block fills before this initialiser runs.
     */
    public static UInt64 MaxValue = new UInt64(MaxValueString);

    /**
     * The smallest value that can be held by this type.
     */
    public static UInt64 MinValue = new UInt64(0L);

    public static UInt64 OneValue = new UInt64(1L);
}
