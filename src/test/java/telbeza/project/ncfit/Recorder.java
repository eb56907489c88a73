/*
 * Implements ResponseView by recording which callback arrived, so a test can wait for outcome to
 * become non-null and then compare it. Each success or error callback also keeps the response
 * object so the caller can inspect the parsed reply.
 */
package telbeza.project.ncfit;

import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.ResponseView;

/** A screen stand-in for RequestPresenter tests: records the one callback it gets. */
public class Recorder implements ResponseView {

    /**
     * Null until a callback fires; it holds "ok", "error", "failure" or a connectivity message.
     */
    public String outcome;
    /**
     * Set only by ResponseOK and ResponseError; Error and NetworkConnectivity leave it as it was.
     */
    public Object response;

    @Override
    public void ResponseOK(Object response, Constants constant, Object request) {
        outcome = "ok";
        this.response = response;
    }

    @Override
    public void ResponseError(Object response, Constants constant, Object request) {
        outcome = "error";
        this.response = response;
    }

    @Override
    public void Error() {
        outcome = "failure";
    }

    @Override
    public void NetworkConnectivity(String message) {
        // The message itself becomes the outcome, so tests compare it against text such as "No
        // internet connection".
        outcome = message;
    }

    @Override
    public void showProgress(String message) {
    }

    @Override
    public void dismissProgress() {
    }
}
