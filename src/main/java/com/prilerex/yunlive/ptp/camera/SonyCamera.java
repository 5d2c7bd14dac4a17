/*
 * PtpCamera variant that claims the USB interface itself before opening a session. It chooses how
 * to poll for events by the device's vendor extension description: with the extension string
 * matched it queues SonyCheckEventAction, and otherwise, in MTP mode, it rescans the first known
 * storage.
 */
package com.prilerex.yunlive.ptp.camera;

import com.prilerex.yunlive.ptp.Camera;
import com.prilerex.yunlive.ptp.Globe;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpUsbConnection;
import com.prilerex.yunlive.ptp.commands.sony.SonyCheckEventAction;
import com.prilerex.yunlive.ptp.commands.sony.SonyOpenSessionAction;

import java.util.Set;

public class SonyCamera extends PtpCamera {

    public SonyCamera(PtpUsbConnection connection, Camera.CameraListener listener) {
        super(connection, listener);
    }

    public static int SONY_FIXED_HANDLE = -16383;
    public static int SONY_FIXED_HANDLE1 = -16382;

    public boolean isMtpMode() {
        // The comparison ignores case. A null description does not match, so it counts as MTP
        // mode.
        return !"Sony PTP Extensions".equalsIgnoreCase(deviceInfo.vendorExtensionDesc);
    }

    @Override
    protected void onOperationCodesReceived(Set<Integer> operations) {
    }

    @Override
    protected void openSession() {
        connection.getConnection().claimInterface(connection.getUsbInterface(), false);
        // If a session is already open, the open action is skipped and setup continues directly in
        // onSessionOpened.
        if (isSessionOpen()) {
            onSessionOpened();
        } else {
            queue.add(new SonyOpenSessionAction(this));
        }
    }

    public boolean hasSupport(int operations) {
        for (int i=0;i<deviceInfo.operationsSupported.length;i++){
            if (operations==deviceInfo.operationsSupported[i]){
                return true;
            }
        }
        return false;
    }
    @Override
    protected void queueEventCheck() {
        // deviceInfo stays null until the device info has been received, and no polling happens
        // before then.
        if(deviceInfo==null){
            return;
        }
        if(isMtpMode()){
            if (Globe.storageIdBeans != null && Globe.storageIdBeans.size() > 0) {
                reFindStorage(Globe.storageIdBeans.get(0).storage, false);
            }
        }else{
            queue.add(new SonyCheckEventAction(this));
        }
    }

    @Override
    public String  getDeviceUniqueId(){
        return "" + connection.getVendorId() + connection.getProductId();
    }
}
