/*
 * Executes a byte-coded program of stack and point-moving operators against a shared
 * GraphicsState, changing the current glyph outline coordinates held in its zones. run() walks the
 * segment one opcode at a time, using the single position cursor that the push helpers and
 * readNextOperator also advance. Stack values are doubles, and many operators treat them as 1/64
 * fixed values. Called subroutines run in a nested interpreter that shares the same GraphicsState,
 * so stack, vectors, reference points and loop count carry across calls. The rounding,
 * interpolation and distance helpers all project through state.projector and move points along
 * state.freedomProjector.
 */
package com.aspose.hinting;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;

/**
 * Interprets glyph hinting instructions against a shared graphics state.
 */
final class CharStringInterpreter
{
	/**
	 * Segment being executed; run() reads from its start index through its end index inclusive.
	 */
	private ByteSegment charString;
	/**
	 * Read cursor shared by run, readNextOperator, pushBytes and pushWords; each of them advances
	 * it past the bytes it consumes.
	 */
	private int position = 0;
	/**
	 * Graphics state passed in by the caller or created fresh; nested subroutine interpreters
	 * receive this same object rather than a copy.
	 */
	GraphicsState state;

	/**
	 * Local table filled by the 0x2C operator; each interpreter, including nested ones, starts
	 * with its own empty table.
	 */
	private SubroutineTable subroutines = new SubroutineTable();
	private FontProvider fontProvider;


	/** 
	 CharStringInterpreter constructor
	 
	 @param bytes Byte array with the instructions
	*/
	public CharStringInterpreter(byte[] bytes, FontProvider fontProvider)
	{
		// Wraps the whole array as the segment and starts from a new GraphicsState.
		this(new ByteSegment(bytes), fontProvider);
	}

	private CharStringInterpreter(ByteSegment reader, FontProvider fontProvider)
	{
		this(reader, fontProvider, new GraphicsState());
	}

	private CharStringInterpreter(ByteSegment charString, FontProvider fontProvider, GraphicsState state)
	{
		this.charString = charString;
		this.fontProvider = fontProvider;
		this.state = state;
	}

	/** 
	 CharStringInterpreter constructor
	 
	 @param glyph The glyph
	*/
	public CharStringInterpreter(Glyph glyph, FontProvider fontProvider, GraphicsState state)
	{
		// The outline must be a GlyphOutline, because the cast fails otherwise; its instructions
		// array becomes the program, run against the caller's state.
		this(new ByteSegment(((GlyphOutline)glyph.getOutline()).instructions), fontProvider, state);
	}

	/**
	 * Exposes the subroutines defined by 0x2C during run, so callers can read them after
	 * execution.
	 */
	final SubroutineTable getSubroutines()
	{
		return subroutines;
	}

	public final void run()
	{
		try
		{
			// Resetting the cursor here lets run be called again on the same interpreter and start
			// from the beginning.
			position = charString.getStartIndex();
			while (position <= charString.getEndIndex())
			{
				byte op;
				// The cursor moves past the opcode before dispatch, so every handler sees position
				// pointing at its first inline operand.
				switch (op = (byte) charString.getByte(position++))
				{
					case (byte) 0x85: // scan control value is read and ignored
						state.stack.pop();
						break;
					case (byte) 0x8A: // rolls the top three stack elements
					{
						// Pops a, b, c from the top down and pushes b, a, c, so the third element
						// ends on top: bottom-to-top [c, b, a] becomes [b, a, c].
						double first = state.stack.pop();
						double second = state.stack.pop();
						double third = state.stack.pop();
						state.stack.push(second);
						state.stack.push(first);
						state.stack.push(third);
						break;
					}
					case (byte) 0x8D: // scan type value is read and ignored
						state.stack.pop();
						break;
					// Opcodes 0xB0 to 0xB7 push 1 to 8 unsigned bytes that follow inline.
					case (byte) 0xB0:
						pushBytes(0);
						break;
					case (byte) 0xB1:
						pushBytes(1);
						break;
					case (byte) 0xB2:
						pushBytes(2);
						break;
					case (byte) 0xB3:
						pushBytes(3);
						break;
					case (byte) 0xB4:
						pushBytes(4);
						break;
					case (byte) 0xB5:
						pushBytes(5);
						break;
					case (byte) 0xB6:
						pushBytes(6);
						break;
					case (byte) 0xB7:
						pushBytes(7);
						break;
					// Opcodes 0xB8 to 0xBF push 1 to 8 signed 16-bit words that follow inline.
					case (byte) 0xB8:
						pushWords(0);
						break;
					case (byte) 0xB9:
						pushWords(1);
						break;
					case (byte) 0xBA:
						pushWords(2);
						break;
					case (byte) 0xBB:
						pushWords(3);
						break;
					case (byte) 0xBC:
						pushWords(4);
						break;
					case (byte) 0xBD:
						pushWords(5);
						break;
					case (byte) 0xBE:
						pushWords(6);
						break;
					case (byte) 0xBF:
						pushWords(7);
						break;
					// The low five bits of opcodes 0xC0 to 0xDF become the flags argument, so 0xDC
					// passes 28 (bits 0x10, 8 and 4 set, compensation index 0).
					case (byte) 0xC0:
						applyHintDelta(0);
						break;
					case (byte) 0xC1:
						applyHintDelta(1);
						break;
					case (byte) 0xC2:
						applyHintDelta(2);
						break;
					case (byte) 0xC3:
						applyHintDelta(3);
						break;
					case (byte) 0xC4:
						applyHintDelta(4);
						break;
					case (byte) 0xC5:
						applyHintDelta(5);
						break;
					case (byte) 0xC6:
						applyHintDelta(6);
						break;
					case (byte) 0xC7:
						applyHintDelta(7);
						break;
					case (byte) 0xC8:
						applyHintDelta(8);
						break;
					case (byte) 0xC9:
						applyHintDelta(9);
						break;
					case (byte) 0xCA:
						applyHintDelta(10);
						break;
					case (byte) 0xCB:
						applyHintDelta(11);
						break;
					case (byte) 0xCC:
						applyHintDelta(12);
						break;
					case (byte) 0xCD:
						applyHintDelta(13);
						break;
					case (byte) 0xCE:
						applyHintDelta(14);
						break;
					case (byte) 0xCF:
						applyHintDelta(15);
						break;
					case (byte) 0xD0:
						applyHintDelta(16);
						break;
					case (byte) 0xD1:
						applyHintDelta(17);
						break;
					case (byte) 0xD2:
						applyHintDelta(18);
						break;
					case (byte) 0xD3:
						applyHintDelta(19);
						break;
					case (byte) 0xD4:
						applyHintDelta(20);
						break;
					case (byte) 0xD5:
						applyHintDelta(21);
						break;
					case (byte) 0xD6:
						applyHintDelta(22);
						break;
					case (byte) 0xD7:
						applyHintDelta(23);
						break;
					case (byte) 0xD8:
						applyHintDelta(24);
						break;
					case (byte) 0xD9:
						applyHintDelta(25);
						break;
					case (byte) 0xDA:
						applyHintDelta(26);
						break;
					case (byte) 0xDB:
						applyHintDelta(27);
						break;
					case (byte) 0xDC:
						applyHintDelta(28);
						break;
					case (byte) 0xDD:
						applyHintDelta(29);
						break;
					case (byte) 0xDE:
						applyHintDelta(30);
						break;
					case (byte) 0xDF:
						applyHintDelta(31);
						break;
					// Opcodes 0xE0 to 0xFF pass their low five bits as flags, for example 0xF5
					// gives 21 (0x10, 4 and compensation index 1).
					case (byte) 0xE0:
						applyCurveHint(0);
						break;
					case (byte) 0xE1:
						applyCurveHint(1);
						break;
					case (byte) 0xE2:
						applyCurveHint(2);
						break;
					case (byte) 0xE3:
						applyCurveHint(3);
						break;
					case (byte) 0xE4:
						applyCurveHint(4);
						break;
					case (byte) 0xE5:
						applyCurveHint(5);
						break;
					case (byte) 0xE6:
						applyCurveHint(6);
						break;
					case (byte) 0xE7:
						applyCurveHint(7);
						break;
					case (byte) 0xE8:
						applyCurveHint(8);
						break;
					case (byte) 0xE9:
						applyCurveHint(9);
						break;
					case (byte) 0xEA:
						applyCurveHint(10);
						break;
					case (byte) 0xEB:
						applyCurveHint(11);
						break;
					case (byte) 0xEC:
						applyCurveHint(12);
						break;
					case (byte) 0xED:
						applyCurveHint(13);
						break;
					case (byte) 0xEE:
						applyCurveHint(14);
						break;
					case (byte) 0xEF:
						applyCurveHint(15);
						break;
					case (byte) 0xF0:
						applyCurveHint(16);
						break;
					case (byte) 0xF1:
						applyCurveHint(17);
						break;
					case (byte) 0xF2:
						applyCurveHint(18);
						break;
					case (byte) 0xF3:
						applyCurveHint(19);
						break;
					case (byte) 0xF4:
						applyCurveHint(20);
						break;
					case (byte) 0xF5:
						applyCurveHint(21);
						break;
					case (byte) 0xF6:
						applyCurveHint(22);
						break;
					case (byte) 0xF7:
						applyCurveHint(23);
						break;
					case (byte) 0xF8:
						applyCurveHint(24);
						break;
					case (byte) 0xF9:
						applyCurveHint(25);
						break;
					case (byte) 0xFA:
						applyCurveHint(26);
						break;
					case (byte) 0xFB:
						applyCurveHint(27);
						break;
					case (byte) 0xFC:
						applyCurveHint(28);
						break;
					case (byte) 0xFD:
						applyCurveHint(29);
						break;
					case (byte) 0xFE:
						applyCurveHint(30);
						break;
					case (byte) 0xFF:
						applyCurveHint(31);
						break;
					// 0x00 and 0x01 set every vector to the y axis and the x axis respectively.
					case 0x00:
						setupTransform(0);
						break;
					case 0x01:
						setupTransform(1);
						break;
					// 0x06 and 0x07 derive the projection vector from two points, parallel and
					// perpendicular to the line between them.
					case 0x06:
						setTransformDelta(0);
						break;
					case 0x07:
						setTransformDelta(1);
						break;
					case 0x0A: // projection vector from the stack
					{
						// y is popped first because x was pushed first; 0x0C pushes in the same
						// x-then-y order so its output can be fed back here.
						double y = state.stack.pop();
						double x = state.stack.pop();
						state.projectionVector.set(x, y);
						state.dualProjectionVector.set(x, y);
						state.projector = new VectorProjector(state.projectionVector);
						break;
					}
					case 0x0C: // pushes the projection vector
						state.stack.push(state.projectionVector.getX());
						state.stack.push(state.projectionVector.getY());
						break;
					case 0x0E: // freedom vector from the projection vector
						state.freedomVector.set(state.projectionVector.getX(), state.projectionVector.getY());
						// Uses the general vector projector only when both components are nonzero;
						// a pure y vector gets the y axis projector, and anything else, including
						// a zero vector, falls back to the x axis projector.
						if (state.freedomVector.getX() != 0.0 && state.freedomVector.getY() != 0.0)
						{
							state.freedomProjector = new VectorProjector(state.freedomVector);
						}
						else if (state.freedomVector.getY() != 0.0)
						{
							state.freedomProjector = new YAxisProjector();
						}
						else
						{
							state.freedomProjector = new XAxisProjector();
						}
						break;
					case 0x10:
						state.referencePoint0 = (int) state.stack.pop();
						break;
					case 0x11:
						state.referencePoint1 = (int) state.stack.pop();
						break;
					case 0x12:
						state.referencePoint2 = (int) state.stack.pop();
						break;
					case 0x18:
						// Round state 1 makes roundToGrid add the engine compensation before
						// rounding; no other value is set in this file.
						state.roundState = 1;
						break;
					case 0x1B: // skips to the end of the conditional block
					{
						// Starts at depth 1 for the block being left, so only the 0x59 that closes
						// it ends the skip and nested 0x58 blocks are skipped whole.
						int depth = 0;
						depth++;
						boolean done = false;
						while (position <= charString.getEndIndex() && !done)
						{
							byte[] nextOp = {0};
							// Operators are read with operand skipping so inline push data is
							// never mistaken for 0x58 or 0x59.
							readNextOperator(charString, nextOp);
							switch (nextOp[0])
							{
								case 0x58:
									depth++;
									break;
								case 0x59:
									if (--depth == 0)
									{
										done = true;
									}
									break;
								default:
									break;
							}
						}
						break;
					}
					case 0x1D:
						state.controlValueCutIn = state.stack.pop();
						break;
					case 0x20: // dup
					{
						double value = state.stack.pop();
						state.stack.push(value);
						state.stack.push(value);
						break;
					}
					case 0x21: // drop
						state.stack.pop();
						break;
					case 0x23: // exchange
					{
						double top = state.stack.pop();
						double below = state.stack.pop();
						state.stack.push(top);
						state.stack.push(below);
						break;
					}
					case 0x25: // copies the indexed stack element
					{
						int index = (int) state.stack.pop();
						// The popped index is passed to peek as index minus one, so an index of 1
						// maps to peek(0).
						state.stack.push(state.stack.peek(index - 1));
						break;
					}
					case 0x2B: // calls a defined subroutine
					{
						int index = (int) state.stack.pop();
						// Calls look the subroutine up through the font provider's font program; a
						// null result makes the call a no-op.
						ByteSegment subr = fontProvider.getFont().getFontProgram().getSubroutines().getSubroutine(index);
						if (subr != null)
						{
							// The nested run shares state, so values it pushes or pops stay
							// visible here; its 0x2D return or a stop exception ends only the
							// nested run.
							CharStringInterpreter interpreter = new CharStringInterpreter(subr, fontProvider, state);
							interpreter.run();
						}
						break;
					}
					case 0x2C: // defines a subroutine up to the 0x2D operator
					{
						int index = (int) state.stack.pop();
						// The body begins right after the 0x2C opcode; the popped index is the key
						// it is stored under.
						int subrBegin = position;
						int subrEnd = subrBegin;
						boolean subrComplete = false;
						while (position <= charString.getEndIndex() && !subrComplete)
						{
							byte[] writeOp = {0};
							readNextOperator(charString, writeOp);
							switch (writeOp[0])
							{
								case (byte) 0x89:
								case 0x2C:
									// A nested definition or a 0x89 inside a body aborts the whole
									// run; the catch at the end of run turns this into a silent
									// return.
									throw new InterpretationStoppedException();
								case 0x2D:
									// subrEnd still holds the offset reached before the 0x2D was
									// read, that is the offset of the 0x2D byte itself; the body
									// is not executed, only recorded.
									subroutines.setSubroutine(index, new ByteSegment(charString.getData(), subrBegin, subrEnd));
									subrComplete = true;
									break;
								default:
									break;
							}
							// Tracks the offset after each complete operator so the stored body
							// always ends on an operator boundary.
							subrEnd = position;
						}
						break;
					}
					case 0x2D:
						// Ends this run; in a nested subroutine interpreter this returns control
						// to the caller's loop.
						return;
					case 0x2E:
						moveToPoint(0);
						break;
					case 0x2F:
						moveToPoint(1);
						break;
					case 0x30:
						// 0x30 interpolates untouched points along y, and 0x31 along x.
						applyHintMask(0);
						break;
					case 0x31:
						applyHintMask(1);
						break;
					case 0x39: // interpolates points between the reference points
					{
						// Handles loopCount points, each popped from the stack, using reference
						// point 1 in zone0 and reference point 2 in zone1 as the range.
						while (state.loopCount > 0)
						{
							int point = (int) state.stack.pop();
							double originalPosition = state.projector.project(state.zone2.getOriginal().xCoordinates[point], state.zone2.getOriginal().yCoordinates[point]);
							double originalStart = state.projector.project(state.zone0.getOriginal().xCoordinates[state.referencePoint1], state.zone0.getOriginal().yCoordinates[state.referencePoint1]);
							double originalEnd = state.projector.project(state.zone1.getOriginal().xCoordinates[state.referencePoint2], state.zone1.getOriginal().yCoordinates[state.referencePoint2]);
							double currentPosition = state.projector.project(state.zone2.getCurrent().xCoordinates[point], state.zone2.getCurrent().yCoordinates[point]);
							double currentStart = state.projector.project(state.zone0.getCurrent().xCoordinates[state.referencePoint1], state.zone0.getCurrent().yCoordinates[state.referencePoint1]);
							double currentEnd = state.projector.project(state.zone1.getCurrent().xCoordinates[state.referencePoint2], state.zone1.getCurrent().yCoordinates[state.referencePoint2]);
							// Equal original projections would divide by zero, so such points stay
							// put. Example: original start 0, end 10, point 5 with current start
							// 0, end 20 gives target 10.
							if (originalStart != originalEnd)
							{
								state.freedomProjector.move(state.zone2.getCurrent(), point,
									currentStart + (currentEnd - currentStart) * ((originalPosition - originalStart) / (originalEnd - originalStart)) - currentPosition);
							}
							state.loopCount--;
						}
						// The loop count always returns to 1 after use, so it affects only this
						// one operator.
						state.loopCount = 1;
						break;
					}
					case 0x3A:
						applyDeltaPoint(0);
						break;
					case 0x3B:
						applyDeltaPoint(1);
						break;
					case 0x3C: // aligns points to reference point 0
					{
						while (state.loopCount > 0)
						{
							int point = (int) state.stack.pop();
							double distance = state.projector.project(state.zone1.getCurrent().xCoordinates[point] - state.zone0.getCurrent().xCoordinates[state.referencePoint0],
								state.zone1.getCurrent().yCoordinates[point] - state.zone0.getCurrent().yCoordinates[state.referencePoint0]);
							// Moving by the negated projected distance leaves the point at zero
							// distance from reference point 0 along the projection vector.
							state.freedomProjector.move(state.zone1.getCurrent(), point, -distance);
							state.loopCount--;
						}
						state.loopCount = 1;
						break;
					}
					case 0x3E:
						applyHorizontalMove(0);
						break;
					case 0x3F:
						applyHorizontalMove(1);
						break;
					case 0x40: // pushes a counted number of bytes
					{
						// The count byte is read as unsigned, so 0xFF pushes up to 255 bytes; the
						// loop also stops at the segment end if the data runs short.
						for (byte count = charString.getByte(position++); (count & 0xff) > 0 && position <= charString.getEndIndex(); count--)
						{
							state.stack.push(charString.getByte(position++) & 0xff);
						}
						break;
					}
					case 0x41: // pushes a counted number of words
					{
						// Requires two bytes left before each word, so a truncated trailing byte
						// is not read.
						for (byte count = charString.getByte(position++); (count & 0xff) > 0 && position <= charString.getEndIndex() - 1; count = (byte) ((count & 0xff) - 1))
						{
							// The short cast sign-extends, so bytes 0xFF 0xFE push -2 rather than
							// 65534.
							state.stack.push((short) (((charString.getByte(position++) & 0xff) << 8) + (charString.getByte(position++) & 0xff)));
						}
						break;
					}
					case 0x42: // writes storage
					{
						int value = (int) state.stack.pop();
						int index = (int) state.stack.pop();
						// The value is popped above the index, so the index must have been pushed
						// first.
						state.storage.set_Item(index, value);
						break;
					}
					case 0x43: // reads storage
					{
						int index = (int) state.stack.pop();
						// Storage entries are unboxed as Integer, so only values written by 0x42
						// or other Integer values can be read back.
						state.stack.push(((Integer) state.storage.get_Item(index)).intValue());
						break;
					}
					case 0x44: // writes a control value in 1/64 units
					{
						double value = state.stack.pop();
						int index = (int) state.stack.pop();
						// The stack value is in 1/64 units; dividing by 64 and truncating to short
						// stores 200 as 3.
						fontProvider.getFont().getControlValueTable().setValue(index, (short) (int) (value / 64.0));
						break;
					}
					case 0x45: // reads a control value in 1/64 units
					{
						int index = (int) state.stack.pop();
						// Multiplies by 64 so the pushed value is in the same 1/64 units that 0x44
						// expects.
						state.stack.push(fontProvider.getFont().getControlValueTable().getValue(index) * 64.0);
						break;
					}
					case 0x48: // sets a coordinate from the stack
					{
						double value = state.stack.pop();
						int point = (int) state.stack.pop();
						double current = state.projector.project(state.zone2.getCurrent().xCoordinates[point], state.zone2.getCurrent().yCoordinates[point]);
						// The target is value/64, so 320 moves the point until its projection
						// equals 5.0.
						state.freedomProjector.move(state.zone2.getCurrent(), point, value / 64.0 - current);
						break;
					}
					case 0x49:
						pushDistance(0);
						break;
					case 0x4A:
						pushDistance(1);
						break;
					case 0x4B:
						// Shifting left by 6 multiplies by 64, so 2048 units per em pushes 131072.
						state.stack.push((int) fontProvider.getFont().getHeader().getUnitsPerEm() << 6);
						break;
					case 0x50: // less than
					{
						// Both operands are truncated to int before comparing, so 1.9 and 1.2
						// compare as equal here and in the other comparisons.
						int val1 = (int) state.stack.pop();
						int val0 = (int) state.stack.pop();
						state.stack.push(val0 < val1 ? 1.0 : 0.0);
						break;
					}
					case 0x51: // less than or equal
					{
						int val1 = (int) state.stack.pop();
						int val0 = (int) state.stack.pop();
						state.stack.push(val0 <= val1 ? 1.0 : 0.0);
						break;
					}
					case 0x52: // greater than
					{
						int val1 = (int) state.stack.pop();
						int val0 = (int) state.stack.pop();
						state.stack.push(val0 > val1 ? 1.0 : 0.0);
						break;
					}
					case 0x53: // greater than or equal
					{
						int val1 = (int) state.stack.pop();
						int val0 = (int) state.stack.pop();
						state.stack.push(val0 >= val1 ? 1.0 : 0.0);
						break;
					}
					case 0x54: //eq
					{
						int val1 = (int) state.stack.pop();
						int val0 = (int) state.stack.pop();
						state.stack.push(val0 == val1 ? 1.0 : 0.0);
						break;
					}
					case 0x55: // not equal
					{
						int val1 = (int) state.stack.pop();
						int val0 = (int) state.stack.pop();
						state.stack.push(val0 != val1 ? 1.0 : 0.0);
						break;
					}
					case 0x56: // odd
					{
						// Converts from 1/64 units and rounds first, so 128 gives 2 (even) and 192
						// gives 3 (odd).
						int rounded = roundToGrid(state.stack.pop() / 64.0, 0.0);
						state.stack.push(rounded % 2 == 0 ? 0.0 : 1.0);
						break;
					}
					case 0x57: // even
					{
						int rounded = roundToGrid(state.stack.pop() / 64.0, 0.0);
						state.stack.push(rounded % 2 == 0 ? 1.0 : 0.0);
						break;
					}
					case 0x58: // conditional: a false condition skips to 0x1B or 0x59
					{
						int depth = 0;
						int condition = (int) state.stack.pop();
						// Any value truncating to zero counts as false, so 0.5 skips the block.
						if (condition == 0)
						{
							depth++;
							boolean done = false;
							while (position <= charString.getEndIndex() && !done)
							{
								byte[] nextOp = {0};
								readNextOperator(charString, nextOp);
								switch (nextOp[0])
								{
									// A 0x1B at the outermost level ends the skip so the else
									// branch runs; when the condition is true, reaching that 0x1B
									// later skips the else branch instead.
									case 0x1B:
										if (depth == 1)
										{
											done = true;
										}
										break;
									case 0x58:
										depth++;
										break;
									case 0x59:
										if (--depth == 0)
										{
											done = true;
										}
										break;
									default:
										break;
								}
							}
						}
						break;
					}
					case 0x59:
						// Block ends need no action once reached during normal execution.
						break;
					case 0x60: // add
					{
						double val1 = state.stack.pop();
						double val0 = state.stack.pop();
						state.stack.push(val0 + val1);
						break;
					}
					case 0x61: // sub
					{
						double val1 = state.stack.pop();
						double val0 = state.stack.pop();
						state.stack.push(val0 - val1);
						break;
					}
					case 0x62: // div, *64 for converting to 'fixed'
					{
						double val1 = state.stack.pop();
						double val0 = state.stack.pop();
						// Example: 128 divided by 64 gives 2, pushed as 128, which is 2.0 in 1/64
						// units; a zero divisor gives an infinite or NaN double and does not
						// throw.
						state.stack.push(val0 / val1 * 64.0);
						break;
					}
					case 0x63: // mul, /64 for converting back from 'fixed'
					{
						double val1 = state.stack.pop();
						double val0 = state.stack.pop();
						// Example: 128 times 192 divided by 64 gives 384, which is 2.0 times 3.0
						// in 1/64 units.
						state.stack.push(val0 * val1 / 64.0);
						break;
					}
					case 0x64: //abs
					{
						double value = state.stack.pop();
						state.stack.push(msMath.abs(value));
						break;
					}
					case 0x65: //neg
					{
						double value = state.stack.pop();
						state.stack.push(-value);
						break;
					}
					case 0x68:
						// 0x68 to 0x6B select compensation entries 0 to 3 through the blueNumber
						// minus one index.
						pushRoundedBlue(1);
						break;
					case 0x69:
						pushRoundedBlue(2);
						break;
					case 0x6A:
						pushRoundedBlue(3);
						break;
					case 0x6B:
						pushRoundedBlue(4);
						break;
					case 0x70: // writes a control value in font units
					{
						double value = state.stack.pop();
						int index = (int) state.stack.pop();
						fontProvider.getFont().getControlValueTable().setValue(index, (short) (int) value);
						break;
					}
					default:
					{
						String message = StringExtensions.format("oper\u0430tion 0x{0:x} is not supported", Byte.valueOf(op));
						// Any opcode not listed ends interpretation with this exception; run does
						// not catch it, so it reaches the caller.
						throw new UnsupportedOperationException(message);
					}
				}
			}
			return;
		}
		catch (InterpretationStoppedException stopped)
		{
			// a nested subroutine definition stops the interpretation
			return;
		}
	}

	/**
	 * Reads one opcode into operator[0] and moves position past its inline operands, so skip loops
	 * land on the next real opcode.
	 */
	private void readNextOperator(ByteSegment reader, byte[] operator)
	{
		operator[0] = (byte) reader.getByte(position++);
		switch (operator[0])
		{
			// Opcodes 0xB0 to 0xB7 carry 1 to 8 bytes.
			case (byte) 0xb0:
				++position;
				break;

			case (byte) 0xb1:
				position += 2;
				break;

			case (byte) 0xb2:
				position += 3;
				break;

			case (byte) 0xb3:
				position += 4;
				break;

			case (byte) 0xb4:
				position += 5;
				break;

			case (byte) 0xb5:
				position += 6;
				break;

			case (byte) 0xb6:
				position += 7;
				break;

			case (byte) 0xb7:
				position += 8;
				break;

			// Opcodes 0xB8 to 0xBF carry 1 to 8 two-byte words, hence 2 to 16 bytes.
			case (byte) 0xb8:
				position += 2;
				break;

			case (byte) 0xb9:
				position += 4;
				break;

			case (byte) 0xba:
				position += 6;
				break;

			case (byte) 0xbb:
				position += 8;
				break;

			case (byte) 0xbc:
				position += 10;
				break;

			case (byte) 0xbd:
				position += 12;
				break;

			case (byte) 0xbe:
				position += 14;
				break;

			case (byte) 0xbf:
				position += 16;
				break;

			case (byte) 0x40:
				{
					// The count is unsigned; for 0x41 it counts words, so the skip length is
					// doubled.
					byte bytesToSkip = charString.getByte(position++);
					position += (0xFF & bytesToSkip);
				}
				break;

			case (byte) 0x41:
				{
					byte bytesToSkip = charString.getByte(position++);
					position += (0xFF & bytesToSkip) << 1;
				}
				break;
		}
	}

	/**
	 * Pushes number plus one unsigned bytes, stopping early at the segment end.
	 */
	private void pushBytes(int number)
	{
		int items = number + 1;
		while (items > 0 && position <= charString.getEndIndex())
		{
			state.stack.push(charString.getByte(position++) & 0xff);
			--items;
		}
	}

	/**
	 * Pushes number plus one words; the byte budget drops by two for each signed 16-bit value
	 * read.
	 */
	private void pushWords(int number)
	{
		int bytes = (number + 1) << 1;
		while (bytes > 0 && position <= charString.getEndIndex())
		{
			state.stack.push((short) (((charString.getByte(position++) & 0xFF) << 8) + (charString.getByte(position++) & 0xFF)));
			bytes -= 2;
		}
	}

	/**
	 * The stack value is rounded as is, with the compensation applied only when round state is 1.
	 */
	private void pushRoundedBlue(int blueNumber)
	{
		int rounded = roundToGrid(state.stack.pop(), state.engineCompensation[blueNumber - 1]);
		state.stack.push(rounded);
	}

	/**
	 * Resets the freedom, projection and dual vectors together with both projectors so they all
	 * agree on one axis.
	 */
	private void setupTransform(int numAxis)
	{
		switch (numAxis)
		{
			case 0:
				state.freedomVector.set(0.0, 1.0);
				state.projectionVector.set(0.0, 1.0);
				state.dualProjectionVector.set(0.0, 1.0);
				state.projector = new YAxisProjector();
				state.freedomProjector = new YAxisProjector();
				break;
			case 1:
				state.freedomVector.set(1.0, 0.0);
				state.projectionVector.set(1.0, 0.0);
				state.dualProjectionVector.set(1.0, 0.0);
				state.projector = new XAxisProjector();
				state.freedomProjector = new XAxisProjector();
				break;
		}
	}

	private void setTransformDelta(int numAxis)
	{
		// The first popped index is in zone1 and the second in zone2; the vector points from the
		// zone1 point to the zone2 point.
		int axis1 = (int) state.stack.pop();
		int axis2 = (int) state.stack.pop();

		double deltaX = state.zone2.getCurrent().xCoordinates[axis2] - state.zone1.getCurrent().xCoordinates[axis1];
		double deltaY = state.zone2.getCurrent().yCoordinates[axis2] - state.zone1.getCurrent().yCoordinates[axis1];

		switch (numAxis)
		{
			case 0:
				state.projectionVector.set(deltaX, deltaY);
				state.dualProjectionVector.set(deltaX, deltaY);
				state.projector = new VectorProjector(state.projectionVector);
				break;
			case 1:
				// Rotating (dx, dy) to (-dy, dx) gives the perpendicular, so (3, 4) becomes (-4,
				// 3).
				deltaY = -deltaY;
				state.projectionVector.set(deltaY, deltaX);
				state.dualProjectionVector.set(deltaY, deltaX);
				state.projector = new VectorProjector(state.projectionVector);
				break;
		}
	}

	/**
	 * Works one contour at a time on zone2, shifting untouched points so they follow the touched
	 * points along one axis.
	 */
	private void applyHintMask(int numAxis)
	{
		GlyphOutline glyph = state.zone2.getCurrent();
		GlyphOutline initialGlyph = state.zone2.getOriginal();
		// Axis 1 reads touchedX and x coordinates, and axis 0 reads touchedY and y coordinates,
		// matching interpolatePoints.
		boolean[] hintMask = numAxis == 1 ? glyph.touchedX : glyph.touchedY;

		int startIndexAxis = 0;
		for (int counter = 0; counter < state.zone2.getCurrent().contourCount; counter++)
		{
			// Contour end indices are read as unsigned 16-bit values, and each contour runs from
			// the previous end plus one.
			int endIndexAxis = glyph.contourEnds[counter] & 0xFFFF;

			int previousPivot = -1;
			int searchFrom = startIndexAxis;
			int axisPivotFrom = -1;
			int axisPivotTo = -1;

			boolean found = true;
			while (found)
			{
				// Searches the next touched point of the contour
				found = false;
				int axisPivotPoint = -1;
				for (int indexAxis = searchFrom; indexAxis <= endIndexAxis; ++indexAxis)
				{
					if (hintMask[indexAxis])
					{
						axisPivotPoint = indexAxis;
						found = true;
						break;
					}
				}

				if (found)
				{
					if (axisPivotFrom == -1)
					{
						axisPivotFrom = axisPivotPoint;
					}
					axisPivotTo = axisPivotPoint;

					// Interpolates the untouched points between two touched ones
					if (previousPivot != -1 && axisPivotPoint - previousPivot - 1 > 0)
					{
						// Only runs when at least one untouched point lies between two touched
						// points of the same contour.
						interpolatePoints(numAxis, initialGlyph, glyph, previousPivot, axisPivotPoint, previousPivot + 1, axisPivotPoint - 1);
					}
					previousPivot = axisPivotPoint;
					searchFrom = axisPivotPoint + 1;
				}
			}

			// A contour with no touched points stays unchanged.
			if (axisPivotFrom != -1 && axisPivotTo != -1)
			{
				if (axisPivotFrom != axisPivotTo)
				{
					// Interpolates the points before the first and after the last touched one
					if (startIndexAxis != axisPivotFrom)
					{
						// Points outside the first and last touched points are interpolated
						// against those two, treating the contour as wrapping around.
						interpolatePoints(numAxis, initialGlyph, glyph, axisPivotFrom, axisPivotTo, startIndexAxis, axisPivotFrom - 1);
					}
					if (endIndexAxis != axisPivotTo)
					{
						interpolatePoints(numAxis, initialGlyph, glyph, axisPivotFrom, axisPivotTo, axisPivotTo + 1, endIndexAxis);
					}
				}
				else
				{
					// With a single touched point, every other point of the contour is shifted by
					// that point's displacement from its original position.
					double v2 = (numAxis == 1 ? initialGlyph.xCoordinates[previousPivot] : initialGlyph.yCoordinates[previousPivot]);
					double v2G = (numAxis == 1 ? glyph.xCoordinates[previousPivot] : glyph.yCoordinates[previousPivot]);
					double delta = v2G - v2;

					// Move point to the appropriate delta
					for (int jndx = startIndexAxis; jndx <= endIndexAxis; ++jndx)
					{
						if (jndx != previousPivot)
						{
							switch (numAxis)
							{
								case 0:
									glyph.yCoordinates[jndx] += delta;
									break;
								case 1:
									glyph.xCoordinates[jndx] += delta;
									break;
							}
						}
					}
				}
			}
			// The next contour begins right after this one's last point.
			startIndexAxis = endIndexAxis + 1;
		}
	}

	/**
	 * Pops a point index and makes it both reference point 0 and reference point 1.
	 */
	private void moveToPoint(int numAxis)
	{
		int index = (int) state.stack.pop();
		double yOnGrid;
		if (numAxis == 1)
		{
			double y = state.projector.project(state.zone0.getCurrent().xCoordinates[index], state.zone0.getCurrent().yCoordinates[index]);
			// Moves by the rounding error, so a projection of 3.4 rounds to 3 and the point moves
			// by -0.4; type 0 moves by zero.
			yOnGrid = roundToGrid(y, state.engineCompensation[0]) - y;
		}
		else
		{
			yOnGrid = 0;
		}
		state.freedomProjector.move(state.zone0.getCurrent(), index, yOnGrid);
		state.referencePoint0 = index;
		state.referencePoint1 = index;
	}

	// moves a point to a control value distance from reference point 0
	private void applyCurveHint(int flags)
	{
		// The control value index is on top of the stack, with the point index below it.
		int stem3StemArgIndex = (int)state.stack.pop();
		int dist2ArgIndex = (int)state.stack.pop();

		double dist3 = fontProvider.getFont().getControlValueTable().getValue(stem3StemArgIndex);

		if (isNearZero(dist3))
		{
			if (dist3 >= 0)
			{
				dist3 = 0;
			}
			else
			{
				dist3 = -0.0;
			}
		}

		double dist1_4 = state.projector.project(state.zone1.getCurrent().xCoordinates[dist2ArgIndex] - state.zone0.getCurrent().xCoordinates[state.referencePoint0],
			state.zone1.getCurrent().yCoordinates[dist2ArgIndex] - state.zone0.getCurrent().yCoordinates[state.referencePoint0]);
		double dist1_2 = state.projector.project(state.zone1.getOriginal().xCoordinates[dist2ArgIndex] - state.zone0.getOriginal().xCoordinates[state.referencePoint0],
			state.zone1.getOriginal().yCoordinates[dist2ArgIndex] - state.zone0.getOriginal().yCoordinates[state.referencePoint0]);

		// With auto flip on, a control value whose sign differs from the original distance is
		// negated, so -5 against an original distance of 3 becomes 5.
		if (state.autoFlip && dist1_2 != 0 && ((dist1_2 < 0 && dist3 > 0) || (dist1_2 > 0 && dist3 < 0)))
		{
			dist3 = -dist3;
		}

		double correctedDelta;

		// Bit 4 requests rounding, and the low two bits pick the compensation entry.
		if ((flags & 4) != 0)
		{
			correctedDelta = roundToGrid(dist3, state.engineCompensation[flags & 3]);
		}
		else
		{
			// Without rounding the control value is truncated toward zero, so 2.7 becomes 2.
			correctedDelta = (int)dist3;
		}

		// Bit 8 raises the distance to at least minimumDistance in the direction of the original
		// distance, so 0 becomes -1 when the minimum is 1 and the original distance is negative.
		if ((flags & 8) != 0)
		{
			if (dist1_2 >= 0)
			{
				if (correctedDelta < state.minimumDistance)
				{
					correctedDelta = state.minimumDistance;
				}
			}
			else
			{
				if (correctedDelta > -state.minimumDistance)
				{
					correctedDelta = -state.minimumDistance;
				}
			}
		}

		// Moving by the target minus the current distance leaves the point at the corrected
		// distance from reference point 0.
		state.freedomProjector.move(state.zone1.getCurrent(), dist2ArgIndex, correctedDelta - dist1_4);
		// Reference point 1 takes the old reference point 0 before bit 0x10 can replace it.
		state.referencePoint1 = state.referencePoint0;
		if ((flags & 0x10) != 0)
		{
			state.referencePoint0 = dist2ArgIndex;
		}
		state.referencePoint2 = dist2ArgIndex;
	}

	// keeps the original distance of a point from reference point 0
	private void applyHintDelta(int flags)
	{
		// Only a point index is popped; the target is that point's original projected distance
		// from reference point 0.
		int deltaStemArgIndex = (int)state.stack.pop();
		double delta = state.projector.project(state.zone1.getOriginal().xCoordinates[deltaStemArgIndex] - state.zone0.getOriginal().xCoordinates[state.referencePoint0],
			state.zone1.getOriginal().yCoordinates[deltaStemArgIndex] - state.zone0.getOriginal().yCoordinates[state.referencePoint0]);

		if (isNearZero(delta))
		{
			if (delta >= 0)
			{
				delta = 0;
			}
			else
			{
				delta = -0.0;
			}
		}

		double correctedDelta;
			if ((flags & 4) != 0)
		{
			correctedDelta = roundToGrid(delta, state.engineCompensation[flags & 3]);
		}
		else
		{
			// Unlike applyCurveHint, the unrounded distance keeps its fraction.
			correctedDelta = delta;
		}
		if ((flags & 8) != 0)
		{
			if (delta >= 0)
			{
				if (correctedDelta < state.minimumDistance)
				{
					correctedDelta = state.minimumDistance;
				}
			}
			else
			{
				if (correctedDelta > -state.minimumDistance)
				{
					correctedDelta = -state.minimumDistance;
				}
			}
		}

		double dist1 = state.projector.project(state.zone1.getCurrent().xCoordinates[deltaStemArgIndex] - state.zone0.getCurrent().xCoordinates[state.referencePoint0],
			state.zone1.getCurrent().yCoordinates[deltaStemArgIndex] - state.zone0.getCurrent().yCoordinates[state.referencePoint0]);
		// The current distance is measured after the correction is computed, so the move puts the
		// point at the corrected original distance.
		state.freedomProjector.move(state.zone1.getCurrent(), deltaStemArgIndex, correctedDelta - dist1);
		state.referencePoint1 = state.referencePoint0;
		state.referencePoint2 = deltaStemArgIndex;

		if ((flags & 0x10) != 0)
		{
			state.referencePoint0 = deltaStemArgIndex;
		}
	}

	// moves a point to a control value position
	private void applyHorizontalMove(int type)
	{
		double y = state.controlValueCutIn;
		// The control value index is popped first and the point index second.
		int stemArgIndex = (int)state.stack.pop();
		int stem2StemArgIndex = (int)state.stack.pop();
		int index = stem2StemArgIndex;

		double dist1_2 = fontProvider.getFont().getControlValueTable().getValue(stemArgIndex);
		double dist1_3 = state.projector.project(state.zone0.getCurrent().xCoordinates[index], state.zone0.getCurrent().yCoordinates[index]);

		if (type == 1)
		{
			// Type 1 rounds the control value with compensation entry 0 before it is used as a
			// target.
			dist1_2 = roundToGrid(dist1_2, state.engineCompensation[0]);
		}

		// Moves the point so its projection equals the control value itself, not a distance from a
		// reference point.
		state.freedomProjector.move(state.zone0.getCurrent(), index, dist1_2 - dist1_3);

		state.referencePoint0 = index;
		state.referencePoint1 = index;
	}

	// moves a point to a stack given distance from reference point 0
	private void applyDeltaPoint(int flags)
	{
		// The first popped value is a distance in 1/64 units, and the second is the point index.
		int index1 = (int)state.stack.pop();
		int index2 = (int)state.stack.pop();

		double dist1_2 = state.projector.project(state.zone1.getCurrent().xCoordinates[index2] - state.zone0.getCurrent().xCoordinates[state.referencePoint0],
			state.zone1.getCurrent().yCoordinates[index2] - state.zone0.getCurrent().yCoordinates[state.referencePoint0]);
		// A distance of 128 puts the point at 2.0 from reference point 0 along the projection
		// vector.
		state.freedomProjector.move(state.zone1.getCurrent(), index2, index1 / 64.0 - dist1_2);

		state.referencePoint1 = state.referencePoint0;
		state.referencePoint2 = index2;
		// Bit 1 also makes the moved point the new reference point 0, after reference point 1 has
		// taken the old one.
		if ((flags & 1) != 0)
		{
			state.referencePoint0 = index2;
		}
	}

	/**
	 * Pushes the projected distance from a zone0 point to a zone1 point; type 0 uses current
	 * coordinates and any other type uses original ones.
	 */
	private void pushDistance(int type)
	{
		int index1 = (int)state.stack.pop();
		// The first popped index is the zone0 start point and the second the zone1 end point.
		int index2 = (int)state.stack.pop();

		double dist;
		switch (type)
		{
			case 0:
				dist = state.projector.project(state.zone1.getCurrent().xCoordinates[index2] - state.zone0.getCurrent().xCoordinates[index1], state.zone1.getCurrent().yCoordinates[index2] - state.zone0.getCurrent().yCoordinates[index1]);
				break;
			default:
				dist = state.projector.project(state.zone1.getOriginal().xCoordinates[index2] - state.zone0.getOriginal().xCoordinates[index1], state.zone1.getOriginal().yCoordinates[index2] - state.zone0.getOriginal().yCoordinates[index1]);
				break;
		}
		// *64 for converting to 'fixed' float
		state.stack.push(dist * 64);
	}

	/**
	 * Sets coordinates of points indexFrom to indexTo from two reference points, using original
	 * coordinates to place them and current coordinates as the result.
	 */
	private static void interpolatePoints(int axisType, GlyphOutline initialGlyph, GlyphOutline glyph, int indexAxis1, int indexAxis2, int indexFrom, int indexTo)
	{
		double v1 = axisType == 1 ? initialGlyph.xCoordinates[indexAxis1] : initialGlyph.yCoordinates[indexAxis1];
		double v2 = axisType == 1 ? initialGlyph.xCoordinates[indexAxis2] : initialGlyph.yCoordinates[indexAxis2];
		double v1G = axisType == 1 ? glyph.xCoordinates[indexAxis1] : glyph.yCoordinates[indexAxis1];
		double v2G = axisType == 1 ? glyph.xCoordinates[indexAxis2] : glyph.yCoordinates[indexAxis2];

		for (int jndx = indexFrom; jndx <= indexTo; ++jndx)
		{
			double vG = axisType == 1 ? initialGlyph.xCoordinates[jndx] : initialGlyph.yCoordinates[jndx]; // Original coordinate of the glyph point

			double delta;

			// The strict comparisons mean points equal to a reference, or a pair of references
			// with equal originals, take the shift branch, which avoids dividing by zero.
			if (((v2 > v1) && (vG > v1) && (vG < v2)) ||
				((v2 < v1) && (vG > v2) && (vG < v1)))
			{
				// Example: references 0 and 100 now at 0 and 50; a point originally at 40 becomes
				// 20.
				delta = v1G + (v2G - v1G) * ((vG - v1) / (v2 - v1));
			}
			else
			{
				// Outside the range the point takes the shift of the nearer reference, with ties
				// going to the second; with the same references, 120 is nearer 100 and becomes 70.
				delta = vG + ((msMath.abs(vG - v1) < msMath.abs(v2 - vG)) ? (v1G - v1) : (v2G - v2));
			}

			switch (axisType)
			{
				case 0:
					glyph.yCoordinates[jndx] = delta;
					break;
				case 1:
					glyph.xCoordinates[jndx] = delta;
					break;
			}
		}
	}

	private boolean isNearZero(double val)
	{
		return (msMath.abs(val) < 0 );
	}

	/**
	 * Round state 1 adds deltaCorrection before rounding, and any other state rounds the plain
	 * value.
	 */
	private int roundToGrid(double val, double deltaCorrection)
	{
		switch (state.roundState)
		{
			case 1:
				return (int)msMath.round(val + deltaCorrection);
			default:
				return (int)msMath.round(val);
		}
	}
}
