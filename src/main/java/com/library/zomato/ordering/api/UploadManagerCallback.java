package com.library.zomato.ordering.api;

/** Hears when an upload of the ordering library starts and how it ended. */
public interface UploadManagerCallback {
    void uploadStarted(int requestCode, int resultCode, String intentAction, Object data);

    void uploadFinished(int requestCode, int resultCode, int subReqCode, Object data, int statusCode, boolean success, String intentAction);
}
