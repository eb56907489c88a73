/*
 * Supplies the pages of a two-page resource pager. The constructor splits the shared
 * Platfrom.resourceArrayList once into a main list and an aux list, based on each resource's type.
 * getItem builds a ResourcePageFragment for page 0 or page 1, with the type name and the matching
 * list in its arguments. The page count and titles come from the tab name list. Because the split
 * happens only in the constructor, later changes to the shared list reach only a new adapter.
 */
package telbeza.project.ncfit.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.models.Resource;
import telbeza.project.ncfit.other_fragment.ResourcePageFragment;

import java.util.ArrayList;

public class ResourcePagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<String> tabName;
    ArrayList<Resource> mainResource = new ArrayList<>();
    ArrayList<Resource> auxResource = new ArrayList<>();

    public ResourcePagerAdapter(FragmentManager fm, ArrayList<String> tabName) {
        super(fm);
        this.tabName = tabName;

        // Resources without a type are treated as main
        if (Platfrom.resourceArrayList.size() > 0){
            for (int i = 0; i < Platfrom.resourceArrayList.size(); i++){

                // For example, types "Main", null, "" and "Other" put the first three into
                // mainResource and the last into auxResource. The comparison with main ignores
                // case.
                if (Platfrom.resourceArrayList.get(i).getType() != null && !Platfrom.resourceArrayList.get(i).
                        getType().equals("")){
                    if (Platfrom.resourceArrayList.get(i).getType().equalsIgnoreCase("main"))
                        mainResource.add(Platfrom.resourceArrayList.get(i));
                    else
                        auxResource.add(Platfrom.resourceArrayList.get(i));
                }else
                    mainResource.add(Platfrom.resourceArrayList.get(i));
            }
        }

    }

    @Override
    public Fragment getItem(int position) {

        // Each call makes a new fragment. FragmentStatePagerAdapter calls getItem only when it
        // needs to create the fragment for a page. Any position other than 0 or 1 returns null.
        switch (position){

            case 0:
                Fragment fragment = new ResourcePageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type","main");
                // Resource must be Parcelable to go into the Bundle. The page receives its data
                // under the keys type and resource.
                bundle.putParcelableArrayList("resource", mainResource);
                fragment.setArguments(bundle);
                return fragment;

            case 1:
                Fragment fragment1 = new ResourcePageFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("type","aux");
                bundle1.putParcelableArrayList("resource", auxResource);
                fragment1.setArguments(bundle1);
                return fragment1;

                default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabName.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabName.get(position);
    }
}
