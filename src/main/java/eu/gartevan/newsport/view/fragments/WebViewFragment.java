/*
 * Shows a single page inside the app: newInstance stores the URL in the fragment's arguments, the
 * layout supplies the WebView, and onViewCreated loads the URL once that view exists.
 */
package eu.gartevan.newsport.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import eu.gartevan.newsport.R;

/**
 * In-app web view for a provider's page. A plain Fragment, so BaseActivity lets Back pop it.
 */
public class WebViewFragment extends Fragment {

    private static final String ARG_URL = "url";

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than in a field, because the system restores arguments when
        // it recreates the fragment.
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = view.findViewById(R.id.web_view);
        // Links open in this view rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        // requireArguments throws if the fragment was built without newInstance.
        webView.loadUrl(requireArguments().getString(ARG_URL));
    }
}
