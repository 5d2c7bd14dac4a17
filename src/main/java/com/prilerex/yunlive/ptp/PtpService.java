package com.prilerex.yunlive.ptp;

import android.content.Context;
import android.graphics.Bitmap;

import com.prilerex.yunlive.ptp.model.DeviceInfo;
import com.prilerex.yunlive.ptp.model.ObjectInfo;

/**
 * The app's entry to USB cameras: finds the camera, keeps one connection to it and passes the
 * camera's work on to one PtpListener.
 */
public interface PtpService {

    /** Listens for cameras being attached, detached and permitted, and connects to one present. */
    void start();

    void stop();

    /** While pending, the camera makes no event checks of its own (e.g. while the user decides). */
    void pending(boolean pending);

    void setDownloadDir(String downloadDir);

    /** Whether retrieving a picture also downloads its file, not only its info and thumbnail. */
    void importFullData(boolean importFullData);

    /** Lists the storage's objects again. */
    void reFindStorage(Integer storageId);

    void downloadPicture(int handle);

    void downloadThumb(int handle);

    PtpCamera.State getCameraState();

    void setPtpListener(PtpListener listener);

    interface PtpListener {
        void onDeviceInfo(DeviceInfo deviceInfo);

        void onAllStorageFound(int storageId);

        void onCameraConnecting(Camera camera);

        void onCameraStarted(PtpCamera camera);

        void onCameraStopped(Camera camera);

        void onNoCameraFound();

        void onError(String message);

        void onObjectAdded(int handle);

        void onThumbImageReceived(int objectHandle, ObjectInfo objectInfo, Bitmap thumbnail);

        void onCapturedPictureReceived(int fileHandle, ObjectInfo objectInfo, Bitmap thumb, String picPath, long costTime);

        void onPropertyChanged(int property, int value);

        /** Returns the handles, out of those given, whose pictures are to be retrieved. */
        int[] onImageHandlesRetrieved(int[] handles);

        String findCacheFile(int handle, String fileName, String originCaptureTime);

        boolean isFileUploaded(int handle, String fileName, String captureTime);
    }

    /** The one service of the application (of its application context). */
    class Singleton {
        private static PtpService instance;
        private static Context context;

        public static synchronized PtpService getInstance(Context c) {
            if (instance == null || context != c.getApplicationContext()) {
                context = c.getApplicationContext();
                instance = new PtpUsbService(context);
            }
            return instance;
        }
    }
}
