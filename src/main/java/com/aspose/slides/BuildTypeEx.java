/*
 * Int constants AsOneObject 0, AllParagraphsAtOnce 1 and ByLevelParagraphs1 to 5 as 2 to 6, so
 * level n maps to n + 1, registered with the Enum base through a BuildTypeInfo.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class BuildTypeEx extends Enum {
    private BuildTypeEx() {
    }

    public final static int AsOneObject = 0;

    public final static int AllParagraphsAtOnce = 1;

    public final static int ByLevelParagraphs1 = 2;

    public final static int ByLevelParagraphs2 = 3;

    public final static int ByLevelParagraphs3 = 4;

    public final static int ByLevelParagraphs4 = 5;

    public final static int ByLevelParagraphs5 = 6;

    static Class valueType = new Integer[0].getClass().getComponentType();
    static Class enumType = new BuildTypeEx[0].getClass().getComponentType();

    static {
        register(new BuildTypeInfo(enumType, valueType));
    }
}
