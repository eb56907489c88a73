/*
 * Request-side view contract: starts a Retrofit call tagged with a Constants value.
 */
package telbeza.project.ncfit.webapi;

import retrofit2.Call;

public interface RequestView extends MainPresenter {

    void request( Call call, String message, Constants constant, Object request);

    void error();

}
