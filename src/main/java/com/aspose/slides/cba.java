package com.aspose.slides;

/**
 * p:animRot: a rotation behavior; its own attributes and values are kept as read.
 */
class cba extends AnimationBehavior {
}
