/*
 * Activity that shows a page in a WebView under a code-built navigation bar and a thin progress
 * bar, styled from the extras that NoLineSpanUrlClick sends. onCreate builds the views in a fixed
 * order because each RelativeLayout rule points at the id of the view created before it. config()
 * then loads the url and applies the extras, and any exception on the way is logged, leaving the
 * screen as far as it was built. ctType marks one launch url that is replaced by a bundled asset
 * page. From two linked agreement pages, both the back button and the system back key return to
 * that asset page instead of closing.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.ocau_mobile_verification_android.util.AuthLog;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoNavgationBar;

public class ObreVoPrivacyWebView extends Activity {

    private WebView privacyWebView;
    private ObreVoNavgationBar   navgationBar;
    private ProgressBar progressBar;
    /**
     * 0 by default; config() sets 1 when the launch url is the one replaced by the local asset
     * page, which turns on the back-navigation rule in both back handlers.
     */
    private int ctType = 0;

    //生成特定的id
    private int navgationBarId  = 4369;
    /**
     * Fixed ids let the RelativeLayout.BELOW rules refer to views made in code, so the three
     * values must differ.
     */
    private int progressBarid   = 8738;
    private int privacyWebViewId = 13107;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // The layout must contain obrevo_privacy_webview_main, the RelativeLayout that each
            // init method adds its view to.
            setContentView(R.layout.activity_privacy_webview);

            initNavgationBar();

            initProgressBar();

            initWebView();

            // config() runs last because it uses privacyWebView and navgationBar, which are null
            // until the init calls finish.
            config();


        } catch (Exception e) {
            AuthLog.logException(e, getClass().getSimpleName()+":onCreate Error");
        }
    }

    private void initNavgationBar()
    {
        RelativeLayout layout = findViewById(R.id.obrevo_privacy_webview_main);
        navgationBar = new ObreVoNavgationBar(this);
        navgationBar.setId(navgationBarId);
        navgationBar.setNavBackButtonOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same check as onBackPressed: under ctType 1, from either linked
                        // agreement page, the asset page is reloaded instead of leaving.
                        String url = privacyWebView.getUrl();
                        if (ctType == 1 && (url.equals("https://id.189.cn/html/agreement_538.html") ||
                                url.equals("https://id.189.cn/html/agreement_539.html")))
                        {
                                privacyWebView.loadUrl("file:///android_asset/cht.html");
                                return;
                        }

                        finish();
                    }

        });

        // These are the default icon and title, and config() may replace both from the extras.
        navgationBar.setNavBackButtonDrawable(getResources().getDrawable(R.drawable.auth_back));
        navgationBar.setNavTitleText(getResources().getString(R.string.obrevo_privacy_webview_defatult_title));
        layout.addView(navgationBar);
    }

    private void initProgressBar()
    {
        RelativeLayout layout = findViewById(R.id.obrevo_privacy_webview_main);
        // The horizontal style makes setProgress draw a fill bar, and a max of 100 matches the
        // WebChromeClient progress range.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(progressBarid);
        progressBar.setMax(100);
        progressBar.setMinimumWidth(10);

        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.auth_progressbar_selector));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DeviceUtil.dpToPx(this, 2.0F)
        );
        // Placed directly under the navigation bar by its id, with its height taken from
        // DeviceUtil.dpToPx(this, 2.0F).
        layoutParams.addRule(RelativeLayout.BELOW, navgationBarId);

        progressBar.setLayoutParams(layoutParams);
        layout.addView(progressBar);
    }

    private void initWebView()
    {
        privacyWebView = new WebView(this);
        privacyWebView.setId(privacyWebViewId);
        // JavaScript, a wide viewport and overview mode let wide pages load zoomed out to fit, and
        // pinch zoom works while the on-screen zoom buttons stay hidden.
        privacyWebView.getSettings().setJavaScriptEnabled(true);
        privacyWebView.getSettings().setSupportZoom(true);
        privacyWebView.getSettings().setBuiltInZoomControls(true);
        privacyWebView.getSettings().setDisplayZoomControls(false);
        privacyWebView.getSettings().setUseWideViewPort(true);
        privacyWebView.getSettings().setLoadWithOverviewMode(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        // Fills the rest of the screen below the progress bar.
        layoutParams.addRule(RelativeLayout.BELOW, progressBarid);
        privacyWebView.setLayoutParams(layoutParams);

        privacyWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                 if (progressBar != null) {
                     // At 100 the bar hides. Below 100 it is shown again if hidden and then set,
                     // so 40 shows a bar filled to 40 of 100, and a later page load brings it
                     // back.
                     if (newProgress == 100){
                         progressBar.setVisibility(View.INVISIBLE);
                     }else {
                         if (View.INVISIBLE == progressBar.getVisibility()){
                             progressBar.setVisibility(View.VISIBLE);
                         }
                         progressBar.setProgress(newProgress);
                     }
                     super.onProgressChanged(view, newProgress);
                 } else {
                     AuthLog.error("progressBar is null");
                 }

            }
        });

        privacyWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each navigated url here and returning true keeps link clicks inside this
                // WebView instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
            }
        });



        RelativeLayout layout = findViewById(R.id.obrevo_privacy_webview_main);
        layout.addView(privacyWebView);
    }

    /**
     * System back follows the same rule as the navigation bar's back button, and in all other
     * cases the activity finishes as usual.
     */
    @Override
    public void onBackPressed() {
        if (ctType == 1)
        {
            String url = privacyWebView.getUrl();
            if (url.equals("https://id.189.cn/html/agreement_538.html") ||
                    url.equals("https://id.189.cn/html/agreement_539.html"))
            {
                privacyWebView.loadUrl("file:///android_asset/cht.html");
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Each look setting is applied only when its extra is present, so a bare intent keeps the
     * defaults set in initNavgationBar.
     */
    private void config( )
    {
        Intent data = getIntent();
        Resources    resources = getResources();

        if(data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_url))
        {
            String url = getIntent().getStringExtra(NoLineSpanUrlClick.welinksdk_web_activity_url);
            // This one url is never loaded: a bundled asset page is shown instead, and ctType is
            // set for the back handlers to use.
            if (url.equals("https://e.189.cn/sdk/agreement/detail.do"))
            {
                ctType = 1;
                privacyWebView.loadUrl("file:///android_asset/cht.html");
            } else {
                privacyWebView.loadUrl(url);
            }
        }



        if(data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_navbar_color))
        {
            // The resource color is only a fallback for an absent extra, and NoLineSpanUrlClick
            // always sends one, 0 if it was never set.
            navgationBar.setNavBackgroundColor(data.getIntExtra(NoLineSpanUrlClick.welinksdk_web_activity_navbar_color,resources.getColor(R.color.obrevo_nav_bg_color)));
        }

        if(data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_navbar_height))
        {
            float height = data.getFloatExtra(NoLineSpanUrlClick.welinksdk_web_activity_navbar_height, -1);
            // The sender's unset value of -1 fails this check, so the bar keeps its height; a
            // value such as 56 goes through DeviceUtil.dpToPx.
            if (height > 0)
            {
                navgationBar.setNavHeight(DeviceUtil.dpToPx(this, height));
            }
        }

        boolean  isHidden = false;
        if(data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_statusbar_hidden))
        {
            isHidden = data.getBooleanExtra(NoLineSpanUrlClick.welinksdk_web_activity_statusbar_hidden, false);
        }

        // A hidden status bar skips all of the status and navigation bar coloring below.
        if (isHidden)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            int statusBarColor = data.getIntExtra(NoLineSpanUrlClick.welinksdk_web_activity_statusbar_color,resources.getColor(R.color.obrevo_nav_bg_color));
            boolean isLightColor = data.getBooleanExtra(NoLineSpanUrlClick.welinksdk_web_activity_statusbar_is_light, false);
            int flag;
            if (isLightColor)
            {
                flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; //黑色状态栏
            }

            int navigationBarColor = data.getIntExtra(NoLineSpanUrlClick.welinksdk_web_activity_bottom_meun_color,resources.getColor(R.color.obrevo_nav_bg_color));

            // The status bar color is applied only from API 23 here, and older systems only log a
            // message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(statusBarColor);
            } else {
                AuthLog.info("this system version don't support set status bar color");
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                // When DeviceUtil.hasNoPhysicalKeys is true, the translucent flags are cleared and
                // system bar backgrounds are enabled so the navigation bar color can take effect,
                // and the layout extends behind both bars. Otherwise only the status bar flag and
                // the fullscreen layout are set, and navigationBarColor goes unused.
                if (DeviceUtil.hasNoPhysicalKeys(this)) {
                    Window w = getWindow();
                    w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    w.getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    w.setNavigationBarColor(navigationBarColor);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        }

        //title
        if(data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_title))
        {
            String title = data.getStringExtra(NoLineSpanUrlClick.welinksdk_web_activity_title);

            // An empty title keeps the default string set in initNavgationBar.
            if (!TextUtils.isEmpty(title))
            {
                navgationBar.setNavTitleText(title);
            }
        }

        if (data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_title_color))
        {
            navgationBar.setNavTitleTextColor(data.getIntExtra(NoLineSpanUrlClick.welinksdk_web_activity_title_color,resources.getColor(R.color.obrevo_nav_title_color)));
        }

        if (data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_title_size))
        {
            float titleSize = data.getFloatExtra(NoLineSpanUrlClick.welinksdk_web_activity_title_size, 0);
            // Sizes are applied in sp; the sender's unset value of -1 fails this check, while 0
            // passes it.
            if (titleSize >= 0)
            {
                navgationBar.setNavTitleSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
            }
        }

        if (data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_title_bold))
        {
            navgationBar.setNavTitleBold(data.getBooleanExtra(NoLineSpanUrlClick.welinksdk_web_activity_title_bold,false));
        }


        // The bytes are the PNG made by NoLineSpanUrlClick.drawable2Bytes, decoded back into a
        // bitmap for the back button.
        if (data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_navback_image))
        {
            byte[] imageBytes = data.getByteArrayExtra(NoLineSpanUrlClick.welinksdk_web_activity_navback_image);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            navgationBar.setNavBackButtonDrawable(new BitmapDrawable(bitmap));
        }

        if (data.hasExtra(NoLineSpanUrlClick.welinksdk_web_activity_navback_leftmargin))
        {
            float leftMargin = data.getFloatExtra(NoLineSpanUrlClick.welinksdk_web_activity_navback_leftmargin, -1);
            // As with the height, the unset value of -1 is skipped, and positive values go through
            // DeviceUtil.dpToPx.
            if (leftMargin > 0)
            {
                navgationBar.setNavBackButtonLeftMargin(DeviceUtil.dpToPx(this, leftMargin));
            }
        }
    }
}
