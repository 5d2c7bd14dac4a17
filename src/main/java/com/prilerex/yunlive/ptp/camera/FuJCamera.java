/*
 * PtpCamera variant that ignores the reported operation codes. On each event check it rescans the
 * first storage in Globe.storageIdBeans, and it builds its device ID by joining the decimal vendor
 * and product IDs as text.
 */
package com.prilerex.yunlive.ptp.camera;

import com.prilerex.yunlive.ptp.Camera;
import com.prilerex.yunlive.ptp.Globe;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpUsbConnection;

import java.util.Set;

public class FuJCamera  extends PtpCamera {

    public FuJCamera(PtpUsbConnection connection, Camera.CameraListener listener) {
        super(connection, listener);
    }

    @Override
    protected void onOperationCodesReceived(Set<Integer> operations) {

    }

    /**
     * Linear scan of the operation codes the device reported. deviceInfo must already be loaded.
     */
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
        if (Globe.storageIdBeans != null && Globe.storageIdBeans.size() > 0) {
            reFindStorage(Globe.storageIdBeans.get(0).storage, false);
        }
    }

    @Override
    public String  getDeviceUniqueId(){
        return "" + connection.getVendorId() + connection.getProductId();
    }
}
