/*
 * Every boolean, int and String reader is followed by a one-argument void method of the same type,
 * while the aif result of if__2 and the ajj result of float_ have no such partner.
 */
package com.aspose.slides;

interface aij
{

    aif if__2();

    boolean int_();

    void do__2(boolean value);

    boolean new_();

    void if__3(boolean value);

    boolean try_();

    void for_(boolean value);

    boolean byte_();

    void int__2(boolean value);

    boolean case_();

    void new__2(boolean value);

    boolean char_();

    void try__2(boolean value);

    int else_();

    void do__3(int value);

    int goto_();

    void if__4(int value);

    int long_();

    void for__2(int value);

    int this_();

    void int__3(int value);

    int void_();

    void new__3(int value);

    String break_();

    void do__4(String value);

    boolean catch_();

    void byte__2(boolean value);

    boolean class_();

    void case__2(boolean value);

    String const_();

    void if__5(String value);

    ajj float_();
}
