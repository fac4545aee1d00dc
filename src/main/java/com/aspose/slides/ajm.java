/*
 * Every int, boolean and String reader is followed by a same-typed void method, and do__6, if__5
 * and for__4 take double arrays. Read-only members return related objects: int_ yields an aij,
 * new_ and try_ each yield an aim, and byte_, throw_, while_, import_ and boolean_ yield ajd,
 * alongside aih, ahz, ajf, aig, aju and two aif results. aim's int_ returns ajm in turn, so the
 * two types reference each other.
 */
package com.aspose.slides;

interface ajm
{

    int do__2();

    void do__3(int value);

    int if__2();

    void if__3(int value);

    aih for_();

    aij int_();

    aim new_();

    aim try_();

    ajd byte_();

    ahz case_();

    ajf char_();

    String else_();

    void do__4(String value);

    boolean goto_();

    void do__5(boolean value);

    aig long_();

    boolean this_();

    void if__4(boolean value);

    aju void_();

    int break_();

    void for__2(int value);

    int catch_();

    void int__2(int value);

    boolean class_();

    void for__3(boolean value);

    int const_();

    void new__2(int value);

    int final_();

    void try__2(int value);

    boolean float_();

    void int__3(boolean value);

    boolean short_();

    void new__3(boolean value);

    boolean super_();

    void try__3(boolean value);

    ajd throw_();

    ajd while_();

    boolean double_();

    void byte__2(boolean value);

    ajd import_();

    aif native_();

    aif public_();

    int return_();

    void byte__3(int value);

    int static_();

    void case__2(int value);

    int switch_();

    void char__2(int value);

    boolean throws_();

    void case__3(boolean value);

    ajd boolean_();

    int default_();

    void else__2(int value);

    boolean extends_();

    void char__3(boolean value);

    int finally_();

    void goto__2(int value);

    int package_();

    void long__2(int value);

    /**
     * do__6, if__5 and for__4 share one signature and differ only by name.
     */
    void do__6(double values[]);

    void if__5(double values[]);

    void for__4(double values[]);

    boolean private_();

    void else__3(boolean value);
}
