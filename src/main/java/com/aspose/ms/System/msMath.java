package com.aspose.ms.System;

/**
 * Static numeric helpers whose behaviour follows each overload's doc comment. Integer abs throws
 * on the most negative value. Floating-point min and max return NaN when either side is NaN. The
 * byte, UInt and UShort variants compare masked values held in signed Java types.
 */
public final class msMath {
    /// <summary>
    ///     Represents the natural logarithmic base, specified by the constant, e.
    /// </summary>
    public static final double E = 2.718281828459045;
    /// <summary>
    ///     Represents the ratio of the circumference of a circle to its diameter,
    ///     specified by the constant, π.
    /// </summary>
    public static final double PI = 3.141592653589793;
    /// <summary>
    ///     Returns the absolute value of a <see cref="T:System.Decimal" /> value.
    /// </summary>
    /// <returns>
    ///     A <see cref="T:System.Decimal" /> value, x, such that 0 ≤ x ≤<see cref="F:System.Decimal.MaxValue" />.
    /// </returns>
    /// <param name="value">
    ///     A number that is greater than or equal to <see cref="F:System.Decimal.MinValue" />, but less than or
    ///     equal to <see cref="F:System.Decimal.MaxValue" />.
    /// 
    /// </param>
    public static Decimal abs(Decimal value) {
        // Zero and positive values are returned as given; only values below zero are negated.
        if (Decimal.op_LessThan(value, Decimal.newDecimalFromInt(0)))
            return Decimal.op_UnaryNegation(value);
        else
            return value;
    }

    /// <summary>
    ///     Returns the absolute value of a double-precision floating-point number.
    /// </summary>
    /// <returns>
    ///     A double-precision floating-point number, x, such that 0 ≤ x ≤ <see cref="F:System.Double.MaxValue" />.
    /// </returns>
    /// <param name="value">
    ///     A number that is greater than or equal to <see cref="F:System.Double.MinValue" />, but less than or equal
    ///     to <see cref="F:System.Double.MaxValue" />.
    /// 
    /// </param>
    public static double abs(double value) {
        // -0.0 fails the < 0.0 test and is returned with its sign bit. NaN also fails it and
        // passes through.
        if (value < 0.0)
            return -value;
        else
            return value;
    }

    /// <summary>
    ///     Returns the absolute value of a single-precision floating-point number.
    /// </summary>
    /// <returns>
    ///     A single-precision floating-point number, x, such that 0 ≤ x ≤ <see cref="F:System.Single.MaxValue" />.
    /// </returns>
    /// <param name="value">
    ///     A number that is greater than or equal to <see cref="F:System.Single.MinValue" />, but less than or equal
    ///     to <see cref="F:System.Single.MaxValue" />.
    /// 
    /// </param>
    public static float abs(float value) {
        // As in the double overload, -0.0F and NaN are returned unchanged.
        if (value < 0.0F)
            return -value;
        else
            return value;
    }

    /// <summary>Returns the absolute value of a 32-bit signed integer.</summary>
    /// <returns>
    ///     A 32-bit signed integer, x, such that 0 ≤ x ≤ <see cref="F:System.Int32.MaxValue" />.
    /// </returns>
    /// <param name="value">
    ///     A number that is greater than <see cref="F:System.Int32.MinValue" />, but less than or equal to
    ///     <see cref="F:System.Int32.MaxValue" />.
    /// </param>
    /// <exception cref="T:System.OverflowException">
    ///     <paramref name="value" /> is equal to
    ///     <see cref="F:System.Int32.MinValue" />.
    /// </exception>
    public static int abs(int value) {
        // Negating Integer.MIN_VALUE wraps back to Integer.MIN_VALUE, so without this check the
        // result would be negative. It throws OverflowException instead.
        if (value == Integer.MIN_VALUE)
            throw new OverflowException("Value is too small.");
        if (value < 0)
            return -value;
        else
            return value;
    }

    /// <summary>Returns the absolute value of a 64-bit signed integer.</summary>
    /// <returns>
    ///     A 64-bit signed integer, x, such that 0 ≤ x ≤ <see cref="F:System.Int64.MaxValue" />.
    /// </returns>
    /// <param name="value">
    ///     A number that is greater than <see cref="F:System.Int64.MinValue" />, but less than or equal to
    ///     <see cref="F:System.Int64.MaxValue" />.
    /// </param>
    /// <exception cref="T:System.OverflowException">
    ///     <paramref name="value" /> is equal to
    ///     <see cref="F:System.Int64.MinValue" />.
    /// </exception>
    public static long abs(long value) {
        // Same rule for long: -Long.MIN_VALUE is still Long.MIN_VALUE.
        if (value == Long.MIN_VALUE)
            throw new OverflowException("Value is too small.");
        if (value < 0L)
            return -value;
        else
            return value;
    }

    /// <summary>Returns the absolute value of an 8-bit signed integer.</summary>
    /// <returns>
    ///     An 8-bit signed integer, x, such that 0 ≤ x ≤ <see cref="F:System.SByte.MaxValue" />.
    /// </returns>
    /// <param name="value">
    ///     A number that is greater than <see cref="F:System.SByte.MinValue" />, but less than or equal to
    ///     <see cref="F:System.SByte.MaxValue" />.
    /// </param>
    /// <exception cref="T:System.OverflowException">
    ///     <paramref name="value" /> is equal to
    ///     <see cref="F:System.SByte.MinValue" />.
    /// </exception>
    @CLSCompliantAttribute(isCompliant = false)
    public static byte abs(byte value) {
        // The byte is promoted to int before negation, and 128 cast back to byte wraps to -128, so
        // -128 must be rejected here.
        if (value == -128)
            throw new OverflowException("Value is too small.");
        else
            return (byte) (value < 0 ? -value : (int) value);
    }

    /// <summary>Returns the absolute value of a 16-bit signed integer.</summary>
    /// <returns>
    ///     A 16-bit signed integer, x, such that 0 ≤ x ≤ <see cref="F:System.Int16.MaxValue" />.
    /// </returns>
    /// <param name="value">
    ///     A number that is greater than <see cref="F:System.Int16.MinValue" />, but less than or equal to
    ///     <see cref="F:System.Int16.MaxValue" />.
    /// </param>
    /// <exception cref="T:System.OverflowException">
    ///     <paramref name="value" /> is equal to
    ///     <see cref="F:System.Int16.MinValue" />.
    /// </exception>
    public static short abs(short value) {
        // -(-32768) is 32768 as an int, which wraps back to -32768 on the cast to short, so that
        // value is rejected here.
        if (value == -32768)
            throw new OverflowException("Value is too small.");
        else
            return (short) (value < 0 ? -value : (int) value);
    }

    /// <summary>
    ///     Returns the smallest integral value that is greater than or equal to the specified decimal
    ///     number.
    /// </summary>
    /// <returns>
    ///     The smallest integral value that is greater than or equal to
    ///     <paramref
    ///         name="d" />
    ///     . Note that this method returns a <see cref="T:System.Decimal" />
    ///     instead of an integral type.
    /// </returns>
    /// <param name="d">
    ///     A decimal number.
    /// 
    /// </param>
    public static Decimal ceiling(Decimal d) {
        Decimal d1;
        // The floor is kept in d1 so it can be returned unchanged when d is already integral.
        // Examples: 2.3 has floor 2 and gives 3, -2.3 has floor -3 and gives -2, and 4 gives 4.
        return Decimal.op_Inequality(d1 = msMath.floor(d), d) ? Decimal.op_Increment(d1) : d1;
    }

    /// <summary>
    ///     Returns the smallest integral value that is greater than or equal to the specified
    ///     double-precision floating-point number.
    /// </summary>
    /// <returns>
    ///     The smallest integral value that is greater than or equal to
    ///     <paramref
    ///         name="a" />
    ///     . If
    ///     <paramref name="a" />
    ///     is equal to <see cref="F:System.Double.NaN" />,
    ///     <see cref="F:System.Double.NegativeInfinity" />, or <see cref="F:System.Double.PositiveInfinity" />, that
    ///     value is returned.
    /// </returns>
    /// <param name="a">
    ///     A double-precision floating-point number, x, such that <see cref="F:System.Double.MinValue" /> ≤ x ≤
    ///     <see
    ///         cref="F:System.Double.MaxValue" />
    ///     .
    /// </param>
    public static double ceiling(double a) {
        // NaN and the infinities are returned directly. NaN would otherwise compare unequal to its
        // own floor and reach the addition.
        if (Double.isInfinite(a) || Double.isNaN(a))
            return a;
        double d;
        // A non-integral a moves one above its floor. Examples: 2.3 gives 3.0, and -2.3 has floor
        // -3.0 and gives -2.0. A value between -1 and 0, such as -0.5, comes back as +0.0 because
        // it is computed as -1.0 + 1.0.
        return (d = msMath.floor(a)) != a ? d + 1.0 : d;
    }

    /// <summary>Returns the largest integer less than or equal to the specified double-precision floating-point number.</summary>
    /// <returns>
    ///     The largest integer less than or equal to <paramref name="d" />. If <paramref name="d" />
    ///     is equal to <see
    ///         cref="F:System.Double.NaN" />, <see cref="F:System.Double.NegativeInfinity" />, or
    ///     <see cref="F:System.Double.PositiveInfinity" />, that value is returned.
    /// </returns>
    /// <param name="d">
    ///     A double-precision floating-point number.
    /// </param>
    public static double floor(double d) {
        // Math.floor returns NaN, the infinities and zeros of either sign unchanged.
        return Math.floor(d);
    }

    /// <summary>Produces the full product of two 32-bit numbers.</summary>
    /// <param name="a">First value.</param>
    /// <param name="b">Second value.</param>
    /// <returns>
    ///     The full product of the specified 32-bit numbers.
    /// </returns>
    public static long bigMul(int a, int b) {
        // Both operands are widened before multiplying, so the full 64-bit product is kept.
        // Example: 65536 * 65536 is 4294967296 here, while int multiplication would wrap to 0.
        return (long) a * (long) b;
    }

    /// <summary>
    ///     Calculates the quotient of two 32-bit signed integers and also returns the
    ///     remainder in an output parameter.
    /// </summary>
    /// <returns>
    ///     The quotient of the specified numbers.
    /// </returns>
    /// <param name="a">The dividend.</param>
    /// <param name="b">The divisor.</param>
    /// <param name="result">The remainder.</param>
    public static int divRem(int a, int b, int[] result) {
        // result is an out slot that needs at least one element and receives the remainder at
        // index 0. The remainder is computed first, so a zero divisor throws ArithmeticException
        // before anything is returned, and result[0] keeps its old value. Java's % takes the sign
        // of the dividend: a = -7, b = 2 gives quotient -3 and remainder -1. Integer.MIN_VALUE /
        // -1 wraps to Integer.MIN_VALUE with remainder 0.
        result[0] = a % b;
        return a / b;
    }

    /// <summary>
    ///     Calculates the quotient of two 64-bit signed integers and also returns the
    ///     remainder in an output parameter.
    /// </summary>
    /// <returns>
    ///     The quotient of the specified numbers.
    /// </returns>
    /// <param name="a">The dividend.</param>
    /// <param name="b">The divisor.</param>
    /// <param name="result">The remainder.</param>
    public static long divRem(long a, long b, long[] result) {
        // Same contract as the int overload: a one-element out slot, a remainder with the
        // dividend's sign, and ArithmeticException on a zero divisor before result[0] is written.
        result[0] = a % b;
        return a / b;
    }

    /// <summary>
    ///     Returns the remainder resulting from the division of a specified number by another
    ///     specified number.
    /// </summary>
    /// <returns>
    ///     A number equal to <paramref name="x" /> - (<paramref name="y" />
    ///     Q), where Q is the quotient
    ///     of <paramref name="x" /> / <paramref name="y" /> rounded to the nearest integer.<returns>
    ///     If <paramref name="x" /> - (<paramref name="y" />Q) is zero, the value +0 is returned if
    ///     <paramref
    ///         name="x" />
    ///     is positive, or —0 otherwise.</returns>
    ///     <returns>If <paramref name="y" /> = 0, <see cref="F:System.Double.NaN" /> is returned.</returns>
    /// </returns>
    /// <param name="x">
    ///     A dividend.
    /// </param>
    /// <param name="y">
    ///     A divisor.
    /// </param>
    public static double iEEERemainder(double x, double y) {
        // +0.0 and -0.0 both compare equal to 0.0, so a zero divisor of either sign yields NaN
        // before any division happens.
        if (y == 0.0)
            return Double.NaN;
        double d;
        // The quotient is x / y rounded to the nearest integer by Math.rint, with halves going to
        // the even neighbour, and the remainder is what is left
        // after subtracting y times that quotient. Example: x = 10, y = 3 gives 10 / 3 = 3.33,
        // rounded to 3, result 1.0. x = 11, y = 3 gives 3.67, rounded to 4, result -1.0. A
        // non-zero remainder is returned as computed.
        if ((d = x - y * Math.rint(x / y)) != 0.0)
            return d;
        // A zero remainder takes its sign from x. A positive x gives +0.0. Anything else gives the
        // double whose bits are Long.MIN_VALUE; only the sign bit is set, so it reads as -0.0.
        // Example: x = 6, y = 3 gives +0.0, while x = -6, y = 3 gives -0.0.
        return x > 0.0 ? 0.0 : BitConverter.int64BitsToDouble(Long.MIN_VALUE);
    }

    /// <summary>Returns the logarithm of a specified number in a specified base.</summary>
    /// <returns>
    ///     The logarithm of <paramref name="d" /> in base <paramref name="newBase" />. . If
    ///     <paramref
    ///         name="d" />
    ///     equals <see cref="F:System.Double.NaN" />, the method returns
    ///     <see cref="F:System.Double.NaN" />. If <paramref name="d" /> equals <see
    ///         cref="F:System.Double.PositiveInfinity" />, the method returns
    ///     <see
    ///         cref="F:System.Double.PositiveInfinity" />. . 
    ///         <returns>
    ///             The method returns <see cref="F:System.Double.NaN" /> in any one of the following cases:
    ///     <list
    ///                 type="bullet">
    ///                 <item>
    ///                     <description>
    ///                         <paramref name="newBase" /> is negative.</description>
    ///                     </item>
    ///                     <item>
    ///                         <description>
    ///                             <paramref name="newBase" /> equals 1.</description>
    ///                         </item>
    ///                                 <item>
    ///                                     <description>
    ///                                     <paramref name="newBase" /> equals <see cref="F:System.Double.NaN" />.</description>
    ///                                 </item>
    ///                                 <item>
    ///                                     <description>
    ///                                         <paramref name="d" /> is negative.</description>
    ///                                 </item>
    ///                                 <item>
    ///                                     <description>
    ///                                         <paramref name="d" /> equals <see cref="F:System.Double.NaN" />.</description>
    ///                                 </item>
    ///                                 <item>
    ///                                     <description>
    ///                                         <paramref name="d" /> equals <see cref="F:System.Double.NegativeInfinity" />.</description>
    ///                                 </item>
    ///                             </list>
    ///                         </returns>
    ///                     </returns>
    /// </returns>
    /// <param name="d">
    ///     The number whose logarithm is to be found.
    /// </param>
    ///                 <param
    ///                 name="newBase">
    ///                     The base of the logarithm.
    ///                 </param>
    public static double log(double d, double newBase) {
        double d1;
        // log(1) is 0, so with base 1 the division would give an infinity or NaN depending on d.
        // Base 1 is therefore mapped to NaN directly.
        if (newBase == 1.0)
            d1 = Double.NaN;
        else
            d1 = msMath.log(d) / msMath.log(newBase);
        // This test is also true for -0.0, which it turns into +0.0. Example: d = 1, newBase = 0.5
        // gives 0.0 / -0.693 = -0.0, returned as 0.0.
        if (d1 == 0.0)
            d1 = 0.0;
        return d1;
    }

    /// <summary>Returns the larger of two 8-bit unsigned integers.</summary>
    /// <returns>Parameter val1 or val2, whichever is larger.</returns>
    /// <param name="val1">The first of two 8-bit unsigned integers to compare.</param>
    /// <param name="val2">The second of two 8-bit unsigned integers to compare.</param>
    public static byte max(byte val1, byte val2) {
        // The masks compare the bytes as unsigned values 0..255. So (byte) 0xC8, which is -56
        // signed, counts as 200 and beats 100. The signed comparison is in maxSByte. Ties return
        // val2.
        if (((int) val1 & 0xFF) > ((int) val2 & 0xFF))
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the larger of two decimal numbers.</summary>
    /// <returns>
    ///     The parameter, <paramref name="d1" /> or <paramref name="d2" />, whichever
    ///     is larger.
    /// </returns>
    /// <param name="d1">The first of two decimal numbers to compare.</param>
    /// <param name="d2">The second of two decimal numbers to compare.</param>
    public static Decimal max(Decimal d1, Decimal d2) {
        // Ties return d2.
        if (Decimal.op_GreaterThan(d1, d2))
            return d1;
        else
            return d2;
    }

    /// <summary>
    ///     Returns the larger of two double-precision floating-point numbers.
    /// </summary>
    /// <returns>
    ///     The parameter, <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is larger. If <paramref name="val1" />, or <paramref
    ///         name="val2" />
    ///     , or both <paramref name="val1" /> and <paramref name="val2" /> are
    ///     equal to
    ///         <see cref="F:System.Double.NaN" />, <see cref="F:System.Double.NaN" /> is returned.
    ///     </returns>
    ///     <param name="val1">
    ///         The first of two double-precision floating-point numbers to compare.
    ///     </param>
    ///                 <param name="val2">
    ///                     The second of two double-precision floating-point numbers to compare.
    ///                 </param>
    public static double max(double val1, double val2) {
        // NaN is handled first because every comparison with NaN is false. Without it, max(NaN, 1)
        // would return 1 while max(1, NaN) returned NaN. Signed zeros compare equal, so max(0.0,
        // -0.0) returns val2, which is -0.0.
        if (DoubleExtensions.isNaN(val1) || DoubleExtensions.isNaN(val2))
            return Double.NaN;
        else if (val1 > val2)
            return val1;
        else
            return val2;
    }

    /// <summary>
    ///     Returns the larger of two single-precision floating-point numbers.
    /// </summary>
    /// <returns>
    ///     The parameter, <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is larger. If <paramref name="val1" />, or <paramref
    ///         name="val2" />
    ///     , or both <paramref name="val1" /> and <paramref name="val2" /> are equal to
    ///         <see cref="F:System.Single.NaN" />,
    ///         <see cref="F:System.Single.NaN" /> is returned.
    ///     </returns>
    ///     <param name="val1">
    ///         The first of two single-precision floating-point numbers to compare.
    ///     </param>
    ///                 <param name="val2">
    ///                     The second of two single-precision floating-point numbers to compare.
    ///                 </param>
    public static float max(float val1, float val2) {
        // Same NaN rule as the double overload. Equal values, including 0.0F and -0.0F, return
        // val2.
        if (SingleExtensions.isNaN(val1) || SingleExtensions.isNaN(val2))
            return Float.NaN;
        else if (val1 > val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the larger of two 32-bit signed integers.</summary>
    /// <returns>Parameter <paramref name="val1" /> or <paramref name="val2" />, whichever is larger.</returns>
    /// <param name="val1">The first of two 32-bit signed integers to compare.</param>
    /// <param name="val2">The second of two 32-bit signed integers to compare.</param>
    public static int max(int val1, int val2) {
        if (val1 > val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the larger of two 64-bit signed integers.</summary>
    /// <returns>Parameter <paramref name="val1" /> or <paramref name="val2" />, whichever is larger.</returns>
    /// <param name="val1">The first of two 64-bit signed integers to compare.</param>
    /// <param name="val2">The second of two 64-bit signed integers to compare.</param>
    public static long max(long val1, long val2) {
        if (val1 > val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the larger of two 8-bit signed integers.</summary>
    /// <returns>Parameter val1 or val2, whichever is larger.</returns>
    /// <param name="val1">The first of two 8-bit signed integers to compare.</param>
    /// <param name="val2">The second of two 8-bit signed integers to compare.</param>
    @CLSCompliantAttribute(isCompliant = false)
    public static byte maxSByte(byte val1, byte val2) {
        // Signed comparison, so -56 loses to 100; the unsigned one is max(byte, byte).
        if (val1 > val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the larger of two 16-bit signed integers.</summary>
    /// <returns>
    ///     The parameter, <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is larger.
    /// </returns>
    /// <param name="val1">The first of two 16-bit signed integers to compare.</param>
    /// <param name="val2">The second of two 16-bit signed integers to compare.</param>
    public static short max(short val1, short val2) {
        if (val1 > val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the larger of two 32-bit unsigned integers.</summary>
    /// <returns>
    ///     The parameter, <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is larger.
    /// </returns>
    /// <param name="val1">The first of two 32-bit unsigned integers to compare.</param>
    /// <param name="val2">The second of two 32-bit unsigned integers to compare.</param>
    @CLSCompliantAttribute(isCompliant = false)
    public static long maxUInt(long val1, long val2) {
        // Only the low 32 bits of each argument count, and the chosen value is returned masked.
        // Example: -1L becomes 4294967295 and beats 5, so 4294967295 is returned, not -1.
        if ((val1 & 0xFFFFFFFFL) > (val2 & 0xFFFFFFFFL))
            return val1 & 0xFFFFFFFFL;
        else
            return val2 & 0xFFFFFFFFL;
    }

    /// <summary>Returns the larger of two 64-bit unsigned integers.</summary>
    /// <returns>
    ///     The parameter, <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is larger.
    /// </returns>
    /// <param name="val1">The first of two 64-bit unsigned integers to compare.</param>
    /// <param name="val2">The second of two 64-bit unsigned integers to compare.</param>
    @CLSCompliantAttribute(isCompliant = false)
    public static long maxULong(long val1, long val2) {
        // UInt64Extensions.compareTo decides the order, and ties return val2. Unlike maxUInt, the
        // chosen argument is returned as passed, with no masking.
        if (UInt64Extensions.compareTo(val1, val2) > 0)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the larger of two 16-bit unsigned integers.</summary>
    /// <returns>Parameter <paramref name="val1" /> or <paramref name="val2" />, whichever is larger.</returns>
    /// <param name="val1">The first of two 16-bit unsigned integers to compare.</param>
    /// <param name="val2">The second of two 16-bit unsigned integers to compare.</param>
    @CLSCompliantAttribute(isCompliant = false)
    public static int maxUShort(int val1, int val2) {
        // Only the low 16 bits count and the result is masked: 0x1FFFF becomes 65535.
        if ((val1 & 0xFFFF) > (val2 & 0xFFFF))
            return val1 & 0xFFFF;
        else
            return val2 & 0xFFFF;
    }

    /// <summary>Returns the smaller of two 8-bit unsigned integers.</summary>
    /// <returns>Parameter val1 or val2, whichever is smaller.</returns>
    /// <param name="val1">The first of two 8-bit unsigned integers to compare.</param>
    /// <param name="val2">The second of two 8-bit unsigned integers to compare.</param>
    public static byte min(byte val1, byte val2) {
        // Unsigned comparison as in max(byte, byte): 100 is smaller than (byte) 0xC8, which counts
        // as 200.
        if (((int) val1 & 0xFF) < ((int) val2 & 0xFF))
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the smaller of two decimal numbers.</summary>
    /// <returns>
    ///     Parameter <paramref name="d1" /> or <paramref name="d2" />, whichever is
    ///     smaller.
    /// </returns>
    /// <param name="d1">The first of two decimal numbers to compare.</param>
    /// <param name="d2">The second of two decimal numbers to compare.</param>
    public static Decimal min(Decimal d1, Decimal d2) {
        // Ties return d2.
        if (Decimal.op_LessThan(d1, d2))
            return d1;
        else
            return d2;
    }

    /// <summary>
    ///     Returns the smaller of two double-precision floating-point numbers.
    /// </summary>
    /// <returns>
    ///     Parameter <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is smaller. If <paramref name="val1" />, or <paramref
    ///         name="val2" />
    ///     , or both <paramref name="val1" /> and <paramref name="val2" /> are
    ///     equal to
    ///         <see cref="F:System.Double.NaN" />,
    ///         <see cref="F:System.Double.NaN" /> is returned.
    ///     </returns>
    ///     <param name="val1">
    ///         The first of two double-precision floating-point numbers to compare.
    ///     </param>
    ///                 <param name="val2">
    ///                     The second of two double-precision floating-point numbers to compare.
    ///                 </param>
    public static double min(double val1, double val2) {
        // NaN is checked first for the same reason as in max(double, double). Equal values return
        // val2, so min(-0.0, 0.0) gives 0.0.
        if (DoubleExtensions.isNaN(val1) || DoubleExtensions.isNaN(val2))
            return Double.NaN;
        else if (val1 < val2)
            return val1;
        else
            return val2;
    }

    /// <summary>
    ///     Returns the smaller of two single-precision floating-point numbers.
    /// </summary>
    /// <returns>
    ///     Parameter <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is smaller. If <paramref name="val1" />, or <paramref
    ///         name="val2" />
    ///     , or both <paramref name="val1" /> and <paramref name="val2" /> are
    ///     equal to
    ///         <see cref="F:System.Single.NaN" />,
    ///         <see cref="F:System.Single.NaN" /> is returned.
    ///     </returns>
    ///     <param name="val1">
    ///         The first of two single-precision floating-point numbers to compare.
    ///     </param>
    ///                 <param name="val2">
    ///                     The second of two single-precision floating-point numbers to compare.
    ///                 </param>
    public static float min(float val1, float val2) {
        // Same NaN and tie rules as min(double, double).
        if (SingleExtensions.isNaN(val1) || SingleExtensions.isNaN(val2))
            return Float.NaN;
        else if (val1 < val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the smaller of two 32-bit signed integers.</summary>
    /// <returns>Parameter <paramref name="val1" /> or <paramref name="val2" />, whichever is smaller.</returns>
    /// <param name="val1">The first of two 32-bit signed integers to compare.</param>
    /// <param name="val2">The second of two 32-bit signed integers to compare.</param>
    public static int min(int val1, int val2) {
        if (val1 < val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the smaller of two 64-bit signed integers.</summary>
    /// <returns>Parameter <paramref name="val1" /> or <paramref name="val2" />, whichever is smaller.</returns>
    /// <param name="val1">The first of two 64-bit signed integers to compare.</param>
    /// <param name="val2">The second of two 64-bit signed integers to compare.</param>
    public static long min(long val1, long val2) {
        if (val1 < val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the smaller of two 8-bit signed integers.</summary>
    /// <returns>Parameter val1 or val2, whichever is smaller.</returns>
    /// <param name="val1">The first of two 8-bit signed integers to compare.</param>
    /// <param name="val2">The second of two 8-bit signed integers to compare.</param>
    @CLSCompliantAttribute(isCompliant = false)
    public static byte minSByte(byte val1, byte val2) {
        // Signed comparison; min(byte, byte) compares unsigned.
        if (val1 < val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the smaller of two 16-bit signed integers.</summary>
    /// <returns>
    ///     The parameter, <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is smaller.
    /// </returns>
    /// <param name="val1">The first of two 16-bit signed integers to compare.</param>
    /// <param name="val2">The second of two 16-bit signed integers to compare.</param>
    public static short min(short val1, short val2) {
        if (val1 < val2)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the smaller of two 32-bit unsigned integers.</summary>
    /// <returns>Parameter val1 or val2, whichever is smaller.</returns>
    /// <param name="val1">The first of two 32-bit unsigned integers to compare.</param>
    /// <param name="val2">The second of two 32-bit unsigned integers to compare.</param>
    @CLSCompliantAttribute(isCompliant = false)
    public static long minUInt(long val1, long val2) {
        // As in maxUInt, only the low 32 bits count and the result is masked. minUInt(-1L, 5)
        // returns 5. minUInt(4294967296L, 7) returns 0 because the bit above the low 32 is
        // dropped.
        if ((val1 & 0xFFFFFFFFL) < (val2 & 0xFFFFFFFFL))
            return val1 & 0xFFFFFFFFL;
        else
            return val2 & 0xFFFFFFFFL;
    }

    /// <summary>Returns the smaller of two 64-bit unsigned integers.</summary>
    /// <returns>
    ///     The parameter, <paramref name="val1" /> or <paramref name="val2" />, whichever
    ///     is smaller.
    /// </returns>
    /// <param name="val1">The first of two 64-bit unsigned integers to compare.</param>
    /// <param name="val2">The second of two 64-bit unsigned integers to compare.</param>
    @CLSCompliantAttribute(isCompliant = false)
    public static long minULong(long val1, long val2) {
        // Same ordering and tie rule as maxULong.
        if (UInt64Extensions.compareTo(val1, val2) < 0)
            return val1;
        else
            return val2;
    }

    /// <summary>Returns the smaller of two 16-bit unsigned integers.</summary>
    /// <returns>Parameter val1 or val2, whichever is smaller.</returns>
    /// <param name="val1">The first of two 16-bit unsigned integers compare.</param>
    /// <param name="val2">The second of two 16-bit unsigned integers to compare.</param>
    @CLSCompliantAttribute(isCompliant = false)
    public static int minUShort(int val1, int val2) {
        // Same 16-bit masking as maxUShort: minUShort(0x10005, 7) returns 5.
        if ((val1 & 0xFFFF) < (val2 & 0xFFFF))
            return val1 & 0xFFFF;
        else
            return val2 & 0xFFFF;
    }

    /// <summary>
    ///     Returns the integral value nearest the specified decimal value.
    /// </summary>
    /// <returns>
    ///     The integer nearest <paramref name="d" />, or if <paramref
    ///         name="d" />
    ///     is midway between two integers, the even one.
    /// </returns>
    /// <param name="d">A decimal number to be rounded.</param>
    public static Decimal round(Decimal d) {
        // Working from the floor keeps the fraction d - d1 at 0 or more and below 1 for negative
        // inputs too, so one set of tests covers both signs.
        Decimal d1 = Decimal.floor(d);
        Decimal d2;
        // Rounds half to even. The value 2 * (d1 / 2 - floor(d1 / 2)) is 0 for an even floor and 1
        // for an odd one. An exact .5 fraction moves up only from an odd floor, and any fraction
        // above .5 always moves up. Examples: 2.5 stays 2, 3.5 becomes 4 and 2.6 becomes 3. -2.5
        // has floor -3, which is odd, with fraction 0.5, so it becomes -2.
        if (Decimal.op_Equality(d2 = Decimal.op_Subtraction(d, d1), new Decimal("0.5")) && Decimal.op_Inequality(Decimal.op_Multiply(new Decimal("2.0"), Decimal.op_Subtraction(Decimal.op_Division(d1, new Decimal("2.0")), Decimal.floor(Decimal.op_Division(d1, new Decimal("2.0"))))), new Decimal("0.0")) || Decimal.op_GreaterThan(d2, new Decimal("0.5")))
            d1 = Decimal.op_Increment(d1);
        return d1;
    }

    /// <summary>
    ///     Rounds a decimal value to a specified number of fractional digits.
    /// </summary>
    /// <returns>
    ///     The number nearest to <paramref name="d" /> that contains a number of fractional digits equal to
    ///     <paramref name="decimals" />.
    /// </returns>
    ///             <param name="d">
    ///                 The decimal number to be rounded.
    ///             </param>
    /// <param name="decimals">
    ///     The number of fractional digits in the return value.
    /// </param>
    public static Decimal round(Decimal d, int decimals) {
        // Delegates to Decimal.round without a midpoint mode.
        return Decimal.round(d, decimals);
    }

    /// <summary>
    /// Rounds a decimal value to the nearest integral value.
    /// </summary>
    /// <returns>
    ///     The integral value nearest <paramref name="d" />.
    /// </returns>
    ///             <param name="d">
    ///                 The decimal number to be rounded.
    ///             </param>
    /// <param name="mode">
    ///     Specification for how to round <paramref name="d" /> if it is midway between two other numbers.
    /// </param>
    /// <exception cref="T:System.ArgumentException">
    ///     <paramref name="mode" /> is not a valid <see cref="T:System.MidpointRounding" /> value.
    /// </exception>
    public static Decimal round(Decimal d, short mode) {
        // Only 0 and 1 are accepted. Mode 0 uses the half-to-even rule of round(Decimal), and any
        // other value falls through to the exception below.
        if (mode == 0 || mode == 1) {
            if (mode == 0)
                return round(d);
            Decimal d1 = d;
            Decimal d2 = Decimal.floor(d);
            Decimal d4 = Decimal.op_Subtraction(d1, d2);
            // Mode 1 rounds halves away from zero. With a non-negative floor, a fraction of 0.5 or
            // more moves up. With a negative floor the fraction counts up from a more negative
            // integer, so exactly 0.5 must stay at the floor to move away from zero. Examples: 2.5
            // becomes 3 and -2.5 stays -3. -2.4 has fraction 0.6 and becomes -2, while -2.6 has
            // fraction 0.4 and stays -3.
            if (Decimal.op_GreaterThanOrEqual(d2, Decimal.newDecimalFromInt(0)) && Decimal.op_GreaterThanOrEqual(d4, new Decimal("0.5")))
                d2 = Decimal.op_Increment(d2);
            else if (Decimal.op_LessThan(d2, Decimal.newDecimalFromInt(0)) && Decimal.op_GreaterThan(d4, new Decimal("0.5")))
                d2 = Decimal.op_Increment(d2);
            return d2;
        }
        throw new ArgumentException(StringExtensions.concat(new String[]{"The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");
    }

    /// <summary>
    ///     Rounds a decimal value to a specified number of fractional digits, using the specified
    ///     rounding for midpoint values.
    /// </summary>
    /// <returns>
    ///     The number nearest to <paramref name="d" /> that contains a number of fractional digits equal to
    ///     <paramref name="decimals" />.
    /// </returns>
    ///             <param name="d">
    ///                 The decimal number that is to be rounded.
    ///             </param>
    /// <param name="decimals">
    ///     The number of fractional digits in the return value.
    /// </param>
    /// <param name="mode">
    ///     Specification for how to round <paramref name="d" /> if it is midway between two other numbers.
    /// </param>
    public static Decimal round(Decimal d, int decimals, short mode) {
        // Delegates to Decimal.round; mode is passed on without a check here.
        return Decimal.round(d, decimals, mode);
    }

    /// <summary>
    ///     Rounds a double-precision floating-point value to the nearest integral value.
    /// </summary>
    /// <returns>
    ///     The integer nearest
    ///     <paramref name="a" />
    ///     . If the fractional component of
    ///     <paramref
    ///         name="a" />
    ///     is halfway between two integers, one of which is even and the other
    ///     odd, then the even number is returned. Note that this method returns a
    ///     <see
    ///         cref="T:System.Double" />
    ///     instead of an integral type.  If
    ///     <paramref name="a" /> is equal to
    ///         <see
    ///             cref="F:System.Double.NaN" />
    ///         , <see cref="F:System.Double.PositiveInfinity" />,
    ///         or
    ///         <see
    ///             cref="F:System.Double.NegativeInfinity" />
    ///         , that value is returned.
    ///         <returns />
    ///     </returns>
    ///     <param name="a">
    ///         A double-precision floating-point number to be rounded.
    ///     </param>
    public static double round(double a) {
        // NaN, the infinities and zero of either sign are returned as given. A NaN would make
        // every comparison below false.
        if (Double.isInfinite(a) || Double.isNaN(a) || a == 0.0)
            return a;
        // A non-zero num selects the floor and zero selects the ceiling; it starts at 1, so the
        // floor is the default.
        int num = 1;
        double d1 = msMath.floor(a);
        double d2 = msMath.ceiling(a);
        // On an exact tie the even neighbour wins. Java's % keeps the sign of the dividend, so abs
        // is needed when the floor is negative: -3 % 2.0 is -1.0. Examples: 2.5 gives 2.0, 3.5
        // gives 4.0, and -2.5 has odd floor -3 and gives -2.0. An integral a makes floor and
        // ceiling equal, so either choice returns a.
        if (msMath.abs(d2 - a) == msMath.abs(d1 - a))
            num = msMath.abs(d1 % 2.0) == 1.0 ? 0 : 1;
        else if (msMath.abs(d2 - a) > msMath.abs(d1 - a))
            num = 1;
        else if (msMath.abs(d1 - a) > msMath.abs(d2 - a))
            num = 0;
        return num != 0 ? d1 : d2;
    }

    /// <summary>
    ///     Rounds a double-precision floating-point value to a specified number of fractional
    ///     digits.
    /// </summary>
    /// <returns>
    ///     The number nearest to <paramref name="a" /> that contains a number of fractional
    ///     digits equal to <paramref name="decimals" />. . If
    ///     <paramref
    ///         name="a" />
    ///     is equal to
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     ,
    ///     <see cref="F:System.Double.PositiveInfinity" />
    ///     , or
    ///     <see
    ///         cref="F:System.Double.NegativeInfinity" />
    ///     , that value is returned.
    ///     <returns />
    /// </returns>
    ///             <param name="a">
    ///                 A double-precision floating-point number to be rounded.
    ///             </param>
    /// <param name="decimals">
    ///     The number of fractional significant digits in the return value.
    /// </param>
    /// <exception cref="T:System.ArgumentOutOfRangeException">
    ///     <paramref
    ///         name="decimals" />
    ///     is less than 0 or greater than 15.
    /// </exception>
    public static double round(double a, int decimals) {
        // NaN and the infinities return before decimals is checked, so round(NaN, 99) returns NaN
        // instead of throwing.
        if (Double.isInfinite(a) || Double.isNaN(a))
            return a;
        // decimals must lie in 0..15; anything else throws ArgumentOutOfRangeException.
        if (decimals < 0 || decimals > 15)
            throw new ArgumentOutOfRangeException("Value is too small or too big.");
        // Zero decimals stays in double arithmetic with the half-to-even rule. Any other count
        // rounds through Decimal with mode 0.
        return decimals != 0 ? msMath.roundViaDecimal(a, decimals, (short) 0) : msMath.round(a);
    }

    /// <summary>
    ///     Rounds a double-precision floating-point value to the nearest integral value.
    ///     Method
    ///     also specifies how midpoint values are rounded.
    /// </summary>
    /// <returns>
    ///     The integer nearest
    ///     <paramref name="a" />
    ///     . If the fractional component of
    ///     <paramref
    ///         name="a" />
    ///     is halfway between two integers, it is rounded as specified by
    ///     <paramref name="mode" />. Note that this method returns a
    ///     <see
    ///         cref="T:System.Double" />
    ///     instead of an integral type.  If
    ///     <paramref name="a" /> is equal to
    ///         <see
    ///             cref="F:System.Double.NaN" />
    ///         , <see cref="F:System.Double.PositiveInfinity" />,
    ///         or
    ///         <see
    ///             cref="F:System.Double.NegativeInfinity" />
    ///         , that value is returned.
    ///     </returns>
    ///     <param name="a">
    ///         A double-precision floating-point number to be rounded.
    ///     </param>
    /// <param name="mode">
    ///     A value that specifies how to round
    ///     <paramref
    ///         name="a" />
    ///     if it is midway between two other numbers.
    /// </param>
    /// <exception cref="T:System.ArgumentException">
    ///     <paramref
    ///         name="mode" />
    ///     is not a valid
    ///     <see
    ///         cref="T:System.MidpointRounding" />
    ///     value.
    /// </exception>
    public static double round(double a, short mode) {
        // NaN and the infinities are returned before mode is checked, so an invalid mode does not
        // throw for them.
        if (Double.isInfinite(a) || Double.isNaN(a))
            return a;
        if (mode != 0 && mode != 1)
            throw new ArgumentException(StringExtensions.concat(new String[]{"The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");
        if (mode == 0)
            return msMath.round(a);
        // Mode 1 shifts a by one half in the direction of its sign and then cuts back toward zero,
        // which sends halves away from zero. Examples: 2.5 gives floor(3.0) = 3.0 and 2.4 gives
        // floor(2.9) = 2.0. -2.5 gives ceiling(-3.0) = -3.0 and -2.4 gives ceiling(-2.9) = -2.0.
        // Zero takes the ceiling branch and comes back as 0.0.
        return a > 0.0 ? msMath.floor(a + 0.5) : msMath.ceiling(a - 0.5);
    }

    /// <summary>
    /// Rounds a double value to a specified number of fractional digits, using the specified rounding for
    ///     midpoint values.
    /// </summary>
    /// <returns>
    ///     The number nearest to <paramref name="a" /> that contains a number of fractional digits equal to <paramref
    ///         name="digits" />
    ///     .
    /// </returns>
    ///             <param name="a">
    ///                 The number to be rounded.
    ///             </param>
    /// <param name="digits">
    ///     The number of decimal places in the return value.
    /// </param>
    /// <param name="mode">
    ///     Specification for how to round <paramref name="a" /> if it is midway between two other numbers.
    /// </param>
    /// <exception cref="T:System.ArgumentException">
    ///     <paramref name="mode" /> is not a valid <see cref="T:System.MidpointRounding" /> value.
    /// </exception>
    public static double round(double a, int digits, short mode) {
        // As in round(double, short), NaN and the infinities pass through before mode is
        // validated.
        if (Double.isInfinite(a) || Double.isNaN(a))
            return a;
        if (mode != 0 && mode != 1)
            throw new ArgumentException(StringExtensions.concat(new String[]{"The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");
        // Zero digits is handled in double arithmetic. Unlike round(double, int), digits is not
        // checked against 0..15 here. Any non-zero count, negative included, goes on to
        // Decimal.round as given.
        if (digits == 0)
            return msMath.round(a, mode);
        return msMath.roundViaDecimal(a, digits, mode);
    }

    // Rounds by converting to Decimal and back.
    private static double roundViaDecimal(double a, int digits, short mode) {
        // mode reaches Decimal.round unchecked, so each caller validates it first. round(double,
        // int) passes 0, and round(double, int, short) has already rejected anything but 0 and 1.
        return Decimal.to_DoubleFromDecimal(Decimal.round(Decimal.newDecimalFromDouble(a), digits, mode));
    }

    /// <summary>Calculates the integral part of a specified double-precision floating-point number.</summary>
    /// <returns>
    ///     The integral part of <paramref name="a" />; that is, the number that remains after
    ///     any
    ///     fractional digits have been discarded.
    ///     <returns>
    ///         If
    ///         <paramref name="a" /> is equal to <see cref="F:System.Double.NaN" />,
    ///         <see
    ///             cref="F:System.Double.NegativeInfinity" />
    ///         , or
    ///         <see
    ///             cref="F:System.Double.PositiveInfinity" />
    ///         , this method returns that
    ///         value.
    ///         <returns />
    ///     </returns>
    /// </returns>
    /// <param name="a">
    ///     A number to truncate.
    /// </param>
    public static double truncate(double a) {
        // NaN and the infinities pass through unchanged.
        if (Double.isInfinite(a) || Double.isNaN(a))
            return a;
        // Positive values go to the floor and negative ones to the ceiling, so both move toward
        // zero: 2.7 gives 2.0 and -2.7 gives -2.0. A negative value above -1, such as -0.5, comes
        // back as +0.0 through ceiling. Zero of either sign matches neither test and is returned
        // with its sign.
        return a > 0.0 ? msMath.floor(a) : (a < 0.0 ? msMath.ceiling(a) : a);
    }

    /// <summary>
    ///     Calculates the integral part of a specified decimal number.
    /// </summary>
    /// <returns>
    ///     The integral part of <paramref name="d" />; that is, the number that remains after
    ///     any
    ///     fractional digits have been discarded.
    /// </returns>
    /// <param name="d">
    ///     A number to truncate.
    /// </param>
    public static Decimal truncate(Decimal d) {
        return Decimal.truncate(d);
    }

    /// <summary>
    ///     Returns the largest integral value less than or equal to the specified decimal number.
    /// </summary>
    /// <returns>
    ///     The largest integral value less than or equal to <paramref name="d" />. Note that this method
    ///     returns a <see cref="T:System.Decimal" /> instead of an integral type.
    /// </returns>
    /// <param name="d">
    ///     A decimal number.
    /// </param>
    public static Decimal floor(Decimal d) {
        return Decimal.floor(d);
    }

    /// <summary>Returns a value indicating the sign of a decimal number.</summary>
    /// <returns>
    ///     A number that indicates the sign of <paramref name="value" />, as shown in the
    ///     table
    ///     below. Return value New value -1 The <paramref name="value" /> parameter is less
    ///     than zero.
    ///     0 The <paramref name="value" /> parameter is equal to zero. 1 The <paramref name="value" />
    ///     parameter
    ///     is greater than zero.
    ///     <returns />
    /// </returns>
    ///             <param name="value">
    ///                 A signed number.
    ///             </param>
    public static int sign(Decimal value) {
        // Zero gives 0 and everything below zero gives -1.
        if (Decimal.op_GreaterThan(value, Decimal.newDecimalFromInt(0)))
            return 1;
        else if (Decimal.op_Equality(value, Decimal.newDecimalFromInt(0)))
            return 0;
        else
            return -1;
    }

    /// <summary>Returns a value indicating the sign of a double-precision floating-point number.</summary>
    /// <returns>
    ///     A number that indicates the sign of <paramref name="value" />, as shown in the
    ///     table
    ///     below. Return value New value -1 The <paramref name="value" /> parameter is less
    ///     than zero.
    ///     0 The <paramref name="value" /> parameter is equal to zero. 1 The <paramref name="value" />
    ///     parameter
    ///     is greater than zero.
    ///     <returns />
    /// </returns>
    ///             <param name="value">
    ///                 A signed number.
    ///             </param>
    /// <exception cref="T:System.ArithmeticException">
    ///     <paramref name="value" /> is equal to
    ///     <see cref="F:System.Double.NaN" />.
    /// </exception>
    public static int sign(double value) {
        // NaN is rejected with ArithmeticException; without this check it would fail both tests
        // below and be reported as -1. -0.0 equals 0.0 and gives 0, and the infinities give 1 and
        // -1.
        if (DoubleExtensions.isNaN(value))
            throw new ArithmeticException("NAN");
        if (value > 0.0)
            return 1;
        else if (value == 0.0)
            return 0;
        else
            return -1;
    }

    /// <summary>Returns a value indicating the sign of a single-precision floating-point number.</summary>
    /// <returns>
    ///     A number that indicates the sign of <paramref name="value" />, as shown in the
    ///     table
    ///     below. Return value New value -1 The <paramref name="value" /> parameter is less
    ///     than zero.
    ///     0 The <paramref name="value" /> parameter is equal to zero. 1 The <paramref name="value" />
    ///     parameter
    ///     is greater than zero.
    ///     <returns />
    /// </returns>
    ///             <param name="value">
    ///                 A signed number.
    ///             </param>
    /// <exception cref="T:System.ArithmeticException">
    ///     <paramref name="value" /> is equal to
    ///     <see cref="F:System.Single.NaN" />.
    /// </exception>
    public static int sign(float value) {
        // Same NaN rule as sign(double).
        if (SingleExtensions.isNaN(value))
            throw new ArithmeticException("NAN");
        if (value > 0.0F)
            return 1;
        else if (value == 0.0F)
            return 0;
        else
            return -1;
    }

    /// <summary>Returns a value indicating the sign of a 32-bit signed integer.</summary>
    /// <returns>
    ///     A number that indicates the sign of <paramref name="value" />, as shown in the table
    ///     below. Return value New value -1 <paramref name="value" /> is less than zero. 0
    ///     <paramref
    ///         name="value" />
    ///     is equal to zero. 1 <paramref name="value" /> is greater than zero.
    ///     <returns />
    /// </returns>
    ///             <param name="value">
    ///                 A signed number.
    ///             </param>
    public static int sign(int value) {
        if (value > 0)
            return 1;
        else if (value == 0)
            return 0;
        else
            return -1;
    }

    /// <summary>Returns a value indicating the sign of a 64-bit signed integer.</summary>
    /// <returns>
    ///     A number that indicates the sign of <paramref name="value" />, as shown in the table
    ///     below. Return value New value -1 <paramref name="value" /> is less than zero. 0
    ///     <paramref
    ///         name="value" />
    ///     is equal to zero. 1 <paramref name="value" /> is greater than zero.
    ///     <returns />
    /// </returns>
    ///             <param name="value">
    ///                 A signed number.
    ///             </param>
    public static int sign(long value) {
        if (value > 0L)
            return 1;
        else if (value == 0L)
            return 0;
        else
            return -1;
    }

    /// <summary>Returns a value indicating the sign of an 8-bit signed integer.</summary>
    /// <returns>
    ///     A number that indicates the sign of <paramref name="value" />, as shown in the table
    ///     below. Return value New value -1 <paramref name="value" /> is less than zero. 0
    ///     <paramref
    ///         name="value" />
    ///     is equal to zero. 1 <paramref name="value" /> is greater than zero.
    ///     <returns />
    /// </returns>
    ///             <param name="value">
    ///                 A signed number.
    ///             </param>
    @CLSCompliantAttribute(isCompliant = false)
    public static int sign(byte value) {
        // This comparison is signed, so (byte) 0xC8 gives -1 here even though max(byte, byte)
        // treats it as 200.
        if (value > 0)
            return 1;
        else if (value == 0)
            return 0;
        else
            return -1;
    }

    /// <summary>Returns a value indicating the sign of a 16-bit signed integer.</summary>
    /// <returns>
    ///     A number that indicates the sign of <paramref name="value" />, as shown in the table
    ///     below. Return value New value -1 <paramref name="value" /> is less than zero. 0
    ///     <paramref
    ///         name="value" />
    ///     is equal to zero. 1 <paramref name="value" /> is greater than zero.
    ///     <returns />
    /// </returns>
    ///             <param name="value">
    ///                 A signed number.
    ///             </param>
    public static int sign(short value) {
        if (value > 0)
            return 1;
        else if (value == 0)
            return 0;
        else
            return -1;
    }

    /// <summary>Returns the sine of the specified angle.</summary>
    /// <returns>
    ///     The sine of <paramref name="a" />. If
    ///     <paramref name="a" /> is equal to
    ///         <see cref="F:System.Double.NaN" />, <see cref="F:System.Double.NegativeInfinity" />, or
    ///         <see
    ///             cref="F:System.Double.PositiveInfinity" />
    ///         , this method returns
    ///         <see
    ///             cref="F:System.Double.NaN" />
    ///         .
    ///     </returns>
    ///             <param name="a">
    ///                 An angle, measured in radians.
    ///             </param>
    public static double sin(double a) {
        // Angles are in radians; NaN and the infinities give NaN.
        return Math.sin(a);
    }

    /// <summary>Returns the cosine of the specified angle.</summary>
    /// <returns>
    ///     The cosine of <paramref name="d" />. If <paramref name="d" /> is equal to
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     ,
    ///     <see cref="F:System.Double.NegativeInfinity" />, or
    ///     <see
    ///         cref="F:System.Double.PositiveInfinity" />
    ///     , this method
    ///     returns
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     .
    /// </returns>
    ///             <param name="d">
    ///                 An angle, measured in radians.
    ///             </param>
    public static double cos(double d) {
        return Math.cos(d);
    }

    /// <summary>Returns the tangent of the specified angle.</summary>
    /// <returns>
    ///     The tangent of <paramref name="a" />. If
    ///     <paramref name="a" /> is equal to
    ///         <see cref="F:System.Double.NaN" />, <see cref="F:System.Double.NegativeInfinity" />, or
    ///         <see
    ///             cref="F:System.Double.PositiveInfinity" />
    ///         , this method returns
    ///         <see
    ///             cref="F:System.Double.NaN" />
    ///         .
    ///     </returns>
    ///             <param name="a">
    ///                 An angle, measured in radians.
    ///             </param>
    public static double tan(double a) {
        return Math.tan(a);
    }

    /// <summary>
    ///     Returns the hyperbolic sine of the specified angle.
    /// </summary>
    /// <returns>
    ///     The hyperbolic sine of <paramref name="value" />. If <paramref name="value" /> is equal to
    ///     <see
    ///         cref="F:System.Double.NegativeInfinity" />
    ///     ,
    ///     <see cref="F:System.Double.PositiveInfinity" />, or
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     , this method returns a
    ///     <see
    ///         cref="T:System.Double" />
    ///     equal to <paramref name="value" />.
    /// </returns>
    ///             <param name="value">
    ///                 An angle, measured in radians.
    ///             </param>
    public static double sinh(double value) {
        return Math.sinh(value);
    }

    /// <summary>
    ///     Returns the hyperbolic cosine of the specified angle.
    /// </summary>
    /// <returns>
    ///     The hyperbolic cosine of <paramref name="value" />. If <paramref name="value" /> is
    ///     equal to
    ///     <see cref="F:System.Double.NegativeInfinity" /> or
    ///     <see cref="F:System.Double.PositiveInfinity" />,
    ///     this method returns a
    ///     <see
    ///         cref="T:System.Double" />
    ///     equal to
    ///     <see cref="F:System.Double.PositiveInfinity" />. If <paramref name="value" /> is equal to
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     , this method returns <see cref="F:System.Double.NaN" />.
    /// </returns>
    ///             <param name="value">
    ///                 An angle, measured in radians.
    ///             </param>
    public static double cosh(double value) {
        return Math.cosh(value);
    }

    /// <summary>Returns the hyperbolic tangent of the specified angle.</summary>
    /// <returns>
    ///     The hyperbolic tangent of <paramref name="value" />. If value is equal to
    ///     <see cref="F:System.Double.NegativeInfinity" /> , this method returns -1. If
    ///     value
    ///     is equal to <see cref="F:System.Double.PositiveInfinity" />, this method returns
    ///     1.
    ///     If value is equal to <see cref="F:System.Double.NaN" />, this method returns
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     .
    /// </returns>
    ///             <param name="value">
    ///                 An angle, measured in radians.
    ///             </param>
    public static double tanh(double value) {
        return Math.tanh(value);
    }

    /// <summary>
    ///     Returns the angle whose cosine is the specified number.
    /// </summary>
    /// <returns>
    ///     An angle, θ, measured in radians, such that 0 ≤θ≤π
    ///     -or-
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     <paramref name="d" /> &lt; -1 or <paramref
    ///         name="d" />
    ///     &gt; 1 or
    ///     <paramref name="d" /> equals <see cref="F:System.Double.NaN" />.
    /// </returns>
    ///             <param name="d">
    ///                 A number representing a cosine, where -1 ≤d≤1.
    /// 
    ///             </param>
    public static double acos(double d) {
        // Outside -1..1, Math.acos returns NaN.
        return Math.acos(d);
    }

    /// <summary>
    ///     Returns the angle whose sine is the specified number.
    /// </summary>
    /// <returns>
    ///     An angle, θ, measured in radians, such that -π/2≤θ≤π/2.
    ///     -or-
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     <paramref name="d" /> &lt; -1 or <paramref
    ///         name="d" />
    ///     &gt; 1 or
    ///     <paramref name="d" /> equals <see cref="F:System.Double.NaN" />.
    /// </returns>
    ///             <param name="d">
    ///                 A number representing a sine, where -1 ≤d≤1.
    /// 
    ///             </param>
    public static double asin(double d) {
        // Outside -1..1, Math.asin returns NaN.
        return Math.asin(d);
    }

    /// <summary>
    ///     Returns the angle whose tangent is the specified number.
    /// </summary>
    /// <returns>
    ///     An angle, θ, measured in radians, such that -π/2≤θ≤π/2.
    ///     -or-
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     <paramref name="d" /> equals
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     , -π/2 (negative radians 90) rounded to double precision (-1.5707963267949)
    ///     if
    ///     <paramref name="d" /> equals <see cref="F:System.Double.NegativeInfinity" />, or π/2 (radians 90)
    ///     rounded to double precision (1.5707963267949)
    ///     if <paramref name="d" /> equals <see cref="F:System.Double.PositiveInfinity" />.
    /// </returns>
    ///             <param name="d">
    ///                 A number representing a tangent.
    /// 
    ///             </param>
    public static double atan(double d) {
        return Math.atan(d);
    }

    /// <summary>
    ///     Returns the angle whose tangent is the quotient of two specified numbers.
    /// </summary>
    /// <returns>
    ///     An angle, θ, measured in radians, such that -π≤θ≤π, and tan(θ) =
    ///     <paramref
    ///         name="y" />
    ///     /
    ///     <paramref name="x" />
    ///     ,
    ///     where
    ///     <paramref name="x" /> and <paramref name="y" /> are the values passed in for the <paramref name="x" />
    ///     and
    ///     <paramref name="y" /> parameters.
    ///     <returns>
    ///         If <paramref name="y" /> is positive,
    ///         <returns>
    ///     0 &lt; θ &lt; π/2 if <paramref name="x" /> is positive, or
    ///     <returns>
    /// π/2 &l
    ///     t; θ&lt; π if
    ///     <paramref
    ///         name="x" />
    ///     is negative (if <paramref name="x" /> is 0, π/2 is returned).
    ///     <returns>
    ///         If <paramref
    ///     name="y" />
    ///     is negative,
    ///     <returns>
    ///         -π/2 &lt; θ&lt; 0 if <paramref name="x" /> is
    ///     positive,
    ///     <returns>
    /// or -π &lt; θ&lt;-π/2 if <paramref name="x" /> is negative (if <paramref name="x" />
    ///     is 0, -π/2 is returned).
    /// 
    ///     <returns>
    ///         If <paramref name="y" /> is equal to <see cref="F:System.Double.NaN" /> or <paramref name="x" /> is
    ///     equal
    ///     to
    ///     <see cref="F:System.Double.NaN" />, <see cref="F:System.Double.NaN" /> is returned.
    /// 
    ///     <returns>
    ///         If <paramref name="y" /> is ±0 and <paramref name="x" /> is positive or +0, ±0 is
    ///         returned. . If
    ///         <paramref
    ///     name="y" />
    ///     is ±0 and <paramref name="x" /> is negative or -0, ±π is returned.
    /// 
    ///     <returns>
    ///         If <paramref name="y" /> is positive or +0 and <paramref name="x" /> is ±0, π/2 is
    ///         returned. . If
    ///         <paramref
    ///     name="y" />
    ///     is negative or -0 and <paramref name="x" /> is zero, ‑π/2 is returned.
    /// 
    ///     <returns>
    ///         If <paramref name="y" /> is  <see cref="F:System.Double.PositiveInfinity" /> and <paramref
    ///     name="x" />
    ///     is finite, π/2 is returned. . If
    ///     <paramref
    ///         name="y" />
    ///     is
    ///     <see cref="F:System.Double.NegativeInfinity" />
    ///     and
    ///     <paramref name="x" /> is finite, -π/2 is returned.
    /// 
    ///     <returns>
    ///         If <paramref name="y" /> is positive and <paramref name="x" /> is
    ///     <see
    ///         cref="F:System.Double.NegativeInfinity" />
    ///     ,
    ///     <returns>
    /// π is returned. . If
    ///     <paramref name="y" /> is negative and <paramref name="x" /> is
    ///     <see cref="F:System.Double.NegativeInfinity" />,
    ///         <returns>
    ///             -π is returned.
    ///         </returns>
    ///         </returns>
    ///         </returns>
    ///         </returns>
    ///         </returns>
    ///         </returns>
    ///         </returns>
    /// </returns>
    ///             <param name="y">
    ///                 The y coordinate of a point.
    ///             </param>
    ///                 <param name="x">
    ///                     The x coordinate of a point.
    ///                 </param>
    public static double atan2(double y, double x) {
        // Arguments go in y, x order, matching Math.atan2.
        return Math.atan2(y, x);
    }

    /// <summary>
    ///     Returns e raised to the specified power.
    /// </summary>
    /// <returns>
    ///     The number e raised to the power
    ///     <paramref name="d" />
    ///     . If
    ///     <paramref name="d" />
    ///     equals
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     or
    ///     <see cref="F:System.Double.PositiveInfinity" />, that value is returned.
    ///     Exception
    ///     If
    ///     <paramref name="d" /> equals
    ///     <see cref="F:System.Double.NegativeInfinity" />, 0 is returned.
    ///     <returns />
    /// </returns>
    ///             <param name="d">
    ///                 A number specifying a power.
    ///             </param>
    public static double exp(double d) {
        // Math.exp gives 0.0 for -Infinity and +Infinity once the result overflows.
        return Math.exp(d);
    }

    /// <summary>
    ///     Returns the natural (base e) logarithm of a specified number.
    /// </summary>
    /// <returns>
    ///     The natural logarithm of <paramref name="d" />; that is, ln
    ///     <paramref
    ///         name="d" />
    ///     , or loge
    ///     <paramref
    ///         name="d" />
    ///     . If <paramref name="d" /> equals
    ///         <see
    ///             cref="F:System.Double.NaN" />
    ///         or <see cref="F:System.Double.PositiveInfinity" />, that
    ///         value is returned.
    ///         <returns>
    ///             The method returns <see cref="F:System.Double.NaN" /> in any one of the following cases:
    ///     <list type="bullet">
    ///                 <item>
    ///                     <description>
    ///                         <paramref name="d" /> is equal to <see cref="F:System.Double.NaN" />.</description>
    ///                     </item>
    ///                     <item>
    ///                         <description>
    ///                             <paramref name="d" /> is less than zero.</description>
    ///                         </item>
    ///                     </list>
    ///                 </returns>
    ///             </returns>
    /// </returns>
    ///             <param name="d">
    ///                 A number whose logarithm is to be found.
    /// 
    ///             </param>
    public static double log(double d) {
        // Math.log gives -Infinity for zero of either sign and NaN for negative input.
        return Math.log(d);
    }

    /// <summary>
    ///     Returns the base 10 logarithm of a specified number.
    /// </summary>
    /// <returns>
    ///     The base 10 logarithm of
    ///     <paramref name="d" />
    ///     . If
    ///     <paramref name="d" />
    ///     equals
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     or
    ///     <see
    ///         cref="F:System.Double.PositiveInfinity" />
    ///     , that value is returned.
    ///     <returns />
    /// </returns>
    ///             <param name="d">
    ///                 A number whose logarithm is to be found.
    /// 
    ///             </param>
    public static double log10(double d) {
        // As with log, zero gives -Infinity and negative input gives NaN.
        return Math.log10(d);
    }

    /// <summary>
    ///     Returns <paramref name="x" /> raised to power <paramref name="y" />.
    /// </summary>
    /// <returns>
    ///     The number <paramref name="x" /> raised to the power <paramref name="y" />.
    ///     If <paramref name="x" /> is equal to <see cref="F:System.Double.NaN" />,
    ///     <see cref="F:System.Double.NaN" /> is returned.
    /// </returns>
    ///             <param name="x">
    ///                 A double-precision floating-point number to be raised to a power.
    ///             </param>
    ///                 <param name="y">
    ///                     A positive or negative power to raise <paramref name="x" /> to.
    /// 
    /// 
    ///                 </param>
    public static double pow(double x, double y) {
        if (DoubleExtensions.isNaN(x))
            return Double.NaN;
        // Math.pow returns 1.0 whenever y is zero, even for a NaN x. This check makes any NaN x
        // give NaN instead. A NaN y with a non-NaN x is left to Math.pow.
        return Math.pow(x, y);
    }

    /// <summary>
    ///     Returns the square root of a specified number.
    /// </summary>
    /// <returns>
    ///     The positive square root of
    ///     <paramref name="d" />
    ///     . If
    ///     <paramref name="d" />
    ///     is equal to
    ///     <see
    ///         cref="F:System.Double.NaN" />
    ///     or
    ///     <see
    ///         cref="F:System.Double.PositiveInfinity" />
    ///     , that value is returned.
    ///     <returns />
    /// </returns>
    ///             <param name="d">
    ///                 The number whose square root is to be found
    /// 
    ///             </param>
    public static double sqrt(double d) {
        // Math.sqrt returns -0.0 for -0.0 and NaN for any negative input.
        return Math.sqrt(d);
    }
}
