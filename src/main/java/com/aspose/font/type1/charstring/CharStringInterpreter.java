/*
 * Runs a glyph's hinting instructions, a byte stream of opcodes with inline data, against the
 * graphics state in CharStringFont: the stack, the projection and movement axes, three reference
 * points, the zones of points and the rounding settings. run reads one opcode at a time from
 * code.start through code.end inclusive. Each opcode either changes that state directly or calls a
 * private helper, which pops its arguments, projects distances with context.projector and moves
 * points with context.mover. Control-flow opcodes skip ahead with readOperand, which steps over
 * inline data so it is never read as an opcode. A called function runs in a new interpreter over
 * the same context and host, so the caller sees its stack and point changes. Several opcodes take
 * distances in 64ths of a pixel and divide by 64 before moving points.
 */
package com.aspose.font.type1.charstring;
import com.aspose.common.CommonUtils;

import com.aspose.font.Glyph;
import com.aspose.font.postscript.exceptions.PostScriptException;
import com.aspose.font.type1.convert.PointSet;
import com.aspose.font.type1.exceptions.InvalidInstructionException;
import com.aspose.g.k.glyph.FpgmTable;
import com.aspose.font.type1.hinting.FontSource;
import com.aspose.font.type1.hinting.charstring.projection.VectorAxis;
import com.aspose.font.type1.hinting.charstring.projection.XAxis;
import com.aspose.font.type1.hinting.charstring.projection.YAxis;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.msMath;

public final class CharStringInterpreter {
    /**
     * The graphics state. A function interpreter started by opcode 43 is handed this same object,
     * and the public constructors take it from the caller or make a fresh one.
     */
    public CharStringFont context;
    /**
     * The instruction range being run; run reads code.bytes from code.start through code.end, both
     * inclusive.
     */
    private InstructionStream code;
    /**
     * Offset of the next byte to read. run, readOperand and the push helpers all advance it, so
     * inline data is consumed where it is read.
     */
    private int pos = 0;

    /**
     Subr table.
     
     */
    public SubrTable subrs = new SubrTable();
    /**
     * Gives the font tables (maxp, fpgm, control values) and the ppem that the opcodes read.
     */
    private FontSource host;

    /**
     * Runs a raw instruction array with a fresh graphics state.
     */
    public CharStringInterpreter(byte[] code, FontSource host) {
        this(new InstructionStream(code), host);
    }

    private CharStringInterpreter(InstructionStream code, FontSource host) {
        this(code, host, new CharStringFont());
    }

    private CharStringInterpreter(InstructionStream code, FontSource host, CharStringFont context) {
        this.code = code;
        this.host = host;
        this.context = context;
        // The stack's depth limit comes from the font's maxp maxStackElements and is set before
        // any opcode runs.
        context.stack.setDepth(host.tables.maxp.maxStackElements);
    }

    /**
     * Shares the caller's graphics state, so the glyph's own instructions see points and settings
     * changed earlier.
     */
    public CharStringInterpreter(Glyph glyph, FontSource host, CharStringFont context) {
        this(new InstructionStream(((PointSet) glyph.getOutline()).instructions), host, context);
        // a glyph program starts with its vectors on the x axis, wherever the prep left them
        setMode(1);
    }

    /**
     Runs the interpreter.
     
     */
    public final void run() {
        try {
            // One-byte holder through which readOperand returns the opcode it stepped over;
            // readOperand writes it before each read.
            byte[] b = new byte[1];
            pos = code.start;
            // The loop runs until pos passes code.end; opcodes with inline data advance pos past
            // that data themselves.
            for (b[0] = 0; pos <= code.end;) {
                switch (code.bytes[pos++] & 0xff) {
                    // Opcodes 0 and 1 put all three vectors on the y axis or the x axis
                    // respectively; see setMode.
                    case 0:
                        setMode(0);
                        break;
                    case 1:
                        setMode(1);
                        break;
                    case 6:
                        applyDiff(0);
                        break;
                    case 7:
                        applyDiff(1);
                        break;
                    case 10:
                        // The y component is on top, so the x component was pushed first. Tangent
                        // and normal both take the vector and the projector follows the tangent;
                        // the mover is left as it was.
                        double y10 = context.stack.pop();
                        double x10 = context.stack.pop();
                        context.tangent.set(x10, y10);
                        context.normal.set(x10, y10);
                        context.projector = new VectorAxis(context.tangent);
                        break;
                    case 12:
                        context.stack.push(context.tangent.x);
                        context.stack.push(context.tangent.y);
                        break;
                    case 14:
                        // The mover follows the direction. It is a general axis when both
                        // components are nonzero, the y axis when only y is nonzero, and the x
                        // axis otherwise, including for a zero vector.
                        context.direction.set(context.tangent.x, context.tangent.y);
                        if (context.direction.x != 0.0 && context.direction.y != 0.0) {
                            context.mover = new VectorAxis(context.direction);
                        } else if (context.direction.y != 0.0) {
                            context.mover = new YAxis();
                        } else {
                            context.mover = new XAxis();
                        }
                        break;
                    case 16:
                        // Opcodes 16 to 18 set referencePoint0, referencePoint1 and
                        // referencePoint2 from the popped value, truncated to int.
                        context.referencePoint0 = (int) context.stack.pop();
                        break;
                    case 17:
                        context.referencePoint1 = (int) context.stack.pop();
                        break;
                    case 18:
                        context.referencePoint2 = (int) context.stack.pop();
                        break;
                    case 24:
                        // Only the mode is set; the offsets that mode uses stay as they are.
                        context.roundMode = 1;
                        break;
                    case 27:
                        // skip to the end of the current conditional block
                        int level1 = 0;
                        boolean done = false;
                        // level starts at 1 for the block being left. Each nested 0x58 opens
                        // another level and each 0x59 closes one. The scan stops after the 0x59
                        // that brings the level to 0, or at code.end. This opcode is reached when
                        // a true branch meets its else, so the else part is stepped over.
                        level1++;
                        while (pos <= code.end && !done) {
                            readOperand(code, b);
                            switch (b[0]) {
                                case 0x58:
                                    level1++;
                                    break;
                                case 0x59:
                                    level1--;
                                    if (level1 == 0) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                        break;
                    case 29:
                        // The value is in 64ths, so 68 gives 1.0625, which is the default cut-in.
                        context.controlValueCutIn = context.stack.pop() / 64;
                        break;
                    case 32:
                        // Opcodes 32, 33 and 35 duplicate, drop and swap the top values; after 35
                        // the former top is second.
                        double temp3 = context.stack.pop();
                        context.stack.push(temp3);
                        context.stack.push(temp3);
                        break;
                    case 33:
                        context.stack.pop();
                        break;
                    case 35:
                        double temp5 = context.stack.pop();
                        double temp4 = context.stack.pop();
                        context.stack.push(temp5);
                        context.stack.push(temp4);
                        break;
                    case 37:
                        // Copies the value that many places down, where 1 is the value on top once
                        // position has been popped. With 4, 7, 9 below a popped 2, index numberTop
                        // - 1 picks 7. The stack's own array is read according to its type; any
                        // other type throws a PostScriptException, which run does not catch.
                        int position = (int) context.stack.pop();
                        double picked;
                        switch (context.stack.getType()) {
                            case 1:
                                picked = context.stack.numbers[context.stack.numberTop - (position - 1)];
                                break;
                            case 2:
                                picked = context.stack.values[context.stack.valueTop - (position - 1)];
                                break;
                            default:
                                throw new PostScriptException("Unexpected PS object type in PS program.");
                        }
                        context.stack.push(picked);
                        break;
                    case 43:
                        int id = (int) context.stack.pop();
                        // The function table is loaded before the lookup, and an id with no
                        // function does nothing. The callee shares this context and host, so when
                        // it returns its pushes, pops and point moves are the caller's.
                        FpgmTable fpgm = host.tables.fpgm;
                        fpgm.load();
                        InstructionStream cs = fpgm.functions.get(id);
                        if (cs != null) {
                            new CharStringInterpreter(cs, host, context).run();
                        }
                        break;
                    case 44:
                        // collect the function body up to its end marker
                        int ndx = (int) context.stack.pop();
                        // The body starts at the byte after this opcode. Each step records in end
                        // the offset where the next opcode begins, so when 0x2D is found, end is
                        // the marker's own offset. The range from start to end is then stored
                        // under ndx in subrs.
                        int start = pos;
                        int end = start;
                        boolean found = false;

                        while (pos <= code.end && !found) {
                            readOperand(code, b);
                            switch (b[0]) {
                                case 0x2D:
                                    found = true;
                                    subrs.put(ndx, new InstructionStream(code.bytes, start, end));
                                    break;
                                // A nested definition, or opcode 0x89, inside the body throws; run
                                // catches it, so the whole run ends silently. Without a 0x2D the
                                // scan stops at code.end and nothing is stored.
                                case 0x2C:
                                case (byte) 0x89:
                                    throw new InvalidInstructionException();
                            }
                            end = pos;
                        }
                        break;
                    case 45: //return
                        // Ends this run only; in a function called by opcode 43, control goes back
                        // to the caller's loop.
                        return;
                    case 46:
                        // Opcodes 46 and 47 call moveRelative: 46 moves the point by zero, and 47
                        // rounds the point's projection.
                        moveRelative(0);
                        break;
                    case 47:
                        moveRelative(1);
                        break;
                    case 48:
                        applyStems(0);
                        break;
                    case 49:
                        applyStems(1);
                        break;
                    case 57:
                        // Runs once per count in context.loop, popping one point each time, and
                        // then sets loop back to 1. Each point keeps its original place between
                        // referencePoint1 and referencePoint2 along the projection. With originals
                        // 0 and 10, a point at 4 and currents 0 and 20, the point is moved to 8.
                        // When the two references project to the same original value, the point is
                        // not moved.
                        while (context.loop > 0) {
                            int stem = (int) context.stack.pop();
                            double ax = context.projector.project(context.zone2.original.x[stem], context.zone2.original.y[stem]);
                            double ref1Original = context.projector.project(context.zone0.original.x[context.referencePoint1], context.zone0.original.y[context.referencePoint1]);
                            double ref2Original = context.projector.project(context.zone1.original.x[context.referencePoint2], context.zone1.original.y[context.referencePoint2]);

                            double ay = context.projector.project(context.zone2.current.x[stem], context.zone2.current.y[stem]);
                            double ref1Current = context.projector.project(context.zone0.current.x[context.referencePoint1], context.zone0.current.y[context.referencePoint1]);
                            double ref2Current = context.projector.project(context.zone1.current.x[context.referencePoint2], context.zone1.current.y[context.referencePoint2]);

                            if (ref1Original != ref2Original) {
                                context.mover.move(context.zone2.current, stem, ref1Current + (ref2Current - ref1Current) * ((ax - ref1Original) / (ref2Original - ref1Original)) - ay);
                            }

                            context.loop -= 1;
                        }

                        context.loop = 1;
                        break;
                    case 58:
                        // Opcodes 58 and 59 call moveTo; they differ only in whether
                        // referencePoint0 moves to the point.
                        moveTo(0);
                        break;
                    case 59:
                        moveTo(1);
                        break;
                    case 60:
                        // For each counted point, the projection of its offset from
                        // referencePoint0 is moved by its own negative. The point ends at zero
                        // distance from referencePoint0 along the projection, and loop is reset to
                        // 1 afterwards.
                        while (context.loop > 0) {
                            int stem = (int) context.stack.pop();
                            double vD = context.projector.project(
                                             context.zone1.current.x[stem] - context.zone0.current.x[context.referencePoint0],
                                             context.zone1.current.y[stem] - context.zone0.current.y[context.referencePoint0]
                                         );
                            context.mover.move(context.zone1.current, stem, -vD);
                            context.loop -= 1;
                        }
                        context.loop = 1;
                        break;
                    case 62:
                        // Opcodes 62 and 63 call setPoint; 63 rounds the control value first.
                        setPoint(0);
                        break;
                    case 63:
                        setPoint(1);
                        break;
                    case 64:
                        // The byte after the opcode is a count, followed by that many unsigned
                        // bytes. The count is read before any end check, and the loop stops early
                        // at code.end.
                        for (byte n = code.bytes[pos++]; (n & 0xff) > 0 && pos <= code.end; n--) {
                            context.stack.push(code.bytes[pos++] & 0xff);
                        }
                        break;
                    case 65:
                        // A count byte is followed by that many big-endian 16-bit words, pushed as
                        // signed values, so 0xFF 0xFE gives -2. The loop needs two bytes left
                        // before each word.
                        for (byte n = code.bytes[pos++]; (n & 0xff) > 0 && pos <= code.end - 1; n -= 1) {
                            context.stack.push((short) (((code.bytes[pos++] & 0xff) << 8) + (code.bytes[pos++] & 0xff)));
                        }
                        break;
                    case 66:
                        // Pops the value first and the index below it; both are truncated to int
                        // before they are stored.
                        int val66 = (int) context.stack.pop();
                        int idx66 = (int) context.stack.pop();
                        context.storage.set_Item(idx66, val66);
                        break;
                    case 67:
                        int idx67 = (int) context.stack.pop();
                        // Pushes, as an int, the value stored under the popped index.
                        context.stack.push((int) context.storage.get_Item(idx67));
                        break;
                    case 68:
                        // Control values are kept in pixels: a stack value of 128 is stored as 2,
                        // truncated to short.
                        double val68 = context.stack.pop();
                        int idx68 = (int) context.stack.pop();
                        host.tables.controlValues.set(idx68, (short) (val68 / 64));
                        break;
                    case 69:
                        int idx69 = (int) context.stack.pop();
                        // Gives the control value back in 64ths, so a stored 2 is pushed as 128.
                        context.stack.push(host.tables.controlValues.get(idx69) * 64d);
                        break;
                    case 72:
                        // Moves point idx of zone2 along the mover so its projection becomes
                        // valX/64. With 128 and a current projection of 1.5, the move is 0.5.
                        double valX = context.stack.pop();
                        int idx = (int) context.stack.pop();
                        double curX = context.projector.project(context.zone2.current.x[idx], context.zone2.current.y[idx]);
                        context.mover.move(context.zone2.current, idx, (valX / 64) - curX);
                        break;
                    case 73:
                        // Opcode 73 measures current positions and opcode 74 original ones; see
                        // pushDelta.
                        pushDelta(0);
                        break;
                    case 74:
                        pushDelta(1);
                        break;
                    case 75:
                        // Pushes host.ppem unscaled.
                        context.stack.push(host.ppem);
                        break;
                    case 80:
                        // Opcodes 80 to 85 pop n from the top and m below it, both truncated to
                        // int. They push 1.0 when m relates to n as tested and 0.0 otherwise, so
                        // pushing 3 then 5 makes 80 push 1.
                        int n80 = (int) context.stack.pop();
                        int m80 = (int) context.stack.pop();
                        if (m80 < n80) {
                            context.stack.push(1.0);
                        } else {
                            context.stack.push(0.0);
                        }
                        break;
                    case 81:
                        int n81 = (int) context.stack.pop();
                        int m81 = (int) context.stack.pop();
                        if (m81 <= n81) {
                            context.stack.push(1.0);
                        } else {
                            context.stack.push(0.0);
                        }
                        break;
                    case 82:
                        int n82 = (int) context.stack.pop();
                        int m82 = (int) context.stack.pop();
                        if (m82 > n82) {
                            context.stack.push(1.0);
                        } else {
                            context.stack.push(0.0);
                        }
                        break;
                    case 83:
                        int n83 = (int) context.stack.pop();
                        int m83 = (int) context.stack.pop();
                        if (m83 >= n83) {
                            context.stack.push(1.0);
                        } else {
                            context.stack.push(0.0);
                        }
                        break;
                    case 84:
                        int n84 = (int) context.stack.pop();
                        int m84 = (int) context.stack.pop();
                        if (m84 == n84) {
                            context.stack.push(1.0);
                        } else {
                            context.stack.push(0.0);
                        }
                        break;
                    case 85:
                        int n85 = (int) context.stack.pop();
                        int m85 = (int) context.stack.pop();
                        if (m85 != n85) {
                            context.stack.push(1.0);
                        } else {
                            context.stack.push(0.0);
                        }
                        break;
                    case 86:
                        // The value is taken from 64ths and rounded. 86 pushes 1 for an odd result
                        // and 87 pushes 1 for an even one, so 192, which is 3, makes 86 push 1 and
                        // 87 push 0.
                        if (roundValue(context.stack.pop() / 64, 0) % 2 == 0) {
                            context.stack.push(0.0);
                        } else {
                            context.stack.push(1.0);
                        }
                        break;
                    case 87:
                        if (roundValue(context.stack.pop() / 64, 0) % 2 == 0) {
                            context.stack.push(1.0);
                        } else {
                            context.stack.push(0.0);
                        }
                        break;
                    case 88:
                        // on a false condition skip to the matching else or end
                        int val = (int) context.stack.pop();
                        // A nonzero value runs the following opcodes as the true branch. A zero
                        // value scans from level 1: a nested 0x58 raises the level, and a 0x59
                        // lowers it and stops the scan at 0. A 0x1B stops the scan only at level
                        // 1, leaving pos after it so the else branch runs. A true branch that
                        // reaches its 0x1B is then skipped by opcode 27.
                        if (val == 0) {
                            int level = 0;
                            boolean done2 = false;
                            level++;
                            while (pos <= code.end && !done2) {
                                readOperand(code, b);
                                switch (b[0]) {
                                    case 0x58:
                                        level++;
                                        break;
                                    case 0x59:
                                        level--;
                                        if (level == 0) {
                                            done2 = true;
                                        }
                                        break;
                                    case 0x1B:
                                        if (level == 1) {
                                            done2 = true;
                                        }
                                        break;
                                }
                            }
                        }
                        break;
                    case 89:
                        // Ends a block. It is reached after a branch runs to its end, so there is
                        // nothing to do.
                        break;
                    case 96:
                        double a96 = context.stack.pop();
                        double b96 = context.stack.pop();
                        // Opcodes 96 and 97 work on the value below the top and on the top:
                        // pushing 5 then 2 gives 7 or 3.
                        context.stack.push(b96 + a96);
                        break;
                    case 97:
                        double a97 = context.stack.pop();
                        double b97 = context.stack.pop();
                        context.stack.push(b97 - a97);
                        break;
                    case 98:
                        double a98 = context.stack.pop();
                        double b98 = context.stack.pop();
                        // Both operands are in 64ths, so the quotient is scaled back up: 192 / 128
                        // gives 1.5 * 64 = 96, meaning 3.0 / 2.0 = 1.5.
                        context.stack.push((b98 / a98) * 64);
                        break;
                    case 99:
                        double a99 = context.stack.pop();
                        double b99 = context.stack.pop();
                        // The product of two values in 64ths is scaled back down: 128 * 192 / 64 =
                        // 384, meaning 2.0 * 3.0 = 6.0.
                        context.stack.push((b99 * a99) / 64);
                        break;
                    case 100:
                        double a100 = context.stack.pop();
                        context.stack.push(CommonUtils.abs(a100));
                        break;
                    case 101:
                        double a101 = context.stack.pop();
                        context.stack.push(-a101);
                        break;
                    case 104:
                        // Opcodes 104 to 106 round the top value as it stands, without dividing by
                        // 64, with roundOffsets[1] to roundOffsets[3]; see roundValue.
                        applyRounding(1);
                        break;
                    case 105:
                        applyRounding(2);
                        break;
                    case 106:
                        applyRounding(3);
                        break;
                    case 107:
                        applyRounding(4);
                        break;
                    case 112:
                        double val112 = context.stack.pop();
                        int idx112 = (int) context.stack.pop();
                        // Unlike opcode 68, the value is stored as it is and only truncated to
                        // short, so 128 stays 128.
                        host.tables.controlValues.set(idx112, (short) val112);
                        break;
                    case 0x85:
                        // the value is read and ignored
                        context.stack.pop();
                        break;
                    case 0x8a:
                        // Rotates the top three values: a b c, with c on top, becomes b c a.
                        double top = context.stack.pop();
                        double second = context.stack.pop();
                        double third = context.stack.pop();
                        context.stack.push(second);
                        context.stack.push(top);
                        context.stack.push(third);
                        break;
                    case 0x8d:
                        // the value is read and ignored
                        context.stack.pop();
                        break;
                    case 0xb0:
                        // Opcodes 0xb0 to 0xb7 push one to eight unsigned inline bytes.
                        pushBytes(0);
                        break;
                    case 0xb1:
                        pushBytes(1);
                        break;
                    case 0xb2:
                        pushBytes(2);
                        break;
                    case 0xb3:
                        pushBytes(3);
                        break;
                    case 0xb4:
                        pushBytes(4);
                        break;
                    case 0xb5:
                        pushBytes(5);
                        break;
                    case 0xb6:
                        pushBytes(6);
                        break;
                    case 0xb7:
                        pushBytes(7);
                        break;
                    case 0xb8:
                        // Opcodes 0xb8 to 0xbf push one to eight signed inline words.
                        pushShorts(0);
                        break;
                    case 0xb9:
                        pushShorts(1);
                        break;
                    case 0xba:
                        pushShorts(2);
                        break;
                    case 0xbb:
                        pushShorts(3);
                        break;
                    case 0xbc:
                        pushShorts(4);
                        break;
                    case 0xbd:
                        pushShorts(5);
                        break;
                    case 0xbe:
                        pushShorts(6);
                        break;
                    case 0xbf:
                        pushShorts(7);
                        break;
                    case 0xc0:
                        // The low five bits of 0xc0 to 0xdf are hintPoint's flags. 16 sets
                        // referencePoint0, 8 keeps the minimum distance and 4 rounds; the low two
                        // bits pick the rounding offset.
                        hintPoint(0);
                        break;
                    case 0xc1:
                        hintPoint(1);
                        break;
                    case 0xc2:
                        hintPoint(2);
                        break;
                    case 0xc3:
                        hintPoint(3);
                        break;
                    case 0xc4:
                        hintPoint(4);
                        break;
                    case 0xc5:
                        hintPoint(5);
                        break;
                    case 0xc6:
                        hintPoint(6);
                        break;
                    case 0xc7:
                        hintPoint(7);
                        break;
                    case 0xc8:
                        hintPoint(8);
                        break;
                    case 0xc9:
                        hintPoint(9);
                        break;
                    case 0xca:
                        hintPoint(10);
                        break;
                    case 0xcb:
                        hintPoint(11);
                        break;
                    case 0xcc:
                        hintPoint(12);
                        break;
                    case 0xcd:
                        hintPoint(13);
                        break;
                    case 0xce:
                        hintPoint(14);
                        break;
                    case 0xcf:
                        hintPoint(15);
                        break;
                    case 0xd0:
                        hintPoint(16);
                        break;
                    case 0xd1:
                        hintPoint(17);
                        break;
                    case 0xd2:
                        hintPoint(18);
                        break;
                    case 0xd3:
                        hintPoint(19);
                        break;
                    case 0xd4:
                        hintPoint(20);
                        break;
                    case 0xd5:
                        hintPoint(21);
                        break;
                    case 0xd6:
                        hintPoint(22);
                        break;
                    case 0xd7:
                        hintPoint(23);
                        break;
                    case 0xd8:
                        hintPoint(24);
                        break;
                    case 0xd9:
                        hintPoint(25);
                        break;
                    case 0xda:
                        hintPoint(26);
                        break;
                    case 0xdb:
                        hintPoint(27);
                        break;
                    case 0xdc:
                        hintPoint(28);
                        break;
                    case 0xdd:
                        hintPoint(29);
                        break;
                    case 0xde:
                        hintPoint(30);
                        break;
                    case 0xdf:
                        hintPoint(31);
                        break;
                    case 0xe0:
                        // Opcodes 0xe0 to 0xff pass the same five flag bits to hintCurve, which
                        // takes its distance from a control value.
                        hintCurve(0);
                        break;
                    case 0xe1:
                        hintCurve(1);
                        break;
                    case 0xe2:
                        hintCurve(2);
                        break;
                    case 0xe3:
                        hintCurve(3);
                        break;
                    case 0xe4:
                        hintCurve(4);
                        break;
                    case 0xe5:
                        hintCurve(5);
                        break;
                    case 0xe6:
                        hintCurve(6);
                        break;
                    case 0xe7:
                        hintCurve(7);
                        break;
                    case 0xe8:
                        hintCurve(8);
                        break;
                    case 0xe9:
                        hintCurve(9);
                        break;
                    case 0xea:
                        hintCurve(10);
                        break;
                    case 0xeb:
                        hintCurve(11);
                        break;
                    case 0xec:
                        hintCurve(12);
                        break;
                    case 0xed:
                        hintCurve(13);
                        break;
                    case 0xee:
                        hintCurve(14);
                        break;
                    case 0xef:
                        hintCurve(15);
                        break;
                    case 0xf0:
                        hintCurve(16);
                        break;
                    case 0xf1:
                        hintCurve(17);
                        break;
                    case 0xf2:
                        hintCurve(18);
                        break;
                    case 0xf3:
                        hintCurve(19);
                        break;
                    case 0xf4:
                        hintCurve(20);
                        break;
                    case 0xf5:
                        hintCurve(21);
                        break;
                    case 0xf6:
                        hintCurve(22);
                        break;
                    case 0xf7:
                        hintCurve(23);
                        break;
                    case 0xf8:
                        hintCurve(24);
                        break;
                    case 0xf9:
                        hintCurve(25);
                        break;
                    case 0xfa:
                        hintCurve(26);
                        break;
                    case 0xfb:
                        hintCurve(27);
                        break;
                    case 0xfc:
                        hintCurve(28);
                        break;
                    case 0xfd:
                        hintCurve(29);
                        break;
                    case 0xfe:
                        hintCurve(30);
                        break;
                    case 0xff:
                        hintCurve(31);
                        break;
                    default:
                        // Any opcode not listed stops the run with an exception that carries the
                        // opcode in hex and is not caught here.
                        throw new UnsupportedOperationException(StringUtil.format("oper\u0430tion 0x{0:x} is not supported", new Object[]{Byte.valueOf(code.bytes[pos - 1])}));
                }
            }
        } catch (InvalidInstructionException e) {
            // An invalid definition ends the run quietly, leaving the stack and points as they
            // were at that moment.
            return;
        }
    }

    // Reads one opcode and skips its inline operands.
    private void readOperand(InstructionStream code, byte[] b) {
        // Consumes the opcode and skips exactly the inline bytes that run's push opcodes would
        // read, so a control-flow scan never takes data for an opcode. 0xb0+k skips k+1 bytes and
        // 0xb8+k skips 2(k+1). 0x40 and 0x41 read a count byte, then skip that many bytes or twice
        // as many. b[0] keeps the signed byte, so the labels from 0xb0 up are cast to byte to
        // match.
        b[0] = code.bytes[pos++];
        switch (b[0]) {
            case (byte) 0xb0:
                pos += 1;
                break;
            case (byte) 0xb1:
                pos += 2;
                break;
            case (byte) 0xb2:
                pos += 3;
                break;
            case (byte) 0xb3:
                pos += 4;
                break;
            case (byte) 0xb4:
                pos += 5;
                break;
            case (byte) 0xb5:
                pos += 6;
                break;
            case (byte) 0xb6:
                pos += 7;
                break;
            case (byte) 0xb7:
                pos += 8;
                break;
            case (byte) 0xb8:
                pos += 2;
                break;
            case (byte) 0xb9:
                pos += 4;
                break;
            case (byte) 0xba:
                pos += 6;
                break;
            case (byte) 0xbb:
                pos += 8;
                break;
            case (byte) 0xbc:
                pos += 10;
                break;
            case (byte) 0xbd:
                pos += 12;
                break;
            case (byte) 0xbe:
                pos += 14;
                break;
            case (byte) 0xbf:
                pos += 16;
                break;
            case 0x40: //........................64
                byte len = this.code.bytes[pos++];
                pos += (len & 0xff);
                break;
            case 0x41: //........................65
                byte len2 = this.code.bytes[pos++];
                pos += ((len2 & 0xff) << 1);
                break;
            default:
                break;
        }
    }

    private void pushBytes(int size) {
        // Pushes size + 1 unsigned bytes, stopping early when pos passes code.end.
        for (int i = size + 1; i > 0 && pos <= code.end; i--) {
            context.stack.push(code.bytes[pos++] & 0xff);
        }
    }

    private void pushShorts(int size) {
        // Pushes size + 1 big-endian signed words. i counts bytes, so with size 1 the loop runs
        // twice and reads four bytes. Only the first byte of each word is checked against
        // code.end.
        for (int i = (size + 1) << 1; i > 0 && pos <= code.end; i -= 2) {
            context.stack.push((short) (((code.bytes[pos++] & 0xff) << 8) + (code.bytes[pos++] & 0xff)));
        }
    }

    private void applyRounding(int axis) {
        // The top value is rounded as it stands, with roundOffsets[axis] added in round mode 1,
        // and is pushed back as an int.
        int value = roundValue(context.stack.pop(), context.roundOffsets[axis]);
        context.stack.push(value);
    }

    private void setMode(int value) {
        // Any value other than 0 or 1 leaves the vectors and axes unchanged.
        switch (value) {
            case 0:
                context.direction.set(0.0, 1.0);
                context.tangent.set(0.0, 1.0);
                context.normal.set(0.0, 1.0);

                context.projector = new YAxis();
                context.mover = new YAxis();
                break;
            case 1:
                context.direction.set(1.0, 0.0);
                context.tangent.set(1.0, 0.0);
                context.normal.set(1.0, 0.0);

                context.projector = new XAxis();
                context.mover = new XAxis();
                break;
        }
    }

    private void applyDiff(int mode) {
        // Pops j, then i. The vector runs from point j of zone1 to point i of zone2, both at their
        // current positions.
        int j = (int) context.stack.pop();
        int i = (int) context.stack.pop();

        double x = context.zone2.current.x[i] - context.zone1.current.x[j];
        double y = context.zone2.current.y[i] - context.zone1.current.y[j];

        switch (mode) {
            case 0:
                context.tangent.set(x, y);
                context.normal.set(x, y);
                context.projector = new VectorAxis(context.tangent);
                break;
            case 1:

                // Mode 1 uses the vector turned a quarter turn, so (3, 4) becomes (-4, 3). The
                // mover is not changed in either mode.
                y = -y;

                context.tangent.set(y, x);
                context.normal.set(y, x);
                context.projector = new VectorAxis(context.tangent);
                break;
        }
    }

    /**
     * Moves the untouched points of each contour in zone2 along one axis, from the touched points
     * around them. vh 1 works on x with touchedX and vh 0 works on y with touchedY. q is the
     * contour's first point and n its last, taken from contourEnds; q moves to n + 1 after each
     * contour.
     */
    private void applyStems(int vh) {
        PointSet un = context.zone2.current;
        PointSet ox = context.zone2.original;

        boolean[] mono = (vh == 1) ? un.touchedX : un.touchedY;

        int n;
        int q = 0;
        for (int j = 0; j < context.zone2.current.contourCount; j++) {
            n = un.contourEnds[j] & 0xffff;
            int x = -1;
            int head = q;
            int i = -1;
            int t = -1;

            int[] idx = new int[1];
            boolean result = findFlagged(head, n, mono, idx);
            int p = idx[0];

            // Walks the touched points in order. i keeps the first, t and x keep the latest, and
            // every gap between two touched points is interpolated from that pair.
            while (result) {
                if (i == -1) {
                    i = p;
                }

                t = p;

                if (x != -1) {
                    if ((p - x - 1) > 0) {
                        interpolate(vh, ox, un, x, p, x + 1, p - 1);
                    }
                }

                x = p;

                int[] ridx = new int[1];
                result = findFlagged(p + 1, n, mono, ridx);
                p = ridx[0];
            }

            if (i != -1) {
                if (t != -1) {
                    // With two or more touched points, the points before the first and after the
                    // last are interpolated between the first and last, as the contour wraps
                    // around. With exactly one, every other point of the contour shifts by that
                    // point's move, so a point moved from 10 to 12 adds 2 to each other point. A
                    // contour with no touched points is left alone.
                    if (i != t) {
                        if (q != i) {
                            interpolate(vh, ox, un, i, t, q, i - 1);
                        }

                        if (n != t) {
                            interpolate(vh, ox, un, i, t, t + 1, n);
                        }
                    } else {
                        double diff;
                        double oldc = (vh == 1) ? ox.x[x] : ox.y[x];
                        double newc = (vh == 1) ? un.x[x] : un.y[x];

                        diff = newc - oldc;

                        for (int k = q; k <= n; k++) {
                            if (k != x) {
                                switch (vh) {
                                    case 0:
                                        un.y[k] += diff;
                                        break;

                                    case 1:
                                        un.x[k] += diff;
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            q = n + 1;
        }
    }

    /**
     * Pops a point of zone0. vh 0 moves it by zero. vh 1 moves it by the difference between its
     * rounded and exact projection, so 3.4 with a zero offset gives 3 and a move of -0.4. Either
     * way, the point becomes referencePoint0 and referencePoint1.
     */
    private void moveRelative(int vh) {
        int index = (int) context.stack.pop();
        double value = 0;

        switch (vh) {
            case 1:
                double c = context.projector.project(
                               context.zone0.current.x[index],
                               context.zone0.current.y[index]
                           );

                double rc = roundValue(c, context.roundOffsets[0]);

                value = rc - c;
                break;
        }

        context.mover.move(context.zone0.current, index, value);

        context.referencePoint0 = index;
        context.referencePoint1 = index;
    }

    /**
     * Pops a control-value index, then a point of zone1. It moves the point so that its distance
     * from referencePoint0 along the projection becomes the control value, adjusted by the flag
     * bits in vh.
     */
    private void hintCurve(int vh) {
        int hStemid = (int) context.stack.pop();
        int index = (int) context.stack.pop();

        double stemWidth = host.tables.controlValues.get(hStemid);
        if (isNegative(stemWidth)) {
            if (stemWidth >= 0) {
                stemWidth = +0d;
            } else {
                stemWidth = -0d;
            }
        }

        double currentDistance = context.projector.project(
                       context.zone1.current.x[index] - context.zone0.current.x[context.referencePoint0],
                       context.zone1.current.y[index] - context.zone0.current.y[context.referencePoint0]
                   );
        double originalDistance = context.projector.project(
                context.zone1.original.x[index] - context.zone0.original.x[context.referencePoint0],
                context.zone1.original.y[index] - context.zone0.original.y[context.referencePoint0]
            );

        // With autoFlip on, the control value takes the sign of the original distance, so 3
        // against an original -2.8 becomes -3.
        if (context.autoFlip && originalDistance != 0.0d) {
            if ((originalDistance < 0.0d && stemWidth > 0.0d) || (originalDistance > 0.0d && stemWidth < 0.0d)) {
                stemWidth = -stemWidth;
            }
        }

        // Flag 4 replaces a control value farther than the cut-in from the original distance with
        // that distance, then rounds with offset vh & 3. -3 is 0.2 from -2.8, within the default
        // 1.0625, so it stays -3. Without the flag, the value is truncated toward zero.
        if ((vh & 4) != 0) {
            if (Math.abs(stemWidth - originalDistance) > context.controlValueCutIn)
                stemWidth = originalDistance;
            stemWidth = roundValue(stemWidth, context.roundOffsets[vh & 3]);
        } else {
            stemWidth = (int) stemWidth;
        }

        // Flag 8 keeps at least minimumDistance on the side of the original distance. With a
        // minimum of 1, a positive original distance turns 0.4 into 1, and a negative one turns
        // -0.4 into -1.
        if ((vh & 8) != 0) {
            if (originalDistance >= 0) {
                if ((stemWidth < context.minimumDistance)) {
                    stemWidth = context.minimumDistance;
                }
            } else if ((stemWidth > -context.minimumDistance)) {
                stemWidth = -context.minimumDistance;
            }
        }

        context.mover.move(context.zone1.current, index, stemWidth - currentDistance);

        // referencePoint1 takes the old referencePoint0 before flag 16 can make this point the new
        // referencePoint0; referencePoint2 is always set to the point.
        context.referencePoint1 = context.referencePoint0;
        if ((vh & 16) != 0) {
            context.referencePoint0 = index;
        }

        context.referencePoint2 = index;
    }

    /**
     * Works like hintCurve, but the target is the point's own original distance from
     * referencePoint0. Flag 4 rounds it with offset vh & 3, so 2.6 becomes 3 with a zero offset,
     * and flag 8 holds it to minimumDistance. The point is then moved by the difference from its
     * current distance.
     */
    private void hintPoint(int vh) {
        int index = (int) context.stack.pop();

        double originalDistance = context.projector.project(
                       context.zone1.original.x[index] - context.zone0.original.x[context.referencePoint0],
                       context.zone1.original.y[index] - context.zone0.original.y[context.referencePoint0]
                   );

        if (isNegative(originalDistance)) {
            if (originalDistance >= 0) {
                originalDistance = +0d;
            } else {
                originalDistance = -0d;
            }
        }

        double distance;
        if ((vh & 4) != 0) {
            distance = roundValue(originalDistance, context.roundOffsets[vh & 3]);
        } else {
            distance = originalDistance;
        }

        if ((vh & 8) != 0) {
            if (originalDistance >= 0) {
                if ((distance < context.minimumDistance)) {
                    distance = context.minimumDistance;
                }
            } else if ((distance > -context.minimumDistance)) {
                distance = -context.minimumDistance;
            }
        }

        double currentDistance = context.projector.project(
                       context.zone1.current.x[index] - context.zone0.current.x[context.referencePoint0],
                       context.zone1.current.y[index] - context.zone0.current.y[context.referencePoint0]
                   );

        context.mover.move(context.zone1.current, index, distance - currentDistance);

        // referencePoint1 takes the old referencePoint0 before flag 16 can replace it with this
        // point.
        context.referencePoint1 = context.referencePoint0;
        context.referencePoint2 = index;
        if ((vh & 16) != 0) {
            context.referencePoint0 = index;
        }
    }

    /**
     * Pops a control-value index, then a point of zone0. It moves the point so its projection
     * equals the control value, rounded with roundOffsets[0] when vh is 1. The point becomes
     * referencePoint0 and referencePoint1.
     */
    private void setPoint(int vh) {
        double normA = context.controlValueCutIn;

        int yCoord = (int) context.stack.pop();
        int xCoord = (int) context.stack.pop();

        int sp = host.tables.controlValues.get(yCoord);

        double b = context.projector.project(
                       context.zone0.current.x[xCoord],
                       context.zone0.current.y[xCoord]
                   );

        if (vh == 1) {
            sp = roundValue(sp, context.roundOffsets[0]);
        }

        context.mover.move(context.zone0.current, xCoord, sp - b);

        context.referencePoint0 = xCoord;
        context.referencePoint1 = xCoord;
    }

    /**
     * Pops a distance in 64ths, then a point of zone1, and moves the point so its projected
     * distance from referencePoint0 equals that distance; 96 gives 1.5 pixels. referencePoint1
     * takes the old referencePoint0 and referencePoint2 takes the point, and vh 1 also makes the
     * point referencePoint0.
     */
    private void moveTo(int vh) {
        int xCoord = (int) context.stack.pop();
        int yCoord = (int) context.stack.pop();

        double b = context.projector.project(
                       context.zone1.current.x[yCoord] - context.zone0.current.x[context.referencePoint0],
                       context.zone1.current.y[yCoord] - context.zone0.current.y[context.referencePoint0]
                   );

        context.mover.move(context.zone1.current, yCoord, (xCoord / 64.0) - b);

        context.referencePoint1 = context.referencePoint0;
        context.referencePoint2 = yCoord;
        if ((vh & 1) != 0) {
            context.referencePoint0 = yCoord;
        }
    }

    /**
     * Pops index1, then index2, and pushes in 64ths the projected distance from point index1 of
     * zone0 to point index2 of zone1. It uses current positions when vh is 0 and original ones
     * otherwise, so a distance of 1.5 pushes 96.
     */
    private void pushDelta(int vh) {
        int index1 = (int) context.stack.pop();
        int index2 = (int) context.stack.pop();

        double value;

        switch (vh) {
            case 0:
                value = context.projector.project(
                            context.zone1.current.x[index2] - context.zone0.current.x[index1],
                            context.zone1.current.y[index2] - context.zone0.current.y[index1]
                        );
                break;
            default:
                value = context.projector.project(
                            context.zone1.original.x[index2] - context.zone0.original.x[index1],
                            context.zone1.original.y[index2] - context.zone0.original.y[index1]
                        );
                break;
        }

        context.stack.push(value * 64);
    }

    /**
     * x and t are the two reference points. A point strictly between their original coordinates
     * keeps its ratio, so with references 0 and 100 moved to 0 and 110, a point at 50 goes to 55.
     * Any other point, and every point when the references share a coordinate, moves by the
     * displacement of the nearer reference. A point at 120 is 20 from 100, so it goes to 130; ties
     * go to t.
     */
    private static void interpolate(int vh, PointSet ox, PointSet un, int x, int t, int op1, int op2) {
        double pMin = (vh == 1) ? ox.x[x] : ox.y[x];
        double pMax = (vh == 1) ? ox.x[t] : ox.y[t];
        double oMin = (vh == 1) ? un.x[x] : un.y[x];
        double oMax = (vh == 1) ? un.x[t] : un.y[t];

        double value;
        double px;

        for (int k = op1; k <= op2; k++) {
            px = (vh == 1) ? ox.x[k] : ox.y[k];

            if ((pMax > pMin && (px > pMin && px < pMax)) ||
                    (pMax < pMin && (px > pMax && px < pMin))) {
                double ratio = (px - pMin) / (pMax - pMin);
                value = oMin + (oMax - oMin) * ratio;
            } else {
                // outside the reference range: shift by the nearer reference's displacement
                value = px + (CommonUtils.abs(px - pMin) < CommonUtils.abs(pMax - px) ? oMin - pMin : oMax - pMax);
            }

            switch (vh) {
                case 0:
                    un.y[k] = value;
                    break;

                case 1:
                    un.x[k] = value;
                    break;
            }
        }
    }

    /**
     * Returns whether a flag is set from startIndex through endIndex inclusive, and puts the first
     * such index, or -1, in nextIndex[0]. A start past the end finds nothing.
     */
    private static boolean findFlagged(int startIndex, int endIndex, boolean[] flags, int[] nextIndex) {
        int hit = -1;
        for (int i = startIndex; i <= endIndex; i++) {
            if (flags[i]) {
                hit = i;
                break;
            }
        }

        nextIndex[0] = hit;

        return (hit != -1);
    }

    private boolean isNegative(double value) {
        return CommonUtils.abs(value) < 0.0;
    }

    /**
     * Round mode 1 adds the offset before rounding to a whole number, so 2.3 with an offset of 0.5
     * gives 3. Any other mode ignores the offset.
     */
    private int roundValue(double value, double add) {
        switch (context.roundMode) {
            case 1:
                return (int) msMath.round(value + add);

            default:
                return (int) msMath.round(value);
        }
    }
}
