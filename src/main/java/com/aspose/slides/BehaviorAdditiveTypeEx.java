/*
 * Int constants NotDefined -1 through Multiply 4, registered with the Enum base together with the
 * boxed Integer value type by a static block that runs after both class fields are set.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class BehaviorAdditiveTypeEx extends Enum {
    private BehaviorAdditiveTypeEx() {
    }

    /**
     * Not defined.
     */
    public final static int NotDefined = -1;

    public final static int None = 0;

    public final static int Base = 1;

    public final static int Sum = 2;

    public final static int Replace = 3;

    public final static int Multiply = 4;

    static Class valueType = new Integer[0].getClass().getComponentType();
    static Class enumType = new BehaviorAdditiveTypeEx[0].getClass().getComponentType();

    static {
        register(new BehaviorAdditiveTypeInfo(enumType, valueType));
    }
}
