package com.ixtevan.emutation.model.ordersheet;

/**
 * The HTML that one row of WebViewCustomAdapter shows.
 */
public class WebViewModel {
    private String web = "";

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
