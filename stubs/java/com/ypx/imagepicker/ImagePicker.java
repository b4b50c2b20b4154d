// Stand-in for YImagePicker 3.x (com.ypx.imagepicker): picks through the system's content picker or
// camera from a headless fragment, copies each result to a file in the app's cache dir and hands
// the app ImageItems whose path is that readable file.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's own picker screens are replaced by one viewless fragment per pick. It launches the
 * system intent and answers from onActivityResult, so the activity passed in must be a
 * FragmentActivity.
 */
public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * The camera writes into a new MediaStore row (no file provider needed); the photo is copied to
     * the cache dir and, unless isCopyInDCIM, the row is deleted again.
     */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName != null ? imageName : "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo);
        PickFragment fragment = start(activity, intent, photo, 1, listener);
        fragment.keepPhoto = isCopyInDCIM;
    }

    public static PickFragment start(Activity activity, Intent intent, Uri photo, int maxCount, OnImagePickCompleteListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.intent = intent;
        fragment.photo = photo;
        fragment.maxCount = maxCount;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "ImagePicker").commitAllowingStateLoss();
        return fragment;
    }

    public static class PickFragment extends Fragment {
        Intent intent;
        Uri photo;
        boolean keepPhoto;
        int maxCount;
        OnImagePickCompleteListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated by the system after the pick's owner went away: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, 1);
        }

        /** Cancel answers nothing. */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ContentResolver resolver = requireContext().getContentResolver();
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                if (photo != null) {
                    uris.add(photo);
                } else if (data != null && data.getClipData() != null) {
                    // The system picker does not cap the selection, so items past maxCount are
                    // dropped here, whereas YImagePicker stops the user at maxCount in its own
                    // grid.
                    for (int i = 0; i < data.getClipData().getItemCount() && i < maxCount; i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            for (Uri uri : uris) {
                String type = resolver.getType(uri);
                if (type == null) {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
                }
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                File file = new File(requireContext().getCacheDir(),
                        "picked_" + System.currentTimeMillis() + "_" + items.size() + (extension == null ? "" : "." + extension));
                try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    continue;
                }
                items.add(new ImageItem(file.getPath(), Uri.fromFile(file), type));
            }
            if (photo != null && !keepPhoto) {
                resolver.delete(photo, null, null);
            }
            if (!items.isEmpty()) {
                listener.onImagePickComplete(items);
            }
        }
    }
}
