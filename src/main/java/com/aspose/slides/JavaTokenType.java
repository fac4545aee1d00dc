/*
 * Declares consecutive int constants and, during class initialization, registers a
 * ChartTypeAliasIndex keyed by this class's Class object, with Integer as the value class. The
 * constants start at 0 and each is the previous one plus one, so KEYWORD_SYNCHRONIZED is 47 and
 * TOKEN_Y is 72. The private constructor keeps the class from being instantiated, so its only
 * effect is the static block, which runs once.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class JavaTokenType extends Enum {
    /**
     * Each constant is derived from the one before, so inserting a name shifts every later value
     * by one without editing them, unlike the literal values of the alias index.
     */
    public static final int KEYWORD_DO = 0;
    public static final int KEYWORD_IF = KEYWORD_DO + 1;
    public static final int KEYWORD_FOR = KEYWORD_IF + 1;
    public static final int KEYWORD_INT = KEYWORD_FOR + 1;
    public static final int KEYWORD_NEW = KEYWORD_INT + 1;
    public static final int KEYWORD_TRY = KEYWORD_NEW + 1;
    public static final int KEYWORD_BYTE = KEYWORD_TRY + 1;
    public static final int KEYWORD_CASE = KEYWORD_BYTE + 1;
    public static final int KEYWORD_CHAR = KEYWORD_CASE + 1;
    public static final int KEYWORD_ELSE = KEYWORD_CHAR + 1;
    public static final int KEYWORD_GOTO = KEYWORD_ELSE + 1;
    public static final int KEYWORD_LONG = KEYWORD_GOTO + 1;
    public static final int KEYWORD_THIS = KEYWORD_LONG + 1;
    public static final int KEYWORD_VOID = KEYWORD_THIS + 1;
    public static final int KEYWORD_BREAK = KEYWORD_VOID + 1;
    public static final int KEYWORD_CATCH = KEYWORD_BREAK + 1;
    public static final int KEYWORD_CLASS = KEYWORD_CATCH + 1;
    public static final int KEYWORD_CONST = KEYWORD_CLASS + 1;
    public static final int KEYWORD_FINAL = KEYWORD_CONST + 1;
    public static final int KEYWORD_FLOAT = KEYWORD_FINAL + 1;
    public static final int KEYWORD_SHORT = KEYWORD_FLOAT + 1;
    public static final int KEYWORD_SUPER = KEYWORD_SHORT + 1;
    public static final int KEYWORD_THROW = KEYWORD_SUPER + 1;
    public static final int KEYWORD_WHILE = KEYWORD_THROW + 1;
    public static final int KEYWORD_DOUBLE = KEYWORD_WHILE + 1;
    public static final int KEYWORD_IMPORT = KEYWORD_DOUBLE + 1;
    public static final int KEYWORD_NATIVE = KEYWORD_IMPORT + 1;
    public static final int KEYWORD_PUBLIC = KEYWORD_NATIVE + 1;
    public static final int KEYWORD_RETURN = KEYWORD_PUBLIC + 1;
    public static final int KEYWORD_STATIC = KEYWORD_RETURN + 1;
    public static final int KEYWORD_SWITCH = KEYWORD_STATIC + 1;
    public static final int KEYWORD_THROWS = KEYWORD_SWITCH + 1;
    public static final int KEYWORD_BOOLEAN = KEYWORD_THROWS + 1;
    public static final int KEYWORD_DEFAULT = KEYWORD_BOOLEAN + 1;
    public static final int KEYWORD_EXTENDS = KEYWORD_DEFAULT + 1;
    public static final int KEYWORD_FINALLY = KEYWORD_EXTENDS + 1;
    public static final int KEYWORD_PACKAGE = KEYWORD_FINALLY + 1;
    public static final int KEYWORD_PRIVATE = KEYWORD_PACKAGE + 1;
    public static final int KEYWORD_ABSTRACT = KEYWORD_PRIVATE + 1;
    public static final int KEYWORD_CONTINUE = KEYWORD_ABSTRACT + 1;
    public static final int KEYWORD_STRICTFP = KEYWORD_CONTINUE + 1;
    public static final int KEYWORD_VOLATILE = KEYWORD_STRICTFP + 1;
    public static final int KEYWORD_INTERFACE = KEYWORD_VOLATILE + 1;
    public static final int KEYWORD_PROTECTED = KEYWORD_INTERFACE + 1;
    public static final int KEYWORD_TRANSIENT = KEYWORD_PROTECTED + 1;
    public static final int KEYWORD_IMPLEMENTS = KEYWORD_TRANSIENT + 1;
    public static final int KEYWORD_INSTANCEOF = KEYWORD_IMPLEMENTS + 1;
    public static final int KEYWORD_SYNCHRONIZED = KEYWORD_INSTANCEOF + 1;
    /**
     * TOKEN_A continues the count at 48, after the 48 keyword constants numbered 0 to 47.
     */
    public static final int TOKEN_A = KEYWORD_SYNCHRONIZED + 1;
    public static final int TOKEN_B = TOKEN_A + 1;
    public static final int TOKEN_C = TOKEN_B + 1;
    public static final int TOKEN_D = TOKEN_C + 1;
    public static final int TOKEN_E = TOKEN_D + 1;
    public static final int TOKEN_F = TOKEN_E + 1;
    public static final int TOKEN_G = TOKEN_F + 1;
    public static final int TOKEN_H = TOKEN_G + 1;
    public static final int TOKEN_I = TOKEN_H + 1;
    public static final int TOKEN_J = TOKEN_I + 1;
    public static final int TOKEN_K = TOKEN_J + 1;
    public static final int TOKEN_L = TOKEN_K + 1;
    public static final int TOKEN_M = TOKEN_L + 1;
    public static final int TOKEN_N = TOKEN_M + 1;
    public static final int TOKEN_O = TOKEN_N + 1;
    public static final int TOKEN_P = TOKEN_O + 1;
    public static final int TOKEN_Q = TOKEN_P + 1;
    public static final int TOKEN_R = TOKEN_Q + 1;
    public static final int TOKEN_S = TOKEN_R + 1;
    public static final int TOKEN_T = TOKEN_S + 1;
    public static final int TOKEN_U = TOKEN_T + 1;
    public static final int TOKEN_V = TOKEN_U + 1;
    public static final int TOKEN_W = TOKEN_V + 1;
    public static final int TOKEN_X = TOKEN_W + 1;
    /**
     * TOKEN_Y ends the sequence at 72, the same top value as the 73 constants ChartTypeAliasIndex
     * adds.
     */
    public static final int TOKEN_Y = TOKEN_X + 1;
    /**
     * Cached Class objects handed to ChartTypeAliasIndex; they are non-final and package-visible,
     * and stay null until the static block fills them.
     */
    static Class ownerClass;
    static Class integerClass;

    private JavaTokenType() {
    }

    static {
        // Neither field has an initializer, so both are null when this block runs, and each branch
        // executes once, storing JavaTokenType.class and Integer.class.
        Class cls1 = ownerClass;
        if (cls1 == null) {
            // The component type of JavaTokenType[] is JavaTokenType itself, so cls1 becomes this
            // class.
            Class cls2 = JavaTokenType[].class;
            cls1 = cls2.getComponentType();
            ownerClass = cls1;
        }
        Class cls2 = integerClass;
        if (cls2 == null) {
            Class cls3 = Integer[].class;
            cls2 = cls3.getComponentType();
            integerClass = cls2;
        }
        // Registration takes effect only once JavaTokenType is initialized; because its int fields
        // are compile-time constants, reading them from other classes does not by itself trigger
        // that initialization.
        Enum.register(new ChartTypeAliasIndex(cls1, cls2));
    }
}
