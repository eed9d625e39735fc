package com.eltara.ma.app.common.design.dynamicImage

/** Aspect ratio an image source asks for; it travels in a Parcel by its name. */
enum class ImageAspectRatio {
    DEFAULT
}
