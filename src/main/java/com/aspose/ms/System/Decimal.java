/*
 * Implements a fixed-range decimal number whose only state is one immutable BigDecimal, with
 * static operators, conversions, parsing and a four-int bit layout. The BigDecimal-taking
 * constructor enforces the MinValue..MaxValue range; the String and int[] constructors set the
 * field without that check. Arithmetic results pass through fromJava, which rounds overly long
 * results to about 29 significant digits or 28 places. Float and double inputs are first cut to 7
 * or 15 significant digits, and adjustScale then strips trailing fractional zeros. Ordering and
 * equality go through BigDecimal.compareTo, so 1.0 and 1.00 compare equal. The
 * add/subtract/multiply/divide/remainder methods return null for a null operand, and the
 * comparison helpers return false.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.lang.Struct;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * NET Framework System.Decimal implementation.
 *
 */
@SerializableAttribute
public class Decimal extends Struct<Decimal>
        implements
        IConvertible,
        IFormattable,
        Comparable<Decimal> {

    /**
     * Built with the String constructor, which performs no range check; the checked constructor
     * reads MaxValue.value and MinValue.value, so these two cannot be built through it.
     */
    public static final Decimal MinValue = new Decimal(
            "-79228162514264337593543950335");

    public static final Decimal MaxValue =
            new Decimal("79228162514264337593543950335");

    /**
     * These constants go through the range-checking constructor, which reads MaxValue and
     * MinValue. Static fields initialize in textual order, so these lines must stay below those
     * two or the check would read a null field.
     */
    public static final Decimal MinusOne = newDecimalFromInt(-1);
    public static final Decimal One = newDecimalFromInt(1);
    public static final Decimal Zero = newDecimalFromInt(0);
    /**
     * Sole state of an instance. The scale is preserved as built, so 1.0 and 1.00 are distinct
     * objects here, while comparisons and isZero ignore scale.
     */
    private BigDecimal value;

    static {
        op_Division(MaxValue, newDecimalFromInt(10));
    }

    /**
     * Initializes a new instance of the Decimal structure to zero.
     */
    public Decimal() {
        // Delegates to the range-checked constructor, giving zero with scale 0.
        this(BigDecimal.ZERO);
    }

    public Decimal(BigDecimal value) {
        super();
        // Both bounds are inclusive. A null argument fails inside compareTo with a
        // NullPointerException, not with OverflowException.
        if (value.compareTo(MaxValue.value) <= 0
                && value.compareTo(MinValue.value) >= 0) {
            this.value = value;
        } else {
            throw new OverflowException();
        }
    }

    public Decimal(String str) {
        // No rounding and no range check; text BigDecimal cannot read throws
        // NumberFormatException. round uses this path to build 10^28.
        this.value = new BigDecimal(str);
    }

    public static Decimal newDecimalFromInt(int value) {
        // new BigDecimal(int) is exact with scale 0, so the result equals the argument.
        BigDecimal dec = new BigDecimal(value);
        int scale = dec.scale();
        if (scale > 10) {
            dec = dec.setScale(10, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(dec);
    }

    public static Decimal newDecimalFromUInt(long value) {
        BigDecimal dec = new BigDecimal(value);
        int scale = dec.scale();
        if (scale > 10) {
            dec = dec.setScale(10, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(dec);
    }

    public static Decimal newDecimalFromLong(long value) {
        BigDecimal dec = new BigDecimal(value);
        int scale = dec.scale();
        if (scale > 19) {
            dec = dec.setScale(19, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(dec);
    }

    public static Decimal newDecimalFromULong(long value) {
        // A negative long is read as unsigned by adding 2^64: -1 becomes 18446744073709551615.
        BigDecimal dec = value < 0
                ? new BigDecimal(BigInteger.valueOf(value).add(BigInteger.ONE.shiftLeft(64)))
                : new BigDecimal(value);
        int scale = dec.scale();
        if (scale > 20) {
            dec = dec.setScale(20, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(dec);
    }

    public static Decimal newDecimalFromFloat(float value) {
        // NaN, both infinities and anything at or beyond the float extremes are rejected before
        // BigDecimal sees them.
        if (value >= Float.MAX_VALUE || value < -Float.MAX_VALUE
                || Float.isNaN(value) || SingleExtensions.isNegativeInfinity(
                        value) ||
                SingleExtensions.isPositiveInfinity(value)) {
            throw new OverflowException(StringExtensions
                    .format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", value));
        }
        // The float widens to its exact binary expansion: 0.1f becomes
        // 0.100000001490116119384765625, 27 digits at scale 27.
        BigDecimal dec = new BigDecimal(value);
        // if scale is too big (grater than digitCount) we will lost some
        // digits from the right
        if (dec.scale() > digitCount(dec)) {
            // if digit count is to big we have to lost some digits from
            // the right of the decimal separator
            if (digitCount(dec) > 29) {
                // A scale above the digit count means the magnitude is below 0.1. The new scale, 7
                // plus the count of leading fractional zeros, keeps 7 significant digits, capped
                // at 28 places below.
                dec = dec.setScale(
                        7 -
                                (digitCount(dec) -
                                        dec.scale()),
                        BigDecimal.ROUND_HALF_UP);

                if (dec.scale() > 28) {
                    dec = dec.setScale(28,
                            BigDecimal.ROUND_HALF_UP);
                }
            }
        } else if (digitCount(dec) > 7) {
            // Keeps 7 significant digits: the new scale is 7 minus the integer-digit count. For
            // 0.1f the scale becomes 7, giving 0.1000000. 123456792f has 9 integer digits, so the
            // scale becomes -2, giving 1.234568E+8.
            dec = dec.setScale(
                    7 -
                            (digitCount(dec) -
                                    dec.scale()),
                    BigDecimal.ROUND_HALF_UP);
        }
        // The constructor range-checks the rounded value; adjustScale then turns 0.1000000 into
        // 0.1.
        return adjustScale(new Decimal(dec));
    }

    public static Decimal newDecimalFromDouble(double value) {
        if (Double.isNaN(value) ||
                DoubleExtensions.isNegativeInfinity(value) ||
                DoubleExtensions.isPositiveInfinity(value) ||
                value > Double.MAX_VALUE ||
                value < -Double.MAX_VALUE) {
            throw new OverflowException(StringExtensions
                    .format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", value));
        }
        // The exact expansion of 0.1 has 55 digits at scale 55, which the rounding below cuts to
        // 15 significant digits.
        BigDecimal dec = new BigDecimal(value);
        // if scale is too big (grater than digitCount) we will lost some
        // digits from the right
        if (dec.scale() > digitCount(dec)) {
            // if digit count is to big we have to lost some digits from
            // the right of the decimal separator
            if (digitCount(dec) > 29) {
                dec = dec.setScale(
                        15 -
                                (digitCount(dec) -
                                        dec.scale()),
                        BigDecimal.ROUND_HALF_UP);
                if (dec.scale() > 28) {
                    dec = dec.setScale(28,
                            BigDecimal.ROUND_HALF_UP);
                }
            }
        } else if (digitCount(dec) > 15) {
            // Same rule as for floats but with 15 significant digits: 0.1 gets scale 15, and
            // adjustScale later reduces it to 0.1.
            dec = dec.setScale(
                    15 -
                            (digitCount(dec) -
                                    dec.scale()),
                    BigDecimal.ROUND_HALF_UP);
        }
        // check range overflow
        if (dec.compareTo(MaxValue.value) > 0 ||
                dec.compareTo(MinValue.value) < 0) {
            throw new OverflowException();
        }
        return adjustScale(new Decimal(dec));
    }

    private static int digitCount(BigDecimal dec) {
        // Counts digits of the unscaled integer without its minus sign: -123.45 has unscaled
        // -12345, so 5. Zero counts as 1.
        int unscaledSign = dec.unscaledValue().signum();
        // if there is a sign (likewise -) it wont be counted
        int signLength = unscaledSign == -1 ? 1 : 0;
        String unscaled = dec.unscaledValue().toString();
        return unscaled.length() - signLength;
    }

    /**
     * Initializes a new instance of the Decimal structure from the
     * specified array of 32-bit signed integers.
     */
    public Decimal(int[] bits) {
        if (bits == null) {
            throw new ArgumentNullException(
                    "Bits is a null reference");
        }
        // A non-null array of any length other than 4 is rejected.
        if (msArray.getLength(bits, 0) != 4) {
            throw new ArgumentException(
                    "bits does not contain four values");
        }
        byte[] mantissa = new byte[12];
        // The code reads byte 2 of the last word as the scale and the top bit of byte 3 as the
        // sign; the mask requires bits 0-15 and 24-30 to be zero.
        byte[] signScale = BitConverter.getBytesInt32(bits[3]);
        // last block
        int signValue = signScale[3] >>> 31;
        int scale = signScale[2];
        // check scale and reserved bits
        if (scale > 28 || (bits[3] & 0x7F00FFFF) != 0) {
            throw new ArgumentException("Invalid bits[3]");
        }
        byte[] m0 = BitConverter.getBytesInt32(bits[0]);
        byte[] m1 = BitConverter.getBytesInt32(bits[1]);
        byte[] m2 = BitConverter.getBytesInt32(bits[2]);
        // Words are reassembled most significant first, bits[2] down to bits[0], into the
        // big-endian magnitude BigInteger(signum, byte[]) expects; the magnitude is unsigned, so
        // all 96 bits count.
        mantissa[11] = m0[0];
        mantissa[10] = m0[1];
        mantissa[9] = m0[2];
        mantissa[8] = m0[3];
        mantissa[7] = m1[0];
        mantissa[6] = m1[1];
        mantissa[5] = m1[2];
        mantissa[4] = m1[3];
        mantissa[3] = m2[0];
        mantissa[2] = m2[1];
        mantissa[1] = m2[2];
        mantissa[0] = m2[3];
        // A set sign flag with an all-zero magnitude still yields plain zero.
        BigInteger bigInt = new BigInteger(signValue == 0 ? 1 : -1,
                mantissa);
        // getBits writes {15, 0, 0, 0x80010000} for -1.5; read back here, that gives unscaled -15
        // at scale 1.
        this.value = new BigDecimal(bigInt, scale);
    }

    public static Decimal fromOACurrency(long cy) {
        // Divides by 10000, so 12345 becomes 1.2345.
        return Decimal.op_Division(newDecimalFromLong(cy),
                newDecimalFromInt(10000));
    }

    /**
     * Converts a Decimal to an array of 32-bit signed integers.
     */
    public static int[] getBits(Decimal d) {
        int[] bits = new int[4];
        Decimal absValue = d;
        int sign = 0;
        // The magnitude and sign are encoded separately, so a negative value is negated first and
        // the sign kept as a flag.
        if (Decimal.op_LessThan(d, Decimal.Zero)) {
            absValue = Decimal.negate(d);
            sign = 1;
        }
        // A negative scale such as 1.2E+3 becomes scale 0; raising the scale is exact, so setScale
        // needs no rounding mode.
        int scale = Math.max(absValue.value.scale(), 0);
        // toByteArray is big-endian two's complement and may carry a leading zero byte, as 255
        // gives {0x00, 0xFF}.
        byte[] unscaled = absValue.value.setScale(scale).unscaledValue().toByteArray();
        // 96 bits fixed size
        byte[] mantissa = new byte[12];
        // Copies from the least significant end, right-aligning into the 12 bytes. 255 fills
        // mantissa[11] with 0xFF and mantissa[10] with 0x00. Bytes beyond the low 12 are not
        // copied.
        for (int i = unscaled.length - 1, j = 11; j >= 0; j--) {
            mantissa[j] = unscaled[i--];
            if (i < 0) {
                break;
            }
        }
        byte[] signScale = new byte[4];
        // Big-endian for BigInteger: byte 1 lands in bits 16-23 as the scale, and 0x80 in byte 0
        // sets bit 31 as the sign.
        if (scale > 0) {
            signScale[1] = (byte)scale;
        }
        if (sign != 0) {
            signScale[0] = (byte)0x80;
        }
        // k0 - lo
        byte[] k0 = new byte[4];
        byte[] k1 = new byte[4];
        byte[] k2 = new byte[4];
        // Each k array holds one 32-bit word in big-endian order; intValue returns its exact bit
        // pattern even when the top bit is set. For -1.5: bits[0] = 15, and bits[3] = 0x80010000.
        k0[3] = mantissa[11];
        k0[2] = mantissa[10];
        k0[1] = mantissa[9];
        k0[0] = mantissa[8];
        k1[3] = mantissa[7];
        k1[2] = mantissa[6];
        k1[1] = mantissa[5];
        k1[0] = mantissa[4];
        k2[3] = mantissa[3];
        k2[2] = mantissa[2];
        k2[1] = mantissa[1];
        k2[0] = mantissa[0];
        bits[0] = new BigInteger(k0).intValue();
        bits[1] = new BigInteger(k1).intValue();
        bits[2] = new BigInteger(k2).intValue();
        bits[3] = new BigInteger(signScale).intValue();
        return bits;
    }

    /**
     * Strips trailing fractional zeros: 1.2300 becomes 1.23 and 2.0 becomes 2. toPlainString
     * always writes '.', so the loop runs only when '.' occurs in that text.
     */
    public static Decimal adjustScale(Decimal d) {
        // remove zeros from the end
        BigDecimal dec = d.value;
        String str = dec.toPlainString();
        // The '.' test stops the loop once no fraction remains, so 100 keeps its zeros while
        // 1.2300 goes to 1.230 and then 1.23. Each step drops only a zero digit, so setScale needs
        // no rounding mode.
        while (str.endsWith("0") &&
                str.indexOf('.') != -1) {
            dec = dec.setScale(dec.scale() - 1);
            str = dec.toPlainString();
        }
        // Rebuilt through the range-checked constructor.
        return new Decimal(dec);
    }

    public boolean isZero() {
        // Goes through compare, so 0.00 counts as zero.
        return this.equals(Decimal.Zero);
    }

    public static Decimal add(Decimal d1, Decimal d2) {
        // A null operand yields null rather than throwing.
        if (d1 == null || d2 == null) {
            return null;
        }
        BigDecimal jval = d1.value.add(d2.value);
        // fromJava bounds the scale of the exact sum.
        return fromJava(jval);
    }

    public static Decimal subtract(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return null;
        }
        BigDecimal jval = d1.value.subtract(d2.value);
        return fromJava(jval);
    }

    public static Decimal negate(Decimal d) {
        // No null check: a null argument throws NullPointerException. The range is symmetric, so
        // the negated value always passes the constructor check.
        BigDecimal jval = d.value.negate();
        return new Decimal(jval);
    }

    @Override
    public int hashCode() {
        // Stripping trailing zeros makes compareTo-equal values such as 1.0 and 1.00 hash alike;
        // zero of any scale hashes to 0.
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    public static Decimal op_Addition(Decimal d1, Decimal d2) {
        return add(d1, d2);
    }

    public static Decimal op_Decrement(Decimal d) {
        return add(d, MinusOne);
    }

    public static Decimal op_Increment(Decimal d) {
        return add(d, One);
    }

    public static Decimal op_Subtraction(Decimal d1, Decimal d2) {
        return subtract(d1, d2);
    }

    public static Decimal op_UnaryNegation(Decimal d) {
        return Decimal.negate(d);
    }

    public static Decimal op_UnaryPlus(Decimal d) {
        // Returns the same instance, not a copy.
        return d;
    }

    public static Decimal abs(Decimal d) {
        return new Decimal(d.value.abs());
    }

    public static Decimal op_Multiply(Decimal d1, Decimal d2) {
        return multiply(d1, d2);
    }

    public static Decimal op_Division(Decimal d1, Decimal d2) {
        return divide(d1, d2);
    }

    public static Decimal op_Modulus(Decimal d1, Decimal d2) {
        return remainder(d1, d2);
    }

    public static short to_ByteFromDecimal(Decimal value) {
        // longValue drops the fraction, and the mask keeps the low 8 bits unsigned: 300.7 gives
        // 300, then 44.
        return (short)(value.value.longValue() & 0xFF);
    }

    @CLSCompliantAttribute(isCompliant = false)
    public static byte to_SByteFromDecimal(Decimal value) {
        // Narrowing wraps without a check: 200 becomes -56.
        return (byte)value.value.longValue();
    }

    public static char to_CharFromDecimal(Decimal value) {
        return (char)value.value.longValue();
    }

    public static short to_ShortFromDecimal(Decimal value) {
        return (short)value.value.longValue();
    }

    @CLSCompliantAttribute(isCompliant = false)
    public static int to_UShortFromDecimal(Decimal value) {
        // Low 16 bits as unsigned: -1 becomes 65535.
        return ((int)value.value.longValue()) & 0xFFFF;
    }

    public static int to_IntFromDecimal(Decimal value) {
        return (int)value.value.longValue();
    }

    @CLSCompliantAttribute(isCompliant = false)
    public static long to_UIntFromDecimal(Decimal value) {
        // No masking: the full longValue is returned, so a negative input stays negative.
        return value.value.longValue();
    }

    public static long to_LongFromDecimal(Decimal value) {
        // Unlike its neighbours, this conversion checks the Int64 range before narrowing; the
        // bounds are rebuilt on every call.
        if (Decimal.op_GreaterThan(value, Decimal.newDecimalFromLong(
                Long.MAX_VALUE))
                ||
                Decimal.op_LessThan(value, Decimal.newDecimalFromLong(
                        Long.MIN_VALUE))) {
            throw new OverflowException(
                    "Value was either too large or too small for an Int64.");
        }
        return value.value.longValue();
    }

    @CLSCompliantAttribute(isCompliant = false)
    public static long to_ULongFromDecimal(Decimal value) {
        // longValue keeps the low 64 bits, so values from 2^63 come back as negative longs with
        // the unsigned bit pattern.
        return value.value.longValue();
    }

    public static float to_FloatFromDecimal(Decimal value) {
        // BigDecimal returns the nearest float or double, so digits beyond that precision are
        // lost.
        return value.value.floatValue();
    }

    public static double to_DoubleFromDecimal(Decimal value) {
        return value.value.doubleValue();
    }

    // -------- opposite from decimal
    public static Decimal to_DecimalFromByte(byte value) {
        // The mask reads the byte as unsigned: (byte)-1 becomes 255.
        return Decimal.newDecimalFromInt(0xFF & value);
    }

    @CLSCompliantAttribute(isCompliant = false)
    public static Decimal to_DecimalFromSByte(byte value) {
        return Decimal.newDecimalFromInt(value);
    }

    public static Decimal to_DecimalFromShort(short value) {
        return Decimal.newDecimalFromInt(value);
    }

    @CLSCompliantAttribute(isCompliant = false)
    public static Decimal to_DecimalFromUShort(int value) {
        return Decimal.newDecimalFromInt(value & 0xFFFF);
    }

    public static Decimal to_DecimalFromChar(char value) {
        return Decimal.newDecimalFromInt(value);
    }

    public static Decimal to_DecimalFromInt(int value) {
        return Decimal.newDecimalFromInt(value);
    }

    @CLSCompliantAttribute(isCompliant = false)
    public static Decimal to_DecimalFromUInt(long value) {
        return Decimal.newDecimalFromUInt(value);
    }

    public static Decimal to_DecimalFromLong(long value) {
        return Decimal.newDecimalFromLong(value);
    }

    @CLSCompliantAttribute(isCompliant = false)
    public static Decimal to_DecimalFromULong(long value) {
        return Decimal.newDecimalFromULong(value);
    }

    public static Decimal to_DecimalFromFloat(float value) {
        return Decimal.newDecimalFromFloat(value);
    }

    public static Decimal to_DecimalFromDouble(double value) {
        return Decimal.newDecimalFromDouble(value);
    }

    public static boolean op_Inequality(Decimal d1, Decimal d2) {
        // Plain negation of op_Equality, so any null operand, even two nulls, gives true.
        return op_Equality(d1, d2) != true;
    }

    public static boolean op_Equality(Decimal d1, Decimal d2) {
        // Null operands compare false here rather than throwing as compare would.
        if (d1 == null || d2 == null) {
            return false;
        }
        return Decimal.equals(d1, d2);
    }

    public static boolean op_GreaterThan(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        return Decimal.compare(d1, d2) > 0;
    }

    public static boolean op_GreaterThanOrEqual(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        return Decimal.compare(d1, d2) >= 0;
    }

    public static boolean op_LessThan(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        return Decimal.compare(d1, d2) < 0;
    }

    public static boolean op_LessThanOrEqual(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        return Decimal.compare(d1, d2) <= 0;
    }

    public static boolean equals(Decimal d1, Decimal d2) {
        // Null operands throw NullPointerException here. Numerically equal values of any scale
        // return true at this step.
        int compare = Decimal.compare(d1, d2);
        if (compare == 0) {
            return true;
        }
        // Reached only when compare is nonzero; the encoded layouts of the two values are then
        // compared word by word.
        int[] bits1 = Decimal.getBits(d1);
        int[] bits2 = Decimal.getBits(d2);
        return bits1[0] == bits2[0] && bits1[1] == bits2[1] &&
                bits1[2] == bits2[2] && bits1[3] == bits2[3];
    }

    @Override
    public boolean equals(Object obj) {
        // Integer, Long and Double are converted and compared numerically. A NaN or infinite
        // Double throws OverflowException from newDecimalFromDouble, and any other type gives
        // false.
        if (obj instanceof Decimal) {
            return Decimal.equals((Decimal)obj, this);
        }
        if (obj instanceof Integer) {
            return equals(newDecimalFromInt(Convert.toInt32(obj)));
        }
        if (obj instanceof Long) {
            return equals(newDecimalFromLong(Convert.toInt64(obj)));
        }
        if (obj instanceof Double) {
            return equals(newDecimalFromDouble(Convert.toDouble(obj)));
        }
        return false;
    }

    public static Decimal floor(Decimal d) {
        // Dividing by 1 at scale 0 with ROUND_FLOOR rounds toward negative infinity: 1.5 gives 1
        // and -1.5 gives -2.
        return new Decimal(d.value.divide(BigDecimal.valueOf(1), 0,
                BigDecimal.ROUND_FLOOR));
    }

    public static Decimal truncate(Decimal d) {
        // Positive values floor, while zero and negatives are mirrored through floor, so -1.5
        // gives -1: every case rounds toward zero.
        if (Decimal.op_GreaterThan(d, Decimal.Zero)) {
            return Decimal.floor(d);
        } else {
            return Decimal.negate(Decimal.floor(Decimal.negate(d)));
        }
    }

    public static Decimal round(Decimal d, int decimals, short mode) {
        // Only the two listed modes are accepted; any other value reaches the ArgumentException
        // below.
        if ((mode == MidpointRounding.ToEven) ||
                (mode == MidpointRounding.AwayFromZero)) {
            if (decimals < 0 || decimals > 28) {
                throw new ArgumentOutOfRangeException("decimals",
                        "[0,28]");
            }
            // The work is done on the magnitude and the sign restored at the end, so both modes
            // treat negative values symmetrically.
            int dv = d.value.signum() < 0 ? 1 : 0;
            if (dv != 0) {
                d = Decimal.negate(d);
            }
            // pow is 10^decimals, computed as a double; decimals is at most 28 here.
            Decimal pow = Decimal.newDecimalFromDouble(
                    msMath.pow(10, decimals));
            Decimal fd = Decimal.floor(d);
            Decimal mBi = new Decimal(
                    "10000000000000000000000000000");

            // fractional part scaled to an integer
            Decimal fs = Decimal.floor(
                    Decimal.multiply(Decimal.op_Subtraction(d, fd), mBi));

            // Divides by 10^28 / pow, 10^26 in the example, so js is 34.5. The requested digits
            // sit before the point and the rest after it, ready for msMath.round.
            Decimal js = Decimal.divide(fs,
                    Decimal.op_Division(mBi, pow));

            // The integer msMath.round gives for js is divided by pow and added back to the
            // integer part.
            Decimal res = Decimal.op_Addition(fd,
                    Decimal.divide(msMath.round(js, mode), pow));
            // setScale fixes the result at exactly `decimals` places. res is a fresh instance from
            // op_Addition, so writing its field alters no constant.
            int roundingMode = mode == MidpointRounding.AwayFromZero
                    ? BigDecimal.ROUND_HALF_UP
                    : BigDecimal.ROUND_HALF_EVEN;
            res.value = res.value.setScale(decimals, roundingMode);
            if (dv != 0) {
                res = Decimal.op_UnaryNegation(res);
            }
            return res;
        }
        throw new ArgumentException(
                StringExtensions.concat(new String[] { "The value '",
                        Enum.getName(MidpointRounding.class, mode),
                        "' is not valid for this usage of the type MidpointRounding." }),
                "mode");
    }

    public static Decimal round(Decimal d) {
        return msMath.round(d);
    }

    public static Decimal roundWithMode(Decimal d, short mode) {
        return msMath.round(d, mode);
    }

    public static Decimal round(Decimal d, int decimals) {
        // The allowed range is 0 to 28 places.
        if (decimals < 0) {
            throw new ArgumentOutOfRangeException("decimals");
        }
        if (decimals > 28) {
            throw new ArgumentOutOfRangeException("decimals");
        }
        // ROUND_HALF_EVEN: 2.345 to two places gives 2.34, 2.355 gives 2.36. The scale is exactly
        // `decimals`, so 1 to two places gives 1.00.
        return new Decimal(d.value.divide(BigDecimal.valueOf(1),
                decimals, BigDecimal.ROUND_HALF_EVEN));
    }

    public static Decimal multiply(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return null;
        }
        // A zero operand returns the shared Zero constant.
        if (d1.isZero() || d2.isZero()) {
            return Decimal.Zero;
        }
        // The product is exact. Stripping zeros can leave a negative scale, as 2.50 × 4 = 10.00
        // strips to 1E+1, so the scale is raised back to 0 to give 10.
        BigDecimal multiply = d1.value.multiply(d2.value);
        BigDecimal stripTrailingZeros;
        if ((stripTrailingZeros = multiply.stripTrailingZeros())
                .scale() <
                0) {
            stripTrailingZeros = stripTrailingZeros.setScale(0,
                    BigDecimal.ROUND_HALF_UP);
        }
        return fromJava(stripTrailingZeros);
    }

    public static Decimal divide(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return null;
        }
        if (d2.isZero()) {
            // Checked before the zero-dividend shortcut, so 0 / 0 still throws.
            throw new DivideByZeroException();
        }
        if (d1.isZero()) {
            return Decimal.Zero;
        }
        // The quotient is rounded half up at 28 places, so 1/3 gives 28 threes. The strip then
        // trims 1/4 to 0.25 and 10/1 to 10, with a negative scale raised back to 0.
        BigDecimal divide = d1.value.divide(d2.value, 28,
                BigDecimal.ROUND_HALF_UP);
        BigDecimal stripTrailingZeros;
        if ((stripTrailingZeros = divide.stripTrailingZeros())
                .scale() <
                0) {
            stripTrailingZeros = stripTrailingZeros.setScale(0,
                    BigDecimal.ROUND_HALF_UP);
        }
        return fromJava(stripTrailingZeros);
    }

    public static Decimal remainder(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return null;
        }
        if (d2.isZero()) {
            throw new DivideByZeroException();
        }
        if (d1.isZero()) {
            return Decimal.Zero;
        }
        // BigDecimal.remainder takes the dividend's sign: -7 % 3 gives -1.
        BigDecimal remainder = d1.value.remainder(d2.value);
        return fromJava(remainder);
    }

    public static int compare(Decimal d1, Decimal d2) {
        // Nulls throw NullPointerException. compareTo ignores scale, so 2.0 and 2.00 give 0.
        return d1.value.compareTo(d2.value);
    }

    @Override
    public int compareTo(Decimal rhs) {
        return Decimal.compare(this, rhs);
    }

    public boolean equals(Decimal other) {
        return Decimal.equals(other, this);
    }

    public static Decimal ceiling(Decimal decimal) {
        return msMath.ceiling(decimal);
    }

    public static Decimal parse(String s) {
        // Style 111 is the default for the overloads without a style.
        return parse(s, 111, null);
    }

    public static Decimal parse(String s, int style) {
        return parse(s, style, null);
    }

    public static Decimal parse(String s, IFormatProvider provider) {
        return parse(s, 111, provider);
    }

    public static Decimal parse(String s,
                                int style,
                                IFormatProvider provider) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        // Bit 512 is refused up front, with a message naming TryParse even in parse.
        if ((style & 512) != 0) {
            throw new ArgumentException(
                    "Decimal.TryParse does not accept AllowHexSpecifier",
                    "style");
        }
        // A one-slot array serves as the out parameter that parseInternal fills.
        Decimal[] result = new Decimal[] { null };
        Decimal.parseInternal(s, style, provider, result);
        return result[0];
    }

    public static boolean tryParse(String s, Decimal[] result) {
        if (s == null) {
            // result must be non-null with at least one slot; on any failure it holds Zero.
            result[0] = Decimal.Zero;
            return false;
        }
        try {
            // parseInternal returns true or throws, so false comes only from this catch.
            return Decimal.parseInternal(s, 111, null, result);
        } catch (java.lang.Exception ex) {
            result[0] = Decimal.Zero;
            return false;
        }
    }

    public static boolean tryParse(String s,
                                   int style,
                                   IFormatProvider provider,
                                   Decimal[] result) {
        if (s == null || (style & 512) != 0) {
            result[0] = Decimal.Zero;
            return false;
        }
        try {
            return Decimal.parseInternal(s, style, provider, result);
        } catch (java.lang.Exception ex) {
            result[0] = Decimal.Zero;
            return false;
        }
    }

    private static boolean parseInternal(String s,
                                         int style,
                                         IFormatProvider provider,
                                         Decimal[] result) {
        NumberFormatInfo fi = null;
        // A null provider selects the invariant NumberFormatInfo.
        if (provider == null) {
            fi = NumberFormatInfo.getInvariantInfo();
        } else {
            fi = NumberFormatInfo.getInstance(provider);
        }
        // remove null characters
        if (StringExtensions.contains(s, "\0")) {
            // NUL characters are removed before trimming, so padding hidden behind them is trimmed
            // too.
            s = StringExtensions.replace(s, "\0", "");
        }
        // trim spaces
        s = StringExtensions.trim(s);
        // The switch matches whole style values, not bits; any other value, such as 32 alone,
        // skips this preprocessing.
        switch (style) {
            case 383:
                // trim currency symbol
                if (StringExtensions.indexOf(s,
                        fi.getCurrencySymbol()) != -1) {
                    s = StringExtensions
                            .trim(StringExtensions
                                    .replace(s, fi
                                            .getCurrencySymbol(), ""));
                }
                // bracket detection
                if (s.startsWith("(") && s.endsWith(")")) {
                    String newStr = StringExtensions
                            .trim(StringExtensions
                                    .substring(s, 1, s
                                            .length() - 2));
                    s = fi.getNegativeSign() + newStr;
                }
                // fixing group separator
                if (StringExtensions.indexOf(s, fi
                        .getNumberGroupSeparator()) != -1) {
                    s = StringExtensions
                            .replace(s, fi
                                            .getNumberGroupSeparator(),
                                    "");
                }
                break;
            case 7:
            case 167:
                // fixing group separator
                if (StringExtensions.indexOf(s, fi
                        .getNumberGroupSeparator()) != -1) {
                    s = StringExtensions
                            .replace(s, fi
                                            .getNumberGroupSeparator(),
                                    "");
                }
                break;
            case 111:
                // bracket detection
                if (s.startsWith("(") && s.endsWith(")")) {
                    String newStr = StringExtensions
                            .trim(StringExtensions
                                    .substring(s, 1, s
                                            .length() - 2));
                    s = fi.getNegativeSign() + newStr;
                }
                // fixing group separator
                if (StringExtensions.indexOf(s, fi
                        .getNumberGroupSeparator()) != -1) {
                    // The separator is left in place when != finds the group and decimal
                    // separators to be the same reference, so the decimal step below can still
                    // find it.
                    if (fi.getNumberGroupSeparator() !=
                            fi.getNumberDecimalSeparator()) {
                        s = StringExtensions
                                .replace(s, fi
                                                .getNumberGroupSeparator(),
                                        "");
                    }
                }
                break;
            default:
                break;
        }
        try {
            // check number decimal separator
            if ((style & 32) == 0) {
                String nds;
                if ((style & 256) != 0) {
                    nds = fi.getCurrencyDecimalSeparator();
                } else {
                    nds = fi.getNumberDecimalSeparator();
                }
                if (StringExtensions.contains(s, nds)) {
                    throw new FormatException();
                }
            } else {
                // always use . (dot) as decimal separator
                String nds;
                if ((style & 256) != 0) {
                    nds = fi.getCurrencyDecimalSeparator();
                } else {
                    nds = fi.getNumberDecimalSeparator();
                }
                // BigDecimal reads only '.', so the provider's separator is swapped for it; styles
                // 111, 167 and 383 all have bit 32 set and take this path.
                if (StringExtensions.indexOf(s, nds) != -1) {
                    s = StringExtensions.replace(s, nds, ".");
                }
            }
            // BigDecimal accepts a leading sign and an exponent; leftover symbols raise
            // NumberFormatException, rethrown as FormatException below.
            BigDecimal parsed = new BigDecimal(s);
            // Out-of-range text throws OverflowException, which the catch below does not convert.
            if (parsed.compareTo(Decimal.MaxValue.value) > 0 ||
                    parsed.compareTo(Decimal.MinValue.value) < 0) {
                throw new OverflowException();
            }
            // fromJava limits the parsed scale, so more than 28 fraction digits get rounded.
            result[0] = Decimal.fromJava(parsed);
            return true;
        } catch (NumberFormatException ex) {
            throw new FormatException(ex.getMessage());
        }
    }

    public int getTypeCode() {
        return TypeCode.Decimal;
    }

    public static byte toByte(Decimal value) {
        // The bounds test the value before truncation, so 255.5 throws even though its integer
        // part is 255.
        if (op_GreaterThan(value, newDecimalFromInt(255)) ||
                op_LessThan(value, Zero)) {
            throw new OverflowException(
                    "Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }
        // byteValue yields a signed Java byte, so a checked 200 returns as -56.
        return value.truncate(value).value.byteValue();
    }

    public static byte toSByte(Decimal value) {
        if (op_GreaterThan(value, newDecimalFromInt(127)) ||
                op_LessThan(value, newDecimalFromInt(-128))) {
            throw new OverflowException(
                    "Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }
        return value.truncate(value).value.byteValue();
    }

    public static double toDouble(Decimal value) {
        return value.value.doubleValue();
    }

    public static short toInt16(Decimal value) {
        if (op_GreaterThan(value, newDecimalFromInt(Short.MAX_VALUE)) ||
                op_LessThan(value,
                        newDecimalFromInt(Short.MIN_VALUE))) {
            throw new OverflowException(
                    "Value is greater than Int16.MaxValue or less than Int16.MinValue");
        }
        return value.truncate(value).value.shortValue();
    }

    public static int toUInt16(Decimal value) {
        // The lower test is "≤ -1", so -0.5 passes and truncates to 0.
        if (op_GreaterThan(value, newDecimalFromInt(0xFFFF)) ||
                op_LessThanOrEqual(value,
                        MinusOne)) {
            throw new OverflowException(
                    "Value is greater than UInt16.MaxValue or less than UInt16.MinValue");
        }
        // The mask turns the signed short back into 0..65535: 65535 arrives as short -1 and leaves
        // as 65535.
        return value.truncate(value).value.shortValue() & 0xFFFF;
    }

    public static int toInt32(Decimal value) {
        // As with the other checks, the untruncated value is tested: 2147483647.5 throws.
        if (op_GreaterThan(value,
                Decimal.newDecimalFromInt(Integer.MAX_VALUE)) ||
                op_LessThan(value,
                        Decimal.newDecimalFromInt(Integer.MIN_VALUE))) {
            throw new OverflowException(
                    "Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        return value.truncate(value).value.intValue();
    }

    public static long toUInt32(Decimal value) {
        if (op_GreaterThan(value,
                Decimal.newDecimalFromLong(0xFFFFFFFFL)) ||
                op_LessThanOrEqual(value,
                        Decimal.MinusOne)) {
            throw new OverflowException(
                    "Value is greater than UInt32.MaxValue or less than UInt32.MinValue");
        }
        return value.truncate(value).value.longValue();
    }

    public static long toInt64(Decimal value) {
        if (op_GreaterThan(value,
                Decimal.newDecimalFromLong(Long.MAX_VALUE)) ||
                op_LessThan(value,
                        Decimal.newDecimalFromLong(Long.MIN_VALUE))) {
            throw new OverflowException(
                    "Value is greater than Int64.MaxValue or less than Int64.MinValue");
        }
        return value.truncate(value).value.longValue();
    }

    public static long toUInt64(Decimal value) {
        // The upper bound is Long.MAX_VALUE, so values from 2^63 throw even though the name
        // suggests unsigned.
        if (op_GreaterThan(value,
                Decimal.newDecimalFromLong(Long.MAX_VALUE)) ||
                op_LessThanOrEqual(value,
                        Decimal.MinusOne)) {
            throw new OverflowException(
                    "Value is greater than Int64.MaxValue or less than Int64.MinValue");
        }
        return value.truncate(value).value.longValue();
    }

    public static long toOACurrency(Decimal value) {
        // Scales by 10000 and drops what fraction remains: 1.23456 gives 12345.6, returned as
        // 12345.
        return op_Multiply(value,
                newDecimalFromInt(10000)).value.longValue();
    }

    public static float toSingle(Decimal value) {
        return Convert.toSingle(value);
    }

    public Object toType(Type conversionType,
                         IFormatProvider provider) {
        if (conversionType == null) {
            throw new ArgumentNullException("targetType");
        }
        throw new NotImplementedException();
    }

    public boolean toBoolean(IFormatProvider provider) {
        return Convert.toBoolean(this);
    }

    public byte toByte(IFormatProvider provider) {
        return Convert.toByte(this);
    }

    public char toChar(IFormatProvider provider) {
        // Always throws, whatever the provider.
        throw new InvalidCastException();
    }

    public DateTime toDateTime(IFormatProvider provider) {
        throw new InvalidCastException();
    }

    public Decimal toDecimal(IFormatProvider provider) {
        return this;
    }

    public BigDecimal toBigDecimal(IFormatProvider provider) {
        // Returns a BigDecimal equal in value and scale to the field.
        return value.multiply(BigDecimal.ONE);
    }

    public double toDouble(IFormatProvider provider) {
        return Convert.toDouble(this);
    }

    public short toInt16(IFormatProvider provider) {
        return Convert.toInt16(this);
    }

    public int toInt32(IFormatProvider provider) {
        return Convert.toInt32(this);
    }

    public long toInt64(IFormatProvider provider) {
        return Convert.toInt64(this);
    }

    public byte toSByte(IFormatProvider provider) {
        return Convert.toSByte(this);
    }

    public float toSingle(IFormatProvider provider) {
        return Convert.toSingle(this);
    }

    public String toString(String format, IFormatProvider provider) {
        // All toString overloads end here; format and provider pass straight to NumberFormatter.
        return NumberFormatter.format(format, this, provider);
    }

    public int toUInt16(IFormatProvider provider) {
        return Convert.toUInt16(this);
    }

    public long toUInt32(IFormatProvider provider) {
        return Convert.toUInt32(this);
    }

    public long toUInt64(IFormatProvider provider) {
        return Convert.toUInt64(this);
    }

    public String toString() {
        return toString("G", null);
    }

    public String toString(String format) {
        return toString(format, null);
    }

    public String toString(IFormatProvider provider) {
        return toString("G", provider);
    }

    public void CloneTo(Decimal structObj) {
        // Overwrites the target's field in place, sharing the immutable BigDecimal.
        structObj.value = this.value;
    }

    public Decimal Clone() {
        // Starts from zero and is then overwritten, so the copy has this value and scale.
        Decimal another = new Decimal();
        this.CloneTo(another);
        return another;
    }

    public Object clone() {
        return Clone();
    }

    // The names 001's callers use; comparisons give false when either side is null.

    public static Decimal fromInt(int value) {
        return newDecimalFromInt(value);
    }

    public static Decimal fromDouble(double value) {
        return newDecimalFromDouble(value);
    }

    public static Decimal increment(Decimal value) {
        return op_Increment(value);
    }

    public static Decimal subtract2(Decimal left, Decimal right) {
        return subtract(left, right);
    }

    public static boolean isEqual(Decimal left, Decimal right) {
        // Either operand null gives false, with no exception.
        return left != null && right != null && compare(left, right) == 0;
    }

    public static boolean isNotEqual(Decimal left, Decimal right) {
        // Negation of isEqual, so a null operand gives true.
        return !isEqual(left, right);
    }

    public static boolean isGreater(Decimal left, Decimal right) {
        return left != null && right != null && compare(left, right) > 0;
    }

    public static boolean isGreaterOrEqual(Decimal left, Decimal right) {
        return left != null && right != null && compare(left, right) >= 0;
    }

    public static boolean isLess(Decimal left, Decimal right) {
        return left != null && right != null && compare(left, right) < 0;
    }

    public static boolean isLessOrEqual(Decimal left, Decimal right) {
        return left != null && right != null && compare(left, right) <= 0;
    }

    // The operators under the names 001's MathHelper uses.
    public static boolean equal(Decimal left, Decimal right) { return op_Equality(left, right); }

    public static boolean notEqual(Decimal left, Decimal right) { return op_Inequality(left, right); }

    public static boolean lessThan(Decimal left, Decimal right) { return op_LessThan(left, right); }

    public static boolean greaterThan(Decimal left, Decimal right) { return op_GreaterThan(left, right); }

    public static boolean greaterThanOrEqual(Decimal left, Decimal right) { return op_GreaterThanOrEqual(left, right); }

    public static Decimal roundWithMode(Decimal d, int decimals, short mode) { return round(d, decimals, mode); }

    public static Decimal fromJava(BigDecimal d) {
        // digitCount is never below 1, so this branch runs whenever the digit count differs from
        // the scale.
        if (digitCount(d) > 0 && digitCount(d) != d.scale()) {
            // Long values keep 29 significant digits: 100000/3 from divide has 33 digits at scale
            // 28, so the scale becomes 29 - 5 = 24. When the scale exceeds the digit count, the
            // new scale can pass 28.
            if (digitCount(d) > 29 && d.scale() >= digitCount(d) - 29) {
                d = d.setScale(
                        29 -
                                (digitCount(d) -
                                        d.scale()),
                        BigDecimal.ROUND_HALF_UP);
            } else if (d.scale() > 28) {
                // Shorter values are capped at 28 places: 1E-31 rounds to zero at scale 28.
                d = d.setScale(28,
                        BigDecimal.ROUND_HALF_UP);
            }
        } else if (d.scale() > 28) {
            // This branch is reached when the digit count equals the scale, a pure fraction whose
            // first decimal is non-zero. More than 28 places are rounded to 28; 0.5 stays 0.5.
            d = d.setScale(28, BigDecimal.ROUND_HALF_UP);
        }
        // The checked constructor throws OverflowException if the value is out of range.
        return new Decimal(d);
    }

    public BigDecimal toJava() {
        // Returns the field itself; BigDecimal is immutable, so callers cannot change this Decimal
        // through it.
        return value;
    }
}
