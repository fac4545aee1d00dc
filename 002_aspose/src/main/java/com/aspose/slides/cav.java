package com.aspose.slides;

/**
 * p:animMotion: a motion path behavior; its own attributes and values are kept as read.
 */
class cav extends AnimationBehavior {
}
