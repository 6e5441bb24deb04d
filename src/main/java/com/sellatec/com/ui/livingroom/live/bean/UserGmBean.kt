/*
 * Carries seven immutable strings, including user, room and anchor ids, together.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class UserGmBean(val user_id:String ,val token:String,val language_code:String,val room_id:String,val anchor_id:String,val version:String,val pid:String)
