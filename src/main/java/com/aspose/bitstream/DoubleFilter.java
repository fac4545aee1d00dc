package com.aspose.bitstream;

public interface DoubleFilter extends IndexRegistrar
{
    boolean accepts(double arg0);

    double apply(double arg0);
}
