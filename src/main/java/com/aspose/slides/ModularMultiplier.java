/*
 * Multiplies and subtracts big numbers modulo one modulus fixed at construction, and the
 * constructor also derives mu from it. reduce uses modulus and mu to bring a number down and works
 * on the BigNumber it is given, so multiplyMod can hand the caller's own a and b to it. multiply
 * and multiplyWord test the lowest bit of slot 0 of new__5(modulus). A set bit sends them to the
 * montgomery methods built on LongMath, and a clear bit to the barrett methods built on reduce.
 * Word values and counts are masked with 0xffffffffL so they compare and add as unsigned 32-bit
 * values.
 */
package com.aspose.slides;

/**
 * Provides numerous modular multiplication algorithms for BigInteger
 */
class ModularMultiplier {
    /**
     * Set only in the constructor and read by every method.
     */
    private BigNumber modulus;
    /**
     * Derived once from modulus in the constructor and read only by reduce, so it always belongs
     * to this modulus.
     */
    private BigNumber mu;

    /**
     * shift is twice int__6(modulus), masked to 32 bits. mu is made with shift + 1, gets 1 in slot
     * shift, and is then replaced by BigNumber.int_ of it and the modulus. For int__6(modulus) of
     * 3, shift is 6, the BigNumber is made with 7, and slot 6 is set.
     */
    ModularMultiplier(BigNumber modulus) {
        this.modulus = modulus;

        long shift = ((BigNumber.int__6(modulus) & 0xffffffffL) * 2) & 0xffffffffL;
        long value = shift;
        value = (value & 0xffffffffL) + 1;

        mu = new BigNumber(1, value);
        BigNumber.new__5(mu)[(int) shift] = 1;
        mu = BigNumber.int_(mu, modulus);
    }

    /**
     * Barrett reduction of x modulo the modulus, in place, using the precomputed mu.
     */
    void reduce(BigNumber x) {
        BigNumber m = modulus;
        long value = BigNumber.int__6(m);
        // k and kmin1 sit one above and one below int__6(m), so for 4 they are 5 and 3; k is also
        // the slot set in base further down.
        long k = (value & 0xffffffffL) + 1;
        long kmin1 = (value & 0xffffffffL) - 1;

        // small reduction
        if ((BigNumber.int__6(x) & 0xffffffffL) < (value & 0xffffffffL)) {
            // x is returned untouched when int__6(x) is below int__6(m); multiplyMod and
            // barrettMultiplyWord test the same condition before they call.
            return;
        }
        // The boxed new__5(x) array must report at least int__6(x) through new__2, or
        // IndexOutOfRangeException is thrown before any product is formed.
        if (com.aspose.ms.System.Array.boxing(BigNumber.new__5(x)).new__2() < (BigNumber.int__6(x) & 0xffffffffL)) {
            throw new com.aspose.ms.System.IndexOutOfRangeException("x out of range");
        }
        // value3 sizes r1, and value5 goes to do__5 next to kmin1. With int__6(x) 8, kmin1 3 and
        // int__6(mu) 6, value5 is 5 and value3 is 11.
        long value3 = (BigNumber.int__6(x) & 0xffffffffL) - (kmin1 & 0xffffffffL)
                + (BigNumber.int__6(mu) & 0xffffffffL);

        long value5 = (BigNumber.int__6(x) & 0xffffffffL) - (kmin1 & 0xffffffffL);

        BigNumber r1 = new BigNumber(1, value3);
        BigNumberHelper.do__5(BigNumber.new__5(x), kmin1, value5, BigNumber.new__5(mu), 0,
                BigNumber.int__6(mu), BigNumber.new__5(r1), 0);

        // keep at most the low k + 1 words of x
        long value2 = BigNumber.int__6(x);
        if ((value2 & 0xffffffffL) > (k & 0xffffffffL)) {
            value2 = k;
        }
        BigNumber.new__6(x, value2);
        BigNumber.try__3(x);

        // low k + 1 words of the high part of r1 times the modulus
        BigNumber r2 = new BigNumber(1, k);
        BigNumberHelper.do__6(BigNumber.new__5(r1), (int) (k & 0xffffffffL),
                (int) (BigNumber.int__6(r1) & 0xffffffffL) - (int) (k & 0xffffffffL),
                BigNumber.new__5(m), 0, (int) (BigNumber.int__6(m) & 0xffffffffL)
                , BigNumber.new__5(r2), 0, (int) (k & 0xffffffffL));
        BigNumber.try__3(r2);

        // subtract r2 from x, going through b^(k + 1) where needed
        if (BigNumber.catch_(r2, x)) {
            BigNumberHelper.for_(x, r2);
        } else {
            // base is made with k + 1 and has 1 in slot k, so for k of 5 only slot 5 is set. r2 is
            // taken off base, and the result goes into x through BigNumberHelper.int_.
            BigNumber base = new BigNumber(1, (k & 0xffffffffL) + 1);
            BigNumber.new__5(base)[(int) k] = 1;
            BigNumberHelper.for_(base, r2);
            BigNumberHelper.int_(x, base);
        }

        // The last step: for_ with m repeats until break_(x, m) fails, whatever the estimate above
        // left in x.
        while (BigNumber.break_(x, m)) {
            BigNumberHelper.for_(x, m);
        }
    }

    /**
     * Returns do__3(0) at once when either input passes for__5 with 0. Otherwise an input whose
     * int__6 reaches twice that of the modulus goes through BigNumber.for_, one still at or above
     * the modulus's int__6 goes through reduce, and the BigNumber.new_ product is reduced at the
     * end. With int__6(modulus) of 4, an input of 9 goes to for_ first, 6 to reduce, and 3 to
     * neither.
     */
    BigNumber multiplyMod(BigNumber a, BigNumber b) {

        if (BigNumber.for__5(a, 0)
                || BigNumber.for__5(b, 0))
            return BigNumber.do__3(0);

        // reduce handles inputs shorter than twice the modulus length, so longer ones go through
        // BigNumber.for_ instead.
        if ((BigNumber.int__6(a) & 0xffffffffL) >= (BigNumber.int__6(modulus) << 1 & 0xffffffffL)) {
            a = BigNumber.for_(a, modulus);
        }

        if ((BigNumber.int__6(b) & 0xffffffffL) >= (BigNumber.int__6(modulus) << 1 & 0xffffffffL)) {
            b = BigNumber.for_(b, modulus);
        }

        // Mirrors the early return inside reduce, so it only saves the call.
        if ((BigNumber.int__6(a) & 0xffffffffL) >= (BigNumber.int__6(modulus) & 0xffffffffL)) {
            reduce(a);
        }

        if ((BigNumber.int__6(b) & 0xffffffffL) >= (BigNumber.int__6(modulus) & 0xffffffffL)) {
            reduce(b);
        }
        BigNumber r = new BigNumber(BigNumber.new_(a, b));
        reduce(r);
        return r;
    }

    /**
     * A compare result of 1 takes if__2(a, b). A result of -1 takes if__2(b, a) and later
     * if__2(modulus, r). A result of 0 returns do__3(0) with no reduction.
     */
    BigNumber subtract(BigNumber a, BigNumber b) {
        BigNumber r;
        // BigNumberHelper.new_ must yield -1, 0 or 1; any other result throws bx.
        int compareResult = BigNumberHelper.new_(a, b);
        switch (compareResult) {
            case -1:
                r = BigNumber.if__2(b, a);
                break;
            case 0:
                return BigNumber.do__3(0);
            case 1:
                r = BigNumber.if__2(a, b);
                break;
            default:
                throw new com.aspose.ms.System.Exception();
        }

        // r is brought down only when break_(r, modulus) holds, with the same split as
        // multiplyMod: for_ at twice int__6(modulus) or more, and reduce below that.
        if (BigNumber.break_(r, modulus)) {
            if ((BigNumber.int__6(r) & 0xffffffffL) >= (BigNumber.int__6(modulus) << 1 & 0xffffffffL)) {
                r = BigNumber.for_(r, modulus);
            } else {
                reduce(r);
            }
        }

        // Runs on the reduced r, never on the raw difference, and only when the switch swapped the
        // operands.
        if (compareResult == -1) {
            r = BigNumber.if__2(modulus, r);
        }

        return r;
    }


    /**
     * Chooses by the lowest bit of slot 0 of new__5(modulus): a slot 0 of 7 sends x and y to
     * montgomeryMultiply, and 10 sends them to barrettMultiply.
     */
    BigNumber multiply(BigNumber x, BigNumber y) {
        if ((BigNumber.new__5(modulus)[0] & 0xffffffffL & 0x00000001) == 1)
            return montgomeryMultiply(x, y);

        return barrettMultiply(x, y);
    }

    /**
     * p takes in factor only on passes where y.if__5(i) holds. factor advances through BigNumberHelper.do__7
     * and reduce on every pass, a right-to-left binary scheme over the y.do__8() positions of y.
     */
    BigNumber barrettMultiply(BigNumber x, BigNumber y) {
        long value1 = BigNumber.int__6(modulus);
        value1 = (value1 & 0xffffffffL) << 1;
        // p starts from do__3(1) and factor from for_(x, modulus), both made with twice
        // int__6(modulus), which is 6 for a modulus of 3.
        BigNumber p = new BigNumber(BigNumber.do__3(1), (value1 & 0xffffffffL));
        long value2 = BigNumber.int__6(modulus);
        value2 = (value2 & 0xffffffffL) << 1;
        BigNumber factor = new BigNumber(BigNumber.for_(x, modulus), (value2 & 0xffffffffL));
        long bitCount = y.do__8();

        long value3 = BigNumber.int__6(modulus);
        value3 = (value3 & 0xffffffffL) << 1;
        // Scratch for each product, with the same twice-modulus count, so 6 longs for
        // int__6(modulus) of 3.
        long[] rs = new long[(int) (value3 & 0xffffffffL)];

        for (long i = 0; (i & 0xffffffffL) < (bitCount & 0xffffffffL); i += 1) {
            if (y.if__5(i)) {
                // Zeroed on every use because it may hold the array p gave up on an earlier pass.
                com.aspose.ms.System.Array.clear(com.aspose.ms.System.Array.boxing(rs), 0,
                        com.aspose.ms.System.Array.boxing(rs).new__2());

                BigNumberHelper.do__5(BigNumber.new__5(p), 0, BigNumber.int__6(p),
                        BigNumber.new__5(factor), 0, BigNumber.int__6(factor),
                        rs, 0L);

                // p's new__6 is set to the sum of both int__6 values, so 3 and 3 give 6, before
                // the arrays trade places.
                long newLength = BigNumber.int__6(p);
                newLength = (newLength & 0xffffffffL) + (BigNumber.int__6(factor) & 0xffffffffL);
                BigNumber.new__6(p, newLength);

                // temp keeps the filled scratch while rs takes new__5(p), and do__12 then gives
                // temp to p. The two arrays trade roles each pass with no fresh rs.
                long[] temp = rs;
                rs = BigNumber.new__5(p);
                BigNumber.do__12(p, temp);
                reduce(p);
            }

            // The one-slot holder lets do__7 put another array in place, and rs is read back so
            // the next pass uses what do__7 left.
            long[][] rsHolder = new long[][] { rs };
            BigNumberHelper.do__7(factor, rsHolder);
            rs = rsHolder[0];

            // factor is reduced on every pass, including those where the bit test skipped p.
            reduce(factor);

            // Returns early once factor passes for__5 with 1, so later positions of y are not
            // visited.
            if (BigNumber.for__5(factor, 1))
                return p;
        }

        return p;
    }

    /**
     * Only reached from multiply, so the modulus is always odd here. It mirrors barrettMultiply
     * with LongMath.do__4 in place of reduce. Both starting values pass through LongMath.do__3 with the
     * modulus, and r0 gets one more LongMath.do__4 before it is returned.
     */
    private BigNumber montgomeryMultiply(BigNumber x, BigNumber y) {

        long value1 = BigNumber.int__6(modulus);
        value1 = (value1 & 0xffffffffL) << 1;
        // r0 and r1 are made with twice int__6(modulus), like p and factor in barrettMultiply.
        BigNumber r0 = new BigNumber(LongMath.do__3(BigNumber.do__3(1), modulus), (value1 & 0xffffffffL));
        long value2 = BigNumber.int__6(modulus);
        value2 = (value2 & 0xffffffffL) << 1;
        BigNumber r1 = new BigNumber(LongMath.do__3(x, modulus), (value2 & 0xffffffffL));

        // inv depends only on slot 0 of the modulus, so it is computed once and reused for every
        // LongMath.do__4 call.
        long inv = LongMath.do__2(BigNumber.new__5(modulus)[0]);

        long bitCount = y.do__8();

        long value3 = BigNumber.int__6(modulus);
        value3 = (value3 & 0xffffffffL) << 1;
        // Same scratch count as barrettMultiply, so 10 longs for int__6(modulus) of 5.
        long[] rs = new long[(int) (value3 & 0xffffffffL)];

        for (long i = 0; (i & 0xffffffffL) < (bitCount & 0xffffffffL); i++) {
            if (y.if__5(i)) {
                com.aspose.ms.System.Array.clear(com.aspose.ms.System.Array.boxing(rs), 0,
                        com.aspose.ms.System.Array.boxing(rs).new__2());
                BigNumberHelper.do__5(BigNumber.new__5(r0), 0, BigNumber.int__6(r0),
                        BigNumber.new__5(r1), 0, BigNumber.int__6(r1),
                        rs, 0);
                long newLength = BigNumber.int__6(r0);
                newLength = (newLength & 0xffffffffL) + (BigNumber.int__6(r1) & 0xffffffffL);
                BigNumber.new__6(r0, newLength);
                // The same array trade as in barrettMultiply: temp goes to r0 through do__12, and
                // rs takes r0's old new__5 array.
                long[] temp = rs;
                rs = BigNumber.new__5(r0);
                BigNumber.do__12(r0, temp);
                // Unlike barrettMultiply, the loop has no early return, so every position below
                // bitCount is tested.
                LongMath.do__4(r0, modulus, inv);
            }

            long[][] rsHolder = new long[][] { rs };
            BigNumberHelper.do__7(r1, rsHolder);
            rs = rsHolder[0];
            // r1 passes through do__4 on every pass, whether or not r0 took it in.
            LongMath.do__4(r1, modulus, inv);
        }

        LongMath.do__4(r0, modulus, inv);
        return r0;
    }


    /**
     * Same parity split as multiply. Both paths mask word to its low 32 bits where they multiply
     * by it.
     */
    BigNumber multiplyWord(long word, BigNumber x) {
        if ((BigNumber.new__5(modulus)[0] & 0xffffffffL & 0x00000001) == 1)
            return montgomeryMultiplyWord(word, x);

        return barrettMultiplyWord(word, x);
    }

    /**
     * Only reached from multiplyWord with an odd modulus. acc starts from word and walks x's
     * positions from do__8() - 2 down to 0. Each pass it goes through BigNumberHelper.do__7 and LongMath.do__4, and
     * it is multiplied by word where x.if__5(j) holds.
     */
    private BigNumber montgomeryMultiplyWord(long word, BigNumber x) {
        // try__3 runs on x before its do__8 count decides how many passes follow.
        BigNumber.try__3(x);
        long value1 = BigNumber.int__6(modulus);
        value1 = (value1 & 0xffffffffL) << 2;
        // rs and acc use four times int__6(modulus), twice what multiply uses, so 12 for a modulus
        // of 3.
        long[] rs = new long[(int) (value1 & 0xffffffffL)];

        BigNumber r = LongMath.do__3(BigNumber.do__2(word), modulus);
        long value2 = BigNumber.int__6(modulus);
        value2 = (value2 & 0xffffffffL) << 2;
        BigNumber acc = new BigNumber(r, (value2 & 0xffffffffL));
        long modInv = LongMath.do__2(BigNumber.new__5(modulus)[0]);
        // With x.do__8() of 1, no position of x is tested, and only the do__3 start from word goes
        // through do__4.
        if ((x.do__8() & 0xffffffffL) == 1) {
            return LongMath.do__4(acc, modulus, modInv);
        }
        // The loop tests current, the value before the decrement, so position 0 is included:
        // x.do__8() of 5 gives passes at 3, 2, 1 and 0.
        long j = (x.do__8() & 0xffffffffL) - 2;
        long current;
        do {
            long[][] rsHolder = new long[][] { rs };
            BigNumberHelper.do__7(acc, rsHolder);
            rs = rsHolder[0];

            acc = LongMath.do__4(acc, modulus, modInv);

            if (x.if__5(j)) {
                long[] accWords = BigNumber.new__5(acc);
                long k = 0, carry = 0;

                // Multiplies every entry of acc by word with a running carry, which is the high 32
                // bits of each sum; only the low 32 bits of a stored entry are read back. An entry
                // of 0xFFFFFFFF times word 2 gives 0x1FFFFFFFE, which is carry 1 and low part
                // 0xFFFFFFFE.
                do {
                    long value5 = carry + (accWords[(int) k] & 0xffffffffL)
                            * (word & 0xffffffffL);
                    accWords[(int) k] = value5;
                    carry = value5 >>> 32;
                } while (((k += 1) & 0xffffffffL) < (BigNumber.int__6(acc) & 0xffffffffL));

                if ((BigNumber.int__6(acc) & 0xffffffffL) < // acc is shorter than the modulus
                        (BigNumber.int__6(modulus) & 0xffffffffL)) {
                    if (carry != 0) {
                        // but we have a carry
                        accWords[(int) k] = carry;
                        // The carry lands in slot k, one past the old length, and byte__3 runs on
                        // acc before the modulus is taken off until break_ fails.
                        BigNumber.byte__3(acc);
                        while (BigNumber.break_(acc, modulus)) {
                            BigNumberHelper.for_(acc, modulus);
                        }
                    }
                } else {
                    if (carry != 0) {
                        long[] modulusWords = BigNumber.new__5(modulus);

                        // qs is estimated from carry placed above the entry at k - 1, divided by
                        // the top word of the modulus.
                        long qs = 0;
                        // Dividing by the top word plus one never gives a larger qs than dividing
                        // by the top word alone; the else branch drops the plus one for a top word
                        // of 0xFFFFFFFF. With carry 1, entry 0 and top word 0x7FFFFFFF, the
                        // dividend is 2^32 and qs is 2.
                        if ((modulusWords[(int) ((BigNumber.int__6(modulus) & 0xffffffffL) - 1)] & 0xffffffffL) < 0xffffffffL)
                        {
                            long dividend = (carry & 0xffffffffL) << 32
                                    | accWords[(int) ((k & 0xffffffffL) - 1)] & 0xffffffffL;

                            long value7 = modulusWords[(int) ((BigNumber.int__6(modulus) & 0xffffffffL) - 1)];
                            value7 = (value7 & 0xffffffffL) + 1;
                            qs = dividend / value7;
                        }
                        else
                        {
                            long dividend = (carry & 0xffffffffL) << 32
                                    | accWords[(int) ((k & 0xffffffffL) - 1)] & 0xffffffffL;
                            long value7 = modulusWords[(int) ((BigNumber.int__6(modulus) & 0xffffffffL) - 1)];
                            value7 = (value7 & 0xffffffffL);
                            qs = dividend / value7;
                        }

                        // subtract qs times the modulus
                        long ps = 0, pa = 0, sa, qm;
                        // pa carries the high 32 bits of qm, plus one when the masked result came
                        // out above sa, the entry before subtraction, which marks a wrap below
                        // zero.
                        do {
                            qm = pa + (modulusWords[(int) ps] & 0xffffffffL)
                                    * (qs & 0xffffffffL);
                            sa = accWords[(int) ps];

                            long value9 = (accWords[(int) ps] & 0xffffffffL)
                                    - (qm & 0xffffffffL);
                            accWords[(int) ps] = value9;
                            pa = qm >>> 32;
                            if ((accWords[(int) ps] & 0xffffffffL) > (sa & 0xffffffffL)) {
                                pa += 1;
                            }
                            ps += 1;
                        } while ((ps & 0xffffffffL) < (BigNumber.int__6(acc) & 0xffffffffL));

                        long over = (carry & 0xffffffffL) - (pa & 0xffffffffL);

                        // When carry and pa differ, the modulus is taken off acc once more word by
                        // word, with borrow passed from each word to the next.
                        if ((over & 0xffffffffL) != 0) {

                            long borrow = 0;
                            ps = 0;
                            do {
                                long msum = (modulusWords[(int) ps] & 0xffffffffL)
                                        + (borrow & 0xffffffffL);
                                int wrapped = msum < (borrow & 0xffffffffL) ? 1 : 0;
                                long value12 = (accWords[(int) ps] & 0xffffffffL)
                                        - (msum & 0xffffffffL);
                                accWords[(int) ps] = value12;
                                if ((wrapped | (value12 > ~(msum & 0xffffffffL) ? 1 : 0)) != 0) {
                                    borrow = 1;
                                } else {
                                    borrow = 0;
                                }
                                ps += 1;
                            } while ((ps & 0xffffffffL) < (BigNumber.int__6(acc) & 0xffffffffL));

                            long value14 = (over & 0xffffffffL)
                                    - (borrow & 0xffffffffL);
                            over = value14;
                        }

                        // Whatever the estimate left, for_ with the modulus repeats until
                        // break_(acc, modulus) fails; the else branch runs the same loop when
                        // there was no carry.
                        while (BigNumber.break_(acc, modulus)) {
                            BigNumberHelper.for_(acc, modulus);
                        }
                    } else {
                        while (BigNumber.break_(acc, modulus)) {
                            BigNumberHelper.for_(acc, modulus);
                        }
                    }
                }
            }
            current = j;
            j = current - 1;
        } while ((current & 0xffffffffL) > 0);

        // As in montgomeryMultiply, the result gets a final LongMath.do__4 pass.
        return LongMath.do__4(acc, modulus, modInv);
    }

    /**
     * Same steps as montgomeryMultiplyWord with reduce in place of LongMath.do__4, and acc is returned
     * without a final pass.
     */
    private BigNumber barrettMultiplyWord(long word, BigNumber x) {
        BigNumber.try__3(x);
        long value1 = BigNumber.int__6(modulus);
        value1 = (value1 & 0xffffffffL) << 2;
        long[] rs = new long[(int) (value1 & 0xffffffffL)];

        // acc starts from do__2(word) with four times int__6(modulus) and, unlike the montgomery
        // version, skips LongMath.do__3.
        BigNumber acc = new BigNumber(BigNumber.do__2(word), BigNumber.int__6(modulus) << 2 & 0xffffffffL);

        // With x.do__8() of 1, the result is for_(acc, modulus), not a call to reduce.
        if ((x.do__8() & 0xffffffffL) == 1) {
            return BigNumber.for_(acc, modulus);
        }
        long j = (x.do__8() & 0xffffffffL) - 2;
        long current;
        do {
            long[][] rsHolder = new long[][] { rs };
            BigNumberHelper.do__7(acc, rsHolder);
            rs = rsHolder[0];

            // reduce is called only when it would not return at once, as in multiplyMod.
            if ((BigNumber.int__6(acc) & 0xffffffffL) >= // acc is not shorter than the modulus
                    (BigNumber.int__6(modulus) & 0xffffffffL))
                reduce(acc);

            if (x.if__5(j)) {
                long[] accWords = BigNumber.new__5(acc);
                long k = 0, carry = 0;
                do {
                    long value5 = carry + (accWords[(int) k] & 0xffffffffL)
                            * (word & 0xffffffffL);
                    accWords[(int) k] = value5;
                    carry = value5 >>> 32;
                } while (((k += 1) & 0xffffffffL) < (BigNumber.int__6(acc) & 0xffffffffL));

                if ((BigNumber.int__6(acc) & 0xffffffffL) < // acc is shorter than the modulus
                        (BigNumber.int__6(modulus) & 0xffffffffL)) {
                    if (carry != 0) {
                        // but we have a carry
                        accWords[(int) k] = carry;
                        BigNumber.byte__3(acc);
                        while (BigNumber.break_(acc, modulus)) {
                            BigNumberHelper.for_(acc, modulus);
                        }
                    }
                } else {
                    if (carry != 0) {
                        long[] modulusWords = BigNumber.new__5(modulus);

                        long value6 = (carry & 0xffffffffL) << 32
                                | accWords[(int) ((k & 0xffffffffL) - 1)] & 0xffffffffL;

                        // Always divides by the top modulus word plus one. In a long, a top word
                        // of 0xFFFFFFFF then gives a divisor of 2^32 with no overflow, so unlike
                        // montgomeryMultiplyWord there is no separate branch.
                        long value8 = modulusWords[(int) ((BigNumber.int__6(modulus) & 0xffffffffL) - 1)];
                        value8 = (value8 & 0xffffffffL) + 1;
                        long qs = value6 / value8;

                        // subtract qs times the modulus
                        long ps = 0, pa = 0, sa, qm;
                        // This subtraction and the add-back below follow montgomeryMultiplyWord
                        // step for step.
                        do {
                            qm = pa + (modulusWords[(int) ps] & 0xffffffffL)
                                    * (qs & 0xffffffffL);
                            sa = accWords[(int) ps];

                            long value10 = (accWords[(int) ps] & 0xffffffffL)
                                    - (qm & 0xffffffffL);
                            accWords[(int) ps] = value10;
                            pa = qm >>> 32;
                            if ((accWords[(int) ps] & 0xffffffffL) > (sa & 0xffffffffL)) {
                                pa += 1;
                            }
                            ps += 1;
                        } while ((ps & 0xffffffffL) < (BigNumber.int__6(acc) & 0xffffffffL));

                        long over = (carry & 0xffffffffL) - (pa & 0xffffffffL);

                        if ((over & 0xffffffffL) != 0) {

                            long borrow = 0;
                            ps = 0;
                            do {
                                long msum = (modulusWords[(int) ps] & 0xffffffffL)
                                        + (borrow & 0xffffffffL);
                                int wrapped = msum < (borrow & 0xffffffffL) ? 1 : 0;
                                long value13 = (accWords[(int) ps] & 0xffffffffL)
                                        - (msum & 0xffffffffL);
                                accWords[(int) ps] = value13;
                                if ((wrapped | (value13 > ~(msum & 0xffffffffL) ? 1 : 0)) != 0) {
                                    borrow = 1;
                                } else {
                                    borrow = 0;
                                }
                                ps += 1;
                            } while ((ps & 0xffffffffL) < (BigNumber.int__6(acc) & 0xffffffffL));

                            long value15 = (over & 0xffffffffL)
                                    - (borrow & 0xffffffffL);
                            over = value15;
                        }

                        // As in the montgomery version, this loop leaves acc failing the break_
                        // test against the modulus, with or without a carry.
                        while (BigNumber.break_(acc, modulus)) {
                            BigNumberHelper.for_(acc, modulus);
                        }
                    } else {
                        while (BigNumber.break_(acc, modulus)) {
                            BigNumberHelper.for_(acc, modulus);
                        }
                    }
                }
            }
            // current keeps j before the decrement, so the loop test still sees 0 and ends after
            // the pass for position 0.
            current = j;
            j = current - 1;
        } while ((current & 0xffffffffL) > 0);

        return acc;
    }
}
