/*
 * Models a bounded decimal number as a wrapped BigDecimal that the private constructor keeps
 * between MinValue and MaxValue, ±79228162514264337593543950335, throwing OverflowException
 * outside that range. Factory methods, arithmetic helpers and the parser pass their BigDecimal
 * results through fromDecimal, normalize or that constructor, which round the scale and then check
 * the range. Equality and ordering compare numeric value first, so 1.0 and 1.00 are equal, while
 * getBits exposes a four-int layout of a 96-bit magnitude plus scale and sign. Parsing strips
 * style-specific decorations from the text before BigDecimal reads it, and formatting and
 * conversions are handed to HexFormatter and NumericConverter.
 */
package com.aspose.ms.System;

import aspose.pdf.html.HtmlWeb;

import com.aspose.common.CommonUtils;
import com.aspose.ms.lang.Struct;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.internal.util.numbers.ByteConverter;
import com.aspose.ms.internal.util.numbers.HexFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;

public class Decimal extends Struct implements Formattable, EmfHeaderRecord, Comparable
{   
    /**
     * Built with the String constructor, which skips the range check, so both bounds can exist
     * before MaxValue itself is assigned; the private constructor reads these two fields.
     */
    private static Decimal MinValue = new Decimal("-79228162514264337593543950335");
    public static final Decimal MaxValue = new Decimal("79228162514264337593543950335");
    
    public static final Decimal One;
    public static final Decimal Zero;
    private BigDecimal value;

    static
    {
        // these calls are evaluated during initialization; their results are discarded
        fromInt(-1);
        // By textual order MinValue and MaxValue are already assigned here, so the range check in
        // the private constructor sees both bounds.
        One = fromInt(1);
        Zero = fromInt(0);
        divide2(MaxValue, fromInt(10));
    }

    public Decimal()
    {
        // Zero lies inside the bounds, so this never throws.
        this(BigDecimal.ZERO);         
    }

    private Decimal(java.math.BigDecimal value)
    {
        // Both bounds are inclusive: MaxValue itself is accepted, while MaxValue plus One throws.
        if ((value.compareTo(Decimal.MaxValue.value) <= 0) && (value.compareTo(Decimal.MinValue.value) >= 0))
        {
            this.value = value;
        }
        else
        {
            throw new OverflowException();
        }
    }

    public Decimal(String s)
    {
        // No range check and no rounding; text that is not BigDecimal syntax makes BigDecimal
        // throw NumberFormatException.
        value = new BigDecimal(s);
    }

    /**
     * Every int lies far inside the bounds, so the constructor never throws here; fromLong holds
     * the same for every long.
     */
    public static Decimal fromInt(int i1)
    {
        java.math.BigDecimal decimal = new BigDecimal(i1);
        if (decimal.scale() > 10)
        {
            decimal = decimal.setScale(10, java.math.BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(decimal);
    }
    
    public static Decimal fromLong(long j1)
    {
        java.math.BigDecimal decimal = new BigDecimal(j1);
        if (decimal.scale() > 19)
        {
            decimal = decimal.setScale(19, java.math.BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(decimal);
    }

    public static Decimal fromDouble(double d1)
    {
        // NaN and infinities are rejected up front because BigDecimal cannot hold them; finite
        // doubles beyond the bounds are caught by the later range check.
        if (Double.isNaN(d1) || (CommonUtils.isNegativeInfinity(d1)) || (CommonUtils.isPositiveInfinity(d1)) || (d1 > Double.MAX_VALUE) || (d1 < -1.79769313486231570E+308))
        {
            throw new OverflowException(StringUtil.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", new Object[] { d1 }));
        }
        // The double is expanded exactly, so 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625, with 55 digits and scale 55.
        java.math.BigDecimal decimal = new BigDecimal(d1);

        // A scale larger than the digit count means leading zeros after the point, a magnitude
        // below 0.1; with more than 29 digits the value keeps 15 significant digits after those
        // zeros, and no more than 28 fraction digits.
        if (decimal.scale() > precision(decimal))
        {
            if (precision(decimal) > 29)
            {
                decimal = decimal.setScale(15 - (precision(decimal) - decimal.scale()), java.math.BigDecimal.ROUND_HALF_UP);
                if (decimal.scale() > 28)
                {
                    decimal = decimal.setScale(28, java.math.BigDecimal.ROUND_HALF_UP);
                }
            }
            
        }
        else
        {
            // Otherwise more than 15 digits round to 15 significant digits: 0.1 gets scale
            // 15-(55-55)=15, giving 0.100000000000000, which normalize trims to 0.1; 1e20 gets
            // scale 15-21=-6 and stays exactly a power of ten.
            if (precision(decimal) > 15)
            {
                decimal = decimal.setScale(15 - (precision(decimal) - decimal.scale()), java.math.BigDecimal.ROUND_HALF_UP);
            }            
        }

        if ((decimal.compareTo(Decimal.MaxValue.value) > 0) || (decimal.compareTo(Decimal.MinValue.value) < 0))
        {
            throw new OverflowException();
        }
        return Decimal.normalize(new Decimal(decimal));
    }
    
    /**
     * Counts the decimal digits of the unscaled value without its sign: -12.34 has unscaled -1234,
     * giving 4; zero counts as 1.
     */
    private static int precision(java.math.BigDecimal v) {
        BigInteger bigint = v.unscaledValue();
        boolean negative = false;
        if (bigint.signum() == -1) { // Handle negative symbol where number is negative (else we use 1 extra length than needed)
            negative = true;
        }
        String str = bigint.toString();
        int i = str.length();
        return negative ? i - 1 : i;
    }

    /**
     * Returns three ints holding the 96-bit magnitude from least to most significant, then one int
     * carrying the scale and a sign flag.
     */
    public static int[] getBits(Decimal value)  
    {
        int[] bits = new int[4];
        boolean negative = false;
        Decimal outValue = value;
        // The magnitude is taken first because toByteArray of a negative number gives two's
        // complement bytes, while this layout keeps the sign as a separate flag.
        if (Decimal.isLess(value, Decimal.Zero))
        {
            negative = true;
            outValue = Decimal.negate2(value);
        }
        // the span of the scale is from 0 to 28
        int scale = Math.max(outValue.value.scale(), 0);
        // A negative scale, as in 1E+20 held with scale -6, is widened to 0 so the unscaled
        // integer spells out every digit.
        byte[] littleEndianValue = outValue.value.setScale(scale).unscaledValue().toByteArray(); // "The most significant byte is in the 0th element", so big endian
        
        byte[] data = new byte[12];
        int y = littleEndianValue.length - 1;
        // Bytes are copied right-aligned, last into data[11]; unscaled 300 gives {0x01,0x2C},
        // filling data[10] and data[11] and leaving the rest zero. Only the last 12 bytes are
        // kept, which drops the leading 0x00 sign byte toByteArray adds when the top bit is set.
        for (int x = data.length - 1; x >= 0; x--) {            
            data[x] = littleEndianValue[y--];
            if (y < 0) { // prevent data overrun or data misaligned            
                break;
            }
        }

        byte[] scaleArr = new byte[4];
        // The scale byte and the 0x80 sign byte go into one four-byte group that is converted the
        // same way as the magnitude groups.
        if (scale > 0)
		{
            scaleArr[1] = (byte) scale;
        }
		
        if (negative)
		{
            scaleArr[0] = (byte) 128;
        }
        
        byte[] a1 = new byte[4]; // array1 which contains the 32 least significant bits of the 96-bit integer
        byte[] a2 = new byte[4]; // array2 which contains the 32 middle bits of the 96-bit integer
        byte[] a3 = new byte[4]; // array3 which contains the 32 most significant bits of the 96-bit integer        

        // data is big-endian, so bytes 8 to 11 form the low 32 bits and bytes 0 to 3 the high 32
        // bits.
        a1[3] = data[11];
        a1[2] = data[10];
        a1[1] = data[9];
        a1[0] = data[8];
        a2[3] = data[7];
        a2[2] = data[6];
        a2[1] = data[5];
        a2[0] = data[4];
        a3[3] = data[3];
        a3[2] = data[2];
        a3[1] = data[1];
        a3[0] = data[0];

        bits[0] = ByteConverter.toInt32(a1, 0, false);
        bits[1] = ByteConverter.toInt32(a2, 0, false);
        bits[2] = ByteConverter.toInt32(a3, 0, false);
        bits[3] = ByteConverter.toInt32(scaleArr, 0, false);
        return bits;
    }

    /**
     * fromDouble and fromFloat pass their rounded results here to drop the zeros their setScale
     * calls leave behind.
     */
    private static Decimal normalize(Decimal value)
    {
        java.math.BigDecimal temp = value.value;        
        // Each pass drops one trailing fractional zero. setScale without a rounding mode would
        // throw if a nonzero digit were cut, but only zeros are removed. toPlainString writes "."
        // as the separator, so 1.000 becomes 1, while 10 stays 10 because it has no separator.
        String rs = temp.toPlainString();
        
        while (rs.endsWith("0") && (rs.indexOf('.') != -1))
        {
            temp = temp.setScale(temp.scale() - 1);            
            rs = temp.toPlainString();
        }
        // The rebuilt value passes the constructor's range check again.
        return new Decimal(temp);
    }

    private boolean isZero()
    {
        // bitsEqual compares numerically first, so zero at any scale, such as 0.00, counts as
        // zero.
        return Decimal.bitsEqual(Decimal.Zero, this);
    }
    
    private static Decimal negate2(Decimal value)
    {
        // The bounds are symmetric, so negating an in-range value stays in range.
        return new Decimal(value.value.negate());
    }
    
    public static Decimal negate(Decimal value) {
        return Decimal.negate2(value);
    }

    public static Decimal abs(Decimal value) {
        return new Decimal(value.value.abs());
    }

    private static Decimal add2(Decimal left, Decimal right)
    {
        // A null operand yields null instead of an exception; subtract, multiply2 and divide2
        // follow the same rule.
        if ((left == null) || (right == null)) return null;
        
        BigDecimal result = left.value.add(right.value);

        // fromDecimal caps the scale and range-checks, so MaxValue plus One throws
        // OverflowException.
        return Decimal.fromDecimal(result);
    }
    
    public static Decimal subtract(Decimal left, Decimal right)
    {
        if ((left == null) || (right == null)) return null;
        
        BigDecimal result = left.value.subtract(right.value);

        return Decimal.fromDecimal(result);
    }
    
    @Override
    public int hashCode() {
        // Zero hashes to 0 at every scale and other values hash after stripping trailing zeros, so
        // 1.0 and 1.00, which equals treats as equal, share a hash.
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        // Decimal arguments compare by numeric value through bitsEqual, so 2.50 equals 2.5; an
        // object that is neither a Decimal nor one of the three boxed types handled below is never
        // equal.
        if (!(o instanceof Decimal)) {
            if (o instanceof Integer) {
                return Decimal.bitsEqual(Decimal.fromByte(NumericConverter.toByte(o)), this);
            } else
            if (o instanceof Long) {
                return Decimal.bitsEqual(Decimal.fromInt(NumericConverter.toInt32(o)), this);
            } else
            if (o instanceof Double) {
                return Decimal.bitsEqual(Decimal.fromLong(NumericConverter.toInt64(o)), this);
            }
            return false;
        } else {
            return Decimal.bitsEqual((Decimal)o, this);
        }
    }   
    
    public static Decimal increment(Decimal value) {
        return Decimal.add2(value, Decimal.One);
    }

    public static Decimal add(Decimal e0, Decimal e1)
    {
        return Decimal.add2(e0, e1);
    }

    public static Decimal subtract2(Decimal left, Decimal right)
    {
        return Decimal.subtract(left, right);
    }

    public static Decimal truncate(Decimal value)
    {
        // Dividing by one at scale 0 with ROUND_FLOOR rounds toward negative infinity: 2.7 gives 2
        // and -2.5 gives -3.
        return new Decimal(value.value.divide(java.math.BigDecimal.valueOf(1),  0, BigDecimal.ROUND_FLOOR));
    }
    
    /**
     * Rounds toward zero: positive values are floored directly, others are negated, floored and
     * negated back, so -2.5 becomes 2.5, then 2, then -2.
     */
    public static Decimal truncateSigned(Decimal value)
    {
        if (Decimal.isGreater(value, Decimal.Zero))
        {
            return Decimal.truncate(value);
        }
        return Decimal.negate2(Decimal.truncate(Decimal.negate2(value)));
    }

    public static Decimal round(Decimal value, int decimals, short short1)
    {
        // Only modes 0 and 1 are accepted; the final setScale uses HALF_UP for 1 and HALF_EVEN for
        // 0.
        if (short1 != 0 && short1 != 1)
        {
            throw new ArgumentException(StringUtil.concat(new String[] { "The value '", EnumUtil.getName(EmfBitmapRecord.class, short1), "' is not valid for this usage of the type MidpointRounding." }), "mode");
        }
        if (decimals < 0 || decimals > 28)
        {
            throw new ArgumentOutOfRangeException("decimals", "[0,28]");
        }
        
        // The sign is removed first so all digit work happens on the magnitude and rounding is
        // symmetric about zero; it is restored at the end.
        boolean isNegative = value.value.signum() < 0;
        if (isNegative) {
            value = Decimal.negate2(value);
        }
        // The double 1e28 is 9999999999999999583119736832, but fromDouble's 15-digit rounding
        // turns it back into exactly 1E+28, so the divisor is an exact power of ten for every
        // allowed decimals.
        Decimal disPart = Decimal.fromDouble(CommonUtils.pow(10.0, decimals));

        Decimal truncate = Decimal.truncate(value);
        Decimal fracPart = Decimal.subtract(value, truncate);

        Decimal num2d1 = new Decimal("10000000000000000000000000000");
        // Scaling the fraction by 10^28 turns up to 28 fraction digits into an integer: 0.345
        // becomes 3450000000000000000000000000.
        fracPart = Decimal.truncate(Decimal.multiply2(fracPart, num2d1));

        Decimal num2d2 = new Decimal("10000000000000000000000000000");   
        
        // Dividing by 10^28/10^decimals leaves the fraction scaled to the requested digits: for
        // 2.345 at two decimals, 3.45e27 / 1e26 gives 34.5, whose .5 is the tie the mode must
        // settle in CommonUtils.round.
        Decimal f = Decimal.divide2(fracPart, Decimal.divide2(num2d2, disPart));
        Decimal f2 = CommonUtils.round(f, short1);
        // Scaling back by 10^decimals and adding the integer part rebuilds the rounded magnitude.
        Decimal g = Decimal.divide2(f2, disPart);
        Decimal result2 = Decimal.add2(truncate, g);
        
        // result2 is a fresh instance from add2, so assigning its field touches no shared
        // constant; setScale leaves exactly decimals fraction digits, padding with zeros when
        // needed.
        result2.value = result2.value.setScale(decimals,  short1 == 1 ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_HALF_EVEN);

        if (isNegative)
        {
            result2 = Decimal.negate2(result2);
        }
        return result2;
    }    
    
    public static Decimal withScale(Decimal value, int decimals)
    {
        if (decimals < 0)
        {
            throw new ArgumentOutOfRangeException("decimals");
        }        
        if (decimals > 28) {
            throw new ArgumentOutOfRangeException("decimals");
        }

        // Rounds or pads to exactly decimals fraction digits with banker's rounding: 2.345 at 2
        // gives 2.34 and 1.5 at 3 gives 1.500.
        return new Decimal(value.value.divide(java.math.BigDecimal.valueOf(1),  decimals, BigDecimal.ROUND_HALF_EVEN));
    }

    public static Decimal multiply2(Decimal left, Decimal right)
    {
        if ((left == null) || (right == null)) return null;
        
        // A zero operand returns the shared Zero constant with scale 0, skipping the scale
        // handling below.
        if (left.isZero() || right.isZero()) {
            return Decimal.Zero;
        }
        
        BigDecimal result = left.value.multiply(right.value);
        
        // Trailing zeros are stripped and a negative scale clamped back to 0: 200 times 5 gives
        // 1000, stripped to 1E+3, restored to 1000.
        BigDecimal temp = result.stripTrailingZeros();
        
        if (temp.scale() < 0) {
            temp = temp.setScale(0, java.math.BigDecimal.ROUND_HALF_UP);
        }        
        return Decimal.fromDecimal(temp);     
    }  
    
    private static Decimal divide2(Decimal left, Decimal right) {
        if ((left == null) || (right == null)) return null;
        
        if (right.isZero()) {
            throw new DivideByZeroException();
        }
        
        if (left.isZero()) {
            return Decimal.Zero;
        }
        
        // The quotient keeps 28 fraction digits rounded half up: 2/3 gives
        // 0.6666666666666666666666666667.
        BigDecimal result = left.value.divide(right.value, 28, java.math.BigDecimal.ROUND_HALF_UP);
        BigDecimal temp = result.stripTrailingZeros();

        if (temp.scale() < 0) {
            temp = temp.setScale(0, java.math.BigDecimal.ROUND_HALF_UP);
        }                
        return Decimal.fromDecimal(temp);
    }    
    
    public static Decimal divide(Decimal left, Decimal right)
    {
        return Decimal.divide2(left, right);
    }  
    
    private static Decimal fromDecimal(java.math.BigDecimal temp) {
        // Precision equals scale for values such as 0.5 (one digit, scale one); those take the
        // else branch and are padded to 28 fraction digits, so 0.5 becomes
        // 0.5000000000000000000000000000.
        if (precision(temp) > 0 && precision(temp) != temp.scale()) {
            // More than 29 digits with enough fraction digits to drop keeps 29 significant digits:
            // 12345678901234567890.1234567890123 has 33 digits and scale 13, so it becomes scale
            // 29-20=9.
            if ((precision(temp) > 29) && (temp.scale() >= (precision(temp) - 29))) {
                temp = temp.setScale(29 - (precision(temp) - temp.scale()), java.math.BigDecimal.ROUND_HALF_UP);
            } else
            if (temp.scale() > 28) {
                temp = temp.setScale(28, java.math.BigDecimal.ROUND_HALF_UP);
            }
        } else {
            temp = temp.setScale(28, java.math.BigDecimal.ROUND_HALF_UP);
        }
        // The range check happens here, after rounding, so a value is judged on its rounded form.
        return new Decimal(temp);
    }  
    
    public static Decimal multiply(Decimal left, Decimal right)
    {
        return Decimal.multiply2(left, right);
    }       

    public static int compare(Decimal left, Decimal right)
    {
        // compareTo ignores scale, so 1.0 against 1.00 gives 0.
        return left.value.compareTo(right.value);
    }    

    public static int toInt32(Decimal value)
    {
        // longValue drops the fraction and the cast keeps the low 32 bits: 2.9 gives 2 and
        // 4294967297 gives 1.
        return (int) ((long) value.value.longValue());
    }

    public static float toSingle(Decimal value)
    {
        return value.value.floatValue();
    }    

    public static double toDouble(Decimal value)
    {
        return value.value.doubleValue();
    }
    
    public static Decimal fromByte(byte n) {
        // Masking reads the byte as unsigned, so (byte)-1 becomes 255.
        return Decimal.fromInt(n & 255);
    }
    
    public static Decimal fromShort(short n) {
        return Decimal.fromInt(n);
    }
    
    public static Decimal fromInt2(int n) {
        return Decimal.fromInt(n);
    }
    
    public static Decimal fromLong2(long n) {
        return Decimal.fromLong(n);
    }
    
    /**
     * Follows fromDouble step by step but keeps 7 significant digits instead of 15.
     */
    public static Decimal fromFloat(float n)
    {
        if (n >= Float.MAX_VALUE || n < -3.40282346638528860e+38 || Float.isNaN(n) || HtmlWeb.isNegativeInfinity(n) || HtmlWeb.isPositiveInfinity(n))
        {
            throw new OverflowException(StringUtil.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", new Object[] { n }));
        }
        // The float widens exactly, so 0.1f becomes 0.100000001490116119384765625, 27 digits at
        // scale 27; the else branch rounds it to 0.1000000 and normalize trims it to 0.1.
        java.math.BigDecimal decimal = new BigDecimal(n);

        if (decimal.scale() > precision(decimal))
        {
            if (precision(decimal) > 29)
            {
                decimal = decimal.setScale(7 - (precision(decimal) - decimal.scale()), java.math.BigDecimal.ROUND_HALF_UP);
                if (decimal.scale() > 28)
                {
                    decimal = decimal.setScale(28, java.math.BigDecimal.ROUND_HALF_UP);
                }
            }
            
        }
        else
        {
            if (precision(decimal) > 7)
            {
                decimal = decimal.setScale(7 - (precision(decimal) - decimal.scale()), java.math.BigDecimal.ROUND_HALF_UP);
            }            
        }
        // There is no separate range check here; the constructor throws OverflowException for
        // out-of-range results.
        return Decimal.normalize(new Decimal(decimal));
    }    
    
    public static Decimal fromDouble2(double n) {
        return Decimal.fromDouble(n);
    }    
    
    public static boolean isNotEqual(Decimal left, Decimal right)
    {
        // A null argument makes isEqual false, so isNotEqual returns true.
        if (!Decimal.isEqual(left, right)) {
            return true;
        }
        return false;
    }

    public static boolean isEqual(Decimal left, Decimal right)
    {
        if ((left == null) || (right == null)) return false;
        
        return Decimal.bitsEqual(left, right);
    }

    public static boolean isGreater(Decimal left, Decimal right)
    {
        // Every ordering test returns false when either side is null, so isGreater and
        // isLessOrEqual can both be false for the same pair.
        if ((left == null) || (right == null)) return false;
        
        if (Decimal.compare(left, right) > 0) {
            return true;
        }
        return false;
    }

    public static boolean isGreaterOrEqual(Decimal left, Decimal right)
    {
        if ((left == null) || (right == null)) return false;
        
        if (Decimal.compare(left, right) >= 0) {
            return true;
        }
        return false;
    }

    public static boolean isLess(Decimal left, Decimal right)
    {
        if ((left == null) || (right == null)) return false;
        
        if (Decimal.compare(left, right) < 0) {
            return true;
        }
        return false;
    }

    public static boolean isLessOrEqual(Decimal left, Decimal right)
    {
        if ((left == null) || (right == null)) return false;
        
        if (Decimal.compare(left, right) <= 0) {
            return true;
        }
        return false;
    }
    
    private static boolean bitsEqual(Decimal d0, Decimal d1) {
        // Numerically equal values are equal at once; otherwise the decision falls to comparing
        // all four ints from getBits.
        if (Decimal.compare(d0, d1) != 0) {
            Decimal x = d1;
            int[] xb = Decimal.getBits(d0);
            int[] yb = Decimal.getBits(x);
            boolean z =
                    xb[0] == yb[0] &&
                    xb[1] == yb[1] &&
                    xb[2] == yb[2] &&
                    xb[3] == yb[3];
            return z;
        } else {
            return true;
        }
    }
    
    public final boolean equalsValue(Decimal other) {
        return Decimal.bitsEqual(other, this);
    }
    
    public static Decimal parse(String s) {
        // 111 is the style the parser's switch handles as Number: parentheses become a negative
        // sign, group separators are removed, and its 0x20 bit allows a decimal point.
        return parseWithStyle(s, 111, null);
    }
    
    public static Decimal parse(String s, PatternContext al) {
        return parseWithStyle(s, 111, al);
    }

    public static Decimal parseWithStyle(String s, int style, PatternContext al)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        if ((style & 0x200) != 0) // AllowHexSpecifier
        {
            throw new ArgumentException("Decimal.TryParse does not accept AllowHexSpecifier", "style");
        }
        // A one-element array serves as the output slot; tryParseInternal throws rather than
        // returning false on bad text, so this method raises FormatException or OverflowException.
        Decimal[] result = new Decimal[] { null };
        Decimal.tryParseInternal(s, style, al, result);
        
        return result[0]; 
    }    
    
    /**
     * result needs at least one slot; any exception from parsing turns into false with Zero
     * stored.
     */
    public static boolean tryParse(String s, Decimal[] result) {
        if (s == null)
        {
            result[0] = Decimal.Zero;
            return false;
        }
        try
        {
            return Decimal.tryParseInternal(s, 111, null, result);
        }
        catch (Exception ex)
        {
            result[0] = Decimal.Zero;
            return false;
        }
    }  
    
    private static boolean tryParseInternal(String s, int style, PatternContext al, Decimal[] result)
    {
        NumberFormatInfo numberFormatInfo = null;
        
        if (al == null)
        {
            numberFormatInfo = NumberFormatInfo.getInvariantInfo();
        }
        else
        {
            numberFormatInfo = NumberFormatInfo.getInstance(al);
        }
        
        // NUL characters are removed before trimming so they cannot reach BigDecimal.
        if (StringUtil.contains(s, "\0"))
        {
            s = StringUtil.replace(s, "\0", "");
        }
        String text = StringUtil.trim(s);

        // Only styles 7, 167, 111 and 383 get separator handling; any other style reaches
        // BigDecimal with the trimmed text as is.
        switch (style) { 
            case 7: // Integer
            case 167: // Float
                if (StringUtil.indexOf(text, numberFormatInfo.getNumberGroupSeparator()) != -1) {
                    text = StringUtil.replace(text, numberFormatInfo.getNumberGroupSeparator(), "");
                }                
                break;   
                
            case 111: // Number
                // for getting negative sign correctly
                if (text.startsWith("(") && text.endsWith(")")) {
                    String temp = StringUtil.trim(StringUtil.substring(text, 1, text.length() - 2));
                    text = numberFormatInfo.getNegativeSign() + temp;                      
                }
                if (StringUtil.indexOf(text, numberFormatInfo.getNumberGroupSeparator()) != -1 && numberFormatInfo.getNumberGroupSeparator() != numberFormatInfo.getNumberDecimalSeparator()) {
                    text = StringUtil.replace(text, numberFormatInfo.getNumberGroupSeparator(), "");
                }
                break;                 

            case 383: // Currency
                // remove the currency symbol
                if (StringUtil.indexOf(text, numberFormatInfo.getCurrencySymbol()) != -1) {
                    text = StringUtil.trim(StringUtil.replace(text, numberFormatInfo.getCurrencySymbol(), ""));  
                }
                // format the negative sign using parentheses
                if (text.startsWith("(") && text.endsWith(")")) {
                    String temp = StringUtil.trim(StringUtil.substring(text, 1, text.length() - 2));
                    text = numberFormatInfo.getNegativeSign() + temp;
                }
                if (StringUtil.indexOf(text, numberFormatInfo.getNumberGroupSeparator()) != -1) {
                    text = StringUtil.replace(text, numberFormatInfo.getNumberGroupSeparator(), "");
                }
                break;             

            default:   
                break;
        }
        BigDecimal temp2 = null;
        try
        {
            // Style 7 lacks the 0x20 bit, so "1.5" under Integer style throws FormatException; 383
            // has the 0x100 bit, so the currency decimal separator is the one looked for.
            if ((style & 0x20) == 0) // AllowDecimalPoint
            {       
                String decimalSep = (style & 0x100) != 0 ? numberFormatInfo.getCurrencyDecimalSeparator() : numberFormatInfo.getNumberDecimalSeparator(); // AllowCurrencySymbol
                boolean hasDecSep = StringUtil.contains(text, decimalSep);
                if (hasDecSep) {
                    throw new FormatException();
                }
            } else
            {
                String decimalSep = (style & 0x100) != 0 ? numberFormatInfo.getCurrencyDecimalSeparator() : numberFormatInfo.getNumberDecimalSeparator(); // AllowCurrencySymbol
                boolean hasDecSep = StringUtil.indexOf(text, decimalSep) != -1;
                if (hasDecSep) {
                    // We'll use the dot otherwise the BigDecimal does not handle the separator character
                    text = StringUtil.replace(text, decimalSep, ".");
                }
            }
            // Characters still left, such as a currency symbol under Number style, make BigDecimal
            // throw NumberFormatException, which the catch below rethrows as FormatException.
            temp2 = new BigDecimal(text);            

            if ((temp2.compareTo(MaxValue.value) > 0) || (temp2.compareTo(MinValue.value) < 0))
            {
                throw new OverflowException();
            }
            result[0] = Decimal.fromDecimal(temp2);
            return true;
        } catch (NumberFormatException ex) {
            throw new FormatException(ex.getMessage());
        }            
    }  	

    @Override
    public final boolean toBoolean() {
        return NumericConverter.toBoolean(this);
    }

    @Override
    public final byte toByte() {
        return NumericConverter.toByte(this);
    }

    @Override
    public final char toChar() {
        // Conversions to char and to a date are not supported and throw ClassCastException.
        throw new ClassCastException();
    }

    @Override
    public final PresetDashStyle toDateTime() {
        throw new ClassCastException();
    }

    @Override
    public final Decimal toDecimal() {
        return this;
    }

    @Override
    public final double toDouble() {
        return NumericConverter.toDouble(this);
    }

    @Override
    public final short toInt16() {
        return NumericConverter.toInt16(this);
    }

    @Override
    public final int toInt32() {
        return NumericConverter.toInt32(this);
    }

    @Override
    public final long toInt64() {
        return NumericConverter.toInt64(this);
    }

    @Override
    public final float toSingle() {
        return NumericConverter.toSingle(this);
    }

    @Override
    public final long toUInt64() {
        return NumericConverter.toUInt64(this);
    }
    
    @Override
    public final String format(String format, PatternContext formatWrapper) {
        // Formatting is handed to HexFormatter; toString and the single-argument format use the
        // "G" pattern.
        return HexFormatter.format(format, this, formatWrapper);
    }
    
    @Override
    public String toString() {
        return HexFormatter.format("G", this, null);
    }
    
    @Override
    public final String format(PatternContext formatWrapper) {
        return HexFormatter.format("G", this, formatWrapper);
    }
    
    private void copyTo(Decimal target) {
        // The BigDecimal reference is shared; BigDecimal is immutable, and round only reassigns
        // the field, so the two Decimals stay independent.
        target.value = this.value;
    }
    
    public final Decimal copy() {
        // The new instance starts at zero and copyTo then overwrites its value.
        Decimal decimal = new Decimal();
        this.copyTo(decimal);
        return decimal;
    }
    
    @Override
    public Object clone() {
        return copy();
    }    
    
    @Override
    public Object Clone()
    {
        return this.copy();
    }
    
    @Override
    public void CloneTo(Object obj)
    {
        // obj must be a Decimal, otherwise the cast throws ClassCastException.
        this.copyTo((Decimal)obj);
    }

    @Override
    public int compareTo(Object o) {
        // A non-Decimal argument makes the cast throw ClassCastException; scale is ignored as in
        // compare.
        Decimal other = (Decimal) o;
        return Decimal.compare(this, other);
    }  
    
}
