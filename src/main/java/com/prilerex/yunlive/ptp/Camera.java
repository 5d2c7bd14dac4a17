package com.prilerex.yunlive.ptp;

import android.graphics.Bitmap;

import com.prilerex.yunlive.ptp.model.DeviceInfo;
import com.prilerex.yunlive.ptp.model.ObjectInfo;

/**
 * A connected camera, and the listeners its work reports to. Listener methods are called on the
 * camera's worker thread, except onCameraStopped, which comes on the main thread.
 */
public interface Camera {

    /** The model the camera reports, or the USB product or device name before it has. */
    String getDeviceName();

    /** Identifies the camera across connections, e.g. vendor and product id. */
    String getDeviceUniqueId();

    interface CameraListener {
        /** The session is open; the camera takes requests. */
        void onCameraStarted(PtpCamera camera);

        void onCameraStopped(Camera camera);

        void onNoCameraFound();

        void onError(String error);

        void onPropertyChanged(int propertyCode, int intValue);

        /**
         * A picture was retrieved: its info, its thumbnail (null if none was read) and the local
         * file it was downloaded to (null when it was not downloaded).
         */
        void onCapturedPictureReceived(int objectHandle, ObjectInfo objectInfo, Bitmap thumb, String picPath, long costTime);

        /** The camera announced a new object (a photo just taken). */
        void onObjectAdded(int handle);

        void onDeviceInfo(DeviceInfo deviceInfo);

        /** A local copy of this picture, or null; a copy saves the download. */
        String findCacheFile(int objectHandle, String origin, String captureTime);

        /** Whether this picture is already uploaded, so that it need not be downloaded. */
        boolean isFileUploaded(int objectHandle, String origin, String captureTime);
    }

    interface StorageInfoListener {
        /** Called once for each storage that holds media. */
        void onAllStorageFound(Integer storageId);

        void onImageHandlesRetrieved(int[] handles);
    }

    interface RetrieveImageInfoListener {
        void onImageInfoRetrieved(int handle, ObjectInfo objectInfo, Bitmap thumb);
    }
}
