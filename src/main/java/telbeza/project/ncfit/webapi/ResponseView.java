/*
 * Response-side callbacks receive the parsed response together with its Constants tag and the
 * original request.
 */
package telbeza.project.ncfit.webapi;

public interface ResponseView extends MainPresenter {

    void ResponseOK(Object response, Constants constant, Object request);

    void ResponseError(Object response, Constants constant, Object request);

    void Error();

    void NetworkConnectivity(String message);
}
