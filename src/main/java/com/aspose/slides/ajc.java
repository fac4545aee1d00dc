/*
 * Pairs eleven readers with same-typed one-argument void methods: one double, do__2 with do__3,
 * then ten ints, each reader directly followed by its void partner.
 */
package com.aspose.slides;

interface ajc
{

    double do__2();

    void do__3(double value);

    int if__2();

    void do__4(int value);

    int for_();

    void if__3(int value);

    int int_();

    void for__2(int value);

    int new_();

    void int__2(int value);

    int try_();

    void new__2(int value);

    int byte_();

    void try__2(int value);

    int case_();

    void byte__2(int value);

    int char_();

    void case__2(int value);

    int else_();

    void char__2(int value);

    int goto_();

    void else__2(int value);
}
