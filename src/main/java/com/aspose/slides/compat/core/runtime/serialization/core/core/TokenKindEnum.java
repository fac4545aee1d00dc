package com.aspose.slides.compat.core.runtime.serialization.core.core;

import com.aspose.ms.System.Enum;

/**
 * Name table of TokenKind: each name stands for the constant of the same name there.
 */
final class TokenKindEnum extends Enum.SimpleEnum
{
    TokenKindEnum(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("kind0", TokenKind.kind0);
        addConstant("kind1", TokenKind.kind1);
        addConstant("kind2", TokenKind.kind2);
        addConstant("kind3", TokenKind.kind3);
        addConstant("kind4", TokenKind.kind4);
        addConstant("kind5", TokenKind.kind5);
        addConstant("kind6", TokenKind.kind6);
        addConstant("kind7", TokenKind.kind7);
    }
}
