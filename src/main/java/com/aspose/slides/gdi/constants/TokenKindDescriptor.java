package com.aspose.slides.gdi.constants;

/**
 * Name table of TokenKind: each name and value here matches the constant of the same name in TokenKind.
 */
final class TokenKindDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    TokenKindDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TOKEN_ONE", 1);
        do__2("TOKEN_TWO", 2);
        do__2("TOKEN_THREE", 3);
        do__2("TOKEN_FOUR", 4);
        do__2("TOKEN_FIVE", 5);
        do__2("TOKEN_SIX", 6);
        do__2("TOKEN_SEVEN", 7);
        do__2("TOKEN_EIGHT", 8);
        do__2("TOKEN_NINE", 9);
    }
}
