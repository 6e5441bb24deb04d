package com.sellatec.com.ui.common.dialog

/**
 * Declares only nested enums, so implementers have nothing to override.
 */
interface InterfaceBaseDialog {
    //进出动画行为
    enum class BEHAVIOR {
        FADE,     //淡入淡出
        SLIDE,    //从底部向上滑动
        HIDE,     //隐藏
        STAY      //静止,没有动画
    }

    enum class OPERATION {
        SHOW,      //显示当前对话框
        HIDE,      //隐藏当前对话框
        FADE,      //以淡入淡出的效果显示
        SLIDE      //以滑动的方式显示
    }
}
