package com.sellatec.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import java.io.ByteArrayInputStream;
import org.robolectric.shadows.ShadowActivity;

/**
 * The system's gallery, which is not here: the user, who has let the app read pictures, picks
 * "Album" in the app's photo dialog, and the gallery hands back one picture.
 */
public final class Gallery {

    private Gallery() {
    }

    /** Taps the album row of the photo dialog shown under the tag and answers the pick with the picture. */
    public static void pickFromAlbum(FragmentActivity screen, String dialogTag, byte[] picture) {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(dialogTag);
        assertNotNull("no photo dialog", dialog);
        OnScreen.tap(dialog.getDialog().findViewById(R.id.ll_take_album));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the album was not opened", pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the same start, as the app's list of started screens has it
        shadowOf(screen.getApplication()).getNextStartedActivity();
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }
}
