/*
 * Decodes an int of bit flags that describes a user's roles. Each isX method tests one bit with a
 * mask. isAllLive and notAtAllLive combine the two lowest bits. showAdminIcon picks a badge image,
 * or hides the view, from three of the flags.
 */
package com.sellatec.com.tools.utils;

import android.view.View;
import android.widget.ImageView;

import com.sellatec.com.R;

public class AnchorTypeUtils {
    /**
     * Flags are one bit each: LIVE=1, _1v1=2, OFFICAL=4, SIGN_ANCHOR=8, FAMILY_PRIME=16,
     * SignedHost=32, Admin=64. A mode of 0b1000101 (69) therefore means LIVE, OFFICAL and Admin
     * together.
     */
    private static int LIVE = 0b1;
    private static int _1v1 = 0b10;
    private static int OFFICAL = 0b100;
    private static int SIGN_ANCHOR = 0b1000;
    private static int FAMILY_PRIME = 0b10000;
    private static int SignedHost = 0b100000;
    private static int Admin = 0b1000000;

    public static boolean isLive(int mode) {
        return (mode & LIVE) == LIVE;
    }

    public static boolean is1v1(int mode) {
        return (mode & _1v1) == _1v1;
    }

    public static boolean isOffical(int mode) {
        return (mode & OFFICAL) == OFFICAL;
    }

    public static boolean isSignAnchor(int mode) {
        return (mode & SIGN_ANCHOR) == SIGN_ANCHOR;
    }

    public static boolean isFamilyPrime(int mode) {
        return (mode & FAMILY_PRIME) == FAMILY_PRIME;
    }

    public static boolean isSignedHost(int mode) {
        return (mode & SignedHost) == SignedHost;
    }

    public static boolean isAdmin(int mode) {
        return (mode & Admin) == Admin;
    }

    public static boolean isAllLive(int mode) {
       // True only when both low bits are set. Mode 3 gives true, while mode 1 or mode 2 gives
       // false.
       return isLive(mode) && is1v1(mode);
    }

    public static boolean notAtAllLive(int mode){
        // True only when both low bits are clear, for example mode 4 or 0. This is not the
        // negation of isAllLive: mode 1 is false for both.
        return !isLive(mode) && !is1v1(mode);
    }

    public static void showAdminIcon(ImageView imageView, int type) {

        // The checks run in priority order. A type with OFFICAL and Admin both set (68) shows
        // admin_3. admin_1 appears only when neither OFFICAL nor SignedHost is set. imageView is
        // dereferenced without a null check.
        if(isOffical(type)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.admin_3);
        } else if(isSignedHost(type)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.admin_2);
        } else if(isAdmin(type)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.admin_1);
        } else {
            imageView.setVisibility(View.GONE);
        }

    }
}
