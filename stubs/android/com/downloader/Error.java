// Stand-in for PRDownloader (com.downloader): only the members this app calls; not the library's code.
package com.downloader;

/**
 * Why a download failed: the server answered with an error status (isServerError, with its
 * response code and message), or the connection or the file failed (isConnectionError, with the
 * exception).
 */
public class Error {

    private boolean isServerError;
    private boolean isConnectionError;
    private String serverErrorMessage;
    private int responseCode;
    private Throwable connectionException;

    public Error() {
    }

    public boolean isServerError() {
        return isServerError;
    }

    public void setServerError(boolean serverError) {
        isServerError = serverError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public void setConnectionError(boolean connectionError) {
        isConnectionError = connectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public void setServerErrorMessage(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }

    public void setConnectionException(Throwable connectionException) {
        this.connectionException = connectionException;
    }

    @Override
    public String toString() {
        if (isServerError) {
            return "Error{server, responseCode=" + responseCode + ", message=" + serverErrorMessage + '}';
        }
        return "Error{connection, " + connectionException + '}';
    }
}
