package com.sellatec.com.ui.mine.bean

//我的功能bean
data class FunctionBean(
    var functionName: String = "", //功能名称
    var functionPic: Int = 0, //图标
    var isVisible: Int = 0, //是否显示
    var coins: String = "",//美币
    var context: String = "",//内容
    var viewType: Int = 0,  //当前item类型
    var status: Int = 0  //状态
)
