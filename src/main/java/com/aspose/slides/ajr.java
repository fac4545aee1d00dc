/*
 * Pairs every reader with a same-typed one-argument void method: first an ai value, the type ajy
 * keeps as its source bitmap, then an int, a boolean, four doubles, three ints and five doubles.
 */
package com.aspose.slides;

interface ajr
{

    com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai do__2();

    void do__3(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai value);

    int if__2();

    void do__4(int value);

    boolean for_();

    void do__5(boolean value);

    double int_();

    void do__6(double value);

    double new_();

    void if__3(double value);

    double try_();

    void for__2(double value);

    double byte_();

    void int__2(double value);

    int case_();

    void if__4(int value);

    int char_();

    void for__3(int value);

    int else_();

    void int__3(int value);

    double goto_();

    void new__2(double value);

    double long_();

    void try__2(double value);

    double this_();

    void byte__2(double value);

    double void_();

    void case__2(double value);

    double break_();

    void char__2(double value);
}
