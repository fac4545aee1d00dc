/*
 * Enumerates token kinds as consecutive integers 1 through 9, with no zero member, and registers a
 * TokenKindDescriptor for this type and Integer during static initialization. Because the values
 * are consecutive rather than powers of two, they name single choices; ORing TOKEN_ONE and
 * TOKEN_TWO gives 3, which is TOKEN_THREE.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class TokenKind extends Enum {
    private TokenKind() {}

    /**
     * @value 1
     */
    public static final int TOKEN_ONE = 1;

    /**
     * @value 2
     */
    public static final int TOKEN_TWO = 2;

    /**
     * @value 3
     */
    public static final int TOKEN_THREE = 3;

    /**
     * @value 4
     */
    public static final int TOKEN_FOUR = 4;

    /**
     * @value 5
     */
    public static final int TOKEN_FIVE = 5;

    /**
     * @value 6
     */
    public static final int TOKEN_SIX = 6;

    /**
     * @value 7
     */
    public static final int TOKEN_SEVEN = 7;

    /**
     * @value 8
     */
    public static final int TOKEN_EIGHT = 8;

    /**
     * @value 9
     */
    public static final int TOKEN_NINE = 9;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            // Resolves to TokenKind.class through the component type of an empty array.
            enumType = elementClass = (new TokenKind[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new TokenKindDescriptor(enumType, valueType));
    }
}
