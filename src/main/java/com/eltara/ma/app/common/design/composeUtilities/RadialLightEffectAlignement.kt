package com.eltara.ma.app.common.design.composeUtilities

/** Where radialLightEffect puts the centre of its light. */
enum class RadialLightEffectAlignement {
    Center, Start, End, BottomEnd
}
