/*
 * Base fragment whose onRefresh(categoryID) does nothing unless a subclass overrides it.
 */
package eu.gartevan.newsport.view.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public void onRefresh(int categoryID){}

}
