/*
 * Declares an empty singleton object with no members.
 */
package com.sellatec.com.ui.livingroom.live.im

object MessageConstant
