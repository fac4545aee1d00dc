/*
 * Defines eleven marker style names with integer values through defineConstant. The values are not
 * in name order but cover 0 through 10 with each used once, for example Automatic is 0 and None is
 * 1.
 */
package com.aspose.slides;

final class MarkerStyleMap extends com.aspose.ms.System.Enum.SimpleEnum
{
    MarkerStyleMap(java.lang.Class enumClass, java.lang.Class intClass)
    {
        super(enumClass, intClass);

        defineConstant("Automatic", 0);
        defineConstant("Circle", 7);
        defineConstant("Dash", 10);
        defineConstant("Diamond", 2);
        defineConstant("Dot", 9);
        defineConstant("None", 1);
        defineConstant("SquarePlus", 8);
        defineConstant("Square", 3);
        defineConstant("SquareStar", 6);
        defineConstant("Triangle", 4);

        defineConstant("SquareX", 5);
    }
}
