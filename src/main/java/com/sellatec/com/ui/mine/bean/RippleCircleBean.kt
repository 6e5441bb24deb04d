/*
 * Mutable radius and alpha of one circle, both set by the constructor.
 */
package com.sellatec.com.ui.mine.bean

class RippleCircleBean {
    var radius = 0f // 圆圈半径
    var alpha = 0   // 透明度

    constructor(radius: Float, alpha: Int) {
        this.radius = radius
        this.alpha = alpha
    }
}
