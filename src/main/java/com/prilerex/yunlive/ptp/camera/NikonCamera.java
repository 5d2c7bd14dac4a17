/*
 * Polls a Nikon camera for new objects. The camera's list of operations decides how each event
 * check works: it either queues Nikon's GetEvent, whose data reports the handle of every
 * ObjectAdded event to the camera, or lists the first known storage again.
 */
package com.prilerex.yunlive.ptp.camera;

import com.prilerex.yunlive.ptp.Camera;
import com.prilerex.yunlive.ptp.Globe;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;
import com.prilerex.yunlive.ptp.PtpUsbConnection;
import com.prilerex.yunlive.ptp.commands.Command;

import java.nio.ByteBuffer;
import java.util.Set;

/**
 * Nikon: new objects are polled with Nikon's GetEvent (0x90C7) where the camera has it, else by
 * listing the first storage again.
 */
public class NikonCamera extends PtpCamera {
    /**
     * Stays false until onOperationCodesReceived runs, so earlier checks use the storage listing.
     */
    private boolean hasGetEvent;

    public NikonCamera(PtpUsbConnection connection, Camera.CameraListener listener) {
        super(connection, listener);
    }

    @Override
    protected void onOperationCodesReceived(Set<Integer> operations) {
        hasGetEvent = operations.contains(PtpConstants.Operation.NikonGetEvent);
    }

    @Override
    protected void queueEventCheck() {
        if (hasGetEvent) {
            queue.add(new GetEventCommand(this));
        } else if (Globe.storageIdBeans.size() > 0) {
            reFindStorage(Globe.storageIdBeans.get(0).storage, false);
        }
    }

    @Override
    public String getDeviceUniqueId() {
        return "" + connection.getVendorId() + connection.getProductId();
    }

    /** The events queued in the camera: a uint16 count, then (uint16 code, uint32 parameter) each. */
    private static class GetEventCommand extends Command {
        GetEventCommand(PtpCamera camera) {
            super(camera);
        }

        @Override
        public void encodeCommand(ByteBuffer b) {
            encodeCommand(b, PtpConstants.Operation.NikonGetEvent);
        }

        @Override
        protected void decodeData(ByteBuffer b, int length) {
            // The count is unsigned, so 0xFFFF reads as 65535 and not as -1.
            int count = b.getShort() & 0xffff;
            // The remaining() test stops at a truncated entry when the count claims more entries
            // than the data holds.
            for (int i = 0; i < count && b.remaining() >= 6; i++) {
                int code = b.getShort() & 0xffff;
                int param = b.getInt();
                // Other event codes are read and dropped so that the buffer stays aligned on the
                // next entry.
                if (code == PtpConstants.Event.ObjectAdded) {
                    camera.onEventObjectAdded(param);
                }
            }
        }
    }
}
