package com.zomato.zdatakit.interfaces;

/** Hears when an upload to the server starts and how it ended. */
public interface UploadListener {
    void onUploadFinished(int requestType, int status, int id, Object data, int uploadId, boolean success, String message);

    void onUploadStarted(int requestType, int status, String message, Object data);
}
