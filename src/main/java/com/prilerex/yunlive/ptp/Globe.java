package com.prilerex.yunlive.ptp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State shared by the camera classes: the storages of the connected camera, in the order the
 * camera listed them. PtpCamera fills it; PtpUsbService clears it when the camera stops.
 */
public class Globe {

    public static final List<StorageIdBean> storageIdBeans = new CopyOnWriteArrayList<>();

    public static class StorageIdBean {
        public final int storage;

        public StorageIdBean(int storage) {
            this.storage = storage;
        }
    }
}
