/*
 * Registers each mode name with its integer through do__2 on the SimpleEnum base: NotDefined is
 * -1, then Color through Hidden take 0 to 10 in the order listed.
 */
package com.aspose.slides;

// <summary> 
// Specifies black and white mode. 
// </summary>      
final class BlackWhiteMode extends com.aspose.ms.System.Enum.SimpleEnum {
    BlackWhiteMode(Class javaClass, Class typeClass) {
        super(javaClass, typeClass);

        do__2("NotDefined", -1);
        do__2("Color", 0);
        do__2("Automatic", 1);
        do__2("Gray", 2);
        do__2("LightGray", 3);
        do__2("InverseGray", 4);
        do__2("GrayWhite", 5);
        do__2("BlackGray", 6);
        do__2("BlackWhite", 7);
        do__2("Black", 8);
        do__2("White", 9);
        do__2("Hidden", 10);
    }
}
