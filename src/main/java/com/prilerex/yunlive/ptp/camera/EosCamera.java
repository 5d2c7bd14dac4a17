package com.prilerex.yunlive.ptp.camera;

import com.prilerex.yunlive.ptp.Camera;
import com.prilerex.yunlive.ptp.Globe;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;
import com.prilerex.yunlive.ptp.PtpUsbConnection;
import com.prilerex.yunlive.ptp.commands.Command;
import com.prilerex.yunlive.ptp.commands.SimpleCommand;

import java.nio.ByteBuffer;
import java.util.Set;

/**
 * Canon EOS: with the EOS operations, the session switches the camera to remote and event mode and
 * new objects are polled with the EOS GetEvent (0x9116); otherwise the first storage is listed
 * again.
 */
public class EosCamera extends PtpCamera {
    private boolean eosEvents;

    public EosCamera(PtpUsbConnection connection, Camera.CameraListener listener) {
        super(connection, listener);
    }

    @Override
    protected void onOperationCodesReceived(Set<Integer> operations) {
        eosEvents = operations.contains(PtpConstants.Operation.EosSetRemoteMode)
                && operations.contains(PtpConstants.Operation.EosSetEventMode)
                && operations.contains(PtpConstants.Operation.EosGetEvent);
    }

    @Override
    public void onSessionOpened() {
        if (eosEvents && !isSessionOpen()) {
            queue.add(new SimpleCommand(this, PtpConstants.Operation.EosSetRemoteMode, 1));
            queue.add(new SimpleCommand(this, PtpConstants.Operation.EosSetEventMode, 1));
        }
        super.onSessionOpened();
    }

    @Override
    protected void queueEventCheck() {
        if (eosEvents) {
            queue.add(new GetEventCommand(this));
        } else if (Globe.storageIdBeans.size() > 0) {
            reFindStorage(Globe.storageIdBeans.get(0).storage, false);
        }
    }

    @Override
    public String getDeviceUniqueId() {
        return "" + connection.getVendorId() + connection.getProductId();
    }

    /**
     * Records of (uint32 size, uint32 type, data), ended by a record of type 0; an ObjectAddedEx
     * record carries the new object's handle first.
     */
    private static class GetEventCommand extends Command {
        GetEventCommand(PtpCamera camera) {
            super(camera);
        }

        @Override
        public void encodeCommand(ByteBuffer b) {
            encodeCommand(b, PtpConstants.Operation.EosGetEvent);
        }

        @Override
        protected void decodeData(ByteBuffer b, int length) {
            while (b.remaining() >= 8) {
                int start = b.position();
                int size = b.getInt();
                int type = b.getInt();
                if (type == 0 || size < 8 || start + size > length) {
                    return;
                }
                if (type == PtpConstants.Event.EosObjectAddedEx && size >= 12) {
                    camera.onEventObjectAdded(b.getInt());
                }
                b.position(start + size);
            }
        }
    }
}
