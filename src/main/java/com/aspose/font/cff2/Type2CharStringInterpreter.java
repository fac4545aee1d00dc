/*
 * Interprets Type 2 charstring operators for one CFF glyph and turns them into stack changes, hint
 * bookkeeping and path segments. executeOperator maps each operator name to a case through
 * operatorNames. Path operators drain the operand stack, pass relative coordinates to HtmlWeb
 * factory methods and append the returned ops to pathBuilder, which writes into the glyph. Stem
 * operators only count hints into hintCount, so that hintmask and cntrmask know how many mask
 * bytes to skip. callsubr and callgsubr load a sub-charstring into the shared reader and run it on
 * the same stack. The storage array and the glyph's advance width persist across operators of one
 * glyph.
 */
package com.aspose.font.cff2;

import aspose.pdf.html.HtmlWeb;
import com.aspose.common.CommonUtils;

import com.aspose.font.Glyph;
import com.aspose.font.GlyphName;
import com.aspose.font.cff.Font;
import com.aspose.font.cff.builder.PathBuilder;
import com.aspose.font.cff.tables.CharStrings;
import com.aspose.font.io.CharStringReader;
import com.aspose.font.outline.paths.ClosePath;
import com.aspose.font.outline.paths.GlyphPath;
import com.aspose.font.outline.paths.PathSegment;
import com.aspose.font.postscript.geometry.Point;
import com.aspose.font.postscript.interpreter.InterpreterBase;
import com.aspose.font.postscript.interpreter.InterpreterContext;
import com.aspose.font.postscript.operators.ClosePathOp;
import com.aspose.font.postscript.operators.CurveOp;
import com.aspose.font.postscript.operators.LineOp;
import com.aspose.font.postscript.operators.PathOp;
import com.aspose.font.postscript.validation.StackGuard;
import com.aspose.font.type1.encoding.StandardEncoding;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Random;
import com.aspose.ms.lang.StringSwitchMap;

/**
 * One interpreter instance is bound to a single glyph, its font and its CharStrings table. All
 * per-glyph state (hint count, transient storage, current path) lives in the instance, so it is
 * not meant to be reused for another glyph.
 */
@SuppressWarnings("all")
public final class Type2CharStringInterpreter extends InterpreterBase {
    /**
     * Scratch buffer that popOperands fills bottom-first. Its 48 slots bound how many stack values
     * a single path operator can consume at once.
     */
    private double[] operands;
    /**
     * Running number of stem hints declared so far in this glyph, including the implicit ones
     * before a mask. The mask byte length is derived from it.
     */
    private int hintCount;
    private PathBuilder pathBuilder;
    /**
     * Transient slots for put and get. An index outside 0..31 is ignored by put and reads as 0
     * through get.
     */
    private double[] storage;
    private Font font;
    /**
     * Created lazily on the first random operator, so glyphs that never use random allocate no
     * generator.
     */
    private Random random;
    /**
     * Shared by both subroutine operators. Each call reads into it and closes it in a finally
     * block.
     */
    private CharStringReader reader = new CharStringReader();
    private Glyph glyph;
    /**
     * Shared by every instance and filled once in the static initializer. It maps the character
     * codes given to endchar's accent form to glyph names.
     */
    private static StandardEncoding encoding;
    /**
     * Wraps this interpreter's stack. Operators consult checkDepth with the number of operands
     * they need before popping.
     */
    private StackGuard stackGuard;
    private CharStrings charStrings;
    /**
     * A name's position in this list is its case label in executeOperator, so inserting or
     * reordering names shifts every case that follows.
     */
    private static final StringSwitchMap operatorNames = new StringSwitchMap(
        "hstem", "vstem", "vmoveto", "rlineto", "hlineto",
        "vlineto", "rrcurveto", "callsubr", "return", "endchar",
        "hstemhm", "hintmask", "cntrmask", "rmoveto", "hmoveto",
        "vstemhm", "rcurveline", "rlinecurve", "vvcurveto", "hhcurveto",
        "callgsubr", "vhcurveto", "hvcurveto",
        "and", "or", "not", "abs", "add",
        "sub", "div", "neg", "eq", "drop",
        "put", "get", "ifelse", "random", "mul",
        "sqrt", "dup", "exch", "index", "roll",
        "hflex", "flex", "hflex1", "flex1", "pickupyourfreakingmask");

    static {
        // Builds and initializes the encoding once, when the class is loaded, before any instance
        // can use it.
        encoding = new StandardEncoding();
        encoding.initialize();
    }

    public final Glyph getGlyph() {
        return this.glyph;
    }

    /**
     * Binds the interpreter to one glyph and prepares fresh per-glyph state: the current point at
     * the origin, an empty operand buffer and storage, and a zero hint count.
     */
    public Type2CharStringInterpreter(InterpreterContext context, Font font, CharStrings charStrings, Glyph glyph) {
        super(context);
        this.font = font;
        this.charStrings = charStrings;
        this.glyph = glyph;
        // The first moveto is relative, so the current point must start at (0,0) to put the
        // glyph's first point at exactly the moveto operands.
        this.getFrame().state.currentPoint = new Point(0.0, 0.0);
        // The builder writes segments and contours straight into this.glyph, so drawing results
        // land on the glyph returned by getGlyph.
        this.pathBuilder = new PathBuilder(this.glyph);
        this.operands = new double[48];
        this.storage = new double[32];
        this.hintCount = 0;
        // The guard is built over this interpreter's own stack, so its depth checks see the same
        // values the operators pop.
        this.stackGuard = new StackGuard(this.getStack());
    }

    @Override
    public final void executeOperator(String operatorName) {
        // Dispatches on the name's index in operatorNames; the default branch ignores anything
        // that matches no case.
        switch (operatorNames.indexOf(operatorName)) {
        // hstem pops stem pairs. For example, five values [w y1 dy1 y2 dy2] lose two pairs
        // (hintCount +2), and the one value left is taken as the width.
        case 0:
            if (this.stackGuard.checkDepth(2)) {
                this.getStack().pop();
                this.getStack().pop();
                ++this.hintCount;
                while (this.getStack().top + 1 >= 2) {
                    this.getStack().pop();
                    this.getStack().pop();
                    ++this.hintCount;
                }
            }

            // An odd operand count leaves exactly one value after the pairs are removed, and that
            // value is treated as the width.
            if (this.getStack().top + 1 == 1) {
                this.setWidth(this.getStack().pop());
            }

            // Hint values are only counted, never stored, so the stack is emptied for the next
            // operator.
            this.getStack().clear();
            return;
        // vstem counts vertical stems exactly as hstem does; the two cases differ only in name.
        case 1:
            if (this.stackGuard.checkDepth(2)) {
                this.getStack().pop();
                this.getStack().pop();
                ++this.hintCount;
                while (this.getStack().top + 1 >= 2) {
                    this.getStack().pop();
                    this.getStack().pop();
                    ++this.hintCount;
                }
            }

            if (this.getStack().top + 1 == 1) {
                this.setWidth(this.getStack().pop());
            }

            this.getStack().clear();
            return;
        // vmoveto first closes any open subpath, then moves by (0, dy). A second remaining value
        // becomes the width.
        case 2:
            this.closeCurrentPath();
            if (this.stackGuard.checkDepth()) {
                double v = this.getStack().pop();
                if (this.getStack().top + 1 == 1) {
                    this.setWidth(this.getStack().pop());
                }

                // The operand was already popped before the width check, so the width test sees
                // only what lay below dy.
                PathOp m = HtmlWeb.rMoveTo(this, 0.0, v);
                this.pathBuilder.add(m);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            this.getStack().clear();
            return;
        // rlineto: each consecutive pair of operands becomes one relative line.
        case 3:
            this.drawLines(0);
            this.getStack().clear();
            return;
        // hlineto: alternating lines, starting with a horizontal one.
        case 4:
            this.drawAlternatingLines(true);
            this.getStack().clear();
            return;
        // vlineto: alternating lines, starting with a vertical one.
        case 5:
            this.drawAlternatingLines(false);
            this.getStack().clear();
            return;
        // rrcurveto: each group of six operands becomes one relative curve.
        case 6:
            this.drawCurves(0);
            this.getStack().clear();
            return;
        // callsubr: the popped index is biased by the header offset. An index outside the subrs
        // range is skipped without running anything, and the stack is not cleared, so the
        // subroutine works on the caller's operands.
        case 7: {
            if (this.stackGuard.checkDepth()) {
                int idx = (int) this.getStack().pop();
                int subrIndex = idx + this.charStrings.header.offset;
                if (subrIndex >= 0 && subrIndex < this.charStrings.subrs.count) {
                    try {
                        int[] outParam_offset = new int[1];
                        int[] outParam_length = new int[1];
                        this.charStrings.subrs.tryGetCharString(subrIndex, outParam_offset, outParam_length);
                        int offset = outParam_offset[0];
                        int length = outParam_length[0];
                        this.reader.read(this.charStrings.subrs.data, offset, length);
                        // The finally block closes the reader even when the subroutine throws, so
                        // the shared reader is free for the next call.
                        this.executeSubroutine(this.reader);
                    } finally {
                        this.reader.close();
                    }
                }
            }
        }

        return;
        // return needs no action here; control simply comes back to executeSubroutine's caller.
        case 8:
            return;
        // endchar closes the open subpath, optionally composes an accented glyph from four or more
        // operands, takes any single remaining value as the width and then finishes the contour.
        case 9: {
            this.closeCurrentPath();
            if (this.getStack().top + 1 >= 4) {
                this.composeAccentedGlyph();
            }

            if (this.getStack().top + 1 == 1) {
                this.setWidth(this.getStack().pop());
            }

            // finish the current subpath of the glyph
            PathBuilder builder = this.pathBuilder;
            // The current path is null when nothing was drawn since the last contour ended, and
            // then no contour is added.
            if (builder.currentPath != null) {
                builder.glyph.contours.add(builder.currentPath);
            }

            // Resetting the path ensures that a later moveto starts a new contour rather than
            // extending this one.
            builder.currentPath = null;
            return;
        }
        // hstemhm counts stems like hstem; the hint-mask form needs no separate handling here.
        case 10:
            if (this.stackGuard.checkDepth(2)) {
                this.getStack().pop();
                this.getStack().pop();
                ++this.hintCount;
                while (this.getStack().top + 1 >= 2) {
                    this.getStack().pop();
                    this.getStack().pop();
                    ++this.hintCount;
                }
            }

            if (this.getStack().top + 1 == 1) {
                this.setWidth(this.getStack().pop());
            }

            this.getStack().clear();
            return;
        // hintmask: pairs still on the stack are implicit stems and are counted before the mask.
        // For example, three values give one pair (hintCount +1), and the last value becomes the
        // width.
        case 11:
            while ((this.getStack().top + 1) > 1) {
                this.getStack().pop();
                this.getStack().pop();
                ++this.hintCount;
            }

            if (this.getStack().top + 1 == 1) {
                this.setWidth(this.getStack().pop());
            }

            this.getStack().clear();
            // one mask bit per stem hint, rounded up to whole bytes
            this.getStack().skipBytes(this.hintCount + 7 >> 3);
            return;
        // cntrmask handles leftover stems and width like hintmask. With hintCount 9 it skips (9 +
        // 7) >> 3 = 2 mask bytes, because + binds tighter than >>.
        case 12:
            while ((this.getStack().top + 1) > 1) {
                this.getStack().pop();
                this.getStack().pop();
                ++this.hintCount;
            }

            if (this.getStack().top + 1 == 1) {
                this.setWidth(this.getStack().pop());
            }

            this.getStack().clear();
            this.getStack().skipBytes(this.hintCount + 7 >> 3);
            return;
        // rmoveto: dy is on top, so it is popped before dx. Any single value left below them is
        // the width.
        case 13:
            this.closeCurrentPath();
            if (this.stackGuard.checkDepth(2)) {
                double y = this.getStack().pop();
                double x = this.getStack().pop();
                if (this.getStack().top + 1 == 1) {
                    this.setWidth(this.getStack().pop());
                }

                PathOp m = HtmlWeb.rMoveTo(this, x, y);
                this.pathBuilder.add(m);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            this.getStack().clear();
            return;
        // hmoveto: moves by (dx, 0) after closing the open subpath; a leftover value is the width.
        case 14:
            this.closeCurrentPath();
            if (this.stackGuard.checkDepth()) {
                double x = this.getStack().pop();
                if (this.getStack().top + 1 == 1) {
                    this.setWidth(this.getStack().pop());
                }

                PathOp m = HtmlWeb.rMoveTo(this, x, 0.0);
                this.pathBuilder.add(m);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            this.getStack().clear();
            return;
        // vstemhm counts vertical stems like vstem.
        case 15:
            if (this.stackGuard.checkDepth(2)) {
                this.getStack().pop();
                this.getStack().pop();
                ++this.hintCount;
                while (this.getStack().top + 1 >= 2) {
                    this.getStack().pop();
                    this.getStack().pop();
                    ++this.hintCount;
                }
            }

            if (this.getStack().top + 1 == 1) {
                this.setWidth(this.getStack().pop());
            }

            this.getStack().clear();
            return;
        // rcurveline: drawCurves(2) draws curves from all but the last two operands and pushes
        // those two back, and drawLines(0) then draws the final line. For example, eight operands
        // give one curve and one line.
        case 16:
            this.drawCurves(2);
            this.drawLines(0);
            this.getStack().clear();
            return;
        // rlinecurve: drawLines(6) keeps the last six operands on the stack for the single closing
        // curve.
        case 17:
            this.drawLines(6);
            this.drawCurves(0);
            this.getStack().clear();
            return;
        // vvcurveto: when total % 4 > 0, one leading operand is read before the first curve only.
        // dx1 is reset to 0 on every pass, so later curves never reuse it.
        case 18: {
            double dx1 = 0, ddx = 0, dx2;
            double ddy = 0, dy2, dy1;
            int total = this.popOperands();
            for (int i = 0; i < total; ) {
                dx1 = 0;
                if (i == 0 && total % 4 > 0) {
                    dx1 = this.operands[i++];
                }

                dx2 = this.operands[i++];
                dy2 = this.operands[i++];
                dy1 = this.operands[i++];
                ddy = this.operands[i++];
                CurveOp curve = HtmlWeb.rCurveTo(this, dx1, dx2, dy2, dy1, ddx, ddy);
                this.pathBuilder.add(curve);
            }

            this.getStack().clear();
            return;
        }

        // hhcurveto mirrors the previous case: a leading extra operand (total % 4 > 0) feeds dy1
        // of the first curve only.
        case 19: {
            double dy1 = 0, dx1, dx2;
            double ddy = 0, dy2, dy3;
            int count = this.popOperands();
            for (int i = 0; i < count; ) {
                dy1 = 0;
                if (i == 0 && count % 4 > 0) {
                    dy1 = this.operands[i++];
                }

                dx1 = this.operands[i++];
                dx2 = this.operands[i++];
                dy2 = this.operands[i++];
                dy3 = this.operands[i++];
                CurveOp curve = HtmlWeb.rCurveTo(this, dx1, dy1, dx2, dy2, dy3, ddy);
                this.pathBuilder.add(curve);
            }

            this.getStack().clear();
            return;
        }

        // callgsubr: the index is biased by the font entry's table offset and looked up in the
        // entry's subrs, following the same read, run and close pattern as callsubr.
        case 20:
            if (this.stackGuard.checkDepth()) {
                int idx = (int) this.getStack().pop();
                int subrIndex = idx + this.font.getEntry().table.offset;
                if (subrIndex >= 0 && subrIndex < this.font.getEntry().subrs.count) {
                    try {
                        int[] outParam_offset = new int[1];
                        int[] outParam_length = new int[1];
                        this.font.getEntry().subrs.tryGetCharString(subrIndex, outParam_offset, outParam_length);
                        int offset = outParam_offset[0];
                        int length = outParam_length[0];
                        this.reader.read(this.font.getEntry().subrs.data, offset, length);
                        this.executeSubroutine(this.reader);
                    } finally {
                        this.reader.close();
                    }
                }
            }

            return;
        // vhcurveto: alternating curves, with start set to false.
        case 21:
            this.drawAlternatingCurves(false);
            this.getStack().clear();
            return;
        // hvcurveto: alternating curves, with start set to true.
        case 22:
            this.drawAlternatingCurves(true);
            this.getStack().clear();
            return;
        // and: pushes 1 only when both operands are nonzero, otherwise 0.
        case 23: {
            if (this.stackGuard.checkDepth(2)) {
                double num1 = this.getStack().pop();
                double num2 = this.getStack().pop();
                if (num2 == 0 || num1 == 0) {
                    this.getStack().push(0);
                } else {
                    this.getStack().push(1);
                }
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }
        }

        return;
        // or: pushes 0 only when both operands are zero.
        case 24: {
            if (this.stackGuard.checkDepth(2)) {
                double num1 = this.getStack().pop();
                double num2 = this.getStack().pop();
                if (num2 == 0 && num1 == 0) {
                    this.getStack().push(0);
                } else {
                    this.getStack().push(1);
                }
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }
        }

        return;
        // not: 0 becomes 1, and any other value becomes 0.
        case 25: {
            if (this.stackGuard.checkDepth()) {
                double num1 = this.getStack().pop();
                if (num1 == 0) {
                    this.getStack().push(1);
                } else {
                    this.getStack().push(0);
                }
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }
        }

        return;
        case 26:
            if (this.stackGuard.checkDepth()) {
                double num = this.getStack().pop();
                this.getStack().push(CommonUtils.abs(num));
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        // Binary operators pop the top value into num1 first. sub and div therefore compute
        // second-from-top op top: for example, 5 3 sub leaves 2.
        case 27:
            if (this.stackGuard.checkDepth(2)) {
                double num1 = this.getStack().pop();
                double num2 = this.getStack().pop();
                this.getStack().push(num2 + num1);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        case 28:
            if (this.stackGuard.checkDepth(2)) {
                double num1 = this.getStack().pop();
                double num2 = this.getStack().pop();
                this.getStack().push(num2 - num1);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        // Division uses doubles, so a zero divisor yields an infinity or NaN rather than an
        // exception.
        case 29:
            if (this.stackGuard.checkDepth(2)) {
                double num1 = this.getStack().pop();
                double num2 = this.getStack().pop();
                this.getStack().push(num2 / num1);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        case 30:
            if (this.stackGuard.checkDepth()) {
                this.getStack().push(-this.getStack().pop());
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        // eq pushes 1 for equal operands and 0 otherwise.
        case 31:
            if (this.stackGuard.checkDepth(2)) {
                double num1 = this.getStack().pop();
                double num2 = this.getStack().pop();
                if (num2 != num1) {
                    this.getStack().push(0);
                } else {
                    this.getStack().push(1);
                }
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        case 32:
            this.getStack().pop();
            return;
        // put: the index is on top and the value below it. An index outside storage drops the
        // value.
        case 33:
            if (this.stackGuard.checkDepth()) {
                int i = (int) this.getStack().pop();
                double d = this.getStack().pop();
                if (i >= 0 && i < this.storage.length) {
                    this.storage[i] = d;
                }
            }

            return;
        // get pushes 0 for an out-of-range index instead of failing.
        case 34:
            if (this.stackGuard.checkDepth()) {
                int idx = (int) this.getStack().pop();
                if (idx >= 0 && idx < this.storage.length) {
                    this.getStack().push(this.storage[idx]);
                } else {
                    this.getStack().push(0);
                }
            }

            return;
        // ifelse: from the bottom the four values are a1, a2, v2, v1. It pushes a1 when v2 <= v1,
        // else a2: for example, 10 20 3 5 leaves 10.
        case 35:
            if (this.stackGuard.checkDepth(4)) {
                double v1 = this.getStack().pop();
                double v2 = this.getStack().pop();
                double a2 = this.getStack().pop();
                double a1 = this.getStack().pop();
                if (v2 <= v1) {
                    this.getStack().push(a1);
                } else {
                    this.getStack().push(a2);
                }
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        // random: the loop retries on an exact zero, so a zero is never pushed.
        case 36: {
            if (this.random == null) {
                this.random = new Random();
            }

            double v = 0;
            while (v == 0) {
                v = this.random.nextDouble();
            }

            this.getStack().push(v);
            return;
        }
        case 37:
            if (this.stackGuard.checkDepth(2)) {
                double num1 = this.getStack().pop();
                double num2 = this.getStack().pop();
                this.getStack().push(num2 * num1);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        case 38:
            if (this.stackGuard.checkDepth()) {
                double num = this.getStack().pop();
                this.getStack().push(Math.sqrt(num));
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            return;
        case 39: {
            double v1 = this.getStack().pop();
            this.getStack().push(v1);
            this.getStack().push(v1);
            return;
        }
        case 40: {
            double v2 = this.getStack().pop();
            double v1 = this.getStack().pop();
            this.getStack().push(v2);
            this.getStack().push(v1);
            return;
        }
        // index: after popping i, a value i places below the top is duplicated when 0 <= i <
        // depth. The stack is drained into operands and restored, then the picked value is pushed.
        // Example: with a b c, i = 0 gives operands[2] = c, as in dup. Any other i pushes 0.
        case 41: {
            long i = (long) this.getStack().pop();
            if (i >= 0 && i < this.getStack().top + 1) {
                int top = this.popOperands();
                double val = this.operands[(int) (top - 1 - i)];
                for (int k = 0; k < top; k++) {
                    this.getStack().push(this.operands[k]);
                }

                this.getStack().push(val);
            } else {
                this.getStack().push(0);
            }
        }

        return;
        // roll: n, the shift, is on top and i, the window size, is below it. With a b c d, i = 3
        // and n = 1 gives a d b c; n = -1 gives a c d b. val indexes the last element below the
        // window, which is restored unchanged first.
        case 42: {
            long n = (long) this.getStack().pop();
            long i = (long) this.getStack().pop();
            if (i > 0) {
                int top = this.popOperands();
                long val = top - 1 - i;
                for (long k = 0; k <= val; k++) {
                    this.getStack().push(this.operands[(int) k]);
                }

                if (n < 0) {
                    for (long k = (val + (int) CommonUtils.abs(n) + 1); k < top; k++) {
                        this.getStack().push(this.operands[(int) k]);
                    }

                    for (long k = val + 1; k < (val + (int) CommonUtils.abs(n) + 1); k++) {
                        this.getStack().push(this.operands[(int) k]);
                    }
                } else {
                    for (long k = top - n; k < top; k++) {
                        this.getStack().push(this.operands[(int) k]);
                    }

                    for (long k = val + 1; k < top - n; k++) {
                        this.getStack().push(this.operands[(int) k]);
                    }
                }
            }

        }

        return;
        // hflex consumes seven operands into two curves. The bottom operand is popped inline as
        // the first argument of the first curve, after the six named ones.
        case 43: // hflex
            if (this.stackGuard.checkDepth(7)) {
                double x1 = this.getStack().pop();
                double y1 = this.getStack().pop();
                double x2 = this.getStack().pop();
                double x3 = this.getStack().pop();
                double x4 = this.getStack().pop();
                double y3 = this.getStack().pop();

                CurveOp curve1 = HtmlWeb.rCurveTo(this, this.getStack().pop(), 0, y3, x4, x3, 0);
                this.pathBuilder.add(curve1);

                CurveOp curve2 = HtmlWeb.rCurveTo(this, x2, 0, y1, -x4, x1, 0);
                this.pathBuilder.add(curve2);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            this.getStack().clear();
            return;
        // flex: the topmost of the thirteen operands is popped and discarded; the remaining twelve
        // form two curves of three relative points each.
        case 44: // flex
            if (this.stackGuard.checkDepth(13)) {
                this.getStack().pop();
                double y6 = this.getStack().pop();
                double x6 = this.getStack().pop();
                double y5 = this.getStack().pop();
                double x5 = this.getStack().pop();
                double y4 = this.getStack().pop();
                double x4 = this.getStack().pop();
                double y3 = this.getStack().pop();
                double x3 = this.getStack().pop();
                double y2 = this.getStack().pop();
                double x2 = this.getStack().pop();
                double y1 = this.getStack().pop();

                CurveOp curve1 = HtmlWeb.rCurveTo(this, this.getStack().pop(), y1, x2, y2, x3, y3);
                this.pathBuilder.add(curve1);

                CurveOp curve2 = HtmlWeb.rCurveTo(this, x4, y4, x5, y5, x6, y6);
                this.pathBuilder.add(curve2);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            this.getStack().clear();
            return;
        // hflex1: the second curve's final dy is the negated sum of the other dy arguments of both
        // curves. The y arguments across the two curves therefore add to zero, and the pair ends
        // at its starting height.
        case 45: // hflex1
            if (this.stackGuard.checkDepth(9)) {
                double dx6 = this.getStack().pop();
                double ddy = this.getStack().pop();
                double dx5 = this.getStack().pop();
                double ddy2 = this.getStack().pop();
                double dx4 = this.getStack().pop();
                double dy5 = this.getStack().pop();
                double dx3 = this.getStack().pop();
                double dy4 = this.getStack().pop();

                CurveOp curve1 = HtmlWeb.rCurveTo(this, this.getStack().pop(), dy4, dx3, dy5, dx4, 0);
                this.pathBuilder.add(curve1);

                CurveOp curve2 = HtmlWeb.rCurveTo(this, ddy2, 0, dx5, ddy, dx6, -(dy4 + dy5 + ddy));
                this.pathBuilder.add(curve2);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            this.getStack().clear();
            return;
        // flex1: d6 is popped before the depth check. The last point moves along x when the summed
        // dx exceeds the summed dy in magnitude, otherwise along y, with the other component 0.
        // For example, sums of 50 and 10 give (d6, 0).
        case 46: { // flex1
            double d6 = this.getStack().pop();
            if (this.stackGuard.checkDepth(10)) {
                double dx = 0, dy = 0;
                double dy6 = this.getStack().pop();
                double dx6 = this.getStack().pop();
                double dy5 = this.getStack().pop();
                double dx5 = this.getStack().pop();
                double dy4 = this.getStack().pop();
                double dx4 = this.getStack().pop();
                double dy2 = this.getStack().pop();
                double dx2 = this.getStack().pop();
                double dy1_ = this.getStack().pop();
                double dx1 = this.getStack().pop();
                if (CommonUtils.abs(dx1 + dx2 + dx4 + dx5 + dx6) > CommonUtils.abs(dy1_ + dy2 + dy4 + dy5 + dy6)) {
                    dx = d6;
                } else {
                    dy = d6;
                }

                CurveOp curve1 = HtmlWeb.rCurveTo(this, dx1, dy1_, dx2, dy2, dx4, dy4);
                this.pathBuilder.add(curve1);

                CurveOp curve2 = HtmlWeb.rCurveTo(this, dx5, dy5, dx6, dy6, dx, dy);
                this.pathBuilder.add(curve2);
            } else {
                this.getLog().error("PostScript error. Wrong operands for operator (see a stack for operator name).");
            }

            this.getStack().clear();
            return;
        }
        // The final name in operatorNames only empties the stack.
        case 47:
            this.getStack().clear();
            return;
        default:
            return;
        }
    }

    // endchar with accent arguments: draws the accent glyph shifted by (adx, ady) and the base glyph
    private void composeAccentedGlyph() {
        // Four values are popped, top first: two character codes, then the y and x offsets of the
        // accent.
        int i2 = (int) this.getStack().pop();
        int i1 = (int) this.getStack().pop();
        double ady = this.getStack().pop();
        double adx = this.getStack().pop();
        // composingCodes lives on the shared font. A code already being composed means this call
        // was re-entered through getGlyph, so it returns before it can recurse.
        if ((this.font.getComposingCodes().contains(i2)) || (this.font.getComposingCodes().contains(i1))) {
            return;
        }

        this.font.getComposingCodes().addItem(i2);
        this.font.getComposingCodes().addItem(i1);
        // The finally block removes both codes even if a glyph lookup throws, so later
        // compositions of these codes are not blocked.
        try {
            // Codes are cast to char and mapped to names through StandardEncoding before the font
            // lookup.
            Glyph g2 = this.font.getGlyph(new GlyphName(encoding.getName((char) i2)));
            Glyph g1 = this.font.getGlyph(new GlyphName(encoding.getName((char) i1)));
            double dx = 0;
            double dy = 0;
            // The shift (the glyph offset plus the accent offset) is computed only when g1 is
            // found. Otherwise g2's segments are added at offset (0, 0).
            if (g1 != null) {
                dx = this.glyph.getOffsetX() + adx;
                dy = this.glyph.getOffsetY() + ady;
            }

            if (g2 != null) {
                PathBuilder pc2 = this.pathBuilder;
                GlyphPath glyphPath = g2.getPath();
                for (PathSegment pr1 : (Iterable<PathSegment>) glyphPath.paths) {
                    // Each segment is translated through the object returned by copy(), and that
                    // translated object is what gets added.
                    PathSegment segmentCopy = pr1.copy();
                    segmentCopy.translate(dx, dy);
                    pc2.glyph.getPath().paths.add(segmentCopy);
                }
            }

            if (g1 != null) {
                PathBuilder pc1 = this.pathBuilder;
                GlyphPath glyphPath = g1.getPath();
                for (PathSegment pr1 : (Iterable<PathSegment>) glyphPath.paths) {
                    // g1's segments are added as they are, with no copy and no translation.
                    pc1.glyph.getPath().paths.add(pr1);
                }
            }
        } finally {
            this.font.getComposingCodes().removeItem(i2);
            this.font.getComposingCodes().removeItem(i1);
        }
    }

    private void setWidth(double micx) {
        // The advance width is nominalWidthX plus the operand: for example, a nominal width of 500
        // and an operand of -20 give 480.
        double right = this.charStrings.privateDict.nominalWidthX + micx;
        this.pathBuilder.glyph.advanceWidth = right;
    }

    private void drawLines(int ignoreArgCount) {
        // Consumes operands in pairs, one relative line per pair, leaving ignoreArgCount trailing
        // operands undrawn.
        int count = this.popOperands();
        for (int i = 0; i < (count - ignoreArgCount); ) {
            LineOp line = HtmlWeb.rLineTo(this, this.operands[i++], this.operands[i++]);
            this.pathBuilder.add(line);
        }

        if (ignoreArgCount > 0) {
            // The held-back trailing operands are pushed back in their original order for the next
            // draw call. For example, eight operands with ignoreArgCount 6 draw one line and push
            // operands 2 through 7.
            for (int i = ignoreArgCount; i > 0; i--) {
                if (((count - i) >= 0)) {
                    this.getStack().push(this.operands[count - i]);
                }
            }
        }
    }

    private void drawAlternatingLines(boolean start) {
        // Each operand becomes one line along a single axis, and the axis flips after every line.
        // For example, hlineto 10 20 30 draws (10,0), (0,20), (30,0).
        int count = this.popOperands();

        boolean horizontal = start;
        for (int i = 0; i < count; ) {
            LineOp line;
            double val = this.operands[i++];
            if (horizontal) {
                line = HtmlWeb.rLineTo(this, val, 0);
            } else {
                line = HtmlWeb.rLineTo(this, 0, val);
            }

            this.pathBuilder.add(line);
            horizontal = !horizontal;
        }
    }

    private void drawCurves(int ignoreArgCount) {
        // Consumes six operands per relative curve and pushes the last ignoreArgCount operands
        // back in order, like drawLines.
        int count = this.popOperands();
        for (int i = 0; i < (count - ignoreArgCount); ) {
            CurveOp curve = HtmlWeb.rCurveTo(this, this.operands[i++], this.operands[i++], this.operands[i++],
                this.operands[i++], this.operands[i++], this.operands[i++]);
            this.pathBuilder.add(curve);
        }

        if (ignoreArgCount > 0) {
            for (int i = ignoreArgCount; i > 0; --i) {
                if (((count - i) >= 0)) {
                    this.getStack().push(this.operands[count - i]);
                }
            }
        }
    }

    private void drawAlternatingCurves(boolean start) {
        // With exactly six operands, the five top values are popped and the bottom one is
        // discarded. The five are pushed back starting with the former top.
        if (this.getStack().top + 1 == 6) {
            double[] vals = new double[5];
            for (int i = 0; i < ArrayBase.fromArray(vals).getLength(); i++) {
                vals[i] = this.getStack().pop();
            }

            this.getStack().pop();
            for (int i = 0; i < ArrayBase.fromArray(vals).getLength(); i++) {
                this.getStack().push(vals[i]);
            }
        }

        int count = this.popOperands();

        boolean horizontal = start;
        // Each curve reads four operands. The parity of i / 4, combined with start, picks which
        // form is used, so the forms alternate curve by curve.
        for (int i = 0; i < count; ) {
            double dx1 = 0;
            double dy1 = 0;
            double dx2 = 0;
            double dy2 = 0;
            double ddy = 0;
            double ddx = 0;
            if (horizontal) {
                int v = i / 4;
                boolean c = (v % 2) != 0;
                if (c) {
                    dx1 = 0;
                    dx2 = 0;
                    dy1 = this.operands[i++];
                    dx2 = this.operands[i++];
                    dy2 = this.operands[i++];
                    ddx = this.operands[i++];
                    // A fifth operand is read only right after the last full group, when i reaches
                    // count - 1 and count % 4 > 0. For example, with nine operands it is read
                    // after the second curve.
                    if (i == (count - 1) && (count % 4 > 0)) {
                        ddy = this.operands[i++];
                    }
                } else {
                    dy1 = 0;
                    ddx = 0;
                    dx1 = this.operands[i++];
                    dx2 = this.operands[i++];
                    dy2 = this.operands[i++];
                    ddy = this.operands[i++];
                    if (i == (count - 1) && (count % 4 > 0)) {
                        ddx = this.operands[i++];
                    }
                }
            } else {
                int v = i / 4;
                boolean c = (v % 2) == 0;
                if (c) {
                    dx1 = 0;
                    dx2 = 0;
                    dy1 = this.operands[i++];
                    dx2 = this.operands[i++];
                    dy2 = this.operands[i++];
                    ddx = this.operands[i++];
                    if (i == (count - 1) && (count % 4 > 0)) {
                        ddy = this.operands[i++];
                    }
                } else {
                    dy1 = 0;
                    ddx = 0;
                    dx1 = this.operands[i++];
                    dx2 = this.operands[i++];
                    dy2 = this.operands[i++];
                    ddy = this.operands[i++];
                    if (i == (count - 1) && (count % 4 > 0)) {
                        ddx = this.operands[i++];
                    }
                }
            }

            CurveOp curve = HtmlWeb.rCurveTo(this, dx1, dy1, dx2, dy2, ddx, ddy);
            this.pathBuilder.add(curve);
        }
    }

    // moves the whole stack into the operand buffer, bottom element first
    private int popOperands() {
        // Returns the former depth and leaves the stack empty. For example, [a b c] yields
        // operands[0..2] = a b c and a result of 3, so callers that need values kept must push
        // them back.
        int top = this.getStack().top + 1;
        while ((this.getStack().top + 1) > 0) {
            this.operands[(this.getStack().top + 1) - 1] = this.getStack().pop();
        }

        return top;
    }

    private void closeCurrentPath() {
        // Called before every moveto and at endchar, so each subpath gets a ClosePath segment
        // before the next one starts. A null result adds nothing.
        ClosePathOp closeOp = HtmlWeb.closePath(this);
        if (closeOp != null) {
            ClosePath closePath = new ClosePath(closeOp.x, closeOp.y);
            // The segment is tied to the builder's current subpath at its closing coordinates.
            closePath.setSubpath(this.pathBuilder.currentPath);
            this.pathBuilder.glyph.getPath().paths.add(closePath);
        }
    }
}
