package com.sellatec.com.ui.mine.bean

/**
 * 签到数据
 * @param reward 金币奖励
 * @param day 签到天数
 * @param sign 是否已签到
 */
data class DailyCheckBean(var reward: String?, val day: String?, var sign: Boolean = false)
