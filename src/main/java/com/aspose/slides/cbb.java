package com.aspose.slides;

/**
 * p:animScale: a scaling behavior; its own attributes and values are kept as read.
 */
class cbb extends AnimationBehavior {
}
