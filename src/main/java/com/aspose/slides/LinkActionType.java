/*
 * Defines int codes for link actions. When the class is initialized, it registers with Enum a
 * LinkActionTypeEnum built from this class and Integer.class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int codes for link actions. NoAction (0) is the only code without an action, and 1 to 7 name the
 * action kinds.
 */
public final class LinkActionType extends Enum {
    private LinkActionType() {
    }

    public final static int NoAction = 0;
    public final static int MacroAction = 1;
    public final static int RunProgramAction = 2;
    public final static int JumpAction = 3;
    public final static int HyperlinkAction = 4;
    public final static int OLEAction = 5;
    public final static int MediaAction = 6;
    public final static int CustomShowAction = 7;
    static java.lang.Class valueClass;
    static java.lang.Class enumClass;

    static {
        java.lang.Class enumClass = LinkActionType.enumClass;
        if (enumClass == null) {
            // An empty array's component type is LinkActionType.class itself, so this yields the
            // class object without naming a class literal.
            enumClass = new LinkActionType[0].getClass().getComponentType();
            LinkActionType.enumClass = enumClass;
        }
        java.lang.Class valueClass = LinkActionType.valueClass;
        if (valueClass == null) {
            valueClass = new Integer[0].getClass().getComponentType();
            LinkActionType.valueClass = valueClass;
        }
        // The constants are compile-time constants, so other classes that only read them do not
        // trigger this block; registration runs only when the class itself is initialized.
        Enum.register(new LinkActionTypeEnum(enumClass, valueClass));
    }
}
