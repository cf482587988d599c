/*
 * Shows the signed-in user's stored profile (text fields, photo and signature) and lets the user
 * edit and resubmit it. onCreate sets up the toolbar and the shared Volley queue, then initUI
 * fills read-only TextViews from stored preferences and loads both images by URL with Picasso. The
 * edit button swaps to an edit panel whose fields are copied from those TextViews, and the two
 * choose-file buttons open the system picker, whose result fills the matching preview. Submitting
 * posts the edited text and both picked images as Base64 to the profile-edit endpoint. On a JSON
 * reply the same text is saved to a local preferences file.
 */
package com.ixtevan.emutation.user_activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click listener for all four buttons. It is also registered as an item-selection
 * listener, whose two callbacks have empty bodies.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private Toolbar toolbar;
    private TextView txt_profile_name_bn, txt_profile_name_en, txt_profile_designation, txt_profile_office,
            txt_profile_username, txt_profile_permanent_address, txt_profile_present_address,
            txt_profile_gender, txt_profile_active, txt_profile_email, txt_profile_mobile_no,
            txt_profile_phone, txt_profile_office_phone, txt_profile_nid;

    private Button btn_user_profile_edit, btn_user_profile_submit, btn_pic_choose_file, btn_profile_sign_choose_file;
    private ImageView user_img_upload, user_profile_edit_img_upload, user_signature_img_upload,
            user_profile_signature_img_upload;
    private LinearLayout ll_profile_edit_view, ll_profile_info_view, ll_lay_track_submit;
    private EditText edt_user_profile_name_bn,
            edt_user_profile_name_en,
            edt_user_profile_nid,
            edt_user_profile_office_phone,
            edt_user_profile_phone,
            edt_user_profile_mobile_no,
            edt_user_profile_email,
            edt_user_profile_user_name,
            edt_user_profile_gender,
            edt_user_profile_office;

    Typeface tf;
    private Spinner spinner;
    ArrayAdapter<String> dataAdapter;

    /**
     * True while the edit panel is showing. The edit and submit buttons both read and flip it, so
     * it must stay in step with which LinearLayout is visible.
     */
    private boolean isEdit;
    private String category;
    private Context context;
    private Dialog dialog;
    private RequestQueue requestQueue;

    //---------------------- Image Upload ------------------------///
    private Bitmap bitmap;
    /**
     * Null until the user picks an image for that slot. getStringImage turns a null bitmap into an
     * empty string, so an unpicked slot is still posted, as "".
     */
    private Bitmap photoBitmap, signatureBitmap;
    private static final int PICK_IMAGE_REQUEST = 1;
    private String citizenCornerText = "নাগরিক কর্নার";
    /**
     * 1 means the picked image goes to the profile-photo preview, 2 to the signature preview. The
     * latest pick is in bitmap; each is also kept in photoBitmap / signatureBitmap for the upload.
     */
    private int choosebutton;

    private SharedPreferences prefs;
    private Intent loginIntent;
    /**
     * Name of the SharedPreferences file that doSharedPreferencesEdit writes the submitted text
     * fields into.
     */
    private String prefName="report";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_info_view_screeen);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txttoolbar = (TextView) toolbar.findViewById(R.id.txttoolbar);
        loginIntent = getIntent();

        txttoolbar.setText("প্রোফাইল ভিউ ");
        context = this;
        // One queue obtained from NetworkManager for this activity; doProfileEdit adds its POST to
        // it.
        requestQueue = NetworkManager.getRequestQueue(ProfileActivity.this);
        setSupportActionBar(toolbar);
        // A blank title keeps the action bar from drawing its own text over the custom txttoolbar
        // label set just above.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run after setContentView, because every findViewById in initUI looks up views in
        // that layout.
        initUI();
    }


    /**
     * Binds every view, fills the read-only panel from stored preference values, hooks the click
     * listeners and starts both image loads. The edit panel's fields stay empty until
     * editableTextShowBasic runs.
     */
    private void initUI() {

        btn_user_profile_edit = (Button) findViewById(R.id.btn_user_profile_edit);
        btn_user_profile_edit.setOnClickListener(this);

        btn_user_profile_submit = (Button) findViewById(R.id.btn_user_profile_submit);
        btn_user_profile_submit.setOnClickListener(this);

        txt_profile_name_bn = (TextView) findViewById(R.id.txt_profile_name_bn);
        txt_profile_name_bn.setText(CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_NAME_BN));

        txt_profile_name_en = (TextView) findViewById(R.id.txt_profile_name_en);
        txt_profile_name_en.setText(CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_NAME_EN));

        txt_profile_designation = (TextView) findViewById(R.id.txt_profile_designation);
        txt_profile_designation.setText(CommonTask.getPreferences(getApplicationContext(),CommonContents.DESIGNATIONS_NAME_BD));

        txt_profile_office = (TextView) findViewById(R.id.txt_profile_office);
        txt_profile_office.setText(CommonTask.getPreferences(getApplicationContext(),CommonContents.OFFICERS_NAME_BD));

        txt_profile_username = (TextView) findViewById(R.id.txt_profile_username);
        txt_profile_username.setText(CommonTask.getPreferences(getApplicationContext(),CommonContents.USERNAME));

        txt_profile_nid = (TextView) findViewById(R.id.txt_profile_nid);
        txt_profile_nid.setText(CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_NATIONAL_ID_NO));

        txt_profile_permanent_address = (TextView) findViewById(R.id.txt_profile_permanent_address);
        txt_profile_permanent_address.setText(CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_PERMANENT_ADDRESS));

        txt_profile_present_address = (TextView) findViewById(R.id.txt_profile_present_address);
        txt_profile_present_address.setText(CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_PRESENT_ADDRESS));

        txt_profile_gender = (TextView) findViewById(R.id.txt_profile_gender);
        txt_profile_gender.setText(CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_GENDER));

        txt_profile_office_phone = (TextView) findViewById(R.id.txt_profile_office_phone);
        txt_profile_office_phone.setText(CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_OFFICE_PHONE));

        txt_profile_phone = (TextView) findViewById(R.id.txt_profile_phone);
        txt_profile_phone.setText(CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_PHONE));

        txt_profile_mobile_no = (TextView) findViewById(R.id.txt_profile_mobile_no);
        txt_profile_mobile_no.setText(CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_MOBILE));

        txt_profile_email = (TextView) findViewById(R.id.txt_profile_email);
        txt_profile_email.setText(CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_EMAIL));

        txt_profile_active = (TextView) findViewById(R.id.txt_profile_active);
        String profileActive = CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_STATUS);
        Log.e("profileActive",""+profileActive);
        // Only the stored status "1" gives the first label. Any other value, "0" or "" for
        // example, shows the second.
        if (profileActive.equalsIgnoreCase("1")){
            txt_profile_active.setText("সক্রিয়");
        }else{
            txt_profile_active.setText("অসক্রিয়");
        }

        user_img_upload = (ImageView) findViewById(R.id.user_img_upload);

        user_profile_edit_img_upload = (ImageView) findViewById(R.id.user_profile_edit_img_upload);

        user_signature_img_upload = (ImageView) findViewById(R.id.user_signature_img_upload);

        user_profile_signature_img_upload = (ImageView) findViewById(R.id.user_profile_signature_img_upload);


        ll_profile_edit_view = (LinearLayout) findViewById(R.id.ll_profile_edit_view);
        ll_profile_info_view = (LinearLayout) findViewById(R.id.ll_profile_info_view);

        edt_user_profile_name_bn = (EditText) findViewById(R.id.edt_user_profile_name_bn);
        edt_user_profile_name_en = (EditText) findViewById(R.id.edt_user_profile_name_en);
        edt_user_profile_nid = (EditText) findViewById(R.id.edt_user_profile_nid);
        edt_user_profile_office_phone = (EditText) findViewById(R.id.edt_user_profile_office_phone);
        edt_user_profile_phone = (EditText) findViewById(R.id.edt_user_profile_phone);
        edt_user_profile_mobile_no = (EditText) findViewById(R.id.edt_user_profile_mobile_no);
        edt_user_profile_email = (EditText) findViewById(R.id.edt_user_profile_email);


        btn_pic_choose_file = (Button) findViewById(R.id.btn_pic_choose_file);
        btn_pic_choose_file.setOnClickListener(this);

        btn_profile_sign_choose_file = (Button) findViewById(R.id.btn_profile_sign_choose_file);
        btn_profile_sign_choose_file.setOnClickListener(this);

        // Both loads run asynchronously through Picasso, so initUI returns before the images
        // arrive.
        loadUserImage();
        loadUserSignature();
    }

    /**
     * The photo URL is IMAGE_BASE_URL followed by the stored photo path. The default user image
     * shows while loading and stays if the load fails.
     */
    private void loadUserImage(){
        Picasso.with(context)
                .load(Utility.IMAGE_BASE_URL+CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_PHOTO))
                .placeholder(R.mipmap.default_user_image) // optional
                .error(R.mipmap.default_user_image)         // optional
                .into(user_img_upload);
    }

    /**
     * Same pattern as loadUserImage, but for the stored signature path, with the signature icon as
     * the placeholder and fallback.
     */
    private void loadUserSignature(){
        Picasso.with(context)
                .load(Utility.IMAGE_BASE_URL+CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_SIGNATURE))
                .placeholder(R.mipmap.signature_icon) // optional
                .error(R.mipmap.signature_icon)         // optional
                .into(user_signature_img_upload);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen. It is handled here because onCreate
            // enables the home-as-up button.
            case android.R.id.home:
                finish();
                // Called right after finish so the closing transition slides left-to-right instead
                // of using the default animation.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Compresses to JPEG and returns the bytes as Base64 text for a form field. A null bitmap
     * writes nothing, so the result is the encoding of zero bytes, an empty string.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp!=null) {
            // Quality 30 of 100 trades image detail for a much smaller upload. A multi-megabyte
            // gallery photo becomes a short JPEG before encoding.
            bmp.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // DEFAULT mode inserts line breaks every 76 output characters. Every 3 input bytes become
        // 4 characters, so a 30 000-byte JPEG gives 40 000 characters plus the breaks.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful pick from showFileChooser that carries a content URI. A
        // cancelled picker or a result with no data leaves both previews and bitmaps unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                //Getting the Bitmap from Gallery
                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), filePath);
                // choosebutton was set when the matching choose-file button was pressed. The value
                // 0, before any button press, stores the image only in bitmap, with no preview and
                // no upload slot.
                if (choosebutton == 1) {
                    photoBitmap = bitmap;
                    user_profile_edit_img_upload.setImageBitmap(bitmap);
                }
                if (choosebutton == 2) {
                    signatureBitmap = bitmap;
                    user_profile_signature_img_upload.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the system for any image-type content. The picked item comes back asynchronously
     * through onActivityResult with request code PICK_IMAGE_REQUEST.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Wrapping in a chooser always shows an app picker with this title, rather than using a
        // default gallery app.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pic_choose_file:
                showFileChooser();
                // Setting this after showFileChooser still works, because startActivityForResult
                // returns at once and the result is delivered later, after this assignment.
                choosebutton = 1;
                break;

            case R.id.btn_profile_sign_choose_file:
                showFileChooser();
                choosebutton = 2;
                break;

            // From the info view, switches to the edit panel, hides edit and shows submit, then
            // copies the current displayed values into the edit fields. While editing, this button
            // is hidden by the first branch.
            case R.id.btn_user_profile_edit:
                if (!isEdit) {
                    ll_profile_info_view.setVisibility(View.GONE);
                    ll_profile_edit_view.setVisibility(View.VISIBLE);
                    btn_user_profile_edit.setVisibility(View.GONE);
                    btn_user_profile_submit.setVisibility(View.VISIBLE);
                    isEdit = true;

                    editableTextShowBasic();

                } else {
                    ll_profile_info_view.setVisibility(View.VISIBLE);
                    ll_profile_edit_view.setVisibility(View.GONE);
                    isEdit = false;
                }
                break;

            // Returns to the info panel and fires the upload. The read-only TextViews keep their
            // old text; only the server and the local preferences file receive the edited values.
            case R.id.btn_user_profile_submit:
                if (isEdit) {
                    ll_profile_info_view.setVisibility(View.VISIBLE);
                    ll_profile_edit_view.setVisibility(View.GONE);
                    btn_user_profile_submit.setVisibility(View.GONE);
                    btn_user_profile_edit.setVisibility(View.VISIBLE);
                    isEdit = false;
                    // Runs after the panel swap, so the user sees the info view behind the
                    // progress dialog. The hidden EditTexts keep their text for getParams to read.
                    doProfileEdit();

                } else {
                    ll_profile_info_view.setVisibility(View.GONE);
                    ll_profile_edit_view.setVisibility(View.VISIBLE);
                    isEdit = true;
                }
                break;
        }
    }



    /**
     * Stores the seven edited text fields under the same keys the POST uses. The photo and
     * signature are not saved locally.
     */
    private void doSharedPreferencesEdit() {
        prefs = getSharedPreferences(prefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("name_bn", edt_user_profile_name_bn.getText().toString());
        editor.putString("name_en", edt_user_profile_name_en.getText().toString());
        editor.putString("national_id_no", edt_user_profile_nid.getText().toString());
        editor.putString("office_phone", edt_user_profile_office_phone.getText().toString());
        editor.putString("phone", edt_user_profile_phone.getText().toString());
        editor.putString("mobile", edt_user_profile_mobile_no.getText().toString());
        editor.putString("email", edt_user_profile_email.getText().toString());

        // commit writes synchronously and returns only when done. That is acceptable here because
        // it runs once, from the response callback.
        editor.commit();

        Toast.makeText(getBaseContext(), "Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a modal progress dialog, then queues a form POST carrying seven text fields plus both
     * images. The dialog is dismissed on either response or error.
     */
    private void doProfileEdit() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The user id from preferences is appended straight after the endpoint path. For example,
        // base "…/api/" with path "profile/edit/" and id 42 gives "…/api/profile/edit/42".
        String URL =  Utility.BASE_URL + Utility.USER_PROFILE_EDIT + CommonTask.getPreferences(getApplicationContext(),
                CommonContents.USER_ID);
        Log.e("ProfileEdit", "" + URL);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        try {
                            progressDialog.dismiss();
                            // Parsing happens after the dialog is dismissed. If the body is not
                            // valid JSON, the exception skips the local save and the toast, and is
                            // only printed.
                            JSONObject jObject = new JSONObject(response);
                            Log.e("ProfileResponse",""+response);
                            // Local preferences are updated only after the reply parses as JSON.
                            // It is not checked whether that JSON reports success.
                            doSharedPreferencesEdit();
                            Toast.makeText(getApplicationContext(), jObject + "<<<<<", Toast.LENGTH_LONG).show();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure, timeout or error status, the failure is logged and
                        // the dialog closed. Neither the local file nor the visible fields change.
                        Log.e("error",""+error);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Each bitmap is JPEG-compressed and Base64-encoded here. An image that was never
                // picked goes out as an empty string rather than being left out.
                String imageUploaded = getStringImage(photoBitmap);
                String signatureUpload = getStringImage(signatureBitmap);
                params.put("name_bn", edt_user_profile_name_bn.getText().toString());
                params.put("name_en", edt_user_profile_name_en.getText().toString());
                params.put("national_id_no", edt_user_profile_nid.getText().toString());
                params.put("office_phone", edt_user_profile_office_phone.getText().toString());
                params.put("phone", edt_user_profile_phone.getText().toString());
                params.put("mobile", edt_user_profile_mobile_no.getText().toString());
                params.put("email", edt_user_profile_email.getText().toString());
                params.put("photo", imageUploaded);
                params.put("signature", signatureUpload);


                Log.e("params",""+params);



                return params;
            }


        };

        // 50 000 ms timeout with one retry and a 1.0 backoff multiplier. The retry's timeout grows
        // by 50 000 × 1.0, so the second attempt may wait up to 100 000 ms before the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(stringRequest);


    }

    /**
     * Seeds the edit fields from the currently displayed TextViews rather than from preferences,
     * so they match what the user was just looking at.
     */
    private void editableTextShowBasic() {
        edt_user_profile_name_bn.setText(txt_profile_name_bn.getText().toString());
        edt_user_profile_name_en.setText(txt_profile_name_en.getText().toString());
        edt_user_profile_nid.setText(txt_profile_nid.getText().toString());
        edt_user_profile_office_phone.setText(txt_profile_office_phone.getText().toString());
        edt_user_profile_email.setText(txt_profile_email.getText().toString());
        edt_user_profile_phone.setText(txt_profile_phone.getText().toString());
        edt_user_profile_mobile_no.setText(txt_profile_mobile_no.getText().toString());

        // Loads the stored photo and signature into the edit previews. These are only for display;
        // the upload uses photoBitmap and signatureBitmap, which a fresh pick in onActivityResult
        // replaces.
        Picasso.with(context)
                .load(Utility.IMAGE_BASE_URL+CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_PHOTO))
                .placeholder(R.mipmap.default_user_image) // optional
                .error(R.mipmap.default_user_image)         // optional
                .into(user_profile_edit_img_upload);

        Picasso.with(context)
                .load(Utility.IMAGE_BASE_URL+CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_SIGNATURE))
                .placeholder(R.mipmap.signature_icon) // optional
                .error(R.mipmap.signature_icon)         // optional
                .into(user_profile_signature_img_upload);


    }

    /**
     * Builds a title-less custom dialog from the tracking layout, in which both of its buttons
     * only dismiss it.
     */
    private void openDialog() {
        dialog = new Dialog(ProfileActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");

        dialog.setContentView(R.layout.dialog_tracking);
        // Not cancelable, so back presses and outside taps leave it open. Only the two buttons
        // wired below close it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;

        Button btn_dialog_cross = (Button) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        Button btn_another_track = (Button) dialog.getWindow().findViewById(R.id.btn_another_track);
        btn_another_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_dialog_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
