package com.aspose.slides;

/**
 * The base of an effect's read-only data (the inner, outer and preset shadow data): the type that
 * an effect hands out its effective values as.
 */
public abstract class EffectDataEx
{
}
