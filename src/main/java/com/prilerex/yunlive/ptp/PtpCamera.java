/*
 * Talks to a USB camera over PTP through a single worker thread. Public retrieve and download
 * methods wrap their commands in Task actions and put them on the queue. The worker runs each
 * queued action with io, which sends the command, feeds any data containers into the command and
 * decodes the response. Results and errors go to the listener. Storages found are also added to
 * the shared Globe.storageIdBeans. shutdown asks the worker to close the session and leave its
 * loop, while shutdownHard closes the connection at once. Both end in stopped, which reports
 * onCameraStopped once on the main thread.
 */
package com.prilerex.yunlive.ptp;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.prilerex.yunlive.ptp.commands.Command;
import com.prilerex.yunlive.ptp.commands.GetDeviceInfoCommand;
import com.prilerex.yunlive.ptp.commands.GetObjectCommand;
import com.prilerex.yunlive.ptp.commands.GetObjectHandlesCommand;
import com.prilerex.yunlive.ptp.commands.GetObjectInfoCommand;
import com.prilerex.yunlive.ptp.commands.GetStorageIdsCommand;
import com.prilerex.yunlive.ptp.commands.GetThumbCommand;
import com.prilerex.yunlive.ptp.commands.SimpleCommand;
import com.prilerex.yunlive.ptp.model.DeviceInfo;
import com.prilerex.yunlive.ptp.model.ObjectInfo;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A PTP camera on USB. One worker thread owns the connection: it reads the device info, opens the
 * session, then runs the queued actions one at a time; when the queue is idle it reads the
 * interrupt endpoint for events and, every EVENT_CHECK_INTERVAL, lets the subclass check for news
 * (queueEventCheck). Requests from other threads only queue actions.
 */
public abstract class PtpCamera implements Camera {

    /**
     * Starting becomes Active only when the first session opens. Stoping tells the worker to close
     * the session and leave its loop. Stopped is set once the connection is being closed. Only
     * Starting and Active keep the worker looping.
     */
    public enum State {Starting, Active, Stoping, Stopped}

    /** Sends one command and reads its data and response; runs on the worker thread. */
    public interface IO {
        void handleCommand(Command command);
    }

    private static final String TAG = "PtpCamera";
    /**
     * Passed as the timeout of every bulk transfer in and out.
     */
    private static final int TIMEOUT = 10000;
    /**
     * Kept short because the event read runs in the idle loop and delays the next queued action.
     */
    private static final int EVENT_TIMEOUT = 50;
    /**
     * Compared against SystemClock.uptimeMillis differences, so it is in milliseconds.
     */
    private static final long EVENT_CHECK_INTERVAL = 2000;

    protected final PtpUsbConnection connection;
    protected final Camera.CameraListener listener;
    /**
     * Any thread may add to this queue, but only the worker takes actions from it.
     */
    protected final BlockingQueue<PtpAction> queue = new LinkedBlockingQueue<>();
    protected DeviceInfo deviceInfo;
    /** Free bytes where pictures are downloaded, measured when the session opens. */
    public long SDAvailableSize;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Thread worker = new Thread(this::work, "ptp-camera");
    private final AtomicBoolean stopReported = new AtomicBoolean();
    /**
     * Storage ids that have a listing waiting in the queue. It is a concurrent set because callers
     * add ids while the worker removes them.
     */
    private final Set<Integer> listingsQueued = ConcurrentHashMap.newKeySet();
    /**
     * The buffer for one bulk read; containers larger than this arrive over several reads in
     * transact.
     */
    private final byte[] in = new byte[16384];
    private final byte[] event = new byte[64];
    private volatile State state = State.Starting;
    private volatile boolean sessionOpen;
    /**
     * While this is true, the idle loop neither reads events nor queues event checks.
     */
    private volatile boolean pending;
    private volatile String downloadDir = "";
    private volatile boolean getFullData;
    private volatile StorageInfoListener storageListener;
    /**
     * Not synchronized, so it is meant to be used from the worker thread only.
     */
    private int transactionId;

    /**
     * Commands given to handleCommand run through transact on the calling thread, which is the
     * worker.
     */
    private final IO io = this::transact;

    public PtpCamera(PtpUsbConnection connection, Camera.CameraListener listener) {
        this.connection = connection;
        this.listener = listener;
        // Started from the main looper, once whoever made this camera has applied its settings.
        mainHandler.post(() -> {
            // Locks on the same monitor as shutdown, so the state check and the thread start
            // cannot interleave with a stop.
            synchronized (this) {
                if (state == State.Starting) {
                    worker.start();
                }
            }
        });
    }

    public State getState() {
        return state;
    }

    public boolean isSessionOpen() {
        return sessionOpen;
    }

    public int nextTransactionId() {
        // Pre-increment, so the first id handed out is 1.
        return ++transactionId;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setDownloadDir(String downloadDir) {
        // A null directory becomes "", which onSessionOpened measures as "/".
        this.downloadDir = downloadDir == null ? "" : downloadDir;
    }

    public void setGetFullDataWhenGetObjectInfo(boolean getFullData) {
        this.getFullData = getFullData;
    }

    @Override
    public String getDeviceName() {
        if (deviceInfo != null && deviceInfo.model != null && !deviceInfo.model.isEmpty()) {
            return deviceInfo.model;
        }
        String product = connection.getDevice().getProductName();
        return product != null ? product : connection.getDevice().getDeviceName();
    }

    protected abstract void onOperationCodesReceived(Set<Integer> operations);

    /** Called when idle, not pending, every EVENT_CHECK_INTERVAL: queue a check for new objects. */
    protected abstract void queueEventCheck();

    protected void openSession() {
        // If a session is already open, the camera is activated directly. Otherwise
        // OpenSessionCommand goes on the queue, and the worker runs it as the loop's first action.
        if (isSessionOpen()) {
            onSessionOpened();
        } else {
            queue.add(new com.prilerex.yunlive.ptp.commands.OpenSessionCommand(this));
        }
    }

    public void onSessionOpened() {
        // Set even when the state is no longer Starting, so that a worker which is stopping still
        // closes the session.
        sessionOpen = true;
        // Only the first opening while Starting makes the camera Active and reports
        // onCameraStarted. A session that opens after shutdown has begun reports nothing.
        if (state != State.Starting) {
            return;
        }
        state = State.Active;
        // Measured only once, at activation, on downloadDir, or on "/" while no directory is set.
        SDAvailableSize = new File(downloadDir.isEmpty() ? "/" : downloadDir).getUsableSpace();
        listener.onCameraStarted(this);
    }

    /** The camera answered DeviceBusy: the action runs again after a pause, reset first if asked. */
    public void onDeviceBusy(PtpAction action, boolean reset) {
        if (reset) {
            action.reset();
        }
        // The sleep blocks the worker for 200 ms. The action then goes to the tail of the queue,
        // so actions queued before it run first.
        SystemClock.sleep(200);
        queue.add(action);
    }

    /** Reported to the listener; before the session is open the camera cannot go on and stops. */
    public void onPtpError(String message) {
        listener.onError(message);
        synchronized (this) {
            // An error before any session is open ends the worker loop. Later errors are only
            // reported and the camera keeps running.
            if (!sessionOpen && state == State.Starting) {
                state = State.Stoping;
            }
        }
    }

    public void onEventObjectAdded(int handle) {
        listener.onObjectAdded(handle);
    }

    /** A property change in stages (1, 2 while it is exchanged); stage 0 means it is done. */
    public void onPropertyChanged(int property, int value, int stage) {
        // Stages 1 and 2 are dropped, so the listener sees only the final value.
        if (stage == 0) {
            listener.onPropertyChanged(property, value);
        }
    }

    /** Lists the storages; each one with media goes into Globe.storageIdBeans and to the listener. */
    public void retrieveStorages(final StorageInfoListener listener) {
        // Kept so that reFindStorage can list a storage again for the same listener.
        storageListener = listener;
        queue.add(new Task() {
            @Override
            public void exec(IO io) {
                GetStorageIdsCommand c = new GetStorageIdsCommand(PtpCamera.this);
                io.handleCommand(c);
                if (!ok(c, "读取存储卡失败")) {
                    return;
                }
                for (int id : c.storageIds) {
                    // A storage id whose low 16 bits are zero is skipped. For example, 0x00010000
                    // is skipped while 0x00010001 is kept.
                    if ((id & 0xffff) == 0) {
                        continue; // a slot without a medium
                    }
                    // Prevents duplicate entries across repeated calls, but the listener is still
                    // told about every storage each time.
                    boolean known = false;
                    for (Globe.StorageIdBean bean : Globe.storageIdBeans) {
                        known |= bean.storage == id;
                    }
                    if (!known) {
                        Globe.storageIdBeans.add(new Globe.StorageIdBean(id));
                    }
                    listener.onAllStorageFound(id);
                }
            }
        });
    }

    /** Lists the storage's objects; a listing of a storage already waiting in the queue is not added twice. */
    public void retrieveImageHandles(final StorageInfoListener listener, final Integer storageId, final int objectFormat) {
        // A null id, or an id already waiting in the queue, is dropped without queuing a second
        // listing.
        if (storageId == null || !listingsQueued.add(storageId)) {
            return;
        }
        queue.add(new Task() {
            @Override
            public void exec(IO io) {
                // Removed when the listing starts to run, so a request made during this run is
                // queued again.
                listingsQueued.remove(storageId);
                GetObjectHandlesCommand c = new GetObjectHandlesCommand(PtpCamera.this, storageId, objectFormat);
                io.handleCommand(c);
                if (ok(c, "读取照片列表失败")) {
                    listener.onImageHandlesRetrieved(c.handles);
                }
            }
        });
    }

    /** Lists the storage again for the listener of retrieveStorages; force queues it even if one is waiting. */
    protected void reFindStorage(int storageId, boolean force) {
        StorageInfoListener l = storageListener;
        if (l != null) {
            if (force) {
                // Removing the id lets retrieveImageHandles queue a listing even when one is
                // already waiting, so two listings may run. Format 0 asks for objects of every
                // format.
                listingsQueued.remove(storageId);
            }
            retrieveImageHandles(l, storageId, 0);
        }
    }

    /** The object's info and thumbnail. */
    public void retrieveImageInfo(final RetrieveImageInfoListener listener, final int handle) {
        queue.add(new Task() {
            @Override
            public void exec(IO io) {
                // Null when GetObjectInfo failed; ok has already reported that error.
                ObjectInfo info = objectInfo(io, handle);
                if (info != null) {
                    listener.onImageInfoRetrieved(handle, info, thumb(io, info));
                }
            }
        });
    }

    /**
     * The object's info and thumbnail and, when full data is asked for, its file, unless a local
     * copy exists or it is already uploaded.
     */
    public void retrievePicture(final int handle) {
        queue.add(new Task() {
            @Override
            public void exec(IO io) {
                long start = SystemClock.elapsedRealtime();
                ObjectInfo info = objectInfo(io, handle);
                if (info == null) {
                    return;
                }
                // A thumbnail is read only for images; other objects are reported with a null one.
                Bitmap thumb = info.isImage() ? thumb(io, info) : null;
                // A cached copy always wins over a download. A download happens only when full
                // data is asked for, the object is an image and the listener says it is not
                // uploaded yet. The cache lookup gets the raw captureDate, while the upload check
                // gets the formatted date.
                String path = listener.findCacheFile(handle, info.filename, info.captureDate);
                if (path == null && getFullData && info.isImage()
                        && !listener.isFileUploaded(handle, info.filename, info.getFormatCaptureDate(false))) {
                    path = download(io, info);
                }
                // The time covers everything since the task started, including the info, thumbnail
                // and any download.
                listener.onCapturedPictureReceived(handle, info, thumb, path, SystemClock.elapsedRealtime() - start);
            }
        });
    }

    /** Downloads the object's file; reported like a retrieved picture, without a thumbnail. */
    public void downloadPicture(final int handle) {
        queue.add(new Task() {
            @Override
            public void exec(IO io) {
                long start = SystemClock.elapsedRealtime();
                ObjectInfo info = objectInfo(io, handle);
                // When the info or the download fails, no picture is reported; only the error
                // reported along the way reaches the listener.
                String path = info == null ? null : download(io, info);
                if (path != null) {
                    listener.onCapturedPictureReceived(handle, info, null, path, SystemClock.elapsedRealtime() - start);
                }
            }
        });
    }

    /** Closes the session, then the connection; onCameraStopped follows. */
    public synchronized void shutdown() {
        // Only a camera that is Starting or Active can be shut down this way, so repeated calls do
        // nothing.
        if (state != State.Starting && state != State.Active) {
            return;
        }
        state = State.Stoping;
        // Drops the waiting actions; an action that is already running finishes first.
        queue.clear();
        // If the worker never started, or has already ended, nothing else will call stopped, so it
        // is called here. A live worker instead sees Stoping, closes the session and calls stopped
        // in its finally block.
        if (!worker.isAlive()) {
            stopped();
        }
    }

    /** Closes the connection at once, e.g. when the camera is gone. */
    public void shutdownHard() {
        // Checking and setting under the lock means only the first call goes on.
        synchronized (this) {
            if (state == State.Stopped) {
                return;
            }
            state = State.Stopped;
        }
        queue.clear();
        // Wakes a worker blocked in poll with an InterruptedException. The worker's finally block
        // then calls stopped a second time, and stopReported keeps the listener to a single
        // report.
        worker.interrupt();
        stopped();
    }

    private void stopped() {
        state = State.Stopped;
        connection.close();
        // stopped can run on both the worker and the caller's thread, but the compareAndSet lets
        // only one of them post onCameraStopped.
        if (stopReported.compareAndSet(false, true)) {
            mainHandler.post(() -> listener.onCameraStopped(this));
        }
    }

    private void work() {
        try {
            // The interface is claimed before the first transfer on it.
            connection.getConnection().claimInterface(connection.getUsbInterface(), true);
            GetDeviceInfoCommand info = new GetDeviceInfoCommand(this);
            io.handleCommand(info);
            // On failure, onPtpError moves a Starting camera to Stoping, so the loop below exits
            // at once. No CloseSession is sent, because no session was opened.
            if (info.getResponseCode() != PtpConstants.Response.OK || info.deviceInfo == null) {
                onPtpError("读取相机信息失败\"" + PtpConstants.responseToString(info.getResponseCode()) + "\"");
            } else {
                deviceInfo = info.deviceInfo;
                listener.onDeviceInfo(deviceInfo);
                Set<Integer> operations = new HashSet<>();
                for (int op : deviceInfo.operationsSupported) {
                    operations.add(op);
                }
                // The subclass learns which operations are supported before the session is opened.
                onOperationCodesReceived(operations);
                openSession();
            }
            long lastCheck = SystemClock.uptimeMillis();
            while (state == State.Starting || state == State.Active) {
                // Waiting at most 100 ms per poll means a change of state is noticed soon after
                // the current action ends.
                PtpAction action = queue.poll(100, TimeUnit.MILLISECONDS);
                if (action != null) {
                    action.exec(io);
                } else if (sessionOpen && !pending && state == State.Active) {
                    readEvent();
                    if (SystemClock.uptimeMillis() - lastCheck >= EVENT_CHECK_INTERVAL) {
                        lastCheck = SystemClock.uptimeMillis();
                        queueEventCheck();
                    }
                }
            }
            // The session is closed only on an orderly shutdown that had one open. After
            // shutdownHard the state is Stopped, so the camera is not sent CloseSession.
            if (state == State.Stoping && sessionOpen) {
                io.handleCommand(new SimpleCommand(this, PtpConstants.Operation.CloseSession));
            }
        } catch (InterruptedException ignored) {
        } catch (RuntimeException e) {
            Log.e(TAG, "camera stopped", e);
            // Transfer failures while stopping are only logged; the listener hears of failures
            // that end a running camera.
            if (state == State.Starting || state == State.Active) {
                listener.onError("相机连接中断：" + e.getMessage());
            }
        } finally {
            stopped();
        }
    }

    private void readEvent() {
        int n = connection.readEvent(event, EVENT_TIMEOUT);
        // Fewer than 12 bytes cannot hold the header: length, type, code and transaction id.
        if (n < 12) {
            return;
        }
        ByteBuffer b = ByteBuffer.wrap(event, 0, n).order(ByteOrder.LITTLE_ENDIAN);
        int length = b.getInt();
        int type = b.getShort() & 0xffff;
        int code = b.getShort() & 0xffff;
        // Skips the transaction id, so a parameter, if present, starts at byte 12.
        b.getInt();
        // The ObjectAdded handle is its first parameter, so both the declared length and the bytes
        // read must reach 16.
        if (type == PtpConstants.Type.Event && code == PtpConstants.Event.ObjectAdded && length >= 16 && n >= 16) {
            onEventObjectAdded(b.getInt());
        }
    }

    private void transact(Command c) {
        // 32 bytes holds the 12-byte header plus up to five 4-byte parameters.
        ByteBuffer b = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        c.encodeCommand(b);
        // position is the number of bytes the command encoded. A short write, or a failed write,
        // throws.
        if (connection.bulkTransferOut(b.array(), b.position(), TIMEOUT) != b.position()) {
            throw new TransferException("发送命令失败");
        }
        // Zero or more data containers are read into the command until the response arrives, and
        // the response ends the call.
        while (true) {
            int n = readContainer();
            ByteBuffer r = ByteBuffer.wrap(in, 0, n).order(ByteOrder.LITTLE_ENDIAN);
            int length = r.getInt();
            int type = r.getShort() & 0xffff;
            if (type == PtpConstants.Type.Response) {
                // Rewound so that decodeResponse reads the container from its header.
                r.rewind();
                c.decodeResponse(r);
                return;
            }
            if (type != PtpConstants.Type.Data || length < 12) {
                throw new TransferException("意外的数据包类型 " + type);
            }
            // The data container may span many transfers; its length field tells where it ends.
            c.receiveDataStart(length - 12);
            // The first transfer may hold only part of the container. For example, with length
            // 40000 and n 16384, the first transfer gives 16372 payload bytes. Two further reads
            // give 16384 and then 7232 bytes, and the min trims anything read past the length.
            int got = Math.min(n, length);
            c.receiveData(in, 12, got - 12);
            while (got < length) {
                int m = connection.bulkTransferIn(in, in.length, TIMEOUT);
                if (m < 0) {
                    throw new TransferException("接收数据失败");
                }
                c.receiveData(in, 0, Math.min(m, length - got));
                // got may pass length on the last read, which still ends the loop.
                got += m;
            }
            // Loops again, since a response is still expected after the data.
            c.receiveDataEnd();
        }
    }

    /** The first transfer of a container; zero-length packets ending the previous one are skipped. */
    private int readContainer() {
        // Any read shorter than a header, including partial reads of 1 to 11 bytes, is dropped.
        // After three such reads it gives up.
        for (int i = 0; i < 3; i++) {
            int n = connection.bulkTransferIn(in, in.length, TIMEOUT);
            if (n < 0) {
                throw new TransferException("接收应答失败");
            }
            if (n >= 12) {
                return n;
            }
        }
        throw new TransferException("应答不完整");
    }

    private boolean ok(Command c, String what) {
        if (c.getResponseCode() == PtpConstants.Response.OK) {
            return true;
        }
        // The message names what failed and the response code.
        listener.onError(what + "\"" + PtpConstants.responseToString(c.getResponseCode()) + "\"");
        return false;
    }

    private ObjectInfo objectInfo(IO io, int handle) {
        GetObjectInfoCommand c = new GetObjectInfoCommand(this, handle);
        io.handleCommand(c);
        return ok(c, "读取照片信息失败") ? c.objectInfo : null;
    }

    private Bitmap thumb(IO io, ObjectInfo info) {
        GetThumbCommand c = new GetThumbCommand(this, info.handle);
        io.handleCommand(c);
        // A failed thumbnail read is not reported; it only yields null.
        return c.getResponseCode() == PtpConstants.Response.OK ? c.thumb : null;
    }

    /** Downloads into downloadDir under the camera's file name; a partial file never stays. */
    private String download(IO io, ObjectInfo info) {
        File dir = new File(downloadDir);
        dir.mkdirs();
        // Keeps only the last element of the camera's path. For example, "DCIM/IMG_0001.JPG"
        // becomes "IMG_0001.JPG", and an empty name with handle 42 becomes "42".
        String name = info.filename == null || info.filename.isEmpty() ? String.valueOf(info.handle) : new File(info.filename).getName();
        File file = new File(dir, name);
        File part = new File(dir, name + ".part");
        GetObjectCommand c = new GetObjectCommand(this, info.handle, part);
        try {
            io.handleCommand(c);
        } catch (RuntimeException e) {
            // A transfer failure removes the .part file, then rethrows so that the worker handles
            // the failure.
            part.delete();
            throw e;
        }
        // Either an incomplete write or a failed rename removes the .part file. The error names
        // the response, or says the write failed when the camera answered OK.
        if (!c.written() || !part.renameTo(file)) {
            part.delete();
            listener.onError("导入失败 " + name + " \"" + (c.getResponseCode() == PtpConstants.Response.OK
                    ? "写入失败" : PtpConstants.responseToString(c.getResponseCode())) + "\"");
            return null;
        }
        return file.getPath();
    }

    /**
     * Each run builds new commands, so tasks have nothing to reset.
     */
    private abstract static class Task implements PtpAction {
        @Override
        public void reset() {
        }
    }

    /**
     * Caught in work(), where its message becomes the text of the listener's error.
     */
    private static class TransferException extends RuntimeException {
        TransferException(String message) {
            super(message);
        }
    }
}
