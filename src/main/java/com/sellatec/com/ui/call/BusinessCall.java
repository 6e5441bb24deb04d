/*
 * Static helpers for the call screens: recharge and hang-up confirmation dialogs, a freshness
 * check on timestamps, a check against the signed-in user id, and a looping player for the
 * device's default ringtone. They are static interface methods, so callers reach them through the
 * interface name, with no instance.
 */
package com.sellatec.com.ui.call;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolNumber;

import java.io.IOException;

public interface BusinessCall {

    /**
     * The negative button only closes the dialog; dismissListener runs on every dismissal,
     * including the one after a positive click.
     */
    static void showRechargeDialog(Context context, DialogInterface.OnClickListener clickListener, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.diamond_recharge_tips)
                .setPositiveButton(R.string.recharge, clickListener)
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(dismissListener)
                .create();
        dialog.show();
    }

    /**
     * Non-positive timestamps and anything older than 5000 ms are stale; e.g. one from 6000 ms ago
     * is stale, one from 3000 ms ago is not.
     */
    static boolean isStale(long timestamp) {
        return timestamp <= 0 || System.currentTimeMillis() - timestamp > 5000L;
    }

    /**
     * The stored user id is converted with ToolNumber.toInt before comparison.
     */
    static boolean isCurrentUser(long id) {
        return id == ToolNumber.toInt(UserConfig.getInstance().getUserId());
    }

    static void showHangUpDialog(Context context, DialogInterface.OnClickListener clickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.call_hand_up)
                .setPositiveButton(R.string.ok, clickListener)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }


    /**
     * Returns null when there is no default ringtone URI or MediaPlayer.create fails; otherwise
     * the player loops until stopped, and errors from prepare are printed while the player is
     * still returned.
     */
    static MediaPlayer createRingtonePlayer(Context context) {
        Uri ringUri = getRingtoneUri(context);
        if (ringUri == null)
            return null;
        MediaPlayer mPlayer = MediaPlayer.create(context, ringUri);
        if (mPlayer != null) {
            mPlayer.setLooping(true);
            try {
                mPlayer.prepare();
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
            }
        }
        return mPlayer;
    }

    /**
     * A SecurityException while reading the ringtone setting is printed and yields null.
     */
    static Uri getRingtoneUri(Context context) {
        Uri ringUri = null;
        try {
            ringUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return ringUri;
    }
}
