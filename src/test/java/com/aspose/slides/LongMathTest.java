/*
 * Compares LongMath and ModularMultiplier with BigInteger over a modulus N of three 32-bit digits,
 * so R is 2 to the 96. Values go into Montgomery form with multiply and come out with multiplyAdd.
 * The results must equal aR mod N and xR⁻¹ mod N.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;

/**
 * The Montgomery arithmetic the licence signature check rests on: LongMath's inverse, its move into
 * Montgomery form and its reduction agree with plain modular arithmetic.
 */
class LongMathTest {

    private static final BigInteger N = new BigInteger("c4f3a9d17be2580f9a1b2c3d", 16); // odd, 3 digits
    private static final BigInteger R = BigInteger.ONE.shiftLeft(96);

    @Test
    void inverseIsTheNegatedInverseModulo2To32() {
        // Only the low 32-bit digit of N takes part, and the mask keeps it unsigned in a long.
        long n0 = N.longValue() & 0xFFFFFFFFL;
        long inverse = LongMath.modInverse(n0);
        assertEquals(0xFFFFFFFFL, (n0 * (inverse & 0xFFFFFFFFL)) & 0xFFFFFFFFL); // n0 * -n0^-1 = -1
    }

    @Test
    void montgomeryFormAndReductionRoundTrip() {
        BigInteger a = new BigInteger("123456789abcdef0123", 16);
        BigNumber aR = LongMath.multiply(new BigNumber(a, 1), new BigNumber(N, 1));
        assertEquals(a.multiply(R).mod(N), aR.toBigInteger());

        // REDC needs one spare digit above the modulus length for the carries.
        BigNumber value = new BigNumber(aR.toBigInteger(), 4);
        // Reducing a·R gives a·R·R⁻¹ mod N. That is a itself, because a, about 76 bits, is below
        // N.
        BigNumber reduced = LongMath.multiplyAdd(value, new BigNumber(N, 1), LongMath.modInverse(N.longValue() & 0xFFFFFFFFL));
        assertEquals(a, reduced.toBigInteger());

        // (N-10)(N-1) is close to N squared and fills six digits, so room for 7 keeps the one
        // spare digit.
        BigNumber b = new BigNumber(N.subtract(BigInteger.TEN).multiply(N.subtract(BigInteger.ONE)), 7);
        BigNumber product = LongMath.multiplyAdd(b, new BigNumber(N, 1), LongMath.modInverse(N.longValue() & 0xFFFFFFFFL));
        assertEquals(N.subtract(BigInteger.TEN).multiply(N.subtract(BigInteger.ONE)).multiply(R.modInverse(N)).mod(N),
                product.toBigInteger());
    }

    @Test
    void reductionOfAValueShorterThanTheModulusKeepsItsHighDigits() {
        // Room for 4 digits is the modulus's three plus the spare, though only the lowest holds a
        // value.
        BigNumber value = new BigNumber(BigInteger.valueOf(0xFFFFFFF1L), 4); // one digit, the modulus has three
        BigNumber reduced = LongMath.multiplyAdd(value, new BigNumber(N, 1), LongMath.modInverse(N.longValue() & 0xFFFFFFFFL));
        assertEquals(BigInteger.valueOf(0xFFFFFFF1L).multiply(R.modInverse(N)).mod(N), reduced.toBigInteger());
    }

    @Test
    void aWordToThePowerOneIsTheWordModuloTheModulus() {
        BigNumber one = new BigNumber(BigInteger.ONE, 1);
        // The preemptive timeout turns a hang in multiplyWord into a test failure instead of a
        // stalled run.
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), () -> {
            assertEquals(BigInteger.valueOf(7), new ModularMultiplier(new BigNumber(N, 1)).multiplyWord(7, one).toBigInteger());
            BigInteger even = N.subtract(BigInteger.ONE);                   // Barrett's path
            assertEquals(BigInteger.valueOf(7), new ModularMultiplier(new BigNumber(even, 1)).multiplyWord(7, one).toBigInteger());
        });
    }
}
