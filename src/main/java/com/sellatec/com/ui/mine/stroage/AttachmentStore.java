/*
 * Deletes a file by first renaming it to a temporary name in the same folder, then deleting
 * whichever File remains.
 */
package com.sellatec.com.ui.mine.stroage;

import android.text.TextUtils;

import java.io.File;

public class AttachmentStore {
    public static boolean deleteAttachment(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File src = new File(path);
        if (src.exists()) {
            File temp = renameToTemp(src);

            return temp.delete();
        } else {
            return false;
        }
    }

    private static File renameToTemp(File src) {
        // The name is the parent path plus the current milliseconds and "_tmp". If the rename
        // fails, the original File is returned, so it is still deleted.
        String to = src.getParent() + "/" + System.currentTimeMillis() + "_tmp";
        File temp = new File(to);
        if (src.renameTo(temp)) {
            return temp;
        } else {
            return src;
        }
    }
}
