/*
 * Declares a singleton object that has no members.
 */
package com.sellatec.com.ui.common

object StateCode
