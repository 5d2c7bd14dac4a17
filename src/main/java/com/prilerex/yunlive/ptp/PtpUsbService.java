/*
 * Connects an attached USB camera and relays the camera's callbacks to a single PtpListener. start
 * registers a receiver for attach, detach and permission broadcasts, then tries to connect. Each
 * connect first shuts down any current camera. It then picks an attached device with one of four
 * accepted vendor IDs, asks for permission if needed, and builds a camera on an interface that has
 * bulk in, bulk out and interrupt in endpoints. After the camera reports it has started, storages
 * are fetched, then the image handles of each storage, then the handles the listener keeps are
 * downloaded. setPtpListener must be called before start, because connect reports through
 * mListener without a null check.
 */
package com.prilerex.yunlive.ptp;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.ExifInterface;
import android.util.Log;

import com.prilerex.yunlive.ptp.camera.EosCamera;
import com.prilerex.yunlive.ptp.camera.NikonCamera;
import com.prilerex.yunlive.ptp.camera.SonyCamera;
import com.prilerex.yunlive.ptp.model.DeviceInfo;
import com.prilerex.yunlive.ptp.model.ObjectInfo;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself as the camera's CameraListener, StorageInfoListener and
 * RetrieveImageInfoListener, so every camera callback passes through here before it reaches
 * mListener.
 */
public class PtpUsbService implements PtpService, Camera.CameraListener, Camera.StorageInfoListener, Camera.RetrieveImageInfoListener {
    private final String TAG = "PtpUsbService";
    /**
     * The same action string is used for the permission PendingIntent and the receiver filter, so
     * the permission result is delivered back to usbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.jsbn.jbox.USB_PERMISSION";

    private final UsbManager usbManager;
    /**
     * Null while no device is connected. connect replaces it and stopCamera clears it, so every
     * use checks it first.
     */
    private PtpCamera mCamera;
    private PtpListener mListener;
    private final Context mContext;
    /**
     * Passed to every retrieveImageHandles call. Nothing in this class reassigns it.
     */
    private int objectFormat = 0;

    public PtpUsbService(final Context context) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        mContext = context;
    }

    @Override
    public void start() {
        registerUsbReceiver();
        connect(false);
    }

    @Override
    public void pending(boolean pending) {
        if (mCamera != null) {
            mCamera.setPending(pending);
        }
    }

    /**
     * Kept here, together with importFullData, so connect can apply them to a camera created
     * later. The setters also push the new value to the current camera.
     */
    private String downloadDir = "";
    private boolean importFullData = false;

    @Override
    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
        if (mCamera != null) {
            mCamera.setDownloadDir(downloadDir);
        }
    }

    @Override
    public void importFullData(boolean importFullData) {
        this.importFullData = importFullData;
        if (mCamera != null) {
            mCamera.setGetFullDataWhenGetObjectInfo(importFullData);
        }
    }

    @Override
    public void stop() {
        // Each step has its own try so that a failing unregister, for example when start never
        // registered the receiver, does not stop the camera shutdown from running.
        try {
            unregisterUsbReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reFindStorage(Integer storageId) {
        if (mCamera != null) {
            // Results arrive later in onImageHandlesRetrieved, which downloads only the handles
            // the listener keeps.
            mCamera.retrieveImageHandles(this, storageId, objectFormat);
        }
    }

    @Override
    public void downloadPicture(int handle) {
        if (mCamera != null) {
            mCamera.downloadPicture(handle);
        }
    }

    @Override
    public void downloadThumb(int handle) {
        if (mCamera != null) {
            // Takes the object-info path, so the result returns through onImageInfoRetrieved as a
            // thumbnail rather than as a downloaded file.
            mCamera.retrieveImageInfo(this, handle);
        }
    }

    @Override
    public PtpCamera.State getCameraState() {
        if (mCamera != null) {
            return mCamera.getState();
        }
        return PtpCamera.State.Stopped;
    }

    private void stopCamera() {
        Log.e("CameraState", "stopCamera:" + (mCamera == null));
        if (mCamera != null) {
            // 活动状态下正常关闭, 否则强制关闭
            if (getCameraState() == PtpCamera.State.Active) {
                mCamera.shutdown();
            } else {
                mCamera.shutdownHard();
            }
            mCamera = null;
        }

        // Clears the shared storage list so the camera classes' queueEventCheck does not rescan a
        // storage left over from the previous device.
        if (Globe.storageIdBeans != null && Globe.storageIdBeans.size() > 0) {
            Globe.storageIdBeans.clear();
        }
    }

    private void registerUsbReceiver() {
        final IntentFilter filterAttached_and_Detached = new IntentFilter();
        filterAttached_and_Detached.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filterAttached_and_Detached.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filterAttached_and_Detached.addAction(ACTION_USB_PERMISSION);
        filterAttached_and_Detached.setPriority(1000);
        mContext.registerReceiver(usbReceiver, filterAttached_and_Detached);
    }

    private void unregisterUsbReceiver() {
        mContext.unregisterReceiver(usbReceiver);
    }

    /*以下是连接usb的操作*/
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Serialises broadcast handling on the receiver instance, so connect and stopCamera do
            // not interleave.
            synchronized (this) {
                final String action = intent.getAction();
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    Log.e("CameraState", "ACTION_USB_DEVICE_ATTACHED");
                    connect(false);
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    Log.e("CameraState", "ACTION_USB_DEVICE_DETACHED");
                    stopCamera();
                } else if (ACTION_USB_PERMISSION.equals(action)) {
                    Log.e("CameraState", "ACTION_USB_PERMISSION");
                    // connect(true) re-checks hasPermission, so a denial is reported without
                    // another permission request.
                    connect(true);
                }
            }
        }
    };

    /**
     * Returns true only when a camera object was created and handed to onCameraConnecting. Every
     * false path reports either onNoCameraFound or onError.
     */
    private boolean connect(boolean permisssionGranted) {
        // Any earlier camera is shut down first, so reconnecting never leaves two cameras open.
        stopCamera();
        UsbDevice device = null;
        final Map<String, UsbDevice> deviceList = usbManager.getDeviceList();
        // The first device with an accepted vendor ID wins. With several matching devices, which
        // one is chosen follows the map's iteration order.
        for (Map.Entry<String, UsbDevice> e : deviceList.entrySet()) {
            UsbDevice d = e.getValue();
            if (d.getVendorId() == 0x04A9 || d.getVendorId() == 0x04B0 || d.getVendorId() == 0x054C || d.getVendorId() == 0x04CB) {
                device = d;
                break;
            }
        }
        if (device == null) {
            mListener.onNoCameraFound();
            return false;
        }

        // Trace: start calls connect(false), which takes this branch, requests permission and
        // reports an error. When the user grants permission, the broadcast calls connect(true),
        // hasPermission is true, and the branch is skipped. If the user denies, connect(true)
        // enters the branch, sends no new request and reports the error again.
        if (!permisssionGranted || !usbManager.hasPermission(device)) {
            try {
                // Any exception from opening the device without permission is caught, so the
                // permission request below still runs.
                final UsbDeviceConnection usbConnection = usbManager.openDevice(device);
                if (usbConnection != null) {
                    usbConnection.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!permisssionGranted) {
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
                usbManager.requestPermission(device, mPermissionIntent);
            }
            mListener.onError("相机未授权");
            return false;
        }
        final int n = device.getInterfaceCount();
        for (int i = 0; i < n; i++) {
            final UsbInterface anInterface = device.getInterface(i);
            // Only interfaces with exactly three endpoints are examined. Others are skipped, and
            // if none qualifies the method ends in onNoCameraFound.
            if (anInterface.getEndpointCount() == 3) {
                UsbInterface usbI = null;
                UsbEndpoint in = null;
                UsbEndpoint out = null;
                UsbEndpoint interruptEndpoint = null;
                final int endpointCount = anInterface.getEndpointCount();
                for (int j = 0; j < endpointCount; j++) {
                    final UsbEndpoint endpoint = anInterface.getEndpoint(j);
                    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        // The interface is recorded as soon as any bulk endpoint is seen. It is
                        // used only if the full endpoint set is found below.
                        usbI = anInterface;
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            in = endpoint;
                        } else if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            out = endpoint;
                        }
                    } else if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            interruptEndpoint = endpoint;
                        }
                    }
                }
                // All three endpoints are required. Otherwise the search moves on to the next
                // interface.
                if (in != null && out != null && interruptEndpoint != null) {
                    final UsbDeviceConnection usbConnection = usbManager.openDevice(device);
                    // openDevice returns null when the device cannot be opened. This is reported
                    // as no camera rather than as an error.
                    if (usbConnection == null) {
                        mListener.onNoCameraFound();
                        return false;
                    }

                    final PtpUsbConnection connection = new PtpUsbConnection(usbConnection, usbI, in, out, interruptEndpoint,
                            device.getVendorId(), device.getProductId(), device);
                    // 按厂商id选择相机实现
                    if (device.getVendorId() == 0x04a9) {
                        mCamera = new EosCamera(connection, this);
                    } else if (device.getVendorId() == 0x04b0) {
                        mCamera = new NikonCamera(connection, this);
                    } else if (device.getVendorId() == 0x054c) {
                        mCamera = new SonyCamera(connection, this);
                    } else {
                        // The fourth accepted vendor ID gets a generic camera that ignores
                        // operation codes and polls by rescanning storage, as FuJCamera does.
                        mCamera = new PtpCamera(connection, this) {
                            @Override
                            public String getDeviceUniqueId() {
                                // Joins the decimal vendor and product IDs as text, so vendor 100
                                // and product 23 give "10023".
                                return "" + connection.getVendorId() + connection.getProductId();
                            }

                            @Override
                            protected void onOperationCodesReceived(Set<Integer> operations) {

                            }

                            @Override
                            protected void queueEventCheck() {
                                if (Globe.storageIdBeans != null && Globe.storageIdBeans.size() > 0) {
                                    reFindStorage(Globe.storageIdBeans.get(0).storage, false);
                                }
                            }
                        };
                        Log.e(TAG, "不支持的设备id" + device.getVendorId());
                    }
                    // Every branch above assigns mCamera, so the settings stored before connecting
                    // always reach the new camera.
                    if (mCamera != null) {
                        mCamera.setDownloadDir(downloadDir);
                        mCamera.setGetFullDataWhenGetObjectInfo(importFullData);
                    }
                    // The camera is only connecting at this point. onCameraStarted follows once it
                    // is running.
                    mListener.onCameraConnecting(mCamera);
                    return true;
                }
            }
        }
        mListener.onNoCameraFound();
        return false;
    }

    @Override
    public void setPtpListener(PtpService.PtpListener listener) {
        mListener = listener;
    }

    @Override
    public void onCameraStarted(PtpCamera camera) {
        mListener.onCameraStarted(camera);
        // Starts storage discovery. Each storage found comes back through onAllStorageFound.
        camera.retrieveStorages(this);
    }

    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo) {
        mListener.onDeviceInfo(deviceInfo);
    }

    @Override
    public void onCameraStopped(Camera camera) {
        mListener.onCameraStopped(camera);
    }

    @Override
    public void onNoCameraFound() {
        mListener.onNoCameraFound();
    }

    @Override
    public void onError(String error) {
        Log.e("CameraState", "onError: " + error);
        mListener.onError(error);
    }

    @Override
    public void onCapturedPictureReceived(int objectHandle, ObjectInfo objectInfo, final Bitmap thumb, final String picPath, long costTime) {
        mListener.onCapturedPictureReceived(objectHandle, objectInfo, thumb, picPath, costTime);
    }

    /**
     * Maps the EXIF orientation tag to a rotation in degrees. For example ORIENTATION_ROTATE_180
     * gives 180. Normal or any other orientation value, and a file that cannot be read, give 0.
     */
    public int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            Log.e(TAG,"读取角度-" + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * A single new object is wrapped in a one-element array so the listener's usual handle filter
     * decides whether to download it. The listener must return an array, possibly empty, because
     * the loop dereferences it.
     */
    @Override
    public void onObjectAdded(int handle) {
        Log.d("onObjectAdded", "handle:" + handle);
        mListener.onObjectAdded(handle);
        int[] handles = new int[1];
        handles[0] = handle;
        int[] ret = mListener.onImageHandlesRetrieved(handles);
        Log.d("onObjectAdded", "filter result:" + ret);
        for (int i : ret) {
            if (mCamera != null) {
                mCamera.retrievePicture(i);
            }
        }
    }

    @Override
    public void onPropertyChanged(int propertyCode, int intValue) {

    }

    @Override
    public String findCacheFile(int objectHandle, String origin, String captureTime) {
        // Lookups for cached and uploaded files are delegated to the listener, so the camera can
        // skip work the app has already done.
        return mListener.findCacheFile(objectHandle, origin, captureTime);
    }

    @Override
    public boolean isFileUploaded(int objectHandle, String origin, String captureTime) {
        return mListener.isFileUploaded(objectHandle, origin, captureTime);
    }

    @Override
    public void onAllStorageFound(Integer storageId) {
        // Called once per storage. After notifying the listener, the handles of that storage are
        // requested and handled in onImageHandlesRetrieved.
        mListener.onAllStorageFound(storageId);
        if (mCamera != null) {
            mCamera.retrieveImageHandles(this, storageId, objectFormat);
        }
    }

    @Override
    public void onImageHandlesRetrieved(int[] handles) {
        // The listener returns the subset of handles to download. Only those are retrieved, and an
        // empty array downloads nothing.
        int[] ret = mListener.onImageHandlesRetrieved(handles);
        for (int i : ret) {
            if (mCamera != null) {
                mCamera.retrievePicture(i);
            }
        }
    }

    @Override
    public void onImageInfoRetrieved(int handle, ObjectInfo objectInfo, Bitmap thumb) {
        mListener.onThumbImageReceived(handle, objectInfo, thumb);
    }
}
