/*
 * Animation behavior that carries a command kind, command string, delay, verb and target shape.
 * do__3 fills these fields from a cbn behavior, and do__2 builds a new cbn from them. Each of them
 * then hands on to the BehaviorEx version of the same method.
 */
package com.aspose.slides;

public class CommandEffectEx extends BehaviorEx {
    byte type;
    String commandString;
    float delay;
    byte verb;
    ShapeEx shapeTarget;

    public byte getType() {
        return type;
    }

    public void setType(byte value) {
        type = value;
    }

    public String getCommandString() {
        return commandString;
    }

    public void setCommandString(String value) {
        commandString = value;
    }

    public ShapeEx getShapeTarget() {
        return shapeTarget;
    }

    public void setShapeTarget(ShapeEx value) {
        shapeTarget = value;
    }

    void do__3(AnimationBehavior source) {
        cbn cs = (cbn) source;

        commandString = cs.command;
        type = cs.commandType;
        delay = cs.boolean_;
        verb = cs.strictfp_;
        // The target is held as a numeric string in the source. It is parsed as an Int32 and
        // passed to int_.try_.do__5 to obtain the shape.
        shapeTarget = int_.try_.do__5(com.aspose.ms.System.Int32Extensions.parse(cs.long_.try_));

        super.do__3(source);
    }

    void do__2(AnimationBehavior[] res) {
        // res works as an out-parameter: the new cbn is placed in res[0] and filled here before
        // super.do__2 receives the same array.
        res[0] = new cbn();

        cbn cs = (cbn) res[0];

        cs.commandType = type;
        cs.command = commandString;
        cs.boolean_ = delay;
        cs.strictfp_ = verb;
        // This reverses the load: the shape's public_() value is written back as an unsigned
        // decimal string, so shapeTarget must not be null here.
        cs.long_.try_ = com.aspose.ms.System.UInt32Extensions.toString(shapeTarget.public_());

        super.do__2(res);
    }
}
