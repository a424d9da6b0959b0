/*
 * Opens a single post from the numeric id in the launching intent's "single_id" extra. onCreate
 * shows a progress dialog and sends a Volley GET for that id. On success, appendPost fills the
 * views from the JSON reply. On success or on error the dialog is dismissed. A missing id sends
 * the user to the main screen instead. Taps on "More At" and the share view use the two URLs that
 * appendPost stores. Pressing back restarts the main screen in a new task.
 */
package com.melsator.smtv.singlepage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melsator.smtv.R;
import com.melsator.smtv.common.ui.BaseActivity;
import com.melsator.smtv.home.ui.MainActivity;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

public class SinglePost extends BaseActivity implements  View.OnClickListener {

    private ProgressDialog loading;
    private TextView mTitleTextView, mDescriptionTextView, mAuthorName, mReadMoreTv;
    private RelativeLayout mShareView;
    private String mReadMoreUrl, mShareUrl;
    private ImageView mPostImageView, mPublisherImageView;
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post);
        setTitle("Trending");
        // The last argument makes the dialog non-cancelable, so it stays until one of the three
        // dismiss calls runs.
        loading = ProgressDialog.show(this, "Loading Posts", "Please wait...", false, false);
        Intent intent = getIntent();
        Log.e("MyTest", "" + intent.getStringExtra("single_id"));


        String url = "";
        // Without a single_id extra no request is made and the main screen is opened instead, and
        // this activity closes with its progress dialog.
        if (intent.getStringExtra("single_id") != null) {
            // The id must be an integer string; it is parsed and appended to the base URL string,
            // so "42" gives that base followed by 42.
            url = getString(R.string.single_post_url) + Integer.parseInt(intent.getStringExtra("single_id"));
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("response", "" + response);
                            // The views are filled before the dialog is dismissed, so the user
                            // never sees an empty layout without the spinner.
                            appendPost(response);
                            loading.dismiss();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loading.dismiss();
                        }
                    });
            // Each activity instance creates its own queue, and onDestroy stops it, so a reply
            // that arrives after the screen is destroyed is not delivered.
            mRequestQueue = Volley.newRequestQueue(this);
            mRequestQueue.add(stringRequest);
        } else {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            loading.dismiss();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null)
            mRequestQueue.stop();
        super.onDestroy();
    }

    /**
     * Reads only the first element of the "posts" array. The views are looked up here rather than
     * in onCreate, and the fields are set in order. Any missing key, bad JSON or empty array
     * throws and is caught, which leaves the later views unset. Because the URLs are assigned
     * last, a failure partway through leaves them null even though the click listeners are already
     * attached.
     */
    public void appendPost(String responseJson) {
        try {
            JSONObject rootObject = new JSONObject(responseJson);
            JSONArray postsArray = rootObject.getJSONArray("posts");
            JSONObject post = postsArray.getJSONObject(0);
            mTitleTextView=findViewById(R.id.title);
            mReadMoreTv = findViewById(R.id.read_more_tv);
            mDescriptionTextView=findViewById(R.id.description);
            mPostImageView = findViewById(R.id.post_image);
            mPublisherImageView = findViewById(R.id.publisher_image);
            mAuthorName = findViewById(R.id.author_name);
            mShareView = findViewById(R.id.share_view);

            mTitleTextView.setText(post.getString("title"));
            mDescriptionTextView.setText(post.getString("description"));
            mAuthorName.setText(post.getString("time"));
            mReadMoreTv.setText("More At");
            mReadMoreTv.setOnClickListener(this);
            mShareView.setOnClickListener(this);
            Glide.with(this).load(post.getString("image")).into(mPostImageView);
            Glide.with(this).load(post.getString("publisher_image")).into(mPublisherImageView);
            mReadMoreUrl = post.getString("url");
            mShareUrl =  post.getString("share_link");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; both targets use the URLs stored by appendPost.
        switch (view.getId()) {
            case R.id.read_more_tv:
                navigateToWebViewFragment(mReadMoreUrl, mShareUrl, true);
                break;

            case R.id.share_view:
                navigateToShareScreen(mShareUrl);

                break;

        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the main screen starts as
        // the new root. finishAffinity then closes this activity and those below it in the same
        // affinity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finishAffinity();
    }
}
