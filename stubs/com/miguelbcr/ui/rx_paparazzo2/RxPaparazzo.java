// Stand-in for RxPaparazzo 2 (com.miguelbcr.ui.rx_paparazzo2): taking a photo or picking an image is
// the device's part. usingCamera() / usingGallery() start the device's camera or picker for a result,
// through a fragment of its own added to the asking fragment, and emit one Response whose data is the
// image copied to a file in the app's cache directory (data null when cancelled or nothing came back).
//
// Camera: action android.media.action.IMAGE_CAPTURE; gallery: android.intent.action.GET_CONTENT with
// type image/*. Their answer (RESULT_OK): the image as the result Intent's data Uri (read through the
// ContentResolver), or, as a camera without an output Uri gives it, a Bitmap in the "data" extra.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxPaparazzo {

    private static final int REQUEST_CODE = 0x7A;

    private static Application application;

    private RxPaparazzo() {
    }

    public static void register(Application application) {
        RxPaparazzo.application = application;
    }

    public static <T extends Fragment> SingleSelectionBuilder<T> single(T fragment) {
        return new SingleSelectionBuilder<>(fragment);
    }

    public static class SingleSelectionBuilder<T extends Fragment> {
        private final T fragment;

        SingleSelectionBuilder(T fragment) {
            this.fragment = fragment;
        }

        public Observable<Response<T, FileData>> usingCamera() {
            return pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        }

        public Observable<Response<T, FileData>> usingGallery() {
            return pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        }

        private Observable<Response<T, FileData>> pick(Intent intent) {
            return Observable.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
                ResultFragment holder = new ResultFragment();
                holder.onResult = (resultCode, data) -> deliver(emitter, resultCode, data);
                fragment.getChildFragmentManager().beginTransaction().add(holder, null).commitNow();
                holder.startActivityForResult(intent, REQUEST_CODE);
            }));
        }

        private void deliver(ObservableEmitter<Response<T, FileData>> emitter, int resultCode, Intent data) {
            FileData fileData = null;
            try {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    File file = new File(application.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                    if (data.getData() != null) {
                        try (InputStream in = application.getContentResolver().openInputStream(data.getData());
                             OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        }
                        fileData = new FileData(file);
                    } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                        try (OutputStream out = new FileOutputStream(file)) {
                            ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                        }
                        fileData = new FileData(file);
                    }
                }
            } catch (IOException e) {
                emitter.onError(e);
                return;
            }
            emitter.onNext(new Response<>(fileData));
            emitter.onComplete();
        }
    }

    /**
     * The fragment RxPaparazzo starts the camera or picker from, and that receives its result.
     */
    public static class ResultFragment extends Fragment {
        interface OnResult {
            void onResult(int resultCode, Intent data);
        }

        OnResult onResult;

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || onResult == null) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            onResult.onResult(resultCode, data);
        }
    }
}
