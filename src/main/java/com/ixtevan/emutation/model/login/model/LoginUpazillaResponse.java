/*
 * Holds two name strings with plain accessors and a toString that prints both.
 */
package com.ixtevan.emutation.model.login.model;

public class LoginUpazillaResponse {
    /**
     * Neither field has an initializer, so both are null until set. toString then prints
     * upazilla_name_bd='null', because string concatenation turns null into the text null.
     */
    private String upazilla_name_bd;
    private String upazilla_name_en;

    public String getUpazilla_name_bd() {
        return upazilla_name_bd;
    }

    public void setUpazilla_name_bd(String upazilla_name_bd) {
        this.upazilla_name_bd = upazilla_name_bd;
    }

    public String getUpazilla_name_en() {
        return upazilla_name_en;
    }

    public void setUpazilla_name_en(String upazilla_name_en) {
        this.upazilla_name_en = upazilla_name_en;
    }

    @Override
    public String toString() {
        return "LoginUpazillaResponse{" +
                "upazilla_name_bd='" + upazilla_name_bd + '\'' +
                ", upazilla_name_en='" + upazilla_name_en + '\'' +
                '}';
    }
}
