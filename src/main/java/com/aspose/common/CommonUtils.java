/*
 * Gathers static helpers for layout and parsing code: character classification over a fixed 0 to
 * 29 category numbering, culture-based number parsing and formatting, rounding and math wrappers,
 * polynomial roots and Bezier splitting, run-length decoding, an RC4 transform, and a pass that
 * merges path nodes into pattern groups. Only readBits uses instance state, consuming the
 * constructor's BinaryReader from the most significant bit down. Most character predicates go
 * through getCharCategory, so mapCharCategory's numbering governs them. parseInt and
 * parseLongInternal store failures in one-element holders and throw at the end, while
 * optimizeGroups rewrites a PathCollection in place under a temporarily replaced global tolerance.
 */
package com.aspose.common;

import aspose.pdf.html.HtmlWeb;

import com.aspose.layout.shapes.PresetShapeDefinitions;
import com.aspose.layout.paths.PathNode;
import com.aspose.layout.paths.SegmentBuffer;
import com.aspose.layout.paths.PatternContext;
import com.aspose.layout.paths.LineElement;
import com.aspose.layout.paths.PathCollection;
import com.aspose.layout.paths.PathIterator;
import com.aspose.layout.paths.ShapeElement;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.UnsupportedOperationError;
import com.aspose.ms.System.MidpointRounding;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.IO.IOWrapperException;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.DirectoryInfo;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.IO.WildcardFilter;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.EnumHelper;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.lang.text.format.HexFormatter;
import com.aspose.ms.lang.TagValueCast;
import com.aspose.pcl.compression.RunLengthStream;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Combines one stateful bit reader with stateless static helpers; the static members need no
 * instance and never touch the reader fields.
 */
public class CommonUtils
{
    /**
     * Byte source for readBits, set once by the constructor; each new byte is taken from it with
     * readByte.
     */
    private BinaryReader reader;
    /**
     * Bits of currentByte already handed out, counted from its most significant bit; whenever it
     * is a multiple of 8, including the initial 0, the next readBits call loads a fresh byte and
     * resets it to 0.
     */
    private int bitOffset;
    /**
     * Held as an int; the shifted mask in readBits selects only bits inside the low byte, so any
     * higher bits in the value from readByte never reach a result.
     */
    private int currentByte;
    /**
     * Number of bytes readBits has loaded from reader; it is public so callers can see how far the
     * bit stream has advanced in whole bytes.
     */
    public int bytesRead;

    /**
     * The reader is only stored here; because bitOffset starts at 0, the first readBits call is
     * the one that loads the first byte.
     */
    public CommonUtils(BinaryReader reader)
    {
        this.reader = reader;
    }

    /**
     * Returns the next bitCount bits as a value, most significant bit first, and advances
     * bitOffset by bitCount. A byte is loaded only at the start of a call whose bitOffset is a
     * multiple of 8; otherwise the bits come from the byte already held. Example: with currentByte
     * 0b10110100, reading 3 then 5 bits gives 0b101 (5) and then 0b10100 (20), leaving bitOffset
     * at 8 so the following call loads a new byte. Because of the byte cast, an 8-bit read of 128
     * or more comes back negative.
     */
    public final byte readBits(int bitCount)
    {
        byte res = 0;

        // bitOffset % 8 == 0 covers both the initial state and a byte whose bits are all used;
        // resetting to 0 makes the shift below count again from the top of the new byte.
        if ((bitOffset%8) == 0)
        {
            bitOffset = 0;
            currentByte = this.reader.readByte();
            bytesRead++;
        }

        // mask holds bitCount ones, for example 7 for 3 bits; shifting it left by 8 - bitCount -
        // bitOffset lines it up with the next unread bits of currentByte, and shifting the masked
        // value back right moves those bits to the low end.
        int mask = (1<<bitCount) - 1;
        int dd = ((currentByte & (mask<<(8 - bitCount - bitOffset)))>>(8 - bitCount - bitOffset));

        res = (byte) dd;
        bitOffset += bitCount;

        return res;
    }

    /**
     * Merges path nodes into PatternContext groups, repeating three passes until a round reports
     * no change: runs of same-type neighbours inside each path are folded into their first node,
     * nodes near each other are paired through groupWithLine starting from the largest paths, and
     * single shapes are appended to adjacent groups whose line elements accept them. The tolerance
     * argument replaces the global tolerance of PresetShapeDefinitions for the duration and the
     * old value is put back afterwards. A null collection skips every pass, though the tolerance
     * is still set and restored.
     */
    public static void optimizeGroups(PathCollection s, float tolerance)
    {
        // The tolerance is shared static state in PresetShapeDefinitions, so it is saved here and
        // restored after the loop; any other code reading it meanwhile sees the value passed in.
        float oldTolerance = PresetShapeDefinitions.getTolerance();
        PresetShapeDefinitions.setTolerance(tolerance);
        PathCollection tag = s;
        if (tag != null)
        {
            boolean change = false;
            // change is fed by the first and third passes; the loop repeats so that groups formed
            // in one round can absorb further nodes in the next.
            do
            {
                change = false;

                // First pass, bracketed by beginUpdate and endUpdate: each path is scanned for
                // runs of nodes whose shapes isSameType reports as matching.
                tag.beginUpdate();
                {
                    PathIterator iter1 = tag.getIterator();
                    while (iter1.hasNext())
                    {
                        boolean change2 = false;
                        if (iter1.hasNextNode())
                        {
                            SegmentBuffer buff = new SegmentBuffer();
                            PathNode first = iter1.next();
                            ShapeElement test = first.getShape();
                            // with grouping enabled, a first node whose text does not start with a letter is left out
                            if (PresetShapeDefinitions.useGrouping && !((test.getText().length() > 0 && isLetter((test.getText().charAt(0)))) || (test.getText().length() > 1 && !isLetter((test.getText().charAt(0))) && isLetter((test.getText().charAt(1))))))
                            {
                                // When the skipped node was the last one in the path, there is
                                // nothing left to group, so the outer loop goes on with the next
                                // path.
                                if (!iter1.hasNextNode())
                                {
                                    continue;
                                }
                                first = iter1.next();
                            }
                            // pred is always the node just compared, so only neighbours are
                            // compared: a run A, A, B, B yields two groups, and first marks where
                            // the current run starts.
                            PathNode pred = first;
                            while (iter1.hasNextNode())
                            {
                                PathNode cur = iter1.next();
                                // A match extends the run: the node is buffered and becomes the
                                // new predecessor, while first stays at the start of the run.
                                if (PresetShapeDefinitions.isSameType(pred.getShape(), cur.getShape()))
                                {
                                    buff.add((cur));
                                    pred = cur;
                                }
                                else
                                {
                                    // A mismatch closes the run. Example: types A, A, A, B leave
                                    // the second and third A in the buffer; first is prepended, so
                                    // the first node's shape becomes one PatternContext over all
                                    // three A nodes, and B starts the next run.
                                    if (!buff.isEmpty())
                                    {
                                        change2 = true;

                                        buff.prepend(first);
                                        first.setShape(new PatternContext(buff));
                                        buff.clear();
                                    }
                                    first = cur;
                                    pred = cur;
                                }
                            }

                            // The run still open when the path ends is folded in the same way, so
                            // a path ending in A, A also gets its group.
                            if (!buff.isEmpty())
                            {
                                change2 = true;

                                buff.prepend(first);
                                first.setShape(new PatternContext(buff));
                                buff.clear();
                            }
                        }
                        // change2 is true when at least one run of this path was folded.
                        change |= change2;
                    }
                    tag.endUpdate();
                }
                {
                    // Second pass: nodes are visited path by path from the largest path size to
                    // the smallest, and each looks forward and backward for partners to pair with.
                    PathCollection input = s;
                    PathCollection output = s;
                    ArrayList list = new ArrayList();

                    // keys holds each path's size and values its index, so sorting the sizes can
                    // carry the indexes along.
                    float[] _keys = new float[output.size()];
                    for (int i = 0; i < output.size(); i++)
                    {
                        _keys[i] = output.getPath(i).getSize().getValue();
                    }
                    float[] keys = _keys;

                    int[] _values = new int[ArrayBase.wrap(_keys).getLength()];
                    for (int i = 0; i < ArrayBase.wrap(keys).getLength(); i++)
                    {
                        _values[i] = i;
                    }
                    int[] values = _values;

                    // Sorts keys ascending and reorders values to match. Example: sizes 5, 9, 2
                    // for paths 0, 1, 2 become keys 2, 5, 9 with values 2, 0, 1.
                    ArrayBase.sortWithItems(ArrayBase.wrap(keys), ArrayBase.wrap(values), 0, keys.length);

                    // nodes of the largest paths come first
                    for (int i = 0; i < output.size(); i++)
                    {
                        // Reading values from the end yields descending size; in the example above
                        // the order is path 1, then 0, then 2.
                        int v = values[(output.size() - 1) - (i)];
                        for (int k = 0; k < output.getPath((v)).getCount(); k++)
                        {
                            PathNode n = output.getPath((v), k);
                            list.addItem(n);
                        }
                    }

                    for (PathNode cur : (Iterable<PathNode>) list)
                    {
                        // Both thresholds are 0.65 here; each returned candidate is checked below
                        // before it is merged into cur.
                        SegmentBuffer fnds = input.findForward(cur, 65 / 100f, 65 / 100f);
                        for (Iterator tag3 = fnds.iterator(); tag3.hasNext(); )
                        {
                            PathNode test3 = (PathNode)tag3.next();

                            // A candidate is skipped when the pair is not pairable, not groupable
                            // within this collection, or when it is already a pattern closed on
                            // its forward side.
                            if (!PresetShapeDefinitions.isPairable(cur.getShape(), test3.getShape()) 
                                    || !PresetShapeDefinitions.isGroupable(cur.getShape(), test3.getShape(), input) 
                                    || ((test3.getShape() instanceof PatternContext) && ((PatternContext)test3.getShape()).isClosedForward()))
                                continue;

                            // The larger shape becomes the base that receives the other. If cur is
                            // smaller, the candidate's shape is the base and cur's shape goes
                            // after it; otherwise cur's shape is the base and the candidate goes
                            // first. Equal sizes take the else branch. In both cases the result is
                            // stored on cur.
                            if (isFirstSmaller(cur, test3))
                            {
                                cur.setShape(groupWithLine(test3.getShape(), cur.getShape(), false));
                            }
                            else
                            {
                                cur.setShape(groupWithLine(cur.getShape(), test3.getShape(), true));
                            }
                            // The candidate's shape now lives inside cur's group, so its node is
                            // removed from the collection.
                            test3.remove();
                        }

                        // Backward partners use the same filters, with closed-backward patterns
                        // skipped and the front or back placement mirrored relative to the forward
                        // case.
                        SegmentBuffer snd = input.findBackward(cur, 65 / 100f, 65 / 100f);
                        for (Iterator tag4 = snd.iterator(); tag4.hasNext(); )
                        {
                            PathNode test4 = (PathNode)tag4.next();

                            if (!PresetShapeDefinitions.isPairable(cur.getShape(), test4.getShape()) 
                                    || !PresetShapeDefinitions.isGroupable(cur.getShape(), test4.getShape(), input) 
                                    || ((test4.getShape() instanceof PatternContext) && ((PatternContext)test4.getShape()).isClosedBackward()))
                                continue;

                            if (isFirstSmaller(cur, test4))
                            {
                                cur.setShape(groupWithLine(test4.getShape(), cur.getShape(), true));
                            }
                            else
                            {
                                cur.setShape(groupWithLine(cur.getShape(), test4.getShape(), false));
                            }
                            test4.remove();
                        }
                    }
                }
                {
                    // Third pass: each node searches both directions for a neighbouring
                    // PatternContext that will take its shape, and once one does, the node is
                    // removed.
                    boolean change3 = false;
                    for (PathNode ind : (Iterable<PathNode>) tag)
                    {
                        boolean tmpCh = false;
                        ShapeElement test = ind.getShape();
                        for (int i = 0; i <= 1; i++)
                        {
                            // i is 0 for the forward search and 1 for the backward one; both
                            // thresholds are 1.0 here instead of 0.65.
                            SegmentBuffer list = (i == 0) ? tag.findForward(ind, 100 / 100f, 100 / 100f) : tag.findBackward(ind, 100 / 100f, 100 / 100f);

                            for (Iterator it = list.iterator(); it.hasNext(); )
                            {
                                PathNode item = (PathNode)it.next();

                                PatternContext test2 = TagValueCast.castOrNull(item.getShape(), PatternContext.class);
                                if (test2 != null)
                                {
                                    PatternContext pt = TagValueCast.castOrNull(test, PatternContext.class);
                                    // If the current node is itself a pattern closed on the side
                                    // being searched, this candidate is passed over.
                                    if (pt != null && ((pt.isClosedBackward() && i == 1) || (pt.isClosedForward() && i == 0)))
                                    {
                                        continue;
                                    }

                                    // A group found backwards receives the shape at its front, one
                                    // found forwards at its end.
                                    boolean add = (i == 1);

                                    boolean ok = false;
                                    PatternContext group = test2;
                                    ShapeElement val = test;
                                    // Every element inspected is cast to LineElement, so a group
                                    // holding another element type throws ClassCastException here;
                                    // the shape is added once, at the first element that is both
                                    // line-compatible and mergeable.
                                    if (PresetShapeDefinitions.canAppend(val, group))
                                    {
                                        for (int j = 0; j < group.getSize(); j++)
                                        {
                                            LineElement elem = (LineElement)group.getElement(j);
                                            if (PresetShapeDefinitions.isLineCompatible(elem, val) && PresetShapeDefinitions.canMerge(elem, val, s))
                                            {
                                                if (add)
                                                {
                                                    group.addFirst(val);
                                                }
                                                else
                                                {
                                                    group.addLast(val);
                                                }

                                                ok = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (ok)
                                    {
                                        tmpCh = true;

                                        // item keeps the same group object, now holding the added
                                        // shape, and the node whose shape was absorbed is removed;
                                        // break stops scanning further candidates in this
                                        // direction.
                                        item.setShape(test2);
                                        ind.remove();
                                        break;
                                    }
                                }
                            }
                        }
                        change3 |= tmpCh;
                    }
                    // Only the first and third passes feed change, so a round in which just the
                    // second pass paired nodes does not by itself cause another round.
                    change |= change3;
                }
                tag.endUpdate();
            }
            while (change);
        }
        // Restores the tolerance captured before the loop.
        PresetShapeDefinitions.setTolerance(oldTolerance);
    }

    /**
     * Compares the sizes of the two nodes' bounds; equal sizes return false.
     */
    public static boolean isFirstSmaller(PathNode n1, PathNode n2)
    {
        float j1 = n1.getBounds().getSize().getValue();
        float j2 = n2.getBounds().getSize().getValue();

        if (j1 < j2)
        {
            return true;
        }
        return false;
    }

    
    /**
     * Returns a pattern holding line with shape before it (add true) or after it (add false). An
     * existing PatternContext is changed in place and returned as the same object, a LineElement
     * is wrapped in a new PatternContext, and any other shape type throws
     * UnsupportedOperationError, so lines or groups must already exist when this is called.
     */
    public static ShapeElement groupWithLine(ShapeElement line, ShapeElement shape, boolean add)
    {
        PatternContext test = TagValueCast.castOrNull(line, PatternContext.class);
        if (test != null)
        {
            if (add)
            {
                test.addFirst(shape);
            }
            else
            {
                test.addLast(shape);
            }
            return line;
        }
        LineElement test2 = TagValueCast.castOrNull(line, LineElement.class);
        if (test2 != null)
        {
            PatternContext result = new PatternContext(test2);
            if (add)
            {
                result.addFirst(shape);
            }
            else
            {
                result.addLast(shape);
            }
            return result;
        }
        else
        {
            throw new UnsupportedOperationError("Line grouping must be conducted prior to other grouping operations.");
        }
    }

    public static boolean isSameChar(char c1, char c2)
    {
        if (c1 == c2)
            return true;

        return false;
    }

    /**
     * Combines Character.getType with mapCharCategory, so the result uses this file's 0 to 29
     * numbering instead of Java's type constants.
     */
    public static int getCharCategory(char c)
    {
        int cc = Character.getType(c);
        cc = mapCharCategory(cc);
        return cc;
    }

    /**
     * Renumbers Java character types into a fixed order: letters 0 to 4, marks 5 to 7, numbers 8
     * to 10, separators 11 to 13, control, format, surrogate and private use 14 to 17, punctuation
     * 18 to 24, symbols 25 to 28. The predicates below test these ranges, such as isLetter with at
     * most 4 and isSeparator with 11 to 13, so reordering the numbers changes their results.
     */
    public static int mapCharCategory(int cc)
    {
        switch (cc)
        {
            case Character.UPPERCASE_LETTER: cc = 0; break;
            case Character.LOWERCASE_LETTER: cc = 1; break;
            case Character.TITLECASE_LETTER: cc = 2; break;
            case Character.MODIFIER_LETTER: cc = 3; break;
            case Character.OTHER_LETTER: cc = 4; break;
            case Character.NON_SPACING_MARK: cc = 5; break;
            case Character.ENCLOSING_MARK: cc = 7; break;
            case Character.COMBINING_SPACING_MARK: cc = 6; break;
            case Character.DECIMAL_DIGIT_NUMBER: cc = 8; break;
            case Character.LETTER_NUMBER: cc = 9; break;
            case Character.OTHER_NUMBER: cc = 10; break;
            case Character.SPACE_SEPARATOR: cc = 11; break;
            case Character.LINE_SEPARATOR: cc = 12; break;
            case Character.PARAGRAPH_SEPARATOR: cc = 13; break;
            case Character.CONTROL: cc = 14; break;
            case Character.FORMAT: cc = 15; break;
            case Character.PRIVATE_USE: cc = 17; break;
            case Character.SURROGATE: cc = 16; break;
            case Character.DASH_PUNCTUATION: cc = 19; break;
            case Character.START_PUNCTUATION: cc = 20; break;
            case Character.END_PUNCTUATION: cc = 21; break;
            case Character.CONNECTOR_PUNCTUATION: cc = 18; break;
            case Character.OTHER_PUNCTUATION: cc = 24; break;
            case Character.MATH_SYMBOL: cc = 25; break;
            case Character.CURRENCY_SYMBOL: cc = 26; break;
            case Character.MODIFIER_SYMBOL: cc = 27; break;
            case Character.OTHER_SYMBOL: cc = 28; break;
            case Character.INITIAL_QUOTE_PUNCTUATION: cc = 22; break;
            case Character.FINAL_QUOTE_PUNCTUATION: cc = 23; break;
            // Any type not listed, such as Character.UNASSIGNED, becomes 29, which none of the
            // predicates here accept.
            default: cc = 29; break;
        }
        return cc;
    }

    /**
     * True only for category 8, the DECIMAL_DIGIT_NUMBER type; characters typed as LETTER_NUMBER
     * or OTHER_NUMBER are rejected.
     */
    public static boolean isDigit(char c)
    {
        int cc = getCharCategory(c);
        if (cc == 8)
            return true;

        return false;
    }

    /**
     * Validates the string and index first, then tests the character there for category 8.
     */
    public static boolean isDigitAt(String s, int index) {
        checkIndex(s, index);
        // Characters up to U+00FF are classified directly; above that the code point starting at
        // index is used, so a surrogate pair is judged as one supplementary character rather than
        // by its high surrogate.
        int category = s.charAt(index) <= '\u00ff'
                ? getCharCategory(s.charAt(index))
                : mapCharCategory(Character.getType(Character.codePointAt(s, index)));

        if (category == 8) {
            return true;
        }

        return false;
    }

    /**
     * Accepts categories 0 to 4: uppercase, lowercase, titlecase, modifier and other letters.
     */
    public static boolean isLetter(char c)
    {
        int c1 = getCharCategory(c);

        if (c1 <= 4)
        {
            return true;
        }
        return false;
    }

    /**
     * Letters by the same rule as isLetter, plus category 8 decimal digits.
     */
    public static boolean isLetterOrDigit(char c)
    {
        int c1 = getCharCategory(c);

        if
            (c1 <= 4 || c1 == 8)
        {
            return true;
        }
        return false;
    }

    /**
     * checkIndex rejects a null string or an index outside it; the char is then classified on its
     * own, without combining surrogate pairs.
     */
    public static boolean isLetterOrDigitAt(String s, int index)
    {
        checkIndex(s, index);
        return isLetterOrDigit(s.charAt(index));
    }

    /**
     * True only for category 1; parseLongInternal uses this to tell lowercase hex letters from
     * uppercase ones.
     */
    public static boolean isLowerCase(char c)
    {
        int cc = getCharCategory(c);
        if (cc == 1)
            return true;

        return false;
    }

    /**
     * Categories 11 to 13: space, line and paragraph separators.
     */
    public static boolean isSeparator(char c)
    {
        int cc = getCharCategory(c);
        if (cc >= 11 && cc <= 13)
            return true;

        return false;
    }

    
    /**
     * Covers high and low surrogates together, 0xD800 to 0xDFFF inclusive, without looking at any
     * category.
     */
    public static boolean isSurrogate(char c)
    {
        if (c >= (char) 0xD800 && c <= (char)0xDFFF)
            return true;

        return false;
    }

    /**
     * True only for category 0, so titlecase letters do not count.
     */
    public static boolean isUpperCase(char c)
    {
        int cc = getCharCategory(c);
        if (cc == 0)
            return true;

        return false;
    }

    public static boolean isWhiteSpace(char c)
    {

        // Below U+1680 a fixed set decides: space, 9 to 13 (tab through carriage return), U+0085
        // and U+00A0; for example a form feed, U+000C, counts here although its type is CONTROL.
        if (c < 0x1680)
            return c == 0x20 || c >= 0x9 && c <= 0xD || c == 0x85 || c == 0xA0;

        int cc = getCharCategory(c);
        // From U+1680 on, categories 11 to 13 count, except U+200B which is refused explicitly.
        if (cc > 10 && cc <= 13 && c != (char) 0x200B)
            return true;

        return false;
    }

    /**
     * Same index checks as isLetterOrDigitAt, then the single char is tested with isWhiteSpace.
     */
    public static boolean isWhiteSpaceAt(String s, int index)
    {
        checkIndex(s, index);
        return isWhiteSpace(s.charAt(index));
    }

    /**
     * Uses the culture's TextInfo so the mapping follows that culture's casing; a null culture
     * throws ArgumentNullException rather than falling back to a default.
     */
    public static char toLower(char c, CultureInfo culture)
    {
        if (culture == null)
            throw new ArgumentNullException("culture");

        return culture.getTextInfo().toLower(c);
    }

    /**
     * Counterpart of toLower with the same null check.
     */
    public static char toUpper(char c, CultureInfo culture)
    {
        if (culture == null)
            throw new ArgumentNullException("culture");

        return culture.getTextInfo().toUpper(c);
    }

    /**
     * Valid indexes are 0 through length minus 1, so an empty string fails for every index; null
     * is reported as ArgumentNullException before the range test.
     */
    public static void checkIndex(String s, int index)
    {
        if (s == null)
        {
            ArgumentNullException ae = new ArgumentNullException("s");
            throw ae;
        }

        if (index < 0 || index >= s.length())
        {
            ArgumentOutOfRangeException e = new ArgumentOutOfRangeException("The value of index is less than zero, or greater than or equal to the length of s.");
            throw e;
        }
    }

    /**
     * Exact comparison with the constant, so NaN and every finite value give false.
     */
    public static boolean isNegativeInfinity(double value)
    {
        if (value == Double.NEGATIVE_INFINITY)
            return true;

        return false;
    }

    public static boolean isPositiveInfinity(double value)
    {
        if (value == Double.POSITIVE_INFINITY)
            return true;

        return false;
    }

    /**
     * Delegates to HtmlWeb.parseDouble with the fixed style value 231 and the given provider;
     * exceptions from that call propagate.
     */
    public static double parseDouble(String s, IFormatProvider format)
    {
        return HtmlWeb.parseDouble(s, 231, format);
    }

    /**
     * Passes a null format string with the provider's NumberFormatInfo; the next overload takes a
     * format string but always uses the current culture's number format.
     */
    public static String formatDouble(double i, IFormatProvider format)
    {
        return HexFormatter.formatDouble(null, i, NumberFormatInfo.getInstance(format));
    }

    public static String formatDouble(double i, String format)
    {
        return HexFormatter.formatDouble(format, i, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatDouble(double i, String format, IFormatProvider fp)
    {
        return HexFormatter.formatDouble(format, i, NumberFormatInfo.getInstance(fp));
    }

    /**
     * Any exception from parsing, not only format errors, becomes false, and result[0] is then set
     * to 0; result needs at least one element.
     */
    public static boolean tryParseDouble(String value, int numberStyles, IFormatProvider format, double[] result)
    {
        try
        {
            result[0] = HtmlWeb.parseDouble(value, numberStyles, format);
            return true;
        }
        catch (Exception e)
        {
            result[0] = 0;
            return false;
        }
    }

    /**
     * Same style value 231 as parseDouble, with the current culture's number format.
     */
    public static boolean tryParseDouble(String s, double[] result)
    {
        return tryParseDouble(s, 231, NumberFormatInfo.getCurrentInfo(), result);
    }

    /**
     * Creates path and any missing parents, then returns a DirectoryInfo for it. Null, empty and
     * blank-only paths are refused with argument exceptions before the file system is touched; an
     * existing directory counts as success, and any other failure raises IOWrapperException.
     */
    public static DirectoryInfo createDirectory(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }

        if (path.length() == 0)
        {
            throw new ArgumentException("Path is empty");
        }

        // Trimming only detects a blank path; the File below is still built from the untrimmed
        // path.
        String curPath = StringUtil.trim(path);
        if (curPath.length() == 0)
        {
            throw new ArgumentException("Only blank characters in path");
        }

        boolean bResult = false;
        java.io.File dir = new java.io.File(path);
        // mkdirs returns false both on failure and when the directory already exists, so the check
        // below tells the two apart.
        bResult = dir.mkdirs();
        if (!bResult)
        {
            if (dir.isDirectory() && dir.exists())
                bResult = true;

        }

        if (!bResult)
        {
            IOWrapperException ex = new IOWrapperException("DirectoryInfo was not created");
            throw ex;
        }

        return new DirectoryInfo(path, true);
    }

    /**
     * False for null, empty and missing paths, and for a path naming a regular file rather than a
     * directory.
     */
    public static boolean directoryExists(String path)
    {
        if (path == null)
            return false;

        if (path.length() == 0)
        {
            return false;
        }

        java.io.File dir = new java.io.File(path);
        return dir.isDirectory();
    }

    /**
     * The absolute path of "." ends in a "." segment, so its parent is the working directory
     * itself; a working directory of /work gives /work/. and the result /work.
     */
    public static String getCurrentDirectory()
    {
        java.io.File dir = new java.io.File(".");
        File cur = new java.io.File(dir.getAbsolutePath());
        return cur.getParent();
    }

    /**
     * Lists the entries matching "*.*" through WildcardFilter, each turned into an absolute path
     * with Path.combine. When File.list returns null, as it does for a path that is not a readable
     * directory, the result is an empty array rather than null.
     */
    public static String[] listEntries(String path)
    {
        if (path == null)
            throw new ArgumentNullException("path");

        String filter = "*.*";

        String searchPath = path;
        if (path == null)
        {
            ArgumentNullException e = new ArgumentNullException("path");
            throw e;
        }

        java.io.File curDir = new java.io.File(searchPath);
        WildcardFilter wf = new WildcardFilter(filter, true);
        String[] res = new String[0];
        String[] entries = curDir.list(wf);
        if (entries != null)
        {
            res = new String[entries.length];
            for (int i = 0; i < res.length; i++)
            {
                res[i] = Path.combine(curDir.getAbsolutePath(), entries[i]);
            }
        }
        return res;      
    }

    /**
     * Returns -1, 0 or 1 by direct comparison, so unlike subtracting the values it cannot overflow
     * for values far apart.
     */
    public static int compare(int i, int j)
    {
        if (i < j) return -1;
        if (i > j) return 1;
        return 0;
    }

    public static boolean isEqual(int i, int j)
    {
        if (i == j) return true;
        return false;
    }

    /**
     * obj must be exactly an Integer: a Long holding 5 compared with 5 gives false, and so does a
     * null obj.
     */
    public static boolean isEqualToObject(int value, Object obj)
    {
        if ((obj == null) || (obj.getClass() != Integer.class)) return false;
        if (NumericConverter.toInt(obj) == value) return true;
        return false;
    }


    /**
     * Parses an optionally signed decimal int with the current culture's sign strings after
     * skipping leading white space. Failures are stored and thrown at the end:
     * ArgumentNullException for null, the exception from HtmlWeb.getFormatException for blank or
     * digitless input, OverflowException outside the int range, and whatever
     * HtmlWeb.isValidTrailing stores for trailing text it refuses.
     */
    public static int parseInt(String s)
    {
        int[] result = new int[1];
        // One-element arrays act as out parameters so helpers such as HtmlWeb.isValidTrailing can
        // hand an exception back.
        RuntimeException[] ex = new RuntimeException[1];
        int value = 0;
        int sign = 1;
        boolean foundDigits = false;
        boolean success;

        result[0] = 0;
        ex[0] = null;

        // No provider can be passed in, so the current culture always supplies the sign strings.
        NumberFormatInfo info = CultureInfo.getCurrent().getNumberFormat();

        parse:
        {
            if (s == null)
            {
                ex[0] = new ArgumentNullException("s");
                success = false;
            }
            else
            {
                int len = s.length();
                int pos;
                // pos stops at the first non-white-space character; if it reaches len, the input
                // was empty or blank.
                for (pos = 0; pos < len && isWhiteSpace(s.charAt(pos)); pos++)
                {
                }
                if (pos != len)
                {
                    // The positive sign is tested first and only one sign is taken; a negative
                    // sign sets sign to -1 while the digits are still collected as a positive
                    // magnitude.
                    if (StringUtil.compare(s, pos, info.getPositiveSign(), 0,
                            info.getPositiveSign().length()) == 0)
                    {
                        pos += info.getPositiveSign().length();
                    }
                    else if (StringUtil.compare(s, pos, info.getNegativeSign(), 0,
                            info.getNegativeSign().length()) == 0)
                    {
                        sign = -1;
                        pos += info.getNegativeSign().length();
                    }

                    while (true)
                    {
                        if (pos < len)
                        {
                            char ch = s.charAt(pos);

                            if (ch == (char) 0)
                            {
                                // a null character ends the number
                                pos = len;
                                pos++;
                                continue;
                            }
                            // A non-digit is passed over only if HtmlWeb.isValidTrailing accepts
                            // it at this position; otherwise parsing stops with failure.
                            if (ch < '0' || ch > '9')
                            {
                                if (!HtmlWeb.isValidTrailing(false, s, pos, ex))
                                {
                                    success = false;
                                    break parse;
                                }
                                pos++;
                                continue;
                            }

                            byte inc = (byte) (ch - '0');

                            // 214748364 is Integer.MAX_VALUE divided by 10, so a larger value
                            // would leave the int range after one more digit.
                            if (value > 214748364)
                            {
                                ex[0] = new OverflowException("Value is too large");
                                success = false;
                                break parse;
                            }
                            // Below that bound one more digit always fits, so the value grows
                            // normally.
                            if (value != 214748364)
                            {
                                value = value * 10 + (inc & 0xff);
                                foundDigits = true;
                                pos++;
                                continue;
                            }

                            // the last digit decides whether the value still fits into an int
                            if ((inc & 0xff) > 7 && (sign == 1 || (inc & 0xff) > 8))
                            {
                                ex[0] = new OverflowException("Value is too large");
                                success = false;
                                break parse;
                            }
                            // At the bound the magnitude 2147483648 exists only as a negative int,
                            // so the value is negated before the last digit is subtracted.
                            // Example: "-2147483648" reaches 214748364, then 8 passes the check
                            // for sign -1 and the result is -2147483640 minus 8,
                            // Integer.MIN_VALUE, while "2147483648" overflows.
                            if (sign == -1)
                            {
                                value = value * sign * 10 - (inc & 0xff);
                            }
                            else
                            {
                                value = value * 10 + (inc & 0xff);
                            }
                            // Whatever isValidTrailing refuses after this last digit is reported
                            // as OverflowException instead of the exception it stored.
                            if (!HtmlWeb.isValidTrailing(false, s, pos + 1, ex))
                            {
                                ex[0] = new OverflowException("Value is too large");
                                success = false;
                                break parse;
                            }
                        }
                        else
                        {
                            // Reaching the end without any digit, for example after a lone sign,
                            // is a format error.
                            if (!foundDigits)
                            {
                                ex[0] = HtmlWeb.getFormatException();
                                success = false;
                                break parse;
                            }
                            // On this path the sign is applied only here, at the end of the
                            // string; the boundary path above has already applied it.
                            if (sign == -1)
                            {
                                result[0] = value * sign;
                                break;
                            }
                        }
                        result[0] = value;
                        break;
                    }
                    success = true;
                }
                else
                {
                    ex[0] = HtmlWeb.getFormatException();
                    success = false;
                }
            }
        }

        int parsed = result[0];
        RuntimeException exIntPars = ex[0];

        if (!success)
        {
            throw exIntPars;
        }

        return parsed;
    }

/**
 * Passes a null provider, so the choice of culture is left to HtmlWeb.parseInt.
 */
public static int parseIntStyle(String s, int numberStyles)
{
    return HtmlWeb.parseInt(s, numberStyles, null);
}

/**
 * Fixed style value 7 with the given provider.
 */
public static int parseIntCulture(String s, IFormatProvider format)
{
    return HtmlWeb.parseInt(s, 7, format);
}

/**
 * Like tryParseDouble: every exception becomes false with result[0] set to 0.
 */
public static boolean tryParseInt(String value, int numberStyles, IFormatProvider format, int[] result)
{
    try{
        result[0] = HtmlWeb.parseInt(value, numberStyles, format);
        return true;
    }
    catch(Exception e){
        result[0] = 0;
        return false;
    }
}

/**
 * Style value 7 with the current culture's number format.
 */
public static boolean tryParseInt(String s, int[] result)
{
    return CommonUtils.tryParseInt(s, 7, NumberFormatInfo.getCurrentInfo(), result);
}

/**
 * Null format string with the current culture's number format.
 */
public static String formatInt(int i) {
    return HexFormatter.formatInt(null, i, NumberFormatInfo.getCurrentInfo());
}

/** The number written with the format's conventions (the PDF writers pass en-US: a '.' decimal point). */
public static String formatNumber(double value, NumberFormatInfo format) {
    return HtmlWeb.toString(value, format);
}

/** Int32.ToString() under the name the PDF writers call. */
public static String intToString(int i) {
    return formatInt(i);
}

/**
 * Passes the provider straight through, without turning it into a NumberFormatInfo as the other
 * overloads do.
 */
public static String formatInt(int i, IFormatProvider format)
{
    return HexFormatter.formatInt(null, i, format);
}

public static String formatInt(int i, String format)
{
    return HexFormatter.formatInt(format, i, NumberFormatInfo.getCurrentInfo());
}

    // The given style is not used; the value is always parsed with style 7.
    public static boolean tryParseLong(String s, int numberStyles, IFormatProvider provider, long[] result)
    {
        try
        {
            // Style 7 sets the bits parseLongInternal reads as leading white space, trailing white
            // space and leading sign.
            int nms = 7;
            result[0] = CommonUtils.parseLongInternal(s, nms, provider);
            return true;
        }
        catch(FormatException ab1)
        {
            // On failure result[0] is left as it was, unlike tryParseInt which sets it to 0;
            // exceptions of other types propagate.
            return false;
        }
        catch(OverflowException ba1)
        {
            return false;
        }
    }

    /**
     * Thin wrapper; the accepted range is that of parseLongInternal, 0 to 4294967295.
     */
    public static long parseLong(String s, int numberStyles, IFormatProvider provider)
    {
        return CommonUtils.parseLongInternal(s, numberStyles, provider);
    }

    /**
     * Negates values below zero; zero and positive values come back as the same object.
     */
    public static com.aspose.ms.System.Decimal absDecimal(com.aspose.ms.System.Decimal d)
    {
        if (com.aspose.ms.System.Decimal.isLess(d, com.aspose.ms.System.Decimal.fromInt(0)))
            return com.aspose.ms.System.Decimal.negate(d);
        return d;
    }

    /**
     * For -0.0 the test d < 0 is false, so negative zero is returned unchanged, unlike Math.abs.
     */
    public static double abs(double d)
    {
        return (d < 0) ? -d : d;
    }

    public static float abs(float d)
    {
        return (d < 0) ? -d : d;
    }

    /**
     * Integer.MIN_VALUE has no positive int counterpart and negating it wraps back to itself, so
     * it throws OverflowException instead.
     */
    public static int abs(int iValue)
    {
        if (iValue == (-2147483647 - 1))
            throw new OverflowException("Value is too small.");

        return (iValue < 0) ? -iValue : iValue;
    }

    /**
     * Same guard for Long.MIN_VALUE.
     */
    public static long abs(long iValue)
    {
        if (iValue == (-9223372036854775807L - 1))
            throw new OverflowException("Value is too small.");

        return (iValue < 0) ? -iValue : iValue;
    }

    /**
     * Truncates toward zero with Decimal.truncate and, when that changed the value, passes the
     * result through Decimal.increment; a whole value is returned unchanged.
     */
    public static Decimal truncateDecimal(Decimal d)
    {
        Decimal decimalValue = d;

        Decimal res = Decimal.truncate(d);

        if (Decimal.isNotEqual(res, decimalValue))
        {
            res = Decimal.increment(res);
        }

        return res;
    }

    /**
     * Infinities are returned as they are; otherwise the floor, plus one when it differs from d.
     * Example: 2.3 floors to 2 and becomes 3, -2.3 floors to -3 and becomes -2, and 4.0 stays 4.0.
     */
    public static double ceiling(double d)
    {
        if (isNegativeInfinity(d) || isPositiveInfinity(d))
        {
            return d;
        }

        double value = d;
        double cil = Math.floor(d);
        if (cil != value)
            cil++;

        return cil;
    }

    /**
     * Divides natural logarithms; base 1 returns NaN up front because its logarithm is 0.
     */
    public static double logBase(double a, double newBase)
    {
        if (newBase == 1.0)
            return Double.NaN;

        double log = Math.log(a);
        double newLog = Math.log(newBase);

        double res = log/newLog;

        // res == 0 is also true for -0.0, so returning the literal 0 turns a negative zero into
        // positive zero, as for a = 1 with a base below 1.
        if (res == 0)
            return 0;

        return res;
    }

    /**
     * Ties return val2.
     */
    public static Decimal maxDecimal(Decimal val1, Decimal val2)
    {
        if (Decimal.isGreater(val1, val2))
            return val1;
        return val2;
    }

    public static double max(double val1, double val2)
    {
        // Needed because val1 > val2 is false whenever either is NaN, which would otherwise return
        // val2 even when only val1 is NaN.
        if (Double.isNaN(val1) || Double.isNaN(val2))
            return Double.NaN;

        if (val1 > val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    public static float max(float val1, float val2)
    {
        if (Float.isNaN(val1) || Float.isNaN(val2))
            return Float.NaN;

        if (val1 > val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    public static int max(int val1, int val2)
    {
        if (val1 > val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    public static long max(long val1, long val2)
    {
        if (val1 > val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    public static byte max(byte val1, byte val2)
    {
        if (val1 > val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    /**
     * Ties return val2, as in maxDecimal.
     */
    public static Decimal minDecimal(Decimal val1, Decimal val2)
    {
        if (Decimal.isLess(val1, val2))
            return val1;
        return val2;
    }

    /**
     * NaN is propagated for the same reason as in max.
     */
    public static double min(double val1, double val2)
    {
        if (Double.isNaN(val1) || Double.isNaN(val2))
            return Double.NaN;

        if (val1 < val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    public static float min(float val1, float val2)
    {
        if (Float.isNaN(val1) || Float.isNaN(val2))
            return Float.NaN;

        if (val1 < val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    public static int min(int val1, int val2)
    {
        if (val1 < val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    public static long min(long val1, long val2)
    {
        if (val1 < val2)
        {
            return val1;
        }
        else
        {
            return val2;
        }
    }

    /**
     * Rounds to the nearest whole value with exact halves going to the even neighbour: the
     * fraction is split off by truncating and subtracting, and a fraction above 0.5 moves up.
     */
    public static Decimal roundHalfEven(Decimal decimalValue)
    {
        Decimal truncated = Decimal.truncate(decimalValue);
        Decimal fractionRemainder = Decimal.subtract2(decimalValue, truncated);

        if (Decimal.isEqual(fractionRemainder, new Decimal("0.5")))
        {
            // At exactly 0.5, truncated is odd when halving it leaves a fractional part, and only
            // then is it incremented, so 3.5 becomes 4 and 2.5 stays 2.
            if (
                    (Decimal.isNotEqual(
                            Decimal.multiply(
                                    new Decimal("2.0"),
                                    Decimal.subtract2(Decimal.divide(truncated, new Decimal("2.0")),
                                            Decimal.truncate(Decimal.divide(truncated, new Decimal("2.0"))))), new Decimal("0.0"))))
            {
                truncated = Decimal.increment(truncated);
            }
        }
        else if (Decimal.isGreater(fractionRemainder, new Decimal("0.5")))
        {
            truncated = Decimal.increment(truncated);
        }
        return truncated;
    }

    /**
     * Mode 0 delegates to roundHalfEven, mode 1 is handled here, and any other mode throws
     * ArgumentException naming the MidpointRounding value. For a non-negative value mode 1 moves
     * up when the fraction is 0.5 or more, so 2.5 becomes 3.
     */
    public static Decimal roundDecimal(Decimal decimalValue, short mode)
    {
        if (mode != 0 && mode != 1)
            throw new ArgumentException(
                    StringUtil.concat(new String[]{"The value '", EnumHelper.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");

        if (mode == 0)
            return roundHalfEven(decimalValue);

        Decimal _decimalValue = decimalValue;
        Decimal truncated = Decimal.truncate(decimalValue);
        Decimal fractionRemainder = Decimal.subtract2(_decimalValue, truncated);
        if (Decimal.isGreaterOrEqual(truncated, Decimal.fromInt(0)))
        {
            if (Decimal.isGreaterOrEqual(fractionRemainder, new Decimal("0.5")))
                truncated = Decimal.increment(truncated);
        }
        else
        {
            if (Decimal.isLess(truncated, Decimal.fromInt(0)))
                if (Decimal.isGreater(fractionRemainder, new Decimal("0.5")))
                {
                    truncated = Decimal.increment(truncated);
                }
        }
        return truncated;
    }

    /** Math.Round of a float: ties go to the even neighbour (roundHalfEven). */
    public static double round(float value)
    {
        return roundHalfEven(value);
    }

    /**
     * Ties go to the even integer. Example: 2.5 lies midway between floor 2 and ceiling 3 and
     * returns 2; 3.5 returns 4; for -2.5 the floor -3 leaves remainder -1, whose absolute value is
     * 1, so the ceiling -2 is returned. Other values go to the nearer of floor and ceiling.
     */
    public static double roundHalfEven(double d)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
            return d;

        if (d == 0.0)
            return d;

        double floor = Math.floor(d);
        double ceil = ceiling(d);
        // a value halfway between two integers goes to the even one
        if (abs(ceil - d) == abs(floor - d))
        {
            if (abs(floor % 2.0) == 1.0)
                return ceil;
            return floor;
        }
        if (abs(ceil - d) > abs(floor - d))
            return floor;
        return ceil;
    }

    /**
     * Infinities and NaN come back unchanged before the range check; 0 digits use roundHalfEven
     * directly, 1 to 15 go through Decimal.round with mode 0, and anything outside 0 to 15 throws
     * ArgumentOutOfRangeException.
     */
    public static double roundToDigits(double d, int digitsNumber)
    {
        if (isPositiveInfinity(d) || isNegativeInfinity(d) || Double.isNaN(d))
            return d;

        if (digitsNumber < 0 || digitsNumber > 15)
            throw new ArgumentOutOfRangeException("Value is too small or too big.");

        if (digitsNumber == 0)
            return roundHalfEven(d);

        Decimal decRound = Decimal.fromDouble(d);
        Decimal resDec = Decimal.round(decRound, digitsNumber, (short) 0);
        double res = Decimal.toDouble(resDec);

        return res;
    }

    /**
     * Rounds halves away from zero: 2.5 becomes 3 through floor(3.0), and -2.5 becomes -3 through
     * ceiling(-3.0).
     */
    public static double roundHalfAway(double num, short mode)
    {
		  if (isPositiveInfinity(num) || isNegativeInfinity(num))
			  return num;

		  if (num > 0.0)
			  return Math.floor(num + 0.5);
		  return ceiling(num - 0.5);
    }

    /**
     * Drops the fraction toward zero: 2.7 gives 2 through floor and -2.7 gives -2 through ceiling;
     * infinities return first, and zero and NaN fall through to return num unchanged.
     */
    public static double truncate(double num)
    {
        if (isPositiveInfinity(num) || isNegativeInfinity(num))
            return num;

        double fractionalPart;

        if (num > 0)
        {
            fractionalPart = num;
            return Math.floor(num);
        }
        else
        {
            if (num < 0)
                return ceiling(num);
            return num;
        }
    }

    public static Decimal truncate(Decimal decimalValue)
    {
        return Decimal.truncate(decimalValue);
    }

    /**
     * Plain delegation to Math; cos through log and sqrt below pass straight through the same way.
     */
    public static double sin(double a)
    {
        return Math.sin(a);
    }

    public static double cos(double a)
    {
        return Math.cos(a);
    }

    public static double tan(double a)
    {
        return Math.tan(a);
    }

    public static double acos(double d)
    {
        return Math.acos(d);
    }

    public static double asin(double d)
    {
        return Math.asin(d);
    }

    public static double atan(double d)
    {
        return Math.atan(d);
    }

    public static double atan2(double y, double x)
    {
        return Math.atan2(y, x);
    }

    public static double exp(double d)
    {
        return Math.exp(d);
    }

    public static double log(double d)
    {
        return Math.log(d);
    }

    /**
     * Math.pow gives 1.0 for a NaN base with a zero exponent; this check makes a NaN base give NaN
     * for every exponent.
     */
    public static double pow(double x, double y)
    {
        if (Double.isNaN(x))
        {
            return Double.NaN;
        }

        return Math.pow(x, y);
    }

    public static double sqrt(double d)
    {
        return Math.sqrt(d);
    }

    /**
     * Inclusive on both sides: with delta 0.5, values 1.0 and 1.5 are within, 1.0 and 1.6 are not.
     */
    public static boolean isWithin(float value1, float value2, float delta)
    {
        if((value2-value1)<=delta && (value2-value1)>=-delta)
            return true;
        return false;
    }

    /**
     * Writes the real roots of a*x*x + b*x + c into sols from index off and returns how many were
     * written, 0, 1 or 2; sols needs room for two values after off.
     */
    public static int solveQuadratic(float a, float b, float c, float[] sols, int off)
    {
        int ret = off;
        // With a zero the equation is linear, giving the one root -c/b, for example 2 for b 2 and
        // c -4; if b is also zero, nothing is written.
        if (a == 0)
        {
            if (b != 0)
                sols[ret++] = -c/b;
            return ret - off;
        }
        // A negative discriminant gives no real roots, and zero gives one repeated root written
        // once.
        float d = b*b - 4.0f*a*c;
        if (d > 0) {
            float sqrtd = (float) Math.sqrt(d);
            // one root as (-b -/+ sqrt(d)) / 2a, the other as 2c / (-b -/+ sqrt(d)),
            // with the sign chosen so that b and the root term add up in magnitude
            if (b >= 0) {
                sols[ret++] = c*2.0f/(-b - sqrtd);
                sols[ret++] = (-b - sqrtd)/(a*2.0f);
            } else {
                // Example: a 1, b -3, c 2 give d 1 and take this branch: (3 + 1) / 2 = 2 and 2 * 2
                // / (3 + 1) = 1.
                sols[ret++] = (-b + sqrtd)/(a*2.0f);
                sols[ret++] = c*2.0f/(-b + sqrtd);
            }
        } else if (d == 0) {
            sols[ret++] = -b/(a*2.0f);
        }
        return ret - off;
    }

    /**
     * Finds the real roots of a*t^3 + b*t^2 + c*t + d, keeps only those in [0, 1) compacted from
     * offset, and returns their count; solutions needs room for three values from offset. When a
     * is zero the quadratic solver is used with the same filter.
     */
    public static int solveCubic(float a, float b, float c, float d, float[] solutions, int offset, float start, float end) {
        if (a == 0) {
            // We have a quadratic equation instead
            int n = solveQuadratic(b, c, d, solutions, offset);
            // filterInRange returns the index after the last kept root, so subtracting offset
            // turns it into a count.
            return filterInRange(solutions, offset, n, 0, 1) - offset;
        }
        // Dividing by a gives the monic form t^3 + A*t^2 + B*t + C; Q and R below belong to the
        // depressed cubic obtained by substituting t = x - A/3.
        float A = b/a;
        float B = c/a;
        float C = d/a;
        double sqA = A*A;
        double Q = 0.3333333333333333*(sqA*-0.3333333333333333 + B);
        double R = 0.5*(0.07407407407407407*A*sqA - 0.3333333333333333*A*B + C);
        double Q3 = Q*Q*Q;
        // The sign of D = R*R + Q^3 picks the method: negative means three distinct real roots
        // found with cosines, otherwise cube roots give one real root.
        double D = R*R + Q3;
        int n;
        if (D < 0) {
            // three real roots
            double phi = 0.3333333333333333*Math.acos(-R/Math.sqrt(-Q3));
            // Example: t^3 - t has A 0, B -1, C 0, so Q is -1/3 and R is 0; phi becomes one third
            // of acos(0), and the three cosine terms give 1, 0 and -1 up to float rounding.
            double t = 2.0*Math.sqrt(-Q);
            solutions[offset] = (float) (t*Math.cos(phi));
            solutions[offset + 1] = (float) (-t*Math.cos(phi + 1.0471975511965976));
            solutions[offset + 2] = (float) (-t*Math.cos(phi - 1.0471975511965976));
            n = 3;
        } else {
            // Math.cbrt accepts negative arguments, so the single real root needs no case split on
            // the sign of sqrtD - R.
            double sqrtD = Math.sqrt(D);
            solutions[offset] = (float) (Math.cbrt(sqrtD - R) + -Math.cbrt(sqrtD + R));
            n = 1;
            double diff = 0.0 - D;
            // a zero discriminant gives a double root
            if (diff <= 1e-08 && diff >= -1e-08) {
                // The repeated root of the depressed cubic is minus half the single root; the
                // shift below applies to both.
                solutions[offset + 1] = -(solutions[offset]/2.0f);
                n = 2;
            }
        }
        // Undoes the substitution: every root moves by -A/3 back to the original variable.
        float shift = 0.33333334f*A;
        for (int i = 0; i < n; i++) {
            solutions[offset + i] -= shift;
        }
        return filterInRange(solutions, offset, n, 0, 1) - offset;
    }

    /**
     * Compacts, in place, the values of result from off to off + len that lie in [min, max),
     * keeping their order, and returns the index after the last kept value rather than a count.
     * Example: off 2 with 0.5, 1.2, 0.1 keeps 0.5 and 0.1 at indexes 2 and 3 and returns 4.
     */
    public static int filterInRange(float[] result, int off, int len, float min, float max) {
        int curIdx = off;
        int end = off + len;
        for (int i = off; i < end; i++) {
            if (result[i] >= min && result[i] < max) {
                result[curIdx++] = result[i];
            }
        }
        return curIdx;
    }

    /**
     * Splits a Bezier curve at parameter t by de Casteljau's construction: nbPoints 8 is a cubic
     * given as four x,y pairs, 6 a quadratic with three pairs. Either output may be null to skip
     * it; each half is written in the same layout as src, the right one running from the split
     * point to the end point. Any other nbPoints writes nothing.
     */
    public static void splitBezier(float t, float[] src, int srcOffset, float[] left, int leftOffset, float[] right, int rightOffset, int nbPoints)
    {
        // the left half is written from leftOffset
        switch (nbPoints)
        {
            case 8:
            {
                float x3 = src[srcOffset];
                float y3 = src[srcOffset + 1];
                float x4 = src[srcOffset + 2];
                float y4 = src[srcOffset + 3];
                float x5 = src[srcOffset + 4];
                float y5 = src[srcOffset + 5];
                float x6 = src[srcOffset + 6];
                float y6 = src[srcOffset + 7];

                if (left != null)
                {
                    left[leftOffset] = x3;
                    left[leftOffset + 1] = y3;
                }
                if (right != null)
                {
                    right[rightOffset + 6] = x6;
                    right[rightOffset + 7] = y6;
                }
                // Each level interpolates between neighbours at t, and x3m, y3m is the point on
                // the curve at t that ends the left half and starts the right half. Example with t
                // 0.5 on x values 0, 1, 2, 3: first 0.5, 1.5, 2.5, then 1 and 2, then 1.5.
                float x1 = x3 + t*(x4 - x3);
                float y1 = y3 + t*(y4 - y3);
                float xm = x4 + t*(x5 - x4);
                float ym = y4 + t*(y5 - y4);
                float x5m = x5 + t*(x6 - x5);
                float y5m = y5 + t*(y6 - y5);
                float x2 = x1 + t*(xm - x1);
                float y2 = y1 + t*(ym - y1);
                float x4m = xm + t*(x5m - xm);
                float y4m = ym + t*(y5m - ym);
                float x3m = x2 + t*(x4m - x2);
                float y3m = y2 + t*(y4m - y2);
                if (left != null)
                {
                    left[leftOffset + 2] = x1;
                    left[leftOffset + 3] = y1;
                    left[leftOffset + 4] = x2;
                    left[leftOffset + 5] = y2;
                    left[leftOffset + 6] = x3m;
                    left[leftOffset + 7] = y3m;
                }
                if (right != null)
                {
                    right[rightOffset] = x3m;
                    right[rightOffset + 1] = y3m;
                    right[rightOffset + 2] = x4m;
                    right[rightOffset + 3] = y4m;
                    right[rightOffset + 4] = x5m;
                    right[rightOffset + 5] = y5m;
                }
                return;
            }
            // The quadratic case needs two levels; x2, y2 is the split point shared by both
            // halves.
            case 6:
            {
                float x3 = src[srcOffset];
                float y3 = src[srcOffset + 1];
                float x4 = src[srcOffset + 2];
                float y4 = src[srcOffset + 3];
                float x5 = src[srcOffset + 4];
                float y5 = src[srcOffset + 5];

                if (left != null)
                {
                    left[leftOffset] = x3;
                    left[leftOffset + 1] = y3;
                }
                if (right != null)
                {
                    right[rightOffset + 4] = x5;
                    right[rightOffset + 5] = y5;
                }
                float x1 = x3 + t*(x4 - x3);
                float y1 = y3 + t*(y4 - y3);
                float xm = x4 + t*(x5 - x4);
                float ym = y4 + t*(y5 - y4);
                float x2 = x1 + t*(xm - x1);
                float y2 = y1 + t*(ym - y1);
                if (left != null)
                {
                    left[leftOffset + 2] = x1;
                    left[leftOffset + 3] = y1;
                    left[leftOffset + 4] = x2;
                    left[leftOffset + 5] = y2;
                }
                if (right != null)
                {
                    right[rightOffset] = x2;
                    right[rightOffset + 1] = y2;
                    right[rightOffset + 2] = xm;
                    right[rightOffset + 3] = ym;
                }
                break;
            }
            default:
                return;
        }
    }

    /**
     * Returns the gap between value and the next float of larger magnitude, computed from the
     * exponent bits alone; for example 1.0 has exponent 0 and gives 2^-23.
     */
    public static float ulp(float value)
    {
        // Takes the eight exponent bits and removes the bias 127, so 128 marks infinity or NaN and
        // -127 marks zero or a subnormal.
        int exponent = ((Float.floatToRawIntBits(value) & 0x7f800000) >> 23) - 127;
        // for +/-infinity or NaN, return same.
        if (exponent == 128)
        {
            // Math.abs turns both infinities into positive infinity and leaves NaN as NaN.
            return Math.abs(value);
        }

        // for zero or very small numbers, return MIN_VALUE
        if (exponent == -127)
        {
            return Float.MIN_VALUE;
        }

        // A float has 23 fraction bits, so one unit in the last place is 2 to the power exponent
        // minus 23.
        int ulpExp = exponent - 23;
        // the ulp is a subnormal number
        if (ulpExp < -126)
        {
            // Below 2^-126 the result is subnormal, a single 1 bit at position ulpExp + 149; for
            // example ulpExp -133 sets bit 16, which is 2^-133.
            return Float.intBitsToFloat((1 << (ulpExp - -149)));
        }
        // Otherwise the biased exponent with a zero fraction encodes the power of two directly.
        return Float.intBitsToFloat(((ulpExp + 127) << 23) & 0x7f800000);
    }

    // Parses a value in the unsigned 32-bit range, honouring the given number style flags.
    public static long parseLongInternal(String s, int numberStyles, IFormatProvider provider)
    {
        // result and ex are one-element holders: the labelled block records success and an
        // exception, and control then reaches the check at the end, which throws the stored
        // exception on failure. Hex overflow is the only case thrown directly from inside the
        // block.
        long[] result = new long[1];
        RuntimeException[] ex = new RuntimeException[1];
        boolean success;

        result[0] = 0;
        ex[0] = null;

        parse:
        {
            // A null string gives ArgumentNullException and an empty one the exception from
            // HtmlWeb.getFormatException, before any culture data is looked up.
            if (s == null)
            {
                ex[0] = new ArgumentNullException("s");
                success = false;
            }
            else if (s.length() == 0)
            {
                ex[0] = HtmlWeb.getFormatException();
                success = false;
            }
            else
            {
                // The provider's NumberFormatInfo supplies signs, currency symbols and separators
                // when one is obtained; otherwise the current culture's does.
                NumberFormatInfo info = null;
                if (provider != null)
                {
                    info = NumberFormatInfo.getInstance(provider);
                }
                if (info == null)
                {
                    info = CultureInfo.getCurrent().getNumberFormat();
                }

                if (!HtmlWeb.checkStyle(numberStyles, false, ex))
                {
                    success = false;
                }
                else
                {
                    // Style bits: 1 leading white, 2 trailing white, 4 leading sign, 8 trailing
                    // sign, 0x10 parentheses, 0x20 decimal point, 0x40 thousands, 0x80 exponent,
                    // 0x100 currency symbol, 0x200 hex digits. Style 7, for example, allows
                    // surrounding white space and a leading sign only.
                    boolean allowCurrencySymbol = (numberStyles & 0x100) != 0;
                    boolean allowHexSpecifier = (numberStyles & 0x200) != 0;
                    boolean allowThousands = (numberStyles & 0x40) != 0;
                    boolean allowDecimalPoint = (numberStyles & 0x20) != 0;
                    boolean allowParentheses = (numberStyles & 0x10) != 0;
                    boolean allowTrailingSign = (numberStyles & 8) != 0;
                    boolean allowLeadingSign = (numberStyles & 4) != 0;
                    boolean allowTrailingWhite = (numberStyles & 2) != 0;
                    boolean allowLeadingWhite = (numberStyles & 1) != 0;
                    boolean allowExponent = (numberStyles & 0x80) != 0;

                    int[] posRef = new int[1];
                    // Leading white space is skipped only when allowed; pos travels through posRef
                    // because the helpers move it.
                    boolean failed = allowLeadingWhite && !HtmlWeb.jumpOverWhitespace(posRef, s, true, false, ex);
                    int pos = posRef[0];
                    if (failed)
                    {
                        success = false;
                    }
                    else
                    {
                        boolean parentheses = false;
                        boolean negative = false;
                        boolean foundSign = false;
                        boolean foundCurrency = false;

                        // An opening parenthesis marks the number negative and counts as its sign,
                        // so a sign string right after it is a format error, and a closing ')' is
                        // demanded after the digits.
                        if (allowParentheses && s.charAt(pos) == '(')
                        {
                            parentheses = true;
                            foundSign = true;
                            negative = true;
                            pos++;

                            posRef[0] = pos;
                            failed = allowLeadingWhite && !HtmlWeb.jumpOverWhitespace(posRef, s, true, false, ex);
                            pos = posRef[0];
                            if (failed)
                            {
                                success = false;
                                break parse;
                            }
                            if (StringUtil.areEqual(StringUtil.substring(s, pos, info.getNegativeSign().length()), info.getNegativeSign()))
                            {
                                ex[0] = HtmlWeb.getFormatException();
                                success = false;
                                break parse;
                            }
                            if (StringUtil.areEqual(StringUtil.substring(s, pos, info.getPositiveSign().length()), info.getPositiveSign()))
                            {
                                ex[0] = HtmlWeb.getFormatException();
                                success = false;
                                break parse;
                            }
                        }

                        // A leading sign may come before or after a currency symbol: this block
                        // handles sign then currency, the next one currency then sign.
                        if (allowLeadingSign && !foundSign)
                        {
                            posRef[0] = pos;
                            boolean[] signRef = {foundSign};
                            boolean[] negativeRef = {negative};
                            HtmlWeb.findSign(posRef, s, info, signRef, negativeRef);
                            pos = posRef[0];
                            foundSign = signRef[0];
                            negative = negativeRef[0];

                            if (foundSign)
                            {
                                posRef[0] = pos;
                                failed = allowLeadingWhite && !HtmlWeb.jumpOverWhitespace(posRef, s, true, false, ex);
                                pos = posRef[0];
                                if (failed)
                                {
                                    success = false;
                                    break parse;
                                }
                                if (allowCurrencySymbol)
                                {
                                    posRef[0] = pos;
                                    boolean[] currencyRef = {false};
                                    HtmlWeb.findCurrency(posRef, s, info, currencyRef);
                                    foundCurrency = currencyRef[0];
                                    failed = foundCurrency && allowLeadingWhite && !HtmlWeb.jumpOverWhitespace(posRef, s, true, false, ex);
                                    pos = posRef[0];
                                    if (failed)
                                    {
                                        success = false;
                                        break parse;
                                    }
                                }
                            }
                        }

                        // Currency symbol first; a sign may still follow it when none was found
                        // before it.
                        if (allowCurrencySymbol && !foundCurrency)
                        {
                            posRef[0] = pos;
                            boolean[] currencyRef = {foundCurrency};
                            HtmlWeb.findCurrency(posRef, s, info, currencyRef);
                            pos = posRef[0];
                            foundCurrency = currencyRef[0];

                            if (foundCurrency)
                            {
                                posRef[0] = pos;
                                failed = allowLeadingWhite && !HtmlWeb.jumpOverWhitespace(posRef, s, true, false, ex);
                                pos = posRef[0];
                                if (failed)
                                {
                                    success = false;
                                    break parse;
                                }
                                if (foundCurrency && !foundSign && allowLeadingSign)
                                {
                                    posRef[0] = pos;
                                    boolean[] signRef = {foundSign};
                                    boolean[] negativeRef = {negative};
                                    HtmlWeb.findSign(posRef, s, info, signRef, negativeRef);
                                    foundSign = signRef[0];
                                    negative = negativeRef[0];
                                    failed = foundSign && allowLeadingWhite && !HtmlWeb.jumpOverWhitespace(posRef, s, true, false, ex);
                                    pos = posRef[0];
                                    if (failed)
                                    {
                                        success = false;
                                        break parse;
                                    }
                                }
                            }
                        }

                        // digits holds the running value, digitCount counts every digit read,
                        // including those after the decimal separator, and afterDecPt records that
                        // a separator has been seen.
                        long digits = 0L;
                        int digitCount = 0;
                        boolean afterDecPt = false;
                        int exponent = 0;
                        do
                        {
                            // At a non-digit the loop tries a group separator, then a decimal
                            // separator, and anything else ends the number part; once afterDecPt
                            // is set, a second decimal separator also ends it.
                            if (!HtmlWeb.isValidDigit(s.charAt(pos), allowHexSpecifier))
                            {
                                posRef[0] = pos;
                                boolean groupFound = allowThousands
                                        && (HtmlWeb.findOther(posRef, s, info.getNumberGroupSeparator())
                                        || HtmlWeb.findOther(posRef, s, info.getCurrencyGroupSeparator()));
                                pos = posRef[0];
                                if (!groupFound)
                                {
                                    posRef[0] = pos;
                                    boolean decimalFound = !afterDecPt && allowDecimalPoint
                                            && (HtmlWeb.findOther(posRef, s, info.getNumberDecimalSeparator())
                                            || HtmlWeb.findOther(posRef, s, info.getCurrencyDecimalSeparator()));
                                    pos = posRef[0];
                                    if (!decimalFound)
                                    {
                                        break;
                                    }
                                    afterDecPt = true;
                                }
                            }
                            else if (allowHexSpecifier)
                            {
                                // hexadecimal digit
                                digitCount++;
                                // Maps 0 to 9, then lowercase and uppercase letters from 10,
                                // telling case apart with isLowerCase; for example "1F" gives 1
                                // and then 16 + 15 = 31.
                                char ch = s.charAt(pos++);
                                long charval;
                                if (isDigit(ch))
                                {
                                    charval = ch - '0';
                                }
                                else if (isLowerCase(ch))
                                {
                                    charval = ch - 'a' + 10;
                                }
                                else
                                {
                                    charval = ch - 'A' + 10;
                                }
                                // The new value is the old one shifted left four bits plus the
                                // digit, checked against 4294967295: eight F digits give exactly
                                // that maximum, and a further digit overflows.
                                BigInteger bi = BigInteger.valueOf(((digits & 0xFFFFFFFFL) << 4) + (charval & 0xFFFFFFFFL));
                                if (bi.compareTo(BigInteger.valueOf(4294967295L)) > 0 || bi.compareTo(BigInteger.valueOf(0L)) < 0)
                                    throw new OverflowException();

                                digits = bi.longValue();
                            }
                            else if (afterDecPt)
                            {
                                // only zeros may follow the decimal separator
                                digitCount++;
                                // Example: "12.00" with the decimal point allowed parses as 12,
                                // while "12.50" fails with OverflowException at the 5.
                                if (s.charAt(pos++) != '0')
                                {
                                    ex[0] = new OverflowException("Value too large or too small.");
                                    success = false;
                                    break parse;
                                }
                            }
                            else
                            {
                                digitCount++;

                                // BigInteger keeps the intermediate exact, so the comparison with
                                // 4294967295 catches overflow before it is stored; "4294967296"
                                // fails at its last digit.
                                BigInteger bint = BigInteger.valueOf(digits);
                                BigInteger bi = bint.multiply(BigInteger.valueOf(10L)).add(BigInteger.valueOf(s.charAt(pos++) - '0'));
                                if (bi.compareTo(BigInteger.valueOf(4294967295L)) > 0 || bi.compareTo(BigInteger.valueOf(0L)) < 0)
                                {
                                    ex[0] = new OverflowException("Value too large or too small.");
                                    success = false;
                                    break parse;
                                }

                                digits = bi.longValue();
                            }
                        }
                        while (pos < s.length());

                        // No digit at all, as with a lone sign or currency symbol, is a format
                        // error.
                        if (digitCount == 0)
                        {
                            ex[0] = HtmlWeb.getFormatException();
                            success = false;
                        }
                        else
                        {
                            if (allowExponent)
                            {
                                posRef[0] = pos;
                                int[] exponentRef = {0};
                                // Only a true result from findExponent together with a stored
                                // exception counts as failure; otherwise exponent keeps whatever
                                // value findExponent wrote.
                                boolean expFailed = HtmlWeb.findExponent(posRef, s, exponentRef, false, ex) && ex[0] != null;
                                pos = posRef[0];
                                exponent = exponentRef[0];
                                if (expFailed)
                                {
                                    success = false;
                                    break parse;
                                }
                            }

                            // A trailing sign is looked for only when neither a leading sign
                            // string nor an opening parenthesis already set foundSign.
                            if (allowTrailingSign && !foundSign)
                            {
                                posRef[0] = pos;
                                boolean[] signRef = {foundSign};
                                boolean[] negativeRef = {negative};
                                HtmlWeb.findSign(posRef, s, info, signRef, negativeRef);
                                pos = posRef[0];
                                foundSign = signRef[0];
                                negative = negativeRef[0];

                                if (foundSign && pos < s.length())
                                {
                                    posRef[0] = pos;
                                    failed = allowTrailingWhite && !HtmlWeb.jumpOverWhitespace(posRef, s, true, false, ex);
                                    pos = posRef[0];
                                    if (failed)
                                    {
                                        success = false;
                                        break parse;
                                    }
                                }
                            }

                            // A trailing currency symbol may be preceded by white space and
                            // followed by more white space and then a trailing sign.
                            if (allowCurrencySymbol && !foundCurrency)
                            {
                                posRef[0] = pos;
                                failed = allowTrailingWhite && pos < s.length() && !HtmlWeb.jumpOverWhitespace(posRef, s, false, false, ex);
                                if (failed)
                                {
                                    success = false;
                                    break parse;
                                }
                                boolean[] currencyRef = {foundCurrency};
                                HtmlWeb.findCurrency(posRef, s, info, currencyRef);
                                pos = posRef[0];
                                if (currencyRef[0] && pos < s.length())
                                {
                                    posRef[0] = pos;
                                    failed = allowTrailingWhite && !HtmlWeb.jumpOverWhitespace(posRef, s, true, false, ex);
                                    pos = posRef[0];
                                    if (failed)
                                    {
                                        success = false;
                                        break parse;
                                    }
                                    if (!foundSign && allowTrailingSign)
                                    {
                                        posRef[0] = pos;
                                        boolean[] signRef = {foundSign};
                                        boolean[] negativeRef = {negative};
                                        HtmlWeb.findSign(posRef, s, info, signRef, negativeRef);
                                        pos = posRef[0];
                                        negative = negativeRef[0];
                                    }
                                }
                            }

                            // npos is the position after any trailing white space; from here only
                            // the closing ')' for parentheses and a '\0' may remain.
                            posRef[0] = pos;
                            failed = allowTrailingWhite && pos < s.length() && !HtmlWeb.jumpOverWhitespace(posRef, s, false, false, ex);
                            int npos = posRef[0];
                            if (failed)
                            {
                                success = false;
                            }
                            else
                            {
                                if (parentheses)
                                {
                                    if (npos >= s.length() || s.charAt(npos++) != ')')
                                    {
                                        ex[0] = HtmlWeb.getFormatException();
                                        success = false;
                                        break parse;
                                    }
                                    posRef[0] = npos;
                                    failed = allowTrailingWhite && npos < s.length() && !HtmlWeb.jumpOverWhitespace(posRef, s, false, false, ex);
                                    npos = posRef[0];
                                    if (failed)
                                    {
                                        success = false;
                                        break parse;
                                    }
                                }

                                // The character at npos must be '\0' or there must be none;
                                // anything else is a format error.
                                if (npos < s.length() && s.charAt(npos) != (char) 0)
                                {
                                    ex[0] = HtmlWeb.getFormatException();
                                    success = false;
                                }
                                else if (negative && ((digits & 0xFFFFFFFFL) > 0L))
                                {
                                    // A negative sign is accepted only with a zero value, so "-0"
                                    // gives 0 while "-1" throws OverflowException.
                                    ex[0] = new OverflowException("Negative number");
                                    success = false;
                                }
                                else if (exponent > 0)
                                {
                                    // A positive exponent scales the value, and the product must
                                    // fit the signed int range even though a plain parse allows up
                                    // to 4294967295; "2e3" gives 2000 while "3e9" overflows. A
                                    // negative exponent is not applied.
                                    double dres = Math.pow(10.0, exponent)*(double) (digits & 0xFFFFFFFFL);
                                    if (dres < (double) (-2147483647 - 1) || dres > (2147483647))
                                    {
                                        ex[0] = new OverflowException("Value too large or too small.");
                                        success = false;
                                    }
                                    else
                                    {
                                        digits = (long) dres;
                                        result[0] = digits;
                                        success = true;
                                    }
                                }
                                else
                                {
                                    result[0] = digits;
                                    success = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        long value = result[0];
        RuntimeException exNumber = ex[0];
        if (!success)
        {
            throw exNumber;
        }
        return value;
    }

    /**
     * Decodes run-length pairs from array, starting at sourceIndex and reading at most length
     * bytes, into a buffer sized by stream.getSize(). Each pair is an unsigned count byte c and a
     * value byte repeated c + 1 times: 2 followed by 0x41 gives three 0x41 bytes, and 0xFF
     * followed by 7 gives 256 sevens as far as room allows. The result is stored in stream both as
     * a chunk copy and as its data, and the number of bytes produced becomes its size.
     */
    public static int decodeRunLength(RunLengthStream stream, byte[] array, int sourceIndex, int length) throws IOException {
        int i = 0;
        int ip = 0;
        // Arrays shorter than one pair are refused with IllegalArgumentException, as is a
        // sourceIndex past the end.
        if (array.length < 2) {
            throw new IllegalArgumentException("Invalid row data length for RunLength compression method. I must be multiple of 2.");
        }

        if (sourceIndex > array.length) {
            throw new IllegalArgumentException("Offset greater than length of the data block.");
        }

        // A length running past the array is cut down to what is left rather than rejected.
        if ((sourceIndex + length) > array.length) {
            length = array.length - sourceIndex;
        }

        // The stream's current size is the expected output length, so decoding stops once that
        // many bytes exist even if input remains.
        byte res[] = new byte[stream.getSize()];

        while ((ip < length) && (i < stream.getSize())) {

            // & 0xFF reads the count as unsigned; the message printed for a negative control byte
            // does not change how the count is used.
            int runLlimit = (array[sourceIndex + ip] & 0xFF) + 1;

            if (array[sourceIndex + ip] < 0) {
                System.out.println("Negative control byte");
            }
            ip++;
            // A count byte with no value byte after it ends decoding, and that count is dropped.
            if (ip > length - 1) {
                break;
            }// decoding finished

            //Handle possible overflow
            if (i + runLlimit > stream.getSize()) {
                // A run longer than the space left is cut so the buffer fills exactly to its end.
                runLlimit = stream.getSize() - i;
            }

            Arrays.fill(res, i, i + runLlimit, array[sourceIndex + ip]);
            ip++;
            i = i + runLlimit;
        }

        if (i < stream.getSize()) {
            Arrays.fill(res, i, res.length - 1, (byte) 0x00);
        }

        // i is the number of bytes decoded; the return value is read back from the stream after
        // this call.
        stream.setSize(i);

        // The chunk receives its own copy of res, while setData below hands res itself to the
        // stream.
        stream.addChunk(stream.new Chunk(Arrays.copyOf(res, res.length)));

        int ret = stream.getSize();
        stream.setData(res);

        return ret;
    }

    /**
     * RC4: the key schedule permutes a 256-entry state with the key, and the keystream generated
     * from it is XORed with data into a new array, so applying the same key to the output restores
     * the input. Null or empty data returns an empty array without touching key; otherwise key
     * must be non-empty, since i % key.length divides by its length.
     */
    public static byte[] rc4Transform(byte[] data, byte[] key) {
        if (data == null || data.length == 0)
            return new byte[0];
        byte[] s = new byte[256];
        byte b;

        // Init
        for (int i = 0; i < 256; i++)
            s[i] = (byte) i;

        int j = 0;
        for (int i = 0; i < 256; i++) {
            // Masking with 0xff makes Java's signed bytes act as values 0 to 255, and masking the
            // sum with 0xFF keeps j a valid index.
            j = (j + (key[i % key.length] & 0xff) + (s[i] & 0xff)) & 0xFF;
            b = s[i];
            s[i] = s[j];
            s[j] = b;
        }

        byte[] result = new byte[data.length];

        for (int x = 0, y = 0, n = 0; n < data.length; n++) {
            // Each step advances x by one and y by the state entry at x, swaps the two entries,
            // and uses the entry at their sum modulo 256 as the key byte for data[n].
            x = (x + 1) & 0xFF;
            y = (y + (s[x] & 0xff)) & 0xFF;
            b = s[y];
            s[y] = s[x];
            s[x] = b;
            result[n] = (byte) ((s[(s[x] & 0xff) + (s[y] & 0xff) & 0xFF] & 0xff) ^ (data[n] & 0xff));
        }
        return result;
    }

    /**
     * Same result as max(int, int), computed through Math.max.
     */
    public static int maxInt(int a, int b) { return Math.max(a, b); }
    /**
     * Only forwards settings to target.setSettings; nothing else is done with them here.
     */
    public static void configure(com.aspose.pagerecognition.elements.ElementCollection target, com.aspose.pagerecognition.hierarchy.RecognitionSettings settings) { target.setSettings(settings); }
}
