package com.sellatec.com.tools.utils;

/**
 * 说明：房间内管理权限
 * A role is an anchor-type flag int (AnchorTypeUtils). Official outranks signed host, which
 * outranks admin; an action is allowed on someone of a lower rank only.
 */
public class PrivilegeUtils {

    public static boolean canBan(int myRole, int userRole) {
        return outranks(myRole, userRole);
    }

    public static boolean canClose(int myRole, int userRole) {
        return outranks(myRole, userRole);
    }

    public static boolean canFrozen(int myRole, int userRole) {
        return outranks(myRole, userRole);
    }

    public static boolean canKickout(int myRole, int userRole) {
        return outranks(myRole, userRole);
    }

    private static boolean outranks(int myRole, int userRole) {
        return rank(myRole) > rank(userRole);
    }

    private static int rank(int role) {
        if (AnchorTypeUtils.isOffical(role)) {
            return 3;
        }
        if (AnchorTypeUtils.isSignedHost(role)) {
            return 2;
        }
        if (AnchorTypeUtils.isAdmin(role)) {
            return 1;
        }
        return 0;
    }
}
