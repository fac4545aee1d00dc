package com.aspose.slides.util.callout.core.context;

/**
 * What a colour choice is resolved in (the colours a scheme colour names). The colours that are
 * built make their colour of their own values and read nothing of it.
 */
public class PairEnum {
}
