package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies the type of action of the Command effect.
 *
 */
final public class CommandEffectTypeEx extends Enum {

    /**
     * Action of this effect is not defined.
     *
     */
    public static final byte NotDefined = -1;
    /**
     * Event triggers the effect.
     *
     */
    public static final byte Event = 0;
    /**
     * An object call triggers the effect.
     *
     */
    public static final byte Call = 1;
    /**
     * A PowerPoint verb triggers the effect.
     *
     */
    public static final byte Verb = 2;


    // private constructor
    private CommandEffectTypeEx() {
    }

    static Class enumClass;
    static Class valueClass;

    static {
        // NotDefined is -1, which fits a signed byte. The value type registered is Byte.class,
        // matching the byte constants.
        Class enumType = enumClass;
        if (enumClass == null) {
            enumType = (new CommandEffectTypeEx[0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = valueClass;
        if (valueClass == null) {
            valueType = (new Byte[0]).getClass().getComponentType();
            valueClass = valueType;
        }
        register(new CommandEffectKind(enumType, valueType));
    }
}
