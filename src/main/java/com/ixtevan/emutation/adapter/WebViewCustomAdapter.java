/*
 * Shows each WebViewModel's HTML in its own list row. getView inflates the layout given to the
 * constructor, finds its WebView and loads the model's markup into it.
 */
package com.ixtevan.emutation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.ordersheet.WebViewModel;

import java.util.List;

public class WebViewCustomAdapter extends ArrayAdapter<WebViewModel> {

    Context context;
    /**
     * The layout used for every row; it must contain a WebView with id webView.
     */
    int resource;
    List<WebViewModel> webViewModels;

    public WebViewCustomAdapter(Context context, int resource, List<WebViewModel> webViewModels) {
        super(context, resource, webViewModels);
        this.context = context;
        this.resource = resource;
        this.webViewModels = webViewModels;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated fresh on each call with no parent, so each row gets a new WebView that loads
        // its page again.
        View rowview = inflater.inflate(resource, null, false);
        WebView webView = (WebView) rowview.findViewById(R.id.webView);
        WebViewModel webViewModel = webViewModels.get(position);
        // Loads the string as UTF-8 HTML with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, webViewModel.getWeb(), "text/html", "UTF-8", null);

        return rowview;
    }
}
