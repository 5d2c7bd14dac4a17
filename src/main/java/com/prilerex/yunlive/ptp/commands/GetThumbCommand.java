/*
 * Requests the thumbnail of one object handle and turns the received bytes into the Bitmap held in
 * thumb.
 */
package com.prilerex.yunlive.ptp.commands;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;

import java.nio.ByteBuffer;

/** The object's thumbnail (a small JPEG on cameras), decoded; null when it cannot be decoded. */
public class GetThumbCommand extends Command {
    private final int handle;
    public Bitmap thumb;

    public GetThumbCommand(PtpCamera camera, int handle) {
        super(camera);
        this.handle = handle;
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, PtpConstants.Operation.GetThumb, handle);
    }

    @Override
    protected void decodeData(ByteBuffer b, int length) {
        // Reads length bytes from offset 0 of the backing array, ignoring the buffer's position,
        // so the payload must start there. BitmapFactory yields null for bytes it cannot decode.
        thumb = BitmapFactory.decodeByteArray(b.array(), 0, length);
    }
}
