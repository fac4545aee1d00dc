/*
 * Interprets the Type 2 charstring operators named in operatorNames, one call to execute per
 * operator. Each operator pops its operands from the base decoder's stack and turns them into
 * moveto, line and curve segments, which go to a GlyphBuilder for the glyph given at construction.
 * Stem operators only count hints, so that hintmask and cntrmask can skip the right number of mask
 * bytes. callsubr and callgsubr load a biased subroutine into the shared subroutineState and run
 * it. The arithmetic and storage operators work on the stack and a 32-slot transient array. When a
 * stem, moveto or endchar operator leaves exactly one operand, that number goes to setCurrentX.
 */
package internal;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Random;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.StringSwitchMap;

public final class CharStringInterpreter extends CharStringDecoderBase {
	private GlyphBuilder glyphBuilder;
	private SubroutineState subroutineState = new SubroutineState();
	private GlyphTable glyphTable;
	private FontData fontData;
	/**
	 * Scratch copy of the stack filled by popNumbers, with the bottom operand at index 0; the path
	 * operators read their groups from here.
	 */
	private double[] numberStack;
	/**
	 * Slots for put and get. An index outside 0..31 is ignored by put and reads as 0 in get.
	 */
	private double[] transientStorage;
	private Random randomSource;
	/**
	 * The number of stem hints seen so far in this glyph, across every stem and mask operator. It
	 * sets how many mask bytes follow hintmask and cntrmask.
	 */
	private int hintCount;
	private OperandChecker operandChecker;

	/**
	 * Shared by every interpreter; addComposite uses it to turn the character codes of an accented
	 * composite into glyph names.
	 */
	private static GlyphNameTable glyphNames = new GlyphNameTable();
	private CharStringHolder glyph;
	/**
	 * A name's position in this list is its case number in execute, so inserting or reordering
	 * names shifts every case after it.
	 */
	private static final StringSwitchMap operatorNames;

	static {
		glyphNames.init();
		operatorNames = new StringSwitchMap("hstem", "vstem", "vmoveto", "rlineto", "hlineto", "vlineto", "rrcurveto", "callsubr", "return",
				"endchar", "hstemhm", "hintmask", "cntrmask", "rmoveto", "hmoveto", "vstemhm", "rcurveline",
				"rlinecurve", "vvcurveto", "hhcurveto", "callgsubr", "vhcurveto", "hvcurveto", "and", "or", "not",
				"abs", "add", "sub", "div", "neg", "eq", "drop", "put", "get", "ifelse", "random", "mul", "sqrt", "dup",
				"exch", "index", "roll", "hflex", "flex", "hflex1", "flex1", "pickupyourfreakingmask");
	}

	public CharStringInterpreter(DecoderContext context, GlyphTable aGlyphTable, FontData aFontData, CharStringHolder aGlyph) {
		super(context);
		glyphTable = aGlyphTable;
		fontData = aFontData;
		glyph = aGlyph;
		// The path origin is reset to 0,0 so that the relative segments of this glyph start from
		// the glyph origin.
		getContext().pathState.origin = new PointD(0.0, 0.0);
		glyphBuilder = new GlyphBuilder(this.glyph);
		numberStack = new double[48];
		transientStorage = new double[32];
		hintCount = 0;
		// The checker looks at the same stack the operators pop from, so it must be built after
		// the base context exists.
		operandChecker = new OperandChecker(stack());
	}

	public final CharStringHolder getGlyph() {
		return this.glyph;
	}

	@Override
	public final void execute(String operatorName) {
		// The index from operatorNames selects the case, and that index matches the name's
		// position in the list above.
		switch (operatorNames.of(operatorName)) {
			// The first pair is taken from the top, then further pairs while at least two numbers
			// remain; a single leftover is the width. For example, with the stack 5 10 20 30 40,
			// the pops take 40 30 and then 20 10, giving two hints, and 5 goes to setCurrentX.
			case 0: // hstem
				if (operandChecker.checkArgs(2)) {
					// process arguments
					stack().pop(); // yd
					stack().pop(); // dy
					hintCount++;
					// if n arguments > 2 consume the rest pairwise
					while (true) {
						// top is the index of the top item, so top + 1 is the operand count.
						if ((stack().top + 1) < 2) {
							break;
						}
						stack().pop(); // dyb
						stack().pop(); // dya
						hintCount++;
					}
				}

				// check if we have unparsed first number
				if (stack().top + 1 == 1) {
					double deltaX = stack().pop();
					setCurrentX(deltaX);
				}

				// Clearing here drops anything not consumed, so the next operator starts from an
				// empty stack.
				stack().clear();
				break;
			case 1: // vstem
				if (operandChecker.checkArgs(2)) {
					// process arguments
					stack().pop(); // xd
					stack().pop(); // dx
					hintCount++;
					// if n arguments > 2 consume the rest pairwise
					while (true) {
						if ((stack().top + 1) < 2) {
							break;
						}
						stack().pop(); // dxb
						stack().pop(); // dxa
						hintCount++;
					}
				}

				// check if we have unparsed first number
				if (stack().top + 1 == 1) {
					double deltaX = stack().pop();
					setCurrentX(deltaX);
				}

				stack().clear();
				break;
			case 2: // vmoveto
			{
				// The contour started by the previous moveto is closed before the new moveto
				// begins another one.
				closePath();
				// process arguments
				if (operandChecker.checkArgs()) {
					double yd = stack().pop();
					if ((stack().top + 1) == 1) {
						// dx is not specified - read lsb
						double deltaX = stack().pop();
						setCurrentX(deltaX);
					}

					// The move is relative: dx is 0 and dy is the popped value.
					MoveTo moveto = SegmentFactory.moveTo(this, 0.0, yd);
					glyphBuilder.addSegment(moveto);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				stack().clear();
				break;
			}
			case 3: // rlineto
				addLines(0);
				stack().clear();
				break;
			case 4: // hlineto
				addAlternatingLines(true);
				stack().clear();
				break;
			case 5: // vlineto
				addAlternatingLines(false);
				stack().clear();
				break;
			case 6: // rrcurveto
				addCurves(0);
				stack().clear();
				break;
			// The operand plus the font's subroutine bias gives the index; an index outside the
			// subroutine count is skipped silently. For example, with a bias of 107, an operand of
			// -107 loads subroutine 0.
			case 7: // callsubr
				// Do operand check manually, because we have to clear
				// subroutine frame state if error occurred.
				if (operandChecker.checkArgs()) {
					int subrIndex = (int) stack().pop();
					subrIndex += fontData.subroutineBias.value;
					if (subrIndex >= 0 && subrIndex < fontData.subroutines.count) {
						try {
							int[] offset = {0};
							int[] size = {0};
							fontData.subroutines.load(subrIndex, offset, size);
							int subroutineOffset = offset[0];
							int subroutineSize = size[0];
							subroutineState.load(fontData.subroutines.data, subroutineOffset, subroutineSize);
							executeSubroutine(subroutineState);
						} finally {
							// subroutineState is one shared field, so it is reset even when the
							// call throws; otherwise the next call would start from leftover
							// state.
							subroutineState.reset();
						}
					}
				}
				break;
			case 8: // return
				break;
			case 9: // endchar
				// close current contour
				closePath();
				// Four or more operands are read as an accented composite, and addComposite pops
				// four of them.
				if (stack().top + 1 >= 4) {
					// 4 arguments (seac)
					addComposite();
				}
				// Whatever stays after the composite operands is checked for a single width value.
				if (stack().top + 1 == 1) {
					// rsb is not present, should be adjusted rsb-nominalWidthX
					// get it
					double deltaX = stack().pop();
					setCurrentX(deltaX);
				}
				// The contour still being built is committed to the glyph, and pending is cleared
				// so nothing more is appended to it.
				if (glyphBuilder.pending != null) {
					glyphBuilder.glyph.contours.add(glyphBuilder.pending);
				}
				glyphBuilder.pending = null;
				break;
			case 10: // hstemhm
				if (operandChecker.checkArgs(2)) {
					// if argument is not specified default value is used nominalWidthX (from Private dictionary)
					// get arguments
					stack().pop(); // yd
					stack().pop(); // dy
					hintCount++;
					// if n arguments > 2 consume the rest pairwise
					while (true) {
						if ((stack().top + 1) < 2) {
							break;
						}
						stack().pop(); // dyb
						stack().pop(); // dya
						hintCount++;
					}
				}

				// check if we have unparsed first number
				if (stack().top + 1 == 1) {
					double deltaX = stack().pop();
					setCurrentX(deltaX);
				}

				stack().clear();
				break;
			case 11:  // hintmask; ignore
			{
				// Numbers left before a mask are taken in pairs as stems. With three operands, one
				// pair counts as a hint and the third becomes the width.
				while (stack().top + 1 > 1) {
					// assume that we have vstem.
					stack().pop(); // xd
					stack().pop(); // dx
					hintCount++;
				}

				// check if we have unparsed first number
				if (stack().top + 1 == 1) {
					double deltaX = stack().pop();
					setCurrentX(deltaX);
				}

				stack().clear();
				// The mask holds one bit per hint, rounded up to whole bytes. For example, nine
				// hints give (9 + 7) >> 3 = 2 bytes, which are skipped in the charstring.
				stack().skip((hintCount + 7) >> 3);
				break;
			}
			case 12: // cntrmask; ignore
			{
				while (stack().top + 1 > 1) {
					// assume that we have vstem.
					stack().pop(); // xd
					stack().pop(); // dx
					hintCount++;
				}

				// check if we have unparsed first number
				if (stack().top + 1 == 1) {
					double deltaX = stack().pop();
					setCurrentX(deltaX);
				}

				stack().clear();
				stack().skip((hintCount + 7) >> 3);
				break;
			}
			case 13: // rmoveto
			{
				closePath();
				// process arguments
				if (operandChecker.checkArgs(2)) {
					// dy is popped first because it is on top of the stack, above dx.
					double yd = stack().pop();
					double xd = stack().pop();
					if ((stack().top + 1) == 1) {
						// dx is not specified - read lsb
						double deltaX = stack().pop();
						setCurrentX(deltaX);
					}

					MoveTo moveto = SegmentFactory.moveTo(this, xd, yd);
					glyphBuilder.addSegment(moveto);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				stack().clear();
				break;
			}
			case 14: // hmoveto
			{
				closePath();
				// process arguments
				if (operandChecker.checkArgs()) {
					double xd = stack().pop();
					if ((stack().top + 1) == 1) {
						// dx is not specified - read lsb
						double deltaX = stack().pop();
						setCurrentX(deltaX);
					}

					MoveTo moveto = SegmentFactory.moveTo(this, xd, 0.0);
					glyphBuilder.addSegment(moveto);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				stack().clear();
				break;
			}
			case 15: // vstemhm
				if (operandChecker.checkArgs(2)) {
					// process arguments
					stack().pop(); // yd
					stack().pop(); // dy
					hintCount++;
					// if n arguments > 2 consume the rest pairwise
					while (true) {
						if ((stack().top + 1) < 2) {
							break;
						}
						stack().pop(); // dyb
						stack().pop(); // dya
						hintCount++;
					}
				}

				// check if we have unparsed first number
				if (stack().top + 1 == 1) {
					double deltaX = stack().pop();
					setCurrentX(deltaX);
				}

				stack().clear();
				break;
			case 16: // rcurveline
				// addCurves(2) draws curves from all but the last two numbers and pushes those two
				// back for addLines. For example, eight numbers give one curve and then one line.
				addCurves(2);
				addLines(0);
				stack().clear();
				break;
			case 17: // rlinecurve
				// addLines(6) leaves the last six numbers for a single curve. For example, ten
				// numbers give two lines and then one curve.
				addLines(6);
				addCurves(0);
				stack().clear();
				break;
			case 18: // vvcurveto
			{
				int size = popNumbers();
				int i = 0;
				while (i < size) {
					double dx1 = 0;
					// When the count is not a multiple of four, the extra first number is dx1 of
					// the first curve only. For example, five numbers are read as dx1 dy1 dx2 dy2
					// dy3.
					if ((i == 0) && ((size % 4) > 0)) {
						dx1 = numberStack[i++];
					}
					double dy1 = numberStack[i++];
					double dx2 = numberStack[i++];
					double dy2 = numberStack[i++];
					double dy3 = numberStack[i++];
					CurveTo curve = SegmentFactory.curveTo(this, dx1, dy1, dx2, dy2, 0.0, dy3);
					glyphBuilder.addSegment(curve);
				}
				stack().clear();
				break;
			}
			case 19: // hhcurveto
			{
				int size = popNumbers();
				int i = 0;
				while (i < size) {
					double dy1 = 0;
					// Here the extra first number is dy1 of the first curve, and every curve
					// starts and ends horizontally.
					if ((i == 0) && ((size % 4) > 0)) {
						dy1 = numberStack[i++];
					}
					double dx1 = numberStack[i++];
					double dx2 = numberStack[i++];
					double dy2 = numberStack[i++];
					double dx3 = numberStack[i++];
					CurveTo curve = SegmentFactory.curveTo(this, dx1, dy1, dx2, dy2, dx3, 0.0);
					glyphBuilder.addSegment(curve);
				}
				stack().clear();
				break;
			}
			case 20: // callgsubr
				// Do operand check manually, because we have to clear
				// subroutine frame state if error occurred.
				if (operandChecker.checkArgs()) {
					int subrIndex = (int) stack().pop();
					// The bias and the subroutine table both come from glyphTable's font data
					// rather than from fontData.
					subrIndex += glyphTable.getFontData().globalSubroutineBias.value;
					if (subrIndex >= 0 && subrIndex < glyphTable.getFontData().subroutines.count) {
						try {
							int[] offset = {0};
							int[] size = {0};
							this.glyphTable.getFontData().subroutines.load(subrIndex, offset, size);
							int subroutineOffset = offset[0];
							int subroutineSize = size[0];
							subroutineState.load(this.glyphTable.getFontData().subroutines.data,
									subroutineOffset, subroutineSize);
							executeSubroutine(subroutineState);
						} finally {
							subroutineState.reset();
						}
					}
				}
				break;
			case 21: // vhcurveto
				addAlternatingCurves(false);
				stack().clear();
				break;
			case 22: // hvcurveto
				addAlternatingCurves(true);
				stack().clear();
				break;
			case 23: // and
				if (operandChecker.checkArgs(2)) {
					double b = stack().pop();
					double a = stack().pop();
					// Results are pushed as 1.0 for true and 0.0 for false; any nonzero operand
					// counts as true.
					if ((a != 0) && (b != 0)) {
						stack().push(1.0);
					} else {
						stack().push(0.0);
					}
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 24: // or
				if (operandChecker.checkArgs(2)) {
					double b = stack().pop();
					double a = stack().pop();
					if ((a == 0) && (b == 0)) {
						stack().push(0.0);
					} else {
						stack().push(1.0);
					}
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 25: // not
				if (operandChecker.checkArgs()) {
					double a = stack().pop();
					if (a != 0) {
						stack().push(0.0);
					} else {
						stack().push(1.0);
					}
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 26: // abs
				if (operandChecker.checkArgs()) {
					double a = stack().pop();
					stack().push(msMath.abs(a));
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 27: // add
				if (operandChecker.checkArgs(2)) {
					double b = stack().pop();
					double a = stack().pop();
					stack().push(a + b);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 28: // sub
				if (operandChecker.checkArgs(2)) {
					double b = stack().pop();
					double a = stack().pop();
					stack().push(a - b);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 29: // div
				if (operandChecker.checkArgs(2)) {
					double b = stack().pop();
					double a = stack().pop();
					// This is double division, so a zero divisor gives an infinity or NaN instead
					// of an exception.
					stack().push(a / b);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 30: // neg
				if (operandChecker.checkArgs()) {
					double a = -stack().pop();
					stack().push(a);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 31: // eq
				if (operandChecker.checkArgs(2)) {
					double b = stack().pop();
					double a = stack().pop();
					if (a == b) {
						stack().push(1.0); // true
					} else {
						stack().push(0.0); // false
					}
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 32: // drop
				stack().pop();
				break;
			case 33: // put
				if (operandChecker.checkArgs()) {
					// The index is on top of the stack and the value is below it.
					int pos = (int) stack().pop();
					double val = stack().pop();
					if (pos >= 0 && pos < transientStorage.length) {
						transientStorage[pos] = val;
					}
				}
				break;
			case 34: // get
				if (operandChecker.checkArgs()) {
					int pos = (int) stack().pop();
					if (pos >= 0 && pos < transientStorage.length) {
						stack().push(transientStorage[pos]);
					} else {
						stack().push(0.0);
					}
				}
				break;
			case 35: // ifelse
				if (operandChecker.checkArgs(4)) {
					double a1 = stack().pop();
					double a2 = stack().pop();
					double b1 = stack().pop();
					double b2 = stack().pop();
					// The operands are s1 s2 v1 v2 from the bottom, and s1 is pushed when v1 <=
					// v2, otherwise s2. For example, with 7 9 1 2, since 1 <= 2, 7 is pushed.
					if (a2 <= a1) {
						stack().push(b2);
					} else {
						stack().push(b1);
					}
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 36: // random
				// The generator is created on first use and then kept for the rest of this glyph.
				if (randomSource == null) {
					randomSource = new Random();
				}

				double rnd = 0;
				// Draws are repeated until nonzero, so 0 is never pushed.
				while (rnd == 0) {
					rnd = randomSource.nextDouble();
				}
				stack().push(rnd);
				break;
			case 37: // mul
				if (operandChecker.checkArgs(2)) {
					double b = stack().pop();
					double a = stack().pop();
					stack().push(a * b);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 38: // sqrt
				if (operandChecker.checkArgs()) {
					double a = stack().pop();
					double sqrtA = Math.sqrt(a);
					stack().push(sqrtA);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				break;
			case 39: // dup
			{
				double top = stack().pop();
				stack().push(top);
				stack().push(top);
				break;
			}
			case 40: // exch
			{
				double top = stack().pop();
				double next = stack().pop();
				stack().push(top);
				stack().push(next);
				break;
			}
			case 41: // index
				copyIndexed();
				break;
			case 42: // roll
				rollStack();
				break;
			case 43: // hflex
			{
				if (operandChecker.checkArgs(7)) {
					double dx6 = stack().pop();
					double dx5 = stack().pop();
					double dx4 = stack().pop();
					double dx3 = stack().pop();
					double dy2 = stack().pop();
					double dx2 = stack().pop();
					double dx1 = stack().pop();

					CurveTo curve = SegmentFactory.curveTo(this, dx1, 0.0, dx2, dy2, dx3, 0.0);
					glyphBuilder.addSegment(curve);
					// The second curve uses -dy2, so the flex ends at the height where it started.
					curve = SegmentFactory.curveTo(this, dx4, 0.0, dx5, -dy2, dx6, 0.0);
					glyphBuilder.addSegment(curve);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				stack().clear();
				break;
			}
			case 44: // flex
			{
				if (operandChecker.checkArgs(13)) {
					// The flex depth is read and not used; only the two curves are built.
					stack().pop(); // flex depth
					double dy6 = stack().pop();
					double dx6 = stack().pop();
					double dy5 = stack().pop();
					double dx5 = stack().pop();
					double dy4 = stack().pop();
					double dx4 = stack().pop();
					double dy3 = stack().pop();
					double dx3 = stack().pop();
					double dy2 = stack().pop();
					double dx2 = stack().pop();
					double dy1 = stack().pop();
					double dx1 = stack().pop();

					CurveTo curve = SegmentFactory.curveTo(this, dx1, dy1, dx2, dy2, dx3, dy3);
					glyphBuilder.addSegment(curve);
					curve = SegmentFactory.curveTo(this, dx4, dy4, dx5, dy5, dx6, dy6);
					glyphBuilder.addSegment(curve);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				stack().clear();
				break;
			}
			case 45: // hflex1
			{
				if (operandChecker.checkArgs(9)) {
					double dx6 = stack().pop();
					double dy5 = stack().pop();
					double dx5 = stack().pop();
					double dx4 = stack().pop();
					double dx3 = stack().pop();
					double dy2 = stack().pop();
					double dx2 = stack().pop();
					double dy1 = stack().pop();
					double dx1 = stack().pop();

					CurveTo curve = SegmentFactory.curveTo(this,
							dx1, dy1, dx2, dy2, dx3, 0.0);
					glyphBuilder.addSegment(curve);
					curve = SegmentFactory.curveTo(this,
							dx4, 0.0, dx5, dy5, dx6, -(dy1 + dy2 + dy5));
					glyphBuilder.addSegment(curve);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				stack().clear();
				break;
			}
			case 46: // flex1
			{
				// The last operand is popped before the check, so checkArgs(10) tests the ten
				// numbers under it.
				double lastArg = stack().pop();

				if (operandChecker.checkArgs(10)) {
					double dx6 = 0;
					double dy6 = 0;

					double dy5 = stack().pop();
					double dx5 = stack().pop();
					double dy4 = stack().pop();
					double dx4 = stack().pop();
					double dy3 = stack().pop();
					double dx3 = stack().pop();
					double dy2 = stack().pop();
					double dx2 = stack().pop();
					double dy1 = stack().pop();
					double dx1 = stack().pop();

					// the last argument goes to the dominant direction
					double absDx = msMath.abs(dx1 + dx2 + dx3 + dx4 + dx5);
					double absDy = msMath.abs(dy1 + dy2 + dy3 + dy4 + dy5);
					// Whichever axis moves more over the first five points gets lastArg, and the
					// other end component stays 0. For example, if the dx sum is 50 and the dy sum
					// is 10, then dx6 = lastArg and dy6 = 0.
					if (absDx > absDy) {
						dx6 = lastArg;
					} else {
						dy6 = lastArg;
					}

					CurveTo curve = SegmentFactory.curveTo(this,
							dx1, dy1, dx2, dy2, dx3, dy3);
					glyphBuilder.addSegment(curve);
					curve = SegmentFactory.curveTo(this,
							dx4, dy4, dx5, dy5, dx6, dy6);
					glyphBuilder.addSegment(curve);
				} else {
					reporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
				}
				stack().clear();
				break;
			}
			case 47: // pickupyourfreakingmask
				// Only clears the stack; no segment or hint is produced.
				stack().clear();
				break;
			default:
				break;
		}
	}

	private void addComposite() {
		// The operands are adx ady bchar achar from the bottom, so achar comes off the stack
		// first.
		int achar = (int) stack().pop();
		int bchar = (int) stack().pop();
		double ady = stack().pop();
		double adx = stack().pop();

		// avoid recursion
		if (!glyphTable.activeGlyphs().contains(achar) && !glyphTable.activeGlyphs().contains(bchar)) {
			glyphTable.activeGlyphs().addItem(achar);
			glyphTable.activeGlyphs().addItem(bchar);
			try {
				String aGlyphName = glyphNames.nameOf((char) achar);
				CharStringHolder achars = glyphTable.findGlyph(new CharNameKey(aGlyphName));
				aGlyphName = glyphNames.nameOf((char) bchar);
				CharStringHolder bchars = glyphTable.findGlyph(new CharNameKey(aGlyphName));

				double dx = 0;
				double dy = 0;
				if (bchars != null) {
					// The accent offset is relative to this glyph's origin, and it is only applied
					// when the base glyph was found.
					dx = glyph.getOriginX() + adx;
					dy = glyph.getOriginY() + ady;
				}

				// accent outline, shifted by the offsets
				if (achars != null) {
					for (PathElement e : (Iterable<PathElement>) achars.getOutline().elements) {
						PathElement pe = e.copy();
						pe.translate(dx, dy);
						glyphBuilder.glyph.getOutline().elements.add(pe);
					}
				}

				if (bchars != null) {
					// shouldn't be translated
					for (PathElement e : (Iterable<PathElement>) bchars.getOutline().elements) {
						// The base glyph's elements are added as they are, not copied, so they are
						// shared with that glyph's outline.
						glyphBuilder.glyph.getOutline().elements.add(e);
					}
				}
			} finally {
				// Both codes are removed even on failure, so later composites may use these glyphs
				// again.
				glyphTable.activeGlyphs().removeItem(achar);
				glyphTable.activeGlyphs().removeItem(bchar);
			}
		}
	}

	private void setCurrentX(double dx) {
		// The x position is the font's origin x plus the width operand. For example, an origin of
		// 100 and a delta of 20 give 120.
		double lsb = fontData.origin.x;
		lsb += dx;
		glyphBuilder.glyph.currentX = lsb;
	}

	private void addLines(int skip) {
		// Pairs are read from the bottom of the stack up to the last skip numbers. Those numbers
		// are pushed back in their original order so the next operator can use them.
		int numberSize = popNumbers();
		int i = 0;
		while (i < numberSize - skip) {
			double x = numberStack[i++];
			double y = numberStack[i++];
			LineTo line = SegmentFactory.lineTo(this, x, y);
			glyphBuilder.addSegment(line);
		}
		if (skip > 0) {
			for (int k = skip; k > 0; k--) {
				// arguments
				if (numberSize - k >= 0) {
					stack().push(numberStack[numberSize - k]);
				}
			}
		}
	}

	private void addAlternatingLines(boolean horizontal) {
		int numberSize = popNumbers();
		int i = 0;
		// The axis switches after every line. For example, hlineto 10 20 30 draws (10,0), then
		// (0,20), then (30,0).
		while (i < numberSize) {
			double x = numberStack[i++];
			LineTo line;
			if (horizontal) {
				line = SegmentFactory.lineTo(this, x, 0.0);
			} else {
				line = SegmentFactory.lineTo(this, 0.0, x);
			}
			glyphBuilder.addSegment(line);
			horizontal = !horizontal;
		}
	}

	private void addCurves(int skip) {
		int numberSize = popNumbers();
		int i = 0;
		// The numbers are read in groups of six, each group holding the three relative control and
		// end points of one curve.
		while (i < (numberSize - skip)) {
			double dx1 = numberStack[i++];
			double dy1 = numberStack[i++];
			double dx2 = numberStack[i++];
			double dy2 = numberStack[i++];
			double dx3 = numberStack[i++];
			double dy3 = numberStack[i++];
			CurveTo curve = SegmentFactory.curveTo(this, dx1, dy1, dx2, dy2, dx3, dy3);
			glyphBuilder.addSegment(curve);
		}
		if (skip > 0) {
			for (int k = skip; k > 0; k--) {
				// arguments
				if (numberSize - k >= 0) {
					stack().push(numberStack[numberSize - k]);
				}
			}
		}
	}

	private void addAlternatingCurves(boolean horizontal) {
		if ((stack().top + 1) == 6) {
			// six operands: the sixth from the top is dropped
			// and the top five are pushed back
			double[] tmp = new double[5];
			for (int n = 0; n < h_2.a(tmp).e(); n++) {
				tmp[n] = stack().pop();
			}
			stack().pop(); // additional number
			for (int n = 0; n < h_2.a(tmp).e(); n++) {
				stack().push(tmp[n]);
			}
		}
		int size = popNumbers();
		int i = 0;
		while (i < size) {
			boolean pos;
			// pos is true for the groups that start vertically. With hvcurveto, groups 0, 2 and so
			// on start horizontally; with vhcurveto, groups 0, 2 and so on start vertically.
			if (horizontal) {
				pos = (i / 4) % 2 != 0;
			} else {
				pos = (i / 4) % 2 == 0;
			}

			double dx1;
			double dx2;
			double dx3;
			double dy1;
			double dy2;
			double dy3;
			if (pos) {
				dx1 = 0;
				dy3 = 0;

				dy1 = numberStack[i++];
				dx2 = numberStack[i++];
				dy2 = numberStack[i++];
				dx3 = numberStack[i++];
				// The extra number left by a count that is not a multiple of four goes to the
				// final curve's end point, along the axis that curve would otherwise leave at 0.
				if ((i == (size - 1)) && ((size % 4) > 0)) {
					dy3 = numberStack[i++];
				}
			} else {
				dy1 = 0;
				dx3 = 0;

				dx1 = numberStack[i++];
				dx2 = numberStack[i++];
				dy2 = numberStack[i++];
				dy3 = numberStack[i++];
				if (i == (size - 1) && ((size % 4) > 0)) {
					dx3 = numberStack[i++];
				}
			}

			CurveTo curve = SegmentFactory.curveTo(this,
					dx1, dy1, dx2, dy2, dx3, dy3);
			glyphBuilder.addSegment(curve);
		}
	}

	private void copyIndexed() {
		// The index counts down from the top of the stack. For the stack 5 6 7, index 0 copies 7
		// and index 1 copies 6; an index that reaches past the stack pushes 0 instead.
		long lsb = (long) stack().pop();
		if (lsb < stack().top + 1) {
			int numberSize = popNumbers();
			double item = numberStack[(int) (numberSize - 1 - lsb)];
			for (int n = 0; n < numberSize; n++) {
				stack().push(numberStack[n]);
			}
			stack().push(item);
		} else {
			stack().push(0.0);
		}
	}

	private void rollStack() {
		// Pops j and then the block size N, then rotates the top N items by j; the items below the
		// block, indexes 0 through shift, are pushed back unchanged. For example, with 1 2 3 4,
		// N=3 and j=1 give 1 4 2 3, and j=-1 gives 1 3 4 2.
		long j = (long) stack().pop();
		long nItems = (long) stack().pop();
		if (nItems > 0) {
			int numberSize = popNumbers();
			long shift = numberSize - 1 - nItems;

			for (long i = 0; i <= shift; ++i) {
				stack().push(numberStack[(int) i]);
			}
			if (j < 0) {
				for (long i = shift + (int) msMath.abs(j) + 1; i < numberSize; ++i) {
					stack().push(numberStack[(int) i]);
				}
				for (long i = shift + 1; i < shift + (int) msMath.abs(j) + 1; ++i) {
					stack().push(numberStack[(int) i]);
				}
			} else {
				for (long i = numberSize - j; i < numberSize; ++i) {
					stack().push(numberStack[(int) i]);
				}
				for (long i = shift + 1; i < numberSize - j; ++i) {
					stack().push(numberStack[(int) i]);
				}
			}
		}
	}

	private int popNumbers() {
		// Empties the stack into numberStack and returns how many numbers there were. For example,
		// the stack 1 2 3 becomes numberStack[0..2] = 1 2 3, and top ends at -1.
		int size = stack().top + 1;
		while (stack().top + 1 > 0) {
			// the index is taken before the pop, so the order is kept
			numberStack[stack().top] = stack().pop();
		}
		return size;
	}

	/**
	 * Walks back through the path lines to the latest MoveTo, adds a CloseLine to its point, and
	 * appends a ClosePath tied to the pending contour. Before the first moveto no MoveTo exists,
	 * so nothing is added.
	 */
	private void closePath() {
		// search for a MoveTo command (find a matching start)
		PathState state = this.getContext().pathState;
		CloseLine pStartPoint = null;
		for (int n = state.lines.items.size() - 1; n >= 0; n--) {
			if (state.lines.items.get(n) instanceof MoveTo) {
				MoveTo lastPathElement = (MoveTo) state.lines.items.get(n);
				pStartPoint = new CloseLine(lastPathElement.x, lastPathElement.y);
				state.lines.items.add(pStartPoint);
				break;
			}
		}
		if (pStartPoint != null) {
			ClosePath closePath = new ClosePath(pStartPoint.x, pStartPoint.y);
			closePath.setPath(glyphBuilder.pending);
			glyphBuilder.glyph.getOutline().elements.add(closePath);
		}
	}
}
