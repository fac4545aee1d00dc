package com.aspose.slides;

/**
 * Provides numerous modular multiplication algorithms for BigInteger
 */
class ModularMultiplier {
    /**
     * Lengths and slots are handled as unsigned 32-bit quantities held in longs, hence the
     * repeated masks with 0xffffffffL.
     */
    private eh modulus;
    private eh mu;

    ModularMultiplier(eh modulus) {
        this.modulus = modulus;

        // With n = int__6(modulus), slot 2n of a (2n + 1)-slot value is set to 1, giving b^(2n),
        // from which mu is derived with the modulus. For n = 4 that is slot 8 of 9.
        long shift = ((eh.int__6(modulus) & 0xffffffffL) * 2) & 0xffffffffL;
        long value = shift;
        value = (value & 0xffffffffL) + 1;

        mu = new eh(1, value);
        eh.new__5(mu)[(int) shift] = 1;
        mu = eh.int_(mu, modulus);
    }

    /**
     * Barrett reduction of x modulo the modulus, in place, using the precomputed mu.
     */
    void reduce(eh x) {
        eh m = modulus;
        long value = eh.int__6(m);
        long k = (value & 0xffffffffL) + 1;
        long kmin1 = (value & 0xffffffffL) - 1;

        // small reduction
        if ((eh.int__6(x) & 0xffffffffL) < (value & 0xffffffffL)) {
            return;
        }
        if (com.aspose.slides.pa2137a2a.pbdb106a0.i.do__4(eh.new__5(x)).new__2() < (eh.int__6(x) & 0xffffffffL)) {
            throw new com.aspose.ms.System.IndexOutOfRangeException("x out of range");
        }
        // r1 gets room for x from slot kmin1 upward times mu. With x of 8 slots, a 4-slot modulus
        // (kmin1 = 3) and mu of 5, that is 8 - 3 + 5 = 10 slots.
        long value3 = (eh.int__6(x) & 0xffffffffL) - (kmin1 & 0xffffffffL)
                + (eh.int__6(mu) & 0xffffffffL);

        long value5 = (eh.int__6(x) & 0xffffffffL) - (kmin1 & 0xffffffffL);

        eh r1 = new eh(1, value3);
        ei.do__5(eh.new__5(x), kmin1, value5, eh.new__5(mu), 0,
                eh.int__6(mu), eh.new__5(r1), 0);

        // keep at most the low k + 1 words of x
        long value2 = eh.int__6(x);
        if ((value2 & 0xffffffffL) > (k & 0xffffffffL)) {
            value2 = k;
        }
        eh.new__6(x, value2);
        eh.try__3(x);

        // low k + 1 words of the high part of r1 times the modulus
        eh r2 = new eh(1, k);
        // Reading r1 from slot k onward drops its low k slots before multiplying by the modulus.
        ei.do__6(eh.new__5(r1), (int) (k & 0xffffffffL),
                (int) (eh.int__6(r1) & 0xffffffffL) - (int) (k & 0xffffffffL),
                eh.new__5(m), 0, (int) (eh.int__6(m) & 0xffffffffL)
                , eh.new__5(r2), 0, (int) (k & 0xffffffffL));
        eh.try__3(r2);

        // subtract r2 from x, going through b^(k + 1) where needed
        if (eh.catch_(r2, x)) {
            ei.for_(x, r2);
        } else {
            eh base = new eh(1, (k & 0xffffffffL) + 1);
            eh.new__5(base)[(int) k] = 1;
            ei.for_(base, r2);
            ei.int_(x, base);
        }

        // In Barrett reduction the estimate falls short by at most two multiples of the modulus,
        // so this loop runs only a few times.
        while (eh.break_(x, m)) {
            ei.for_(x, m);
        }
    }

    /**
     * reduce works in place, so the caller's a or b can come back changed.
     */
    eh multiplyMod(eh a, eh b) {

        if (eh.for__5(a, 0)
                || eh.for__5(b, 0))
            return eh.do__3(0);

        // reduce handles inputs shorter than twice the modulus length, so longer ones go through
        // eh.for_ instead.
        if ((eh.int__6(a) & 0xffffffffL) >= (eh.int__6(modulus) << 1 & 0xffffffffL)) {
            a = eh.for_(a, modulus);
        }

        if ((eh.int__6(b) & 0xffffffffL) >= (eh.int__6(modulus) << 1 & 0xffffffffL)) {
            b = eh.for_(b, modulus);
        }

        if ((eh.int__6(a) & 0xffffffffL) >= (eh.int__6(modulus) & 0xffffffffL)) {
            reduce(a);
        }

        if ((eh.int__6(b) & 0xffffffffL) >= (eh.int__6(modulus) & 0xffffffffL)) {
            reduce(b);
        }
        // Both operands now have at most n slots, so the product has at most 2n, the range reduce
        // handles.
        eh r = new eh(eh.new_(a, b));
        reduce(r);
        return r;
    }

    eh subtract(eh a, eh b) {
        eh r;
        // ei.new_ must yield -1, 0 or 1; any other result throws bx.
        int compareResult = ei.new_(a, b);
        switch (compareResult) {
            case -1:
                r = eh.if__2(b, a);
                break;
            case 0:
                return eh.do__3(0);
            case 1:
                r = eh.if__2(a, b);
                break;
            default:
                throw new com.aspose.ms.System.Exception();
        }

        if (eh.break_(r, modulus)) {
            if ((eh.int__6(r) & 0xffffffffL) >= (eh.int__6(modulus) << 1 & 0xffffffffL)) {
                r = eh.for_(r, modulus);
            } else {
                reduce(r);
            }
        }

        // For a below b the difference was taken as b - a, so it is mirrored against the modulus.
        // With modulus 7, a = 2 and b = 5, r is 3 and the result is 4.
        if (compareResult == -1) {
            r = eh.if__2(modulus, r);
        }

        return r;
    }


    eh multiply(eh x, eh y) {
        // The low bit of slot 0 selects the path; Montgomery arithmetic needs an odd modulus, so
        // even ones use Barrett.
        if ((eh.new__5(modulus)[0] & 0xffffffffL & 0x00000001) == 1)
            return montgomeryMultiply(x, y);

        return barrettMultiply(x, y);
    }

    /**
     * p takes in factor only on passes where y.if__5(i) holds. factor advances through ei.do__7
     * and reduce on every pass, a right-to-left binary scheme over the y.do__8() positions of y.
     */
    eh barrettMultiply(eh x, eh y) {
        long value1 = eh.int__6(modulus);
        value1 = (value1 & 0xffffffffL) << 1;
        eh p = new eh(eh.do__3(1), (value1 & 0xffffffffL));
        long value2 = eh.int__6(modulus);
        value2 = (value2 & 0xffffffffL) << 1;
        eh factor = new eh(eh.for_(x, modulus), (value2 & 0xffffffffL));
        long bitCount = y.do__8();

        long value3 = eh.int__6(modulus);
        value3 = (value3 & 0xffffffffL) << 1;
        // p and factor are created with 2n slots and rs matches them, so a product fits without
        // growing.
        long[] rs = new long[(int) (value3 & 0xffffffffL)];

        for (long i = 0; (i & 0xffffffffL) < (bitCount & 0xffffffffL); i += 1) {
            if (y.if__5(i)) {
                com.aspose.slides.pa2137a2a.pbdb106a0.i.do__17(com.aspose.slides.pa2137a2a.pbdb106a0.i.do__4(rs), 0,
                        com.aspose.slides.pa2137a2a.pbdb106a0.i.do__4(rs).new__2());

                ei.do__5(eh.new__5(p), 0, eh.int__6(p),
                        eh.new__5(factor), 0, eh.int__6(factor),
                        rs, 0L);

                long newLength = eh.int__6(p);
                newLength = (newLength & 0xffffffffL) + (eh.int__6(factor) & 0xffffffffL);
                eh.new__6(p, newLength);

                // Swaps buffers: p takes the array holding the product and rs keeps p's old array,
                // so no array is allocated per pass.
                long[] temp = rs;
                rs = eh.new__5(p);
                eh.do__12(p, temp);
                reduce(p);
            }

            long[][] rsHolder = new long[][] { rs };
            ei.do__7(factor, rsHolder);
            rs = rsHolder[0];

            reduce(factor);

            if (eh.for__5(factor, 1))
                return p;
        }

        return p;
    }

    /**
     * Only reached from multiply, so the modulus is always odd here. It mirrors barrettMultiply
     * with ek.do__4 in place of reduce. Both starting values pass through ek.do__3 with the
     * modulus, and r0 gets one more ek.do__4 before it is returned.
     */
    private eh montgomeryMultiply(eh x, eh y) {

        long value1 = eh.int__6(modulus);
        value1 = (value1 & 0xffffffffL) << 1;
        eh r0 = new eh(ek.do__3(eh.do__3(1), modulus), (value1 & 0xffffffffL));
        long value2 = eh.int__6(modulus);
        value2 = (value2 & 0xffffffffL) << 1;
        eh r1 = new eh(ek.do__3(x, modulus), (value2 & 0xffffffffL));

        // inv depends only on slot 0 of the modulus, so it is computed once and reused for every
        // ek.do__4 call.
        long inv = ek.do__2(eh.new__5(modulus)[0]);

        long bitCount = y.do__8();

        long value3 = eh.int__6(modulus);
        value3 = (value3 & 0xffffffffL) << 1;
        long[] rs = new long[(int) (value3 & 0xffffffffL)];

        for (long i = 0; (i & 0xffffffffL) < (bitCount & 0xffffffffL); i++) {
            if (y.if__5(i)) {
                com.aspose.slides.pa2137a2a.pbdb106a0.i.do__17(com.aspose.slides.pa2137a2a.pbdb106a0.i.do__4(rs), 0,
                        com.aspose.slides.pa2137a2a.pbdb106a0.i.do__4(rs).new__2());
                ei.do__5(eh.new__5(r0), 0, eh.int__6(r0),
                        eh.new__5(r1), 0, eh.int__6(r1),
                        rs, 0);
                long newLength = eh.int__6(r0);
                newLength = (newLength & 0xffffffffL) + (eh.int__6(r1) & 0xffffffffL);
                eh.new__6(r0, newLength);
                long[] temp = rs;
                rs = eh.new__5(r0);
                eh.do__12(r0, temp);
                ek.do__4(r0, modulus, inv);
            }

            long[][] rsHolder = new long[][] { rs };
            ei.do__7(r1, rsHolder);
            rs = rsHolder[0];
            ek.do__4(r1, modulus, inv);
        }

        ek.do__4(r0, modulus, inv);
        return r0;
    }


    eh multiplyWord(long word, eh x) {
        if ((eh.new__5(modulus)[0] & 0xffffffffL & 0x00000001) == 1)
            return montgomeryMultiplyWord(word, x);

        return barrettMultiplyWord(word, x);
    }

    /**
     * Only reached from multiplyWord with an odd modulus. acc starts from word and walks x's
     * positions from do__8() - 2 down to 0. Each pass it goes through ei.do__7 and ek.do__4, and
     * it is multiplied by word where x.if__5(j) holds.
     */
    private eh montgomeryMultiplyWord(long word, eh x) {
        eh.try__3(x);
        long value1 = eh.int__6(modulus);
        value1 = (value1 & 0xffffffffL) << 2;
        long[] rs = new long[(int) (value1 & 0xffffffffL)];

        eh r = ek.do__3(eh.do__2(word), modulus);
        long value2 = eh.int__6(modulus);
        value2 = (value2 & 0xffffffffL) << 2;
        eh acc = new eh(r, (value2 & 0xffffffffL));
        long modInv = ek.do__2(eh.new__5(modulus)[0]);
        long j = (x.do__8() & 0xffffffffL) - 2;
        long current;
        do {
            long[][] rsHolder = new long[][] { rs };
            ei.do__7(acc, rsHolder);
            rs = rsHolder[0];

            acc = ek.do__4(acc, modulus, modInv);

            if (x.if__5(j)) {
                long[] accWords = eh.new__5(acc);
                long k = 0, carry = 0;

                do {
                    // Slot times word plus carry stays within 64 bits: (2^32 - 1)^2 + (2^32 - 1) =
                    // 2^64 - 2^32. The >>> 32 reads the carry as unsigned.
                    long value5 = carry + (accWords[(int) k] & 0xffffffffL)
                            * (word & 0xffffffffL);
                    accWords[(int) k] = value5;
                    carry = value5 >>> 32;
                } while (((k += 1) & 0xffffffffL) < (eh.int__6(acc) & 0xffffffffL));

                if ((eh.int__6(acc) & 0xffffffffL) < // acc is shorter than the modulus
                        (eh.int__6(modulus) & 0xffffffffL)) {
                    // The carry becomes a new top slot, and the modulus is then subtracted while
                    // break_ holds.
                    if (carry != 0) {
                        // but we have a carry
                        accWords[(int) k] = carry;
                        eh.byte__3(acc);
                        while (eh.break_(acc, modulus)) {
                            ei.for_(acc, modulus);
                        }
                    }
                } else {
                    if (carry != 0) {
                        long[] modulusWords = eh.new__5(modulus);

                        long qs = 0;
                        // qs estimates how many moduli to subtract, from the carry and top slot of
                        // acc over the top modulus slot. For example, carry 3, top slot 0 and top
                        // modulus slot 0x7fffffff give 3·2^32 / 2^31 = 6.
                        if ((modulusWords[(int) ((eh.int__6(modulus) & 0xffffffffL) - 1)] & 0xffffffffL) < 0xffffffffL)
                        {
                            long dividend = (carry & 0xffffffffL) << 32
                                    | accWords[(int) ((k & 0xffffffffL) - 1)] & 0xffffffffL;

                            long value7 = modulusWords[(int) ((eh.int__6(modulus) & 0xffffffffL) - 1)];
                            value7 = (value7 & 0xffffffffL) + 1;
                            qs = dividend / value7;
                        }
                        else
                        {
                            long dividend = (carry & 0xffffffffL) << 32
                                    | accWords[(int) ((k & 0xffffffffL) - 1)] & 0xffffffffL;
                            long value7 = modulusWords[(int) ((eh.int__6(modulus) & 0xffffffffL) - 1)];
                            value7 = (value7 & 0xffffffffL);
                            qs = dividend / value7;
                        }

                        // subtract qs times the modulus
                        long ps = 0, pa = 0, sa, qm;
                        do {
                            qm = pa + (modulusWords[(int) ps] & 0xffffffffL)
                                    * (qs & 0xffffffffL);
                            sa = accWords[(int) ps];

                            long value9 = (accWords[(int) ps] & 0xffffffffL)
                                    - (qm & 0xffffffffL);
                            accWords[(int) ps] = value9;
                            pa = qm >>> 32;
                            // An unsigned result larger than the old slot means the subtraction
                            // wrapped, so one more is carried into the next slot.
                            if ((accWords[(int) ps] & 0xffffffffL) > (sa & 0xffffffffL)) {
                                pa += 1;
                            }
                            ps += 1;
                        } while ((ps & 0xffffffffL) < (eh.int__6(acc) & 0xffffffffL));

                        // over is what the carry still holds after subtracting qs times the
                        // modulus; when it is non-zero, one more modulus is taken off with a
                        // borrow chain.
                        long over = (carry & 0xffffffffL) - (pa & 0xffffffffL);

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
                            } while ((ps & 0xffffffffL) < (eh.int__6(acc) & 0xffffffffL));

                            long value14 = (over & 0xffffffffL)
                                    - (borrow & 0xffffffffL);
                            over = value14;
                        }

                        while (eh.break_(acc, modulus)) {
                            ei.for_(acc, modulus);
                        }
                    } else {
                        while (eh.break_(acc, modulus)) {
                            ei.for_(acc, modulus);
                        }
                    }
                }
            }
            // The loop ends after the pass for j = 0, since the test uses the j just handled.
            current = j;
            j = current - 1;
        } while ((current & 0xffffffffL) > 0);

        // As in montgomeryMultiply, the result gets a final ek.do__4 pass.
        return ek.do__4(acc, modulus, modInv);
    }

    /**
     * Same steps as montgomeryMultiplyWord with reduce in place of ek.do__4, and acc is returned
     * without a final pass.
     */
    private eh barrettMultiplyWord(long word, eh x) {
        eh.try__3(x);
        long value1 = eh.int__6(modulus);
        value1 = (value1 & 0xffffffffL) << 2;
        long[] rs = new long[(int) (value1 & 0xffffffffL)];

        eh acc = new eh(eh.do__2(word), eh.int__6(modulus) << 2 & 0xffffffffL);

        long j = (x.do__8() & 0xffffffffL) - 2;
        long current;
        do {
            long[][] rsHolder = new long[][] { rs };
            ei.do__7(acc, rsHolder);
            rs = rsHolder[0];

            // reduce itself returns early on shorter values, so this test only saves the call.
            if ((eh.int__6(acc) & 0xffffffffL) >= // acc is not shorter than the modulus
                    (eh.int__6(modulus) & 0xffffffffL))
                reduce(acc);

            if (x.if__5(j)) {
                long[] accWords = eh.new__5(acc);
                long k = 0, carry = 0;
                do {
                    long value5 = carry + (accWords[(int) k] & 0xffffffffL)
                            * (word & 0xffffffffL);
                    accWords[(int) k] = value5;
                    carry = value5 >>> 32;
                } while (((k += 1) & 0xffffffffL) < (eh.int__6(acc) & 0xffffffffL));

                if ((eh.int__6(acc) & 0xffffffffL) < // acc is shorter than the modulus
                        (eh.int__6(modulus) & 0xffffffffL)) {
                    if (carry != 0) {
                        // but we have a carry
                        accWords[(int) k] = carry;
                        eh.byte__3(acc);
                        while (eh.break_(acc, modulus)) {
                            ei.for_(acc, modulus);
                        }
                    }
                } else {
                    if (carry != 0) {
                        long[] modulusWords = eh.new__5(modulus);

                        long value6 = (carry & 0xffffffffL) << 32
                                | accWords[(int) ((k & 0xffffffffL) - 1)] & 0xffffffffL;

                        long value8 = modulusWords[(int) ((eh.int__6(modulus) & 0xffffffffL) - 1)];
                        value8 = (value8 & 0xffffffffL) + 1;
                        // Here the divisor is always the top modulus slot plus 1, with no separate
                        // case for 0xffffffff.
                        long qs = value6 / value8;

                        // subtract qs times the modulus
                        long ps = 0, pa = 0, sa, qm;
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
                        } while ((ps & 0xffffffffL) < (eh.int__6(acc) & 0xffffffffL));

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
                            } while ((ps & 0xffffffffL) < (eh.int__6(acc) & 0xffffffffL));

                            long value15 = (over & 0xffffffffL)
                                    - (borrow & 0xffffffffL);
                            over = value15;
                        }

                        while (eh.break_(acc, modulus)) {
                            ei.for_(acc, modulus);
                        }
                    } else {
                        while (eh.break_(acc, modulus)) {
                            ei.for_(acc, modulus);
                        }
                    }
                }
            }
            current = j;
            j = current - 1;
        } while ((current & 0xffffffffL) > 0);

        return acc;
    }
}
