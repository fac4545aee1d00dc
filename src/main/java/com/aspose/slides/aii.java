/*
 * Declares the contract of a bmq subtype as single-call accessors. Its no-argument methods return
 * ints, booleans, a String, a Size, and objects typed aia, ajt, ajw, aif, aie, ajb, ajl, aiu and
 * aid; its void methods each take one value. Most int and boolean readers are followed by a void
 * method of the same value type.
 */
package com.aspose.slides;

interface aii extends bmq
{

    int do__3();

    int if__2();

    int for_();

    void for__2(int value);

    int int_();

    void int__2(int value);

    aia try_();

    aia case_();

    aia boolean_();

    aia extends_();

    aia package_();

    ajt abstract_();

    int continue_();

    void goto_(int value);

    ajw volatile_();

    aif else_();

    aie long_();

    ajb import_();

    ajl public_();

    aif static_();

    aiu short_();

    ajw protected_();

    ajw interface_();

    int transient_();

    void long__2(int value);

    boolean implements_();

    void try__2(boolean value);

    int switch_();

    void else__2(int value);

    int this_();

    void new_(int value);

    int void_();

    void try__3(int value);

    int break_();

    void byte_(int value);

    int catch_();

    void case__2(int value);

    int class_();

    void char_(int value);

    boolean const_();

    void do__4(boolean value);

    boolean final_();

    void if__3(boolean value);

    boolean super_();

    void for__3(boolean value);

    boolean throw_();

    void int__3(boolean value);

    boolean while_();

    void new__2(boolean value);

    boolean d();

    void char__2(boolean value);

    aid c();

    boolean instanceof_();

    void case__3(boolean value);

    String synchronized_();

    void do__5(String value);

    com.aspose.ms.System.Drawing.Size a();

    /**
     * n is the only member that takes and returns nothing, and do__6 below is the only one taking
     * an array, of Color values.
     */
    void n();

    void do__6(com.aspose.ms.System.Drawing.Color[] values);
}
