/*
 * Executes a byte-coded program that adjusts glyph outline points: run reads one opcode byte at a
 * time from buffer, from start to end inclusive, and dispatches on it. Values pass through
 * state.stack, and many distances on it are scaled by 64. Points are measured through
 * state.projector and shifted through state.mover, and the vector opcodes choose both. Branches
 * and function bodies are never parsed ahead; fetchOperator steps over each operator and its
 * inline data to skip a branch or capture a body. Called functions run in a child interpreter that
 * shares the same GlyphState, so the stack, reference points and zones carry across calls.
 */
package internal;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.StringExtensions;

public final class CharStringInterpreter2
{
	/**
	 * Shared with every child interpreter started by opcode 43, so changes made inside a called
	 * function stay visible to the caller.
	 */
	public GlyphState state;

	/**
	 	 functions defined by the program
	*/
	public SubrTable subrs = new SubrTable();
	private CharStringBuffer buffer;
	/**
	 * Index of the next byte to read. run, fetchOperator and the push helpers all advance it, and
	 * only run resets it.
	 */
	private int position = 0;
	private FontContext context;

	public CharStringInterpreter2(byte[] program, FontContext context)
	{
		this(new CharStringBuffer(program), context);
	}

	private CharStringInterpreter2(CharStringBuffer program, FontContext context)
	{
		this(program, context, new GlyphState());
	}

	private CharStringInterpreter2(CharStringBuffer program, FontContext context, GlyphState state)
	{
		this.buffer = program;
		this.context = context;
		this.state = state;
	}

	public CharStringInterpreter2(CharStringHolder charString, FontContext context, GlyphState state)
	{
		// The holder's value must be an Outline; its instructions become the program, and the
		// caller's state is reused rather than a fresh one being created.
		this(new CharStringBuffer(((Outline) charString.getValue()).instructions), context, state);
	}

	public final void run()
	{
		try
		{
			position = buffer.start;
			while (position <= buffer.end)
			{
				// op is a signed byte, so opcode bytes of 0x80 and above appear as negative case
				// labels.
				byte op = (byte) buffer.data[position++];

				switch (op)
				{
					case -123:
						// the value is read and ignored
						state.stack.pop();
						break;
					case -118:
					{
						// Rotates the top three items: with third, second, first (first on top),
						// the result is second, first, third, so the third item comes to the top.
						double first = state.stack.pop();
						double second = state.stack.pop();
						double third = state.stack.pop();
						state.stack.push(second);
						state.stack.push(first);
						state.stack.push(third);
						break;
					}
					case -115:
						state.stack.pop();
						break;
					// Each label from -80 to -73 pushes n+1 unsigned inline bytes, where n is the
					// label's distance from -80.
					case -80:
						pushBytes(0);
						break;
					case -79:
						pushBytes(1);
						break;
					case -78:
						pushBytes(2);
						break;
					case -77:
						pushBytes(3);
						break;
					case -76:
						pushBytes(4);
						break;
					case -75:
						pushBytes(5);
						break;
					case -74:
						pushBytes(6);
						break;
					case -73:
						pushBytes(7);
						break;
					// Labels -72 to -65 push n+1 signed 16-bit big-endian inline words in the same
					// way.
					case -72:
						pushShorts(0);
						break;
					case -71:
						pushShorts(1);
						break;
					case -70:
						pushShorts(2);
						break;
					case -69:
						pushShorts(3);
						break;
					case -68:
						pushShorts(4);
						break;
					case -67:
						pushShorts(5);
						break;
					case -66:
						pushShorts(6);
						break;
					case -65:
						pushShorts(7);
						break;
					// The label's offset from -64 (0 to 31) becomes the flag bits that lineSegment
					// tests.
					case -64:
						lineSegment(0);
						break;
					case -63:
						lineSegment(1);
						break;
					case -62:
						lineSegment(2);
						break;
					case -61:
						lineSegment(3);
						break;
					case -60:
						lineSegment(4);
						break;
					case -59:
						lineSegment(5);
						break;
					case -58:
						lineSegment(6);
						break;
					case -57:
						lineSegment(7);
						break;
					case -56:
						lineSegment(8);
						break;
					case -55:
						lineSegment(9);
						break;
					case -54:
						lineSegment(10);
						break;
					case -53:
						lineSegment(11);
						break;
					case -52:
						lineSegment(12);
						break;
					case -51:
						lineSegment(13);
						break;
					case -50:
						lineSegment(14);
						break;
					case -49:
						lineSegment(15);
						break;
					case -48:
						lineSegment(16);
						break;
					case -47:
						lineSegment(17);
						break;
					case -46:
						lineSegment(18);
						break;
					case -45:
						lineSegment(19);
						break;
					case -44:
						lineSegment(20);
						break;
					case -43:
						lineSegment(21);
						break;
					case -42:
						lineSegment(22);
						break;
					case -41:
						lineSegment(23);
						break;
					case -40:
						lineSegment(24);
						break;
					case -39:
						lineSegment(25);
						break;
					case -38:
						lineSegment(26);
						break;
					case -37:
						lineSegment(27);
						break;
					case -36:
						lineSegment(28);
						break;
					case -35:
						lineSegment(29);
						break;
					case -34:
						lineSegment(30);
						break;
					case -33:
						lineSegment(31);
						break;
					// The label's offset from -32 (0 to 31) becomes the flag bits that
					// curveSegment tests.
					case -32:
						curveSegment(0);
						break;
					case -31:
						curveSegment(1);
						break;
					case -30:
						curveSegment(2);
						break;
					case -29:
						curveSegment(3);
						break;
					case -28:
						curveSegment(4);
						break;
					case -27:
						curveSegment(5);
						break;
					case -26:
						curveSegment(6);
						break;
					case -25:
						curveSegment(7);
						break;
					case -24:
						curveSegment(8);
						break;
					case -23:
						curveSegment(9);
						break;
					case -22:
						curveSegment(10);
						break;
					case -21:
						curveSegment(11);
						break;
					case -20:
						curveSegment(12);
						break;
					case -19:
						curveSegment(13);
						break;
					case -18:
						curveSegment(14);
						break;
					case -17:
						curveSegment(15);
						break;
					case -16:
						curveSegment(16);
						break;
					case -15:
						curveSegment(17);
						break;
					case -14:
						curveSegment(18);
						break;
					case -13:
						curveSegment(19);
						break;
					case -12:
						curveSegment(20);
						break;
					case -11:
						curveSegment(21);
						break;
					case -10:
						curveSegment(22);
						break;
					case -9:
						curveSegment(23);
						break;
					case -8:
						curveSegment(24);
						break;
					case -7:
						curveSegment(25);
						break;
					case -6:
						curveSegment(26);
						break;
					case -5:
						curveSegment(27);
						break;
					case -4:
						curveSegment(28);
						break;
					case -3:
						curveSegment(29);
						break;
					case -2:
						curveSegment(30);
						break;
					case -1:
						curveSegment(31);
						break;
					case 0:
						setHintMode(0);
						break;
					case 1:
						setHintMode(1);
						break;
					case 6:
						addCurveOp(0);
						break;
					case 7:
						addCurveOp(1);
						break;
					case 10:
					{
						// y is on top, so it is popped before x.
						double y = state.stack.pop();
						double x = state.stack.pop();
						state.projectionVector.set(x, y);
						state.dualProjectionVector.set(x, y);
						state.projector = new ScaledTransform(state.projectionVector);
						break;
					}
					case 12:
						state.stack.push(state.projectionVector.x);
						state.stack.push(state.projectionVector.y);
						break;
					case 14:
						state.freedomVector.set(state.projectionVector.x, state.projectionVector.y);
						// The mover is chosen from the freedom vector: a ScaledTransform when both
						// components are nonzero, an IdentityTransform when only y is nonzero, and
						// a SwapTransform otherwise. This matches setHintMode, which pairs (0,1)
						// with the identity and (1,0) with the swap.
						if (state.freedomVector.x != 0.0 && state.freedomVector.y != 0.0)
						{
							state.mover = new ScaledTransform(state.freedomVector);
						}
						else if (state.freedomVector.y != 0.0)
						{
							state.mover = new IdentityTransform();
						}
						else
						{
							state.mover = new SwapTransform();
						}
						break;
					case 16:
						state.referencePoint0 = (int) state.stack.pop();
						break;
					case 17:
						state.referencePoint1 = (int) state.stack.pop();
						break;
					case 18:
						state.referencePoint2 = (int) state.stack.pop();
						break;
					case 24:
						state.roundMode = 1;
						break;
					case 27:
					{
						// skip to the end of the enclosing conditional
						int depth = 1;
						// Reached when a taken true branch hits its else marker. Nested 88 bytes
						// raise the depth, so only the matching 89 ends the skip. fetchOperator
						// steps over inline push data, so data bytes equal to 88 or 89 are not
						// counted.
						byte oper = 0;
						boolean done = false;
						while (!done && position <= buffer.end)
						{
							byte[] tmp = new byte[] { oper };
							fetchOperator(buffer, tmp);
							oper = tmp[0];
							switch (oper)
							{
								case 88:
									depth++;
									break;
								case 89:
									depth--;
									if (depth == 0)
									{
										done = true;
									}
									break;
							}
						}
						break;
					}
					case 29:
						state.controlValueCutIn = state.stack.pop();
						break;
					case 32:
					{
						double n = state.stack.pop();
						state.stack.push(n);
						state.stack.push(n);
						break;
					}
					case 33:
						state.stack.pop();
						break;
					case 35:
					{
						double top = state.stack.pop();
						double below = state.stack.pop();
						state.stack.push(top);
						state.stack.push(below);
						break;
					}
					case 37:
					{
						// The index is popped first, so counting starts at the new top: depthIndex
						// 1 gives offset 0 and pushes a copy of the current top. Which array holds
						// the items depends on storageMode, and any mode other than 1 or 2 is
						// rejected.
						int depthIndex = (int) state.stack.pop();
						int offset = depthIndex - 1;
						double value;
						switch (state.stack.storageMode())
						{
							case 1:
								value = state.stack.secondaryItems[state.stack.secondaryTop - offset];
								break;
							case 2:
								value = state.stack.primaryItems[state.stack.primaryTop - offset];
								break;
							default:
								throw new InterpreterException("Unexpected PS object type in PS program.");
						}
						state.stack.push(value);
						break;
					}
					case 43:
					{
						// The function is looked up in the font's table. A missing index does
						// nothing, and a found body runs to completion in a child that shares this
						// context and state.
						int functionIndex = (int) state.stack.pop();
						SubrLookup lookup = context.font.functionDefinitions;
						lookup.ensureLoaded();
						CharStringBuffer segment = lookup.functions.find(functionIndex);
						if (segment != null)
						{
							CharStringInterpreter2 child = new CharStringInterpreter2(segment, context, state);
							child.run();
						}
						break;
					}
					case 44:
					{
						int ti = (int) state.stack.pop();
						// The body starts at the byte after this opcode. oldPosition trails one
						// operator behind, so when 45 is fetched it holds the offset of that 45
						// byte.
						int start = position;
						int oldPosition = start;

						boolean temp = false;
						while (position <= buffer.end && !temp)
						{
							byte[] tmp = new byte[1];
							fetchOperator(buffer, tmp);
							switch (tmp[0])
							{
								case 45:
									// The body is stored, not run. position is already past the
									// 45, so execution resumes after the definition.
									subrs.define(ti, new CharStringBuffer(buffer.data, start, oldPosition));
									temp = true;
									break;
								case 44:
								case -119:
									// A nested definition, or a -119 byte, inside a body ends the
									// whole run through the EndCharException handler. If no 45 is
									// found before the buffer end, nothing is defined.
									throw new EndCharException();
								default:
									oldPosition = position;
							}
						}
						break;
					}
					case 45:
						// Ends only this interpreter. In a child started by opcode 43, the parent
						// continues after its call.
						return;
					case 46:
						adjustPoint(0);
						break;
					case 47:
						adjustPoint(1);
						break;
					case 48:
						interpolateHints(0);
						break;
					case 49:
						interpolateHints(1);
						break;
					case 57:
						// Each of state.loop points is placed at the same relative position
						// between references 1 and 2 that it had originally. For example,
						// originals 0, 100 and point 25 give a ratio of 0.25; with current
						// references at 0 and 200 the target is 50, so a point currently at 30
						// moves by 20.
						while (state.loop > 0)
						{
							int ivi = (int) state.stack.pop();
							double ot = state.projector.project(state.zone2.original.xs[ivi], state.zone2.original.ys[ivi]);
							double trsot = state.projector.project(state.zone0.original.xs[state.referencePoint1], state.zone0.original.ys[state.referencePoint1]);
							double vrsot = state.projector.project(state.zone1.original.xs[state.referencePoint2], state.zone1.original.ys[state.referencePoint2]);
							double a = state.projector.project(state.zone2.current.xs[ivi], state.zone2.current.ys[ivi]);
							double b = state.projector.project(state.zone0.current.xs[state.referencePoint1], state.zone0.current.ys[state.referencePoint1]);
							double c = state.projector.project(state.zone1.current.xs[state.referencePoint2], state.zone1.current.ys[state.referencePoint2]);

							// When the two original references project to the same value, the
							// point is left where it is, which avoids a zero divisor.
							if (trsot != vrsot)
							{
								state.mover.move(state.zone2.current, ivi, b + (c - b) * ((ot - trsot) / (vrsot - trsot)) - a);
							}
							state.loop--;
						}

						// loop is reset to 1, so the next looping opcode acts on a single point
						// unless the count is set again.
						state.loop = 1;
						break;
					case 58:
						vMoveSegment(0);
						break;
					case 59:
						vMoveSegment(1);
						break;
					case 60:
						while (state.loop > 0)
						{
							// Moves each point by the negative of its projected distance from
							// referencePoint0, so it lines up with that point along the
							// projection.
							int idx = (int) state.stack.pop();
							double trDot = state.projector.project(state.zone1.current.xs[idx] - state.zone0.current.xs[state.referencePoint0],
														  state.zone1.current.ys[idx] - state.zone0.current.ys[state.referencePoint0]);

							state.mover.move(state.zone1.current, idx, -trDot);
							state.loop--;
						}
						state.loop = 1;
						break;
					case 62:
						moveSegment(0);
						break;
					case 63:
						moveSegment(1);
						break;
					case 64:
						// An inline count byte n is followed by n unsigned bytes. The loop stops
						// early if the bytes run past buffer.end.
						for (byte curVal = buffer.data[position++]; (curVal & 0xff) > 0 && position <= buffer.end; curVal--)
						{
							state.stack.push(buffer.data[position++] & 0xff);
						}
						break;
					case 65:
						// An inline count is followed by that many signed big-endian words. The
						// end-1 bound requires two bytes to remain for each word.
						for (byte index = buffer.data[position++]; (index & 0xff) > 0 && position <= buffer.end - 1;
								index -= (byte) 1)
						{
							state.stack.push((short) (
									(buffer.data[position++] & 0xff) << 8 |
									(buffer.data[position++] & 0xff)));
						}
						break;
					case 66:
					{
						// The value is on top and the storage index is below it.
						int ix = (int) state.stack.pop();
						int idx = (int) state.stack.pop();
						state.storage.set_Item(idx, ix);
						break;
					}
					case 67:
					{
						int xi = (int) state.stack.pop();
						state.stack.push(((Integer) state.storage.get_Item(Integer.valueOf(xi))).intValue());
						break;
					}
					case 68:
					{
						double f = state.stack.pop();
						int i = (int) state.stack.pop();
						// Stack values here are in 1/64 units, and the table stores whole units
						// truncated toward zero: f = 200 stores 3.
						context.font.controlValues.set(i, (short) (int) (f / 64.0));
						break;
					}
					case 69:
					{
						int yi = (int) state.stack.pop();
						// The inverse of opcode 68's scaling: a stored 3 is pushed as 192.
						state.stack.push(context.font.controlValues.get(yi) * 64.0);
						break;
					}
					case 72:
					{
						double w = state.stack.pop();
						int pointIndex = (int) state.stack.pop();
						// Places the point so that its projected coordinate equals w/64. For
						// example, w = 128 gives a target of 2, so a point at 1.5 moves by 0.5.
						double current = state.projector.project(state.zone2.current.xs[pointIndex], state.zone2.current.ys[pointIndex]);
						state.mover.move(state.zone2.current, pointIndex, w / 64.0 - current);
						break;
					}
					case 73:
						pushDistance(0);
						break;
					case 74:
						pushDistance(1);
						break;
					case 75:
						// The cast binds tighter than the shift, so the truncated pixels-per-em is
						// multiplied by 64: 12 pushes 768.
						state.stack.push((int) context.font.metrics.pixelsPerEm << 6);
						break;
					case 80:
					{
						// Both operands are truncated to int before comparing, so 1.9 and 1.0
						// count as equal. b is on top, so the test reads as a < b.
						int b = (int) state.stack.pop();
						int a = (int) state.stack.pop();
						state.stack.push(a < b ? 1.0 : 0.0);
						break;
					}
					case 81:
					{
						int i1 = (int) state.stack.pop();
						int j1 = (int) state.stack.pop();
						state.stack.push(j1 <= i1 ? 1.0 : 0.0);
						break;
					}
					case 82:
					{
						int b3 = (int) state.stack.pop();
						int a1 = (int) state.stack.pop();
						state.stack.push(a1 > b3 ? 1.0 : 0.0);
						break;
					}
					case 83:
					{
						int b2 = (int) state.stack.pop();
						int a2 = (int) state.stack.pop();
						state.stack.push(a2 >= b2 ? 1.0 : 0.0);
						break;
					}
					case 84:
					{
						int b1 = (int) state.stack.pop();
						int a3 = (int) state.stack.pop();
						state.stack.push(a3 == b1 ? 1.0 : 0.0);
						break;
					}
					case 85:
					{
						int b4 = (int) state.stack.pop();
						int a4 = (int) state.stack.pop();
						state.stack.push(a4 != b4 ? 1.0 : 0.0);
						break;
					}
					case 86:
					{
						// The value is divided by 64 and then rounded: 192 gives 3, which is odd,
						// so 1 is pushed. A negative odd number leaves remainder -1, which is
						// still nonzero.
						int a5 = roundValue(state.stack.pop() / 64.0, 0.0);
						state.stack.push(a5 % 2 == 0 ? 0.0 : 1.0);
						break;
					}
					case 87:
					{
						int a6 = roundValue(state.stack.pop() / 64.0, 0.0);
						state.stack.push(a6 % 2 == 0 ? 1.0 : 0.0);
						break;
					}
					case 88:
						// on a false condition skip to the matching else or end of the conditional
						if ((int) state.stack.pop() == 0)
						{
							int depth = 1;
							boolean done = false;
							byte tmpOp = 0;

							while (position <= buffer.end && !done)
							{
								byte[] tmp = new byte[] { tmpOp };
								fetchOperator(buffer, tmp);
								tmpOp = tmp[0];
								switch (tmpOp)
								{
									case 89:
										depth--;
										if (depth == 0)
										{
											done = true;
										}
										break;
									case 88:
										depth++;
										break;
									// Stopping at an else marker at depth 1 leaves position just
									// after it, so the else branch runs. A later 27 at the outer
									// level is skipped by case 27.
									case 27:
										if (depth == 1)
										{
											done = true;
										}
										break;
								}
							}
						}
						break;
					case 89:
						break;
					case 96:
					{
						double g = state.stack.pop();
						double h = state.stack.pop();
						state.stack.push(h + g);
						break;
					}
					case 97:
					{
						double j2 = state.stack.pop();
						double i2 = state.stack.pop();
						state.stack.push(i2 - j2);
						break;
					}
					case 98:
					{
						double a11 = state.stack.pop();
						double a21 = state.stack.pop();
						// The top is the divisor and the result stays in 64ths: 128 and 64 give
						// 128/64*64 = 128. A zero divisor yields an infinite or NaN double rather
						// than an exception.
						state.stack.push(a21 / a11 * 64.0);
						break;
					}
					case 99:
					{
						double a12 = state.stack.pop();
						double a22 = state.stack.pop();
						// Multiplies two 64ths values: 128 and 192 give 384.
						state.stack.push(a22 * a12 / 64.0);
						break;
					}
					case 100:
					{
						double a13 = state.stack.pop();
						state.stack.push(msMath.abs(a13));
						break;
					}
					case 101:
					{
						double a14 = state.stack.pop();
						state.stack.push(-a14);
						break;
					}
					case 104:
						pushDistanceOp(1);
						break;
					case 105:
						pushDistanceOp(2);
						break;
					case 106:
						pushDistanceOp(3);
						break;
					case 107:
						pushDistanceOp(4);
						break;
					case 112:
					{
						double f = state.stack.pop();
						int i = (int) state.stack.pop();
						// Unlike opcode 68, the value is stored without dividing by 64, only
						// truncated.
						context.font.controlValues.set(i, (short) (int) f);
						break;
					}
					default:
						// Any opcode without a case stops the run with an exception. Unlike
						// EndCharException, this one is not caught here.
						throw new UnsupportedOperationException(StringExtensions.format("oper\u0430tion 0x{0:x} is not supported",
																			 new Object[] { Byte.valueOf(op) }));
				}
			}
		}
		catch (EndCharException ignored)
		{
		}
	}

	/**
	 * op is an out-parameter holding the fetched opcode. Only push opcodes carry inline data, so
	 * each of the other opcodes advances position by one byte.
	 */
	private void fetchOperator(CharStringBuffer buffer, byte[] op)
	{
		op[0] = (byte) buffer.data[position++];

		switch (op[0])
		{
			case -80:
				position += 1;
				break;
			case -79:
				position += 2;
				break;
			case -78:
				position += 3;
				break;
			case -77:
				position += 4;
				break;
			case -76:
				position += 5;
				break;
			case -75:
				position += 6;
				break;
			case -74:
				position += 7;
				break;
			case -73:
				position += 8;
				break;
			case -72:
				position += 2;
				break;
			case -71:
				position += 4;
				break;
			case -70:
				position += 6;
				break;
			case -69:
				position += 8;
				break;
			case -68:
				position += 10;
				break;
			case -67:
				position += 12;
				break;
			case -66:
				position += 14;
				break;
			case -65:
				position += 16;
				break;
			case 64:
				// The count byte is read unsigned. For opcode 64 one byte is skipped per item, and
				// for opcode 65 two bytes are skipped per item.
				byte b = this.buffer.data[position++];
				position += b & 0xFF;
				break;
			case 65:
				byte b1 = this.buffer.data[position++];
				position += (b1 & 0xFF) << 1;
				break;
		}
	}

	private void pushBytes(int count)
	{
		// Pushes count+1 unsigned bytes, stopping early if the buffer end is reached.
		for (int i = count + 1; i > 0 && position <= buffer.end; i--)
		{
			state.stack.push(buffer.data[position++] & 0xff);
		}
	}

	private void pushShorts(int count)
	{
		// i starts at 2(count+1) and drops by 2, so count+1 words are pushed. Each word is
		// sign-extended, so 0xFF 0xFE pushes -2.
		for (int i = (count + 1) << 1; i > 0 && position <= buffer.end; i -= 2)
		{
			state.stack.push((short) ((buffer.data[position++] & 0xff) << 8 | (buffer.data[position++] & 0xff)));
		}
	}

	private void pushDistanceOp(int i)
	{
		// The compensation index comes from the opcode (1 to 4); roundValue adds the compensation
		// only in round mode 1.
		int distance = roundValue(state.stack.pop(), state.compensations[i]);
		state.stack.push(distance);
	}

	private void setHintMode(int oper)
	{
		// Mode 0 points every vector along y and measures and moves with the identity. Mode 1
		// points them along x and uses the swap transform. Other values change nothing.
		switch (oper)
		{
			case 0:
				state.freedomVector.set(0, 1);
				state.projectionVector.set(0, 1);
				state.dualProjectionVector.set(0, 1);
				state.projector = new IdentityTransform();
				state.mover = new IdentityTransform();
				break;
			case 1:
				state.freedomVector.set(1, 0);
				state.projectionVector.set(1, 0);
				state.dualProjectionVector.set(1, 0);
				state.projector = new SwapTransform();
				state.mover = new SwapTransform();
				break;
		}
	}

	private void addCurveOp(int index)
	{
		int p1 = (int) state.stack.pop();
		int p2 = (int) state.stack.pop();
		// p1 is popped first and taken from zone1, and p2 from zone2. Index 0 uses the difference
		// vector itself, and index 1 rotates it a quarter turn: (3,4) becomes (-4,3). The freedom
		// vector is not changed.
		double xDiff = state.zone2.current.xs[p2] - state.zone1.current.xs[p1];
		double yDiff = state.zone2.current.ys[p2] - state.zone1.current.ys[p1];

		switch (index)
		{
			case 0:
				state.projectionVector.set(xDiff, yDiff);
				state.dualProjectionVector.set(xDiff, yDiff);
				state.projector = new ScaledTransform(state.projectionVector);
				break;
			case 1:
				state.projectionVector.set(-yDiff, xDiff);
				state.dualProjectionVector.set(-yDiff, xDiff);
				state.projector = new ScaledTransform(state.projectionVector);
				break;
		}
	}

	/**
	 * For each contour, untouched points take positions interpolated from the touched points
	 * around them on the chosen axis: 1 means x and touchedX, 0 means y and touchedY. A contour
	 * with no touched points is left as it is.
	 */
	private void interpolateHints(int i1)
	{
		int start = 0;
		Outline cs = state.zone2.current;
		Outline preCsClauses = state.zone2.original;
		boolean[] bArray = i1 == 1 ? cs.touchedX : cs.touchedY;
		for (int i = 0; i < state.zone2.current.contourCount; i++)
		{
			int lastIndex = -1;
			// Contour ends are read as unsigned 16-bit values and are inclusive. Contours are
			// taken as consecutive, each starting right after the previous end.
			int end = cs.contourEnds[i] & 0xffff;

			int k = start;
			int nextKFlag = -1;
			int lastKFlag = -1;

			int[] indexRef = new int[] { 0 };

			boolean goodfirst = findNextFlagged(k, end, bArray, indexRef);
			k = indexRef[0];
			while (goodfirst)
			{
				if (nextKFlag == -1)
				{
					nextKFlag = k;
				}
				lastKFlag = k;
				// Only gaps holding at least one untouched point between consecutive touched
				// points are interpolated. Original coordinates are read, and current coordinates
				// are written.
				if (lastIndex != -1 && k - lastIndex - 1 > 0)
				{
					interpolate(i1, preCsClauses, cs, lastIndex, k, lastIndex + 1, k - 1);
				}
				lastIndex = k;
				int[] tmp = new int[] { k };

				goodfirst = findNextFlagged(k + 1, end, bArray, tmp);
				k = tmp[0];
			}

			if (nextKFlag != -1 && lastKFlag != -1)
			{
				// The points before the first touched point and after the last one wrap around the
				// contour, so both groups are interpolated against the first and last touched
				// points.
				if (nextKFlag != lastKFlag)
				{
					if (start != nextKFlag)
					{
						interpolate(i1, preCsClauses, cs, nextKFlag, lastKFlag, start, nextKFlag - 1);
					}
					if (end != lastKFlag)
					{
						interpolate(i1, preCsClauses, cs, nextKFlag, lastKFlag, lastKFlag + 1, end);
					}
				}
				// a single touched point shifts the whole contour by its own movement
				else
				{
					double refPos = 0;
					double interP = 0;
					if (i1 == 1)
					{
						refPos = preCsClauses.xs[lastKFlag];
					}
					else
					{
						refPos = preCsClauses.ys[lastKFlag];
					}
					if (i1 == 1)
					{
						interP = cs.xs[lastKFlag];
					}
					else
					{
						interP = cs.ys[lastKFlag];
					}
					double amt = interP - refPos;

					for (int j = start; j <= end; j++)
					{
						if (j != lastKFlag)
						{
							switch (i1)
							{
								case 1:
									cs.xs[j] += amt;
									break;
								case 0:
									cs.ys[j] += amt;
									break;
							}
						}
					}
				}
			}
			// Advancing start relies on contourEnds rising from contour to contour.
			start = end + 1;
		}
	}

	/**
	 * Mode 1 rounds the point's projected current coordinate and moves it by the difference, so
	 * 3.4 rounds to 3 and gives a move of -0.4. Mode 0 calls move with zero. Both modes make the
	 * point references 0 and 1.
	 */
	private void adjustPoint(int oper)
	{
		int pointIndex = (int) state.stack.pop();
		double delta = 0;
		switch (oper)
		{
			case 1:
			{
				double trDot = state.projector.project(state.zone0.current.xs[pointIndex], state.zone0.current.ys[pointIndex]);
				int r = roundValue(trDot, state.compensations[0]);
				delta = r - trDot;
				break;
			}
			case 0:
				delta = 0;
				break;
		}
		state.mover.move(state.zone0.current, pointIndex, delta);
		state.referencePoint0 = pointIndex;
		state.referencePoint1 = pointIndex;
	}

	/**
	 * Pops a control-value index and then a point. The point is moved so that its current
	 * projected distance from referencePoint0 becomes the control value. Flag bit 4 rounds using
	 * compensations[oper & 3], bit 8 enforces the minimum distance, and bit 16 makes the point the
	 * new referencePoint0. For example, oper 13 rounds with compensations[1] and clamps.
	 */
	private void curveSegment(int oper)
	{
		int cvtIndex = (int) state.stack.pop();
		int p1 = (int) state.stack.pop();
		double cDot = context.font.controlValues.get(cvtIndex);
		if (isNegative(cDot))
		{
			cDot = cDot >= 0 ? 0 : -0.0;
		}

		double trDot = state.projector.project(state.zone1.current.xs[p1] - state.zone0.current.xs[state.referencePoint0], state.zone1.current.ys[p1] - state.zone0.current.ys[state.referencePoint0]);
		double arDot = state.projector.project(state.zone1.original.xs[p1] - state.zone0.original.xs[state.referencePoint0], state.zone1.original.ys[p1] - state.zone0.original.ys[state.referencePoint0]);
		// With autoFlip, a control value whose sign is opposite to the original distance is
		// negated, so the point stays on its original side. A zero original distance never flips
		// it.
		if (state.autoFlip && arDot != 0 && (arDot < 0 && cDot > 0 || arDot > 0 && cDot < 0))
		{
			cDot = -cDot;
		}
		double distance;
		if ((oper & 4) != 0)
		{
			distance = roundValue(cDot, state.compensations[oper & 3]);
		}
		else
		{
			distance = cDot;
		}
		// The clamp keeps the sign of the original distance, treating zero as positive. With a
		// minimum of 1, a distance of 0.3 becomes 1, and one of -0.3 becomes -1 when the original
		// was negative.
		if ((oper & 8) != 0)
		{
			if (arDot >= 0)
			{
				if (distance < state.minimumDistance)
				{
					distance = state.minimumDistance;
				}
			}
			else if (distance > -state.minimumDistance)
			{
				distance = -state.minimumDistance;
			}
		}
		state.mover.move(state.zone1.current, p1, distance - trDot);
		// referencePoint1 takes the old referencePoint0 before bit 16 may replace it.
		state.referencePoint1 = state.referencePoint0;
		if ((oper & 16) != 0)
		{
			state.referencePoint0 = p1;
		}
		state.referencePoint2 = p1;
	}

	/**
	 * Works like curveSegment, but the target is the point's own original projected distance from
	 * referencePoint0 instead of a control value. It applies the same rounding bits, the same
	 * minimum-distance clamp and the same reference updates.
	 */
	private void lineSegment(int oper)
	{
		double val, delta;
		int point = (int) state.stack.pop();
		double gDot = state.projector.project(state.zone1.original.xs[point] - state.zone0.original.xs[state.referencePoint0],
								state.zone1.original.ys[point] - state.zone0.original.ys[state.referencePoint0]);

		gDot = isNegative(gDot) ? gDot >= 0 ? 0 : -0.0 : gDot;
		if ((oper & 4) != 0)
		{
			val = roundValue(gDot, state.compensations[oper & 3]);
		}
		else
		{
			val = gDot;
		}

		if ((oper & 8) != 0)
		{
			if (gDot >= 0)
			{
				if (val < state.minimumDistance)
				{
					val = state.minimumDistance;
				}
			}
			else if (val > -state.minimumDistance)
			{
				val = -state.minimumDistance;
			}
		}
		delta = state.projector.project(state.zone1.current.xs[point] - state.zone0.current.xs[state.referencePoint0], state.zone1.current.ys[point] - state.zone0.current.ys[state.referencePoint0]);
		state.mover.move(state.zone1.current, point, val - delta);
		state.referencePoint1 = state.referencePoint0;
		state.referencePoint2 = point;

		if ((oper & 16) != 0)
		{
			state.referencePoint0 = point;
		}
	}

	/**
	 * Pops a control-value index and then a point, and moves the point so that its absolute
	 * projected coordinate equals the control value, rounded with compensations[0] when oper is 1.
	 * For example, a value of 12 and a current coordinate of 10.6 give a move of 1.4.
	 */
	private void moveSegment(int oper)
	{
		double commitMode = state.controlValueCutIn;
		int val = (int) state.stack.pop();
		int pointIndex = (int) state.stack.pop();
		double delta;
		double currentValueAtIndex = context.font.controlValues.get(val);
		double tempDelta = state.projector.project(state.zone0.current.xs[pointIndex], state.zone0.current.ys[pointIndex]);
		switch (oper)
		{
			case 1:
				delta = roundValue(currentValueAtIndex, state.compensations[0]);
				break;
			default:
				delta = currentValueAtIndex;
				break;
		}
		state.mover.move(state.zone0.current, pointIndex, delta - tempDelta);
		state.referencePoint0 = pointIndex;
		state.referencePoint1 = pointIndex;
	}

	/**
	 * Pops a distance in 64ths and then a point, and sets the point's projected distance from
	 * referencePoint0 to that distance: 96 gives 1.5. Bit 1 makes the point the new
	 * referencePoint0.
	 */
	private void vMoveSegment(int oper)
	{
		int val = (int) state.stack.pop();
		int pointIndex = (int) state.stack.pop();
		double delta = state.projector.project(state.zone1.current.xs[pointIndex] - state.zone0.current.xs[state.referencePoint0],
								 state.zone1.current.ys[pointIndex] - state.zone0.current.ys[state.referencePoint0]);
		state.mover.move(state.zone1.current, pointIndex, val / 64.0 - delta);
		state.referencePoint1 = state.referencePoint0;
		state.referencePoint2 = pointIndex;

		if ((oper & 1) != 0)
		{
			state.referencePoint0 = pointIndex;
		}
	}

	/**
	 * Measures from zone0 p1 (popped first) to zone1 p2, using current coordinates for mode 0 and
	 * original ones otherwise. The result is pushed in 64ths: 2.5 pushes 160.
	 */
	private void pushDistance(int oper)
	{
		double gDot;
		int p1 = (int) state.stack.pop();
		int p2 = (int) state.stack.pop();

		switch (oper)
		{
			case 0:
				gDot = state.projector.project(state.zone1.current.xs[p2] - state.zone0.current.xs[p1], state.zone1.current.ys[p2] - state.zone0.current.ys[p1]);
				break;
			default:
				gDot = state.projector.project(state.zone1.original.xs[p2] - state.zone0.original.xs[p1], state.zone1.original.ys[p2] - state.zone0.original.ys[p1]);
				break;
		}

		state.stack.push(gDot * 64.0);
	}

	/**
	 * Here cs holds the original coordinates and chs the current ones. kNot and kThis are the
	 * reference points, and positions k through m are rewritten on the axis that oper selects.
	 */
	private static void interpolate(int oper, Outline cs, Outline chs, int kNot, int kThis,
									int k, int m)
	{
		double lhs0, rhs0;
		double ba, ddc, lhsk1, rhsk1;
		if (oper == 1)
		{
			lhs0 = cs.xs[kNot];
		}
		else
		{
			lhs0 = cs.ys[kNot];
		}
		if (oper == 1)
		{
			rhs0 = cs.xs[kThis];
		}
		else
		{
			rhs0 = cs.ys[kThis];
		}
		if (oper == 1)
		{
			ba = chs.xs[kNot];
		}
		else
		{
			ba = chs.ys[kNot];
		}
		if (oper == 1)
		{
			ddc = chs.xs[kThis];
		}
		else
		{
			ddc = chs.ys[kThis];
		}
		double clDot, anDot;

		for (int l = k; l <= m; l++)
		{
			if (oper == 1)
			{
				lhsk1 = cs.xs[l];
			}
			else
			{
				lhsk1 = cs.ys[l];
			}
			// Example: references originally at 10 and 30 that now sit at 12 and 40 place a point
			// at 20 at 12 + 28 × 0.5 = 26. When the two originals are equal, neither test holds,
			// so no division by zero occurs.
			if (rhs0 > lhs0 && lhsk1 > lhs0 && lhsk1 < rhs0 || rhs0 < lhs0 && lhsk1 > rhs0 && lhsk1 < lhs0)
			{
				// point lies between the two references: scale proportionally
				double rDot = (lhsk1 - lhs0) / (rhs0 - lhs0);
				rhsk1 = ba + (ddc - ba) * rDot;
			}
			else
			{
				// otherwise shift by the movement of the nearer reference
				anDot = msMath.abs(lhsk1 - lhs0);
				clDot = msMath.abs(rhs0 - lhsk1);
				// A point originally at 35 is 5 from the right reference and 25 from the left, so
				// it moves with the right one to 45. On a tie, the right reference is used.
				if (anDot < clDot)
				{
					rhsk1 = lhsk1 + (ba - lhs0);
				}
				else
				{
					rhsk1 = lhsk1 + (ddc - rhs0);
				}
			}
			switch (oper)
			{
				case 0:
					chs.ys[l] = rhsk1;
					break;
				case 1:
					chs.xs[l] = rhsk1;
					break;
			}
		}
	}

	/**
	 * Scans idx through end inclusive for the first flagged entry, and stores its index, or -1
	 * when there is none, in holder[0].
	 */
	private static boolean findNextFlagged(int idx, int end, boolean[] preCsClause, int[] holder)
	{
		boolean ret = false;
		int i;
		for (i = idx; i <= end; i++)
		{
			if (preCsClause[i])
			{
				ret = true;
				break;
			}
		}
		if (ret)
		{
			holder[0] = i;
		}
		else
		{
			holder[0] = -1;
		}
		return ret;
	}

	private boolean isNegative(double d)
	{
		return msMath.abs(d) < 0.0;
	}

	/**
	 * Only round mode 1 adds amt before rounding; any other mode ignores it. Opcode 24 is the only
	 * code here that sets the mode.
	 */
	private int roundValue(double value, double amt)
	{
		switch (state.roundMode)
		{
			case 1:
				return (int) msMath.round(value + amt);
		}
		return (int) msMath.round(value);
	}
}
