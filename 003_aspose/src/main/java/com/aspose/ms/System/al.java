package com.aspose.ms.System;

/** IFormatProvider under the short name that 001's engines call it by. */
public interface al extends IFormatProvider
{
}
