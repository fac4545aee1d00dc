/*
 * Acts as a cursor over the portions of the Paragraph returned by an eg object, keeping the
 * portion index in paragraphIndex and an offset inside that portion in charIndex. normalizeIndex
 * keeps the pair canonical: it carries charIndex into neighbouring portions, pins anything before
 * the first character to -1 and anything past the end to the end of the last portion.
 * Construction, stepping and comparison all go through it. Character data comes from the portion
 * text, from a byte array reached through text.if__2 offsets, and from a static 65536-entry class
 * table, and extractText combines the three to cut text into runs.
 */
package com.aspose.slides;

import com.aspose.slides.pa2137a2a.p6a2feef8.i;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.ObjectExtensions;

class TextPosition extends i implements Comparable
{
    private eg text;
    /**
     * Indexes a portion within the paragraph's portion collection; writing these public fields
     * directly skips normalization.
     */
    public int paragraphIndex;
    public int charIndex;
    final static boolean assertionsDisabled;
    /**
     * Entries not set in the static initializer stay 0.
     */
    private static byte[] charTypes;
    static Class cachedClass;
    
    public TextPosition() {
    }
    
    /**
     * text must give a non-null Paragraph, since the skipping loop dereferences it.
     */
    public TextPosition(final eg text, final int paragraphIndex, final int charIndex) {
        this.text = text;
        this.paragraphIndex = paragraphIndex;
        this.charIndex = charIndex;
        // skip empty portions, except the last one
        while (this.paragraphIndex < this.paragraph().getPortions().getCount() - 1 && this.portion().new_().length() == 0) {
            ++this.paragraphIndex;
        }
        this.normalizeIndex();
    }
    
    public Paragraph paragraph() {
        return this.text.do__2();
    }
    
    public eg text() {
        return this.text;
    }
    
    public Portion portion() {
        return (this.text.do__2() == null) ? null : this.text.do__2().getPortions().get_Item(this.paragraphIndex);
    }
    
    public char charAt() {
        // Positions out of range, including before-begin (charIndex -1) and end (charIndex equal
        // to the portion length), read as '\0', whose table entry is 0.
        if (this.charIndex < 0 || this.portion() == null || this.charIndex >= this.portion().new_().length()) {
            return '\0';
        }
        return this.portion().new_().charAt(this.charIndex);
    }
    
    /**
     * Adds charIndex to the text.if__2 entry for the current portion; charType reads text.do__2 at
     * the same offset and returns 0 beyond its end.
     */
    public int textOffset() {
        return this.text.if__2[this.paragraphIndex] + this.charIndex;
    }
    
    public byte charType() {
        final int offset = this.text.if__2[this.paragraphIndex] + this.charIndex;
        if (offset < this.text.do__2.length) {
            return this.text.do__2[offset];
        }
        return 0;
    }
    
    /**
     * charType packs bit 0 (read here), bit 1 (bitTwo), bits 2–3 (levelLow) and bits 4–5
     * (levelHigh); for example 29, binary 011101, gives true, false, 3 and 1.
     */
    public boolean bitOne() {
        return (this.charType() & 0xFF & 0x1) != 0x0;
    }
    
    public boolean bitTwo() {
        return (this.charType() & 0xFF & 0x2) != 0x0;
    }
    
    public byte levelLow() {
        return (byte)((this.charType() & 0xFF) >> 2 & 0x3);
    }
    
    public byte levelHigh() {
        return (byte)((this.charType() & 0xFF) >> 4 & 0x3);
    }
    
    public byte bidiClassByte() {
        return TextPosition.charTypes[this.charAt()];
    }
    
    public byte bidiClassValue() {
        // Keeps the low four bits, so entries 18 and 34 both give 2, entry 1 gives 1 and unset
        // entries give 0.
        return (byte)(TextPosition.charTypes[this.charAt()] & 0xFF & 0xF);
    }
    
    public boolean isNeutralClass() {
        // Tests the whole byte, so an entry of 34 does not count even though its low bits match
        // those of 18.
        return TextPosition.charTypes[this.charAt()] == 18;
    }
    
    public boolean isDash() {
        final char charAt = this.charAt();
        return charAt == '\u2013' || charAt == '\u2014' || charAt == '-';
    }
    
    /**
     * Returns the current index on the last portion or with no paragraph, so normalizeIndex can
     * test "greater than current" to learn whether a later portion exists.
     */
    private int nextParagraphIndex() {
        if (this.paragraph() == null || this.paragraphIndex >= this.paragraph().getPortions().getCount() - 1) {
            return this.paragraphIndex;
        }
        return this.paragraphIndex + 1;
    }
    
    private int previousParagraphIndex() {
        if (this.paragraphIndex > 0) {
            return this.paragraphIndex - 1;
        }
        return 0;
    }
    
    private void normalizeIndex() {
        // Borrows backwards: with portion lengths 3 and 4, (1,-2) becomes (0,1), while any
        // negative offset on the first portion is pinned to -1.
        while (this.charIndex < 0) {
            if (this.previousParagraphIndex() >= this.paragraphIndex) {
                this.charIndex = -1;
                break;
            }
            --this.paragraphIndex;
            this.charIndex += this.portion().new_().length();
        }
        // Carries forwards: with lengths 3 and 4, (0,5) becomes (1,2), and a zero-length portion
        // in the middle is passed over because 0 >= 0.
        while (this.nextParagraphIndex() > this.paragraphIndex && this.charIndex >= this.portion().new_().length()) {
            this.charIndex -= this.portion().new_().length();
            ++this.paragraphIndex;
        }
        // On the last portion an offset past its end is clamped to the length, so (1,9) becomes
        // (1,4).
        if (this.nextParagraphIndex() <= this.paragraphIndex && this.charIndex >= this.portion().new_().length()) {
            this.paragraphIndex = this.paragraph().getPortions().getCount() - 1;
            this.charIndex = this.portion().new_().length();
        }
    }
    
    /**
     * Returns a new position and leaves the argument unchanged, unlike moveForward and
     * moveBackward, which shift this object.
     */
    public static TextPosition plus(final TextPosition textPosition, final int offset) {
        final TextPosition textPosition2 = new TextPosition(textPosition.text, textPosition.paragraphIndex, textPosition.charIndex + offset);
        textPosition2.normalizeIndex();
        return textPosition2;
    }
    
    public static TextPosition minus(final TextPosition textPosition, final int offset) {
        final TextPosition textPosition2 = new TextPosition(textPosition.text, textPosition.paragraphIndex, textPosition.charIndex - offset);
        textPosition2.normalizeIndex();
        return textPosition2;
    }
    
    public int compareToPosition(final TextPosition textPosition) {
        // Positions compare only on the same text object, checked by reference.
        if (this.text != textPosition.text) {
            throw new com.aspose.ms.System.Exception("iterators mismatch");
        }
        // Both operands are normalized in place, which is why the static comparison helpers pass a
        // copy of their second argument.
        this.normalizeIndex();
        textPosition.normalizeIndex();
        // Orders by portion index first and then by offset, so before-begin (0,-1) sorts ahead of
        // (0,0).
        if (this.paragraphIndex == textPosition.paragraphIndex) {
            if (this.charIndex == textPosition.charIndex) {
                return 0;
            }
            if (this.charIndex < textPosition.charIndex) {
                return -1;
            }
            return 1;
        }
        else {
            if (this.paragraphIndex < textPosition.paragraphIndex) {
                return -1;
            }
            return 1;
        }
    }
    
    public static int distance(final TextPosition textPosition, final TextPosition textPosition2) {
        final int compareToPosition = textPosition.compareToPosition(textPosition2.copy());
        // When the first position precedes the second, copyTo exchanges their fields so the loop
        // always walks forward, and the sign is flipped back at the end.
        if (compareToPosition < 0) {
            final TextPosition copy = textPosition.copy();
            textPosition2.copyTo(textPosition);
            copy.copyTo(textPosition2);
        }
        // With portion lengths 3 and 4, going from (0,1) to (1,2) gives an offset difference of 1
        // plus portion 0's length of 3, for a result of 4.
        int charIndex = textPosition.charIndex - textPosition2.charIndex;
        for (int i = textPosition2.paragraphIndex; i < textPosition.paragraphIndex; ++i) {
            charIndex += textPosition2.paragraph().getPortions().get_Item(i).new_().length();
        }
        if (compareToPosition < 0) {
            charIndex = -charIndex;
        }
        return charIndex;
    }
    
    public void moveForward(final int count) {
        this.charIndex += count;
        this.normalizeIndex();
    }
    
    public void moveBackward(final int count) {
        this.charIndex -= count;
        this.normalizeIndex();
    }
    
    public void next() {
        this.moveForward(1);
    }
    
    public void previous() {
        this.moveBackward(1);
    }
    
    public static TextPosition after(final TextPosition textPosition) {
        return plus(textPosition, 1);
    }
    
    public static TextPosition before(final TextPosition textPosition) {
        return minus(textPosition, 1);
    }
    
    public int hashCode() {
        return this.text.do__2().hashCode() + (this.paragraphIndex << 16) + (this.paragraphIndex >> 16) + this.charIndex;
    }
    
    public static boolean equalTo(final TextPosition textPosition, final TextPosition textPosition2) {
        return textPosition.compareToPosition(textPosition2.copy()) == 0;
    }
    
    public static boolean notEqualTo(final TextPosition textPosition, final TextPosition textPosition2) {
        return textPosition.compareToPosition(textPosition2.copy()) != 0;
    }
    
    public static boolean lessThan(final TextPosition textPosition, final TextPosition textPosition2) {
        return textPosition.compareToPosition(textPosition2.copy()) < 0;
    }
    
    public static boolean greaterThan(final TextPosition textPosition, final TextPosition textPosition2) {
        return textPosition.compareToPosition(textPosition2.copy()) > 0;
    }
    
    public static boolean lessOrEqual(final TextPosition textPosition, final TextPosition textPosition2) {
        return textPosition.compareToPosition(textPosition2.copy()) <= 0;
    }
    
    public static boolean greaterOrEqual(final TextPosition textPosition, final TextPosition textPosition2) {
        return textPosition.compareToPosition(textPosition2.copy()) >= 0;
    }
    
    public static TextPosition begin(final eg text) {
        // The constructor skips leading empty portions, so with an empty first portion begin is
        // (1,0) and isStart reports false.
        return new TextPosition(text, 0, 0);
    }
    
    public static TextPosition end(final eg text) {
        final Paragraph paragraph = text.do__2();
        // With no portions, end falls back to begin.
        if (paragraph.getPortions().getCount() < 1) {
            return begin(text);
        }
        // The end sits one past the last character of the last portion, where charAt yields '\0'.
        return new TextPosition(text, paragraph.getPortions().getCount() - 1, paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).new_().length());
    }
    
    public static TextPosition last(final eg text) {
        return minus(end(text), 1);
    }
    
    public static TextPosition beforeBegin(final eg text) {
        return new TextPosition(text, 0, -1);
    }
    
    public TextPosition normalized() {
        return (this.paragraph() == null) ? this : end(this.text);
    }
    
    public TextPosition toPortionEnd() {
        // Because the constructor normalizes, on any portion but the last this lands at offset 0
        // of the next portion rather than at the end of this one.
        return new TextPosition(this.text, this.paragraphIndex, this.portion().new_().length());
    }
    
    // Reads the run of characters of one class starting at position[0], advancing it past the run.
    public static String extractText(final TextPosition[] position, final TextPosition limit, final byte[] runClass, final boolean flag) {
        // position and runClass are one-element arrays that return the advanced position and the
        // run's class; at the limit the class is 0 and the text empty.
        if (equalTo(position[0], limit)) {
            runClass[0] = 0;
            return "";
        }
        final TextPosition start = position[0].copy();
        final TextPosition runEnd = position[0].copy();
        final boolean bitOne = position[0].bitOne();
        runClass[0] = runEnd.bidiClassValue();
        // The run grows while the class and bitOne stay the same and runEnd stays before limit.
        do {
            runEnd.next();
        } while (runEnd.bidiClassValue() == runClass[0] && lessThan(runEnd, limit) && runEnd.bitOne() == bitOne);
        final TextPosition levelEnd = before(runEnd).copy();
        final byte levelHigh = levelEnd.levelHigh();
        // If the run's last character has an odd levelHigh (1 or 3), the run is extended through
        // the next character whose levelHigh is even.
        if (levelHigh != 0 && (levelHigh & 0xFF & 0x1) != 0x0) {
            do {
                levelEnd.next();
            } while ((levelEnd.levelHigh() & 0xFF & 0x1) != 0x0);
            after(levelEnd).copyTo(runEnd);
        }
        // Sized by the forward distance from the run start to runEnd.
        final char[] chars = new char[distance(runEnd, position[0])];
        int count = 0;
        // Class-1 characters keep only their low byte, so 61505 is stored as 65.
        if (runClass[0] == 1) {
            while (lessThan(position[0], runEnd)) {
                chars[count++] = (char)(position[0].charAt() & '\u00ff');
                position[0].next();
            }
        }
        else {
            while (lessThan(position[0], runEnd)) {
                chars[count++] = position[0].charAt();
                position[0].next();
            }
        }
        // The result comes from gz.do__5, which receives the copied characters, their count, the
        // text's byte array and the offset where the run began.
        return gz.do__5(chars, count, start.text().do__2, start.textOffset());
    }
    
    /**
     * Both bounds are inclusive; the ranges filled below never overlap, so their order does not
     * matter.
     */
    private static void fillCharTypes(int from, final int to, final byte type) {
        while (from <= to) {
            TextPosition.charTypes[from] = type;
            ++from;
        }
    }
    
    public int compareTo(final Object o) {
        return 0;
    }
    
    public boolean isStart() {
        return this.paragraphIndex == 0 && this.charIndex == 0;
    }
    
    /**
     * Only the indices are duplicated and the text object is shared; copy() uses the no-argument
     * constructor, so nothing is re-normalized.
     */
    public void copyTo(final TextPosition textPosition) {
        textPosition.text = this.text;
        textPosition.paragraphIndex = this.paragraphIndex;
        textPosition.charIndex = this.charIndex;
    }
    
    public TextPosition copy() {
        final TextPosition textPosition = new TextPosition();
        this.copyTo(textPosition);
        return textPosition;
    }
    
    public Object clone() {
        return this.copy();
    }
    
    /**
     * Compares raw fields with no normalization, unlike equalTo, which goes through
     * compareToPosition.
     */
    private boolean sameAs(final TextPosition textPosition) {
        return ObjectExtensions.equals(textPosition.text, this.text) && textPosition.paragraphIndex == this.paragraphIndex && textPosition.charIndex == this.charIndex;
    }
    
    public boolean equals(final Object o) {
        if (!TextPosition.assertionsDisabled && o == null) {
            throw new AssertionError();
        }
        if (ObjectExtensions.referenceEquals(null, o)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, o)) {
            return true;
        }
        if (!(o instanceof TextPosition)) {
            return false;
        }
        return this.sameAs((TextPosition)o);
    }
    
    public static boolean equal(final TextPosition textPosition, final TextPosition textPosition2) {
        return textPosition.equals(textPosition2);
    }
    
    public Object Clone() {
        return this.copy();
    }
    
    public void CloneTo(final Object o) {
        this.copyTo((TextPosition)o);
    }
    
    static {
        Class cachedClass = TextPosition.cachedClass;
        if (cachedClass == null) {
            cachedClass = new TextPosition[0].getClass().getComponentType();
            TextPosition.cachedClass = cachedClass;
        }
        // The assertion setting of this class gates the null check at the start of equals.
        assertionsDisabled = !cachedClass.desiredAssertionStatus();
        // character class table indexed by UTF-16 code unit
        TextPosition.charTypes = new byte[65536];
        // Only three values are ever stored: 1 for one range, and 18 or 34 for the rest.
        fillCharTypes(61440, 61695, (byte)1);
        fillCharTypes(11904, 12031, (byte)18);
        fillCharTypes(12288, 12351, (byte)18);
        fillCharTypes(12352, 12447, (byte)18);
        fillCharTypes(12448, 12543, (byte)18);
        fillCharTypes(12544, 12591, (byte)18);
        fillCharTypes(12592, 12687, (byte)18);
        fillCharTypes(12736, 12783, (byte)18);
        fillCharTypes(12784, 12799, (byte)18);
        fillCharTypes(12800, 13055, (byte)18);
        fillCharTypes(13056, 13311, (byte)18);
        fillCharTypes(13312, 19903, (byte)18);
        fillCharTypes(19968, 40959, (byte)18);
        fillCharTypes(44032, 55215, (byte)18);
        fillCharTypes(63744, 64255, (byte)18);
        fillCharTypes(65072, 65103, (byte)18);
        fillCharTypes(65281, 65535, (byte)18);
        fillCharTypes(1424, 1535, (byte)34);
        fillCharTypes(1536, 1791, (byte)34);
        fillCharTypes(1872, 1919, (byte)34);
        fillCharTypes(2304, 2431, (byte)34);
        fillCharTypes(2432, 2559, (byte)34);
        fillCharTypes(2560, 2687, (byte)34);
        fillCharTypes(2688, 2815, (byte)34);
        fillCharTypes(2816, 2943, (byte)34);
        fillCharTypes(2944, 3071, (byte)34);
        fillCharTypes(3072, 3199, (byte)34);
        fillCharTypes(3200, 3327, (byte)34);
        fillCharTypes(3328, 3455, (byte)34);
        fillCharTypes(3456, 3583, (byte)34);
        fillCharTypes(3584, 3711, (byte)34);
    }
}
