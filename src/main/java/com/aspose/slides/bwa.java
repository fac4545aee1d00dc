/*
 * Walks the characters of one paragraph's portions as a position: paragraphIndex picks the portion
 * in getParagraph().getPortions() and charIndex is an offset into that portion's do__5() text. The
 * position is read against a TextRunLevels layout, which supplies the paragraph, each portion's
 * start offset in portionOffsets and one level byte per character in levels. Each move changes
 * charIndex and then normalize() carries the position into the right portion, or clamps it to the
 * end (last portion, offset equal to its length) or to before the start (offset -1). Comparisons
 * first normalize both positions in place, and the static operators pass a duplicate of the
 * right-hand one. readRun cuts runs of one character class and one direction out of these
 * positions and hands them to gz.do__5 with the layout's levels.
 */
package com.aspose.slides;

import com.aspose.slides.pa2137a2a.p6a2feef8.i;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;

class bwa extends i implements Comparable
{
    /**
     * Supplies the paragraph, portionOffsets and levels; positions compare only when they share
     * this very object.
     */
    private TextRunLevels layout;
    public int paragraphIndex;
    public int charIndex;

    static final boolean assertionsDisabled;

    static Class componentClass;
    static
    {
        Class componentClass = bwa.componentClass;
        if (componentClass == null)
        {
            componentClass = new bwa[0].getClass().getComponentType();
            bwa.componentClass = componentClass;
        }
        assertionsDisabled = !componentClass.desiredAssertionStatus();
    }


    public bwa()
    {
    }

    /**
     * Before normalizing, skips forward over empty portions unless it is already on the last one,
     * so with portions "" and "ab", (0,0) becomes (1,0); this needs a non-null paragraph.
     */
    public bwa(TextRunLevels layout, int paragraphIndex, int charIndex)
    {
        this.layout = layout;
        this.paragraphIndex = paragraphIndex;
        this.charIndex = charIndex;

        while (this.paragraphIndex < this.getParagraph().getPortions().getCount() - 1 && this.getPortion().do__5().length() == 0)
            this.paragraphIndex++;

        this.normalize();
    }

    public final ParagraphEx getParagraph()
    {
        return this.layout.getParagraph();
    }

    public final TextRunLevels getLayout()
    {
        return this.layout;
    }

    public final PortionEx getPortion()
    {
        return this.layout.getParagraph() == null ? null : this.layout.getParagraph().getPortions().get_Item(this.paragraphIndex);
    }

    public final char getChar()
    {
        if (this.charIndex >= 0 && this.getPortion() != null && this.charIndex < this.getPortion().do__5().length())
            return this.getPortion().do__5().charAt(this.charIndex);

        return 0;
    }

    public final boolean isStart()
    {
        return this.paragraphIndex == 0 && this.charIndex == 0;
    }

    /**
     * Offset from the paragraph's first character: with portionOffsets {0,3}, position (1,1) gives
     * 4.
     */
    public final int getAbsoluteIndex()
    {
        return this.layout.portionOffsets[this.paragraphIndex] + this.charIndex;
    }

    public final byte getLevel()
    {
        // The end position lies past levels and reads as level 0, as does the position before the start.
        int absoluteIndex = this.layout.portionOffsets[this.paragraphIndex] + this.charIndex;
        return absoluteIndex >= 0 && absoluteIndex < this.layout.levels.length ? this.layout.levels[absoluteIndex] : 0;
    }

    public final boolean isRtl()
    {
        // The level byte packs bit 0 (right-to-left), bit 1 (secondary), bits 2-3 (left class) and
        // bits 4-5 (right class).
        return (this.getLevel() & 0xff & 1) != 0;
    }

    public final boolean isSecondary()
    {
        return (this.getLevel() & 0xff & 2) != 0;
    }

    public final byte getLeftClass()
    {
        return (byte) ((this.getLevel() & 0xff) >> 2 & 3);
    }

    public final byte getRightClass()
    {
        return (byte) ((this.getLevel() & 0xff) >> 4 & 3);
    }

    // Characters in the U+F000..U+F0FF range
    public final boolean isSymbolFont()
    {
        return (this.getChar() & 0xff00L) == 0xF000L;
    }

    public final byte getCharClass()
    {
        return gz.new_(this.getChar());
    }

    public final boolean isDash()
    {
        char ch = this.getChar();
        // En dash U+2013, em dash U+2014 or ASCII hyphen.
        return ch == 0x2013 || ch == 0x2014 || ch == '-';
    }

    /**
     * Stays on the current index at the last portion or when there is no paragraph, which is how
     * normalize() knows it cannot go further.
     */
    private int nextParagraphIndex()
    {
        return this.getParagraph() != null && this.paragraphIndex < this.getParagraph().getPortions().getCount() - 1 ? this.paragraphIndex + 1 : this.paragraphIndex;
    }

    private int previousParagraphIndex()
    {
        return this.paragraphIndex > 0 ? this.paragraphIndex - 1 : 0;
    }

    // Moves the position across portion boundaries until charIndex lies within the current portion
    private void normalize()
    {
        // Borrows from earlier portions: with lengths 3 and 2, (1,-1) becomes (0,2); at portion 0
        // any negative offset becomes -1, the before-start position.
        while (this.charIndex < 0)
        {
            if (this.previousParagraphIndex() >= this.paragraphIndex)
            {
                this.charIndex = -1;
                break;
            }

            this.paragraphIndex--;
            this.charIndex += this.getPortion().do__5().length();
        }

        // Carries into later portions: with lengths 3 and 2, (0,4) becomes (1,1).
        while (this.nextParagraphIndex() > this.paragraphIndex && this.charIndex >= this.getPortion().do__5().length())
        {
            this.charIndex -= this.getPortion().do__5().length();
            this.paragraphIndex++;
        }

        // Past the last portion's text the position clamps to its end, so (1,5) becomes (1,2).
        if (this.nextParagraphIndex() <= this.paragraphIndex && this.charIndex >= this.getPortion().do__5().length())
        {
            this.paragraphIndex = this.getParagraph().getPortions().getCount() - 1;
            this.charIndex = this.getPortion().do__5().length();
        }
    }

    /**
     * The constructor already normalizes, including its skip over empty portions from the given
     * index; the second normalize() leaves the result as it is.
     */
    public static bwa plus(bwa position, int value)
    {
        bwa result = new bwa(position.layout, position.paragraphIndex, position.charIndex + value);
        result.normalize();
        return result;
    }

    public static bwa minus(bwa position, int value)
    {
        bwa result = new bwa(position.layout, position.paragraphIndex, position.charIndex - value);
        result.normalize();
        return result;
    }

    /**
     * Orders by portion index, then by offset, both taken after normalize(); throws when the
     * layouts differ.
     */
    public final int compare(bwa target)
    {
        if (this.layout != target.layout)
            throw new com.aspose.ms.System.Exception("iterators mismatch");

        this.normalize();
        target.normalize();

        if (this.paragraphIndex == target.paragraphIndex)
        {
            if (this.charIndex == target.charIndex)
                return 0;

            return this.charIndex < target.charIndex ? -1 : 1;
        }
        else
        {
            return this.paragraphIndex < target.paragraphIndex ? -1 : 1;
        }
    }

    public final boolean isEqualTo(bwa target)
    {
        if (this.layout != target.layout)
            throw new com.aspose.ms.System.Exception("iterators mismatch");

        this.normalize();
        target.normalize();

        return this.paragraphIndex == target.paragraphIndex && this.charIndex == target.charIndex;
    }

    /**
     * Returns how many characters target1 lies after target2, negative when it lies before,
     * summing the lengths of the portions in between. With lengths 3 and 2, target1 (1,1) and
     * target2 (0,2) give 1-2+3 = 2.
     */
    public static int distance(bwa target1, bwa target2)
    {
        int result = target1.compare(target2.duplicate());

        // When target1 is earlier the two arguments exchange contents, so the loop always counts
        // forward; they stay exchanged on return.
        if (result < 0)
        {
            bwa buffer = target1.duplicate();
            target2.copyTo(target1);
            buffer.copyTo(target2);
        }

        int length = target1.charIndex - target2.charIndex;

        for (int x = target2.paragraphIndex; x < target1.paragraphIndex; x++)
            length += target2.getParagraph().getPortions().get_Item(x).do__5().length();

        if (result < 0)
            length = -length;

        return length;
    }

    public final void advanceBy(int value)
    {
        this.charIndex += value;
        this.normalize();
    }

    public final void retreatBy(int value)
    {
        this.charIndex -= value;
        this.normalize();
    }

    public final void moveNext()
    {
        this.advanceBy(1);
    }

    public final void movePrevious()
    {
        this.retreatBy(1);
    }

    public static bwa next(bwa position)
    {
        return plus(position, 1);
    }

    public static bwa previous(bwa position)
    {
        return minus(position, 1);
    }

    public int hashCode()
    {
        return this.layout.getParagraph().hashCode() + (this.paragraphIndex << 16) + (this.paragraphIndex >> 16) + this.charIndex;
    }

    /**
     * Each of these normalizes left in place but only a copy of right.
     */
    public static boolean equal(bwa left, bwa right)
    {
        return left.isEqualTo(right.duplicate());
    }

    public static boolean notEqual(bwa left, bwa right)
    {
        return !left.isEqualTo(right.duplicate());
    }

    public static boolean less(bwa left, bwa right)
    {
        return left.compare(right.duplicate()) < 0;
    }

    public static boolean greater(bwa left, bwa right)
    {
        return left.compare(right.duplicate()) > 0;
    }

    public static boolean lessOrEqual(bwa left, bwa right)
    {
        return left.compare(right.duplicate()) <= 0;
    }

    public static boolean greaterOrEqual(bwa left, bwa right)
    {
        return left.compare(right.duplicate()) >= 0;
    }

    static bwa start(TextRunLevels layout)
    {
        return new bwa(layout, 0, 0);
    }

    /**
     * With no portions the end is the start; otherwise it is the last portion at an offset equal
     * to its length, where getChar() gives 0.
     */
    static bwa end(TextRunLevels layout)
    {
        ParagraphEx paragraph = layout.getParagraph();
        if (paragraph.getPortions().getCount() < 1)
            return start(layout);

        return new bwa(layout, paragraph.getPortions().getCount() - 1, paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).do__5().length());
    }

    static bwa last(TextRunLevels layout)
    {
        return minus(end(layout), 1);
    }

    static bwa beforeStart(TextRunLevels layout)
    {
        return new bwa(layout, 0, -1);
    }

    bwa ensureParagraph()
    {
        // Returns this only when the layout has no paragraph; otherwise a new end position.
        return this.getParagraph() == null ? this : end(this.layout);
    }

    bwa atPortionEnd()
    {
        return new bwa(this.layout, this.paragraphIndex, this.getPortion().do__5().length());
    }

    bwa atPortionStart()
    {
        return new bwa(this.layout, this.paragraphIndex, 0);
    }

    /**
     * start is advanced in place until it equals end, and end must not lie before start, since the
     * buffer is sized by distance(end, start).
     */
    public static String getString(bwa start, bwa end)
    {
        if (start.equal(start, end))
            return "";

        char[] buffer = new char[distance(end, start)];

        int charCount = 0;
        while (start.notEqual(start, end))
        {
            char ch = start.getChar();
            buffer[charCount++] = ch;
            start.moveNext();
        }

        return StringExtensions.do__6(buffer);
    }

    /**
     * position[0] is advanced past the run it returns and charClass[0] receives the run's class, 0
     * when position[0] already equals end; useDashHack is not read.
     */
    public static String readRun(bwa[] position, bwa end, byte[] charClass, boolean useDashHack)
    {
        if (equal(position[0], end))
        {
            charClass[0] = 0;
            return "";
        }

        charClass[0] = position[0].getCharClass();
        bwa start = position[0].duplicate();
        bwa next_end = position[0].duplicate();
        boolean start_rtl = start.isRtl();

        // The run grows while the class and the right-to-left bit stay those of its first
        // character and end is not reached.
        do
        {
            next_end.moveNext();
        } while (next_end.getCharClass() == charClass[0] && notEqual(next_end, end) && next_end.isRtl() == start_rtl);

        bwa right_end = minus(next_end, 1).duplicate();
        byte right_class = right_end.getRightClass();

        // When the run's last character has an odd right class, the run extends over the following
        // characters while their right class stays odd.
        if (right_class != 0 && (right_class & 0xff & 1) != 0)
        {
            do
            {
                right_end.moveNext();
            } while ((right_end.getRightClass() & 0xff & 1) != 0);

            plus(right_end, 1).copyTo(next_end);
        }

        char[] buffer = new char[distance(next_end, position[0])];
        char ch = 0;
        int charCount = 0;

        while (notEqual(position[0], next_end))
        {
            ch = position[0].getChar();
            // For such a character the next one is consumed unstored; if that brings the position
            // to next_end the character itself is left out too, so charCount can fall below the
            // buffer's length.
            if (gz.char_(ch))
            {
                position[0].moveNext();

                if (equal(position[0], next_end))
                    break;
            }

            buffer[charCount++] = ch;
            position[0].moveNext();
        }

        return gz.do__5(buffer, charCount, start.getLayout().levels, start.getAbsoluteIndex());
    }

    public int compareTo(Object obj)
    {
        bwa position = (bwa) obj;
        return this.compare(position.duplicate());
    }

    public void copyTo(bwa target)
    {
        target.layout = this.layout;
        target.paragraphIndex = this.paragraphIndex;
        target.charIndex = this.charIndex;
    }

    public final bwa duplicate()
    {
        bwa position = new bwa();
        this.copyTo(position);
        return position;
    }

    public Object clone()
    {
        return duplicate();
    }

    /**
     * Compares the raw fields without normalize(), unlike isEqualTo, so (0,3) and (1,0) over a
     * 3-character first portion differ here.
     */
    private boolean isSamePosition(bwa comparable)
    {
        return ObjectExtensions.equals(comparable.layout, this.layout) && comparable.paragraphIndex == this.paragraphIndex && comparable.charIndex == this.charIndex;
    }

    public boolean equals(Object obj)
    {
        // With assertions enabled a null argument fails here rather than returning false.
        if (!assertionsDisabled && obj == null)
            throw new AssertionError();
        if (ObjectExtensions.referenceEquals((Object) (null) , obj))
            return false;
        if (ObjectExtensions.referenceEquals((Object) this , obj))
            return true;
        if (!(obj instanceof bwa))
            return false;
        return isSamePosition((bwa) obj);
    }

    public static boolean areEqual(bwa l, bwa r)
    {
        return (l.isEqualTo(r));
    }

    public Object Clone() {
        return duplicate();
    }

    public void CloneTo(Object to) {
        copyTo((bwa) to);
    }
}
