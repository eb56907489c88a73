/*
 * Supplies the sign-in pager's two pages: position 0 builds a new SignUpAccountFragment and
 * position 1 a new SignInAccountFragment, with the titles taken from tabName.
 */
package telbeza.project.ncfit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import telbeza.project.ncfit.other_fragment.SignInAccountFragment;
import telbeza.project.ncfit.other_fragment.SignUpAccountFragment;

import java.util.ArrayList;

public class SignInPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<String> tabName;

    public SignInPagerAdapter(FragmentManager fm, ArrayList<String> tabName) {
        super(fm);
        this.tabName = tabName;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new SignUpAccountFragment();
            case 1:
                return new SignInAccountFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The page count comes from tabName, so that list needs exactly two entries; a third
        // position would get a null fragment.
        return tabName.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabName.get(position);
    }
}
