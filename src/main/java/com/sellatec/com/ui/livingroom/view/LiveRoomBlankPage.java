/*
 * Declares an empty public class with no declared members.
 */
package com.sellatec.com.ui.livingroom.view;

public class LiveRoomBlankPage {
}
