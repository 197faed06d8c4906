package com.belmeria.core.dialog.businessDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import com.belmeria.core.R;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.SDCardUtils;
import com.dradalio.app.activity.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Choosing a picture from the album or the camera; the album and the camera are the test's.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePicDialogTest {

    private final TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
    private final List<File> chosen = new ArrayList<>();

    @Test
    public void albumAndCameraPicturesReachTheCaller() throws IOException {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChoosePicDialog dialog = open(false, "licence.jpg");
        dialog.getView().findViewById(R.id.albumTextView).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File album = picture(new File(activity.getCacheDir(), "album.jpg"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        settle();
        assertEquals(album, chosen.get(0));
        assertFalse(dialog.isAdded());

        dialog = open(false, "licence.jpg");
        dialog.getView().findViewById(R.id.captureTextView).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File shot = picture(new File(SDCardUtils.getCachePath(activity), "licence.jpg"));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals(shot, chosen.get(1));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void croppedAvatarReachesTheCallerFromTheAppsCache() throws IOException {
        // As the profile opens it: the picture is cropped and then kept in CacheUtils.mCache.
        ChoosePicDialog dialog = open(true, "user_photo.jpg");
        dialog.getView().findViewById(R.id.albumTextView).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File album = picture(new File(activity.getCacheDir(), "album.jpg"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        settle();
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        picture(new File(crop.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals(Collections.singletonList(new File(CacheUtils.mCache, "user_photo.jpg")), chosen);
        assertEquals(4, chosen.get(0).length());
    }

    private ChoosePicDialog open(boolean needNail, String fileName) {
        ChoosePicDialog dialog = new ChoosePicDialog();
        Bundle args = new Bundle();
        args.putBoolean(ChoosePicDialog.NEED_NAIL, needNail);
        args.putString(ChoosePicDialog.FILE_NAME, fileName);
        dialog.setArguments(args);
        dialog.setChoosePicCallBack(chosen::add);
        dialog.show(activity.getSupportFragmentManager(), "choose_pic");
        settle();
        return dialog;
    }

    private static File picture(File file) throws IOException {
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return file;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
