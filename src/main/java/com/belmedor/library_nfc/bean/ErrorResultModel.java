/*
 * A plain mutable holder with a no-argument constructor and a getter and setter per field; status
 * stays 0 and message null until set.
 */
package com.belmedor.library_nfc.bean;

/**
 * Error reply of the card service, {"status": 70001, "message": "..."}; HttpUtils also builds
 * it for network failures.
 */
public class ErrorResultModel {
    private int status;
    private String message;

    public ErrorResultModel() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
