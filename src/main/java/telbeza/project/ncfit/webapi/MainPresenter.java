/*
 * Callbacks for showing a progress message and dismissing it again.
 */
package telbeza.project.ncfit.webapi;

public interface MainPresenter {

    void showProgress(String message);

    void dismissProgress();

}
