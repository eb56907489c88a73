/*
 * Callback contract for passing a Fragment to whatever implements onChangeFragment.
 */
package telbeza.project.ncfit.interfaces;

import androidx.fragment.app.Fragment;

public interface IChangeFragment{

    void onChangeFragment(Fragment fragment);

}
